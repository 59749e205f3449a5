/*
 * Holds the fixed composable lambdas for the music recognition screen: the title, the back icon, a
 * header that switches on the recognition state, and the icon-and-text labels used as button
 * contents. Each label is built the same way, with an 18dp icon, a 10dp gap and single-line text
 * that ends in an ellipsis when it is too long.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

/**
 * Each value is created once in this object, so every caller shares the same lambda instance.
 */
internal object ComposableSingletons {
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.music_recognition))
    }

    val backIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The Box centers the arrow inside whatever size the caller gives it.
            Icon(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = stringResource(R.string.back_button_desc),
            )
        }
    }

    /**
     * Only a Success state shows the recognized title, artist and metadata. Every other state
     * falls back to IdleHeader.
     */
    val header: @Composable AnimatedContentScope.(MusicRecognitionState) -> Unit =
        { state ->
            if (state is MusicRecognitionState.Success) {
                ResultHeader(
                    title = state.result.title,
                    artist = state.result.artist,
                    metadata = buildMetadata(state.result),
                )
            } else {
                IdleHeader()
            }
        }

    /**
     * The icon has a null description because the text beside it already names the action. The
     * text is capped at one line with an ellipsis, so a long translation does not wrap inside the
     * button.
     */
    val searchLabel: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.search), null, Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(stringResource(R.string.search), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    val shazamLinkLabel: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.link), null, Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.music_recognition_open_shazam),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    val listenAgainLabel: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.replay), null, Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.music_recognition_listen_again),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * This label is text only, with no icon and no one-line cap.
     */
    val permissionLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.music_recognition_permission_action))
    }

    /**
     * Same text as shazamLinkLabel, but with a forward arrow in place of the link icon.
     */
    val shazamArrowLabel: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.arrow_forward), null, Modifier.size(18.dp))
        Spacer(Modifier.width(10.dp))
        Text(
            stringResource(R.string.music_recognition_open_shazam),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Icon only, with no text and no spacer.
     */
    val linkIcon: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.link), null, Modifier.size(18.dp))
    }
}
