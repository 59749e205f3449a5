/*
 * Draws the collapsed player bar: thumbnail, animated title and artist lines, a badge while a
 * listen-together room is on, and a play/pause button, all fed by the player connection's state
 * flows. A horizontal drag moves the whole bar through the offsetX animatable. When the drag ends,
 * the offset is checked against a 96 dp threshold, a seek is made if it was crossed, and the bar
 * springs back to zero.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.NewMiniPlayerDesignKey
import com.caltemex.opentune.extensions.togglePlayPause
import com.caltemex.opentune.playback.PlayerConnection
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.ui.component.ItemThumbnail
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The bar's height; Player.kt uses it as the player sheet's collapsedBound, so the collapsed sheet
 * shows exactly this bar.
 */
internal val MiniPlayerHeight = 64.dp

/**
 * The current song above the bottom bar. Swiped left past a threshold it skips to the next song,
 * right to the previous one; let go short of it, it springs back. The new design is a rounded card
 * with a margin, the old one a flat bar across the width.
 */
@Composable
fun MiniPlayer(
    playerConnection: PlayerConnection,
    modifier: Modifier = Modifier,
) {
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val togetherSessionState by playerConnection.service.togetherSessionState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Horizontal offset in pixels, shared by the offset modifier, the drag handler and the reset
    // animations.
    val offsetX = remember { Animatable(0f) }
    // The swipe distance in pixels for the current density; at a density of 2.0, for example, it
    // is 192 px.
    val threshold = with(LocalDensity.current) { 96.dp.toPx() }
    // A bouncy spring for the return to zero, remembered so the same spec is reused.
    val animationSpec = remember { SpringSpec<Float>(dampingRatio = Spring.DampingRatioMediumBouncy) }
    // Defaults to the new card design while the preference is unset.
    val newDesign by rememberPreference(NewMiniPlayerDesignKey, true)
    // A margin of 12 dp across and 2 dp up and down, then rounded corners and a filled background;
    // applied only in the new design.
    val card = Modifier.padding(12.dp, 2.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.secondaryContainer)

    // The offset is read in the placement lambda, so drag steps move the bar without recomposing
    // it. The card styling comes after the offset and pointer input, so its margin moves with the
    // drag and also takes touches.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxSize()
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .pointerInput(playerConnection) {
                // Keyed by playerConnection, so a new connection restarts the detector with it
                // captured. Each drag step is marked consumed and launches dragOffsetSnap with
                // that step's amount; a cancelled drag never seeks and only runs the retry reset.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        when {
                            // With a threshold of 192 px, an offset of -200 skips forward, +200
                            // goes back, and -150 seeks nothing; in every case the bar is then
                            // animated back.
                            offsetX.value <= -threshold -> SeekToNextAction(playerConnection)()
                            offsetX.value >= threshold -> SeekToPreviousAction(playerConnection)()
                        }
                        coroutineScope.launch { offsetResetAnimation(offsetX, animationSpec) }
                    },
                    onDragCancel = { coroutineScope.launch { offsetResetAnimationRetry(offsetX, animationSpec) } },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        coroutineScope.launch { dragOffsetSnap(offsetX, dragAmount) }
                    },
                )
            }
            .then(if (newDesign) card else Modifier)
            .padding(horizontal = 6.dp),
    ) {
        // The thumbnail never shows an active or playing overlay here; a missing URL is passed on
        // as null.
        ItemThumbnail(
            thumbnailUrl = mediaMetadata?.thumbnailUrl,
            isActive = false,
            isPlaying = false,
            shape = RoundedCornerShape(6.dp),
            modifier = Modifier
                .padding(6.dp)
                .size(48.dp),
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
        ) {
            // Title and artist lines animate whenever their value changes; with no song they get
            // an empty title and an empty artist list.
            AnimatedContent(
                targetState = mediaMetadata?.title.orEmpty(),
                label = "title",
                content = ComposableSingletonsMiniPlayerComponentsKt.title,
            )
            AnimatedContent(
                targetState = mediaMetadata?.artists.orEmpty(),
                label = "artists",
                content = ComposableSingletonsMiniPlayerComponentsKt.artists,
            )
        }
        // The badge shows only while the session counts as on, as isOn below decides.
        if (togetherSessionState.isOn) {
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer),
            ) {
                ComposableSingletonsMiniPlayerComponentsKt.togetherIcon()
            }
        }
        // Toggles the player directly; the icon and its description follow isPlaying.
        IconButton(onClick = playerConnection.player::togglePlayPause) {
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.pause else R.drawable.play),
                contentDescription = stringResource(
                    if (isPlaying) R.string.media3_controls_pause_description else R.string.media3_controls_play_description,
                ),
            )
        }
    }
}

// A room is on while this device hosts one or has joined one.
internal val TogetherSessionState.isOn
    get() = this is TogetherSessionState.Hosting || this is TogetherSessionState.HostingOnline ||
        this is TogetherSessionState.Joined
