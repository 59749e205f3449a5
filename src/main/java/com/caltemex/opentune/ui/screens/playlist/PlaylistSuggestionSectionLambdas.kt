/*
 * Holds ready-made composable content slots for the playlist suggestion section: labels about
 * duplicates, cancel and add-anyway text, an add-to-playlist icon and a refresh row. Each property
 * in the object is a single lambda instance, so every read returns that same instance.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

internal object PlaylistSuggestionSectionLambdas {
    val duplicatesText: @Composable () -> Unit =
        { Text(text = stringResource(R.string.duplicates)) }

    /**
     * The RowScope receiver lets this lambda fill any content slot typed with a RowScope receiver;
     * addAnywayText below has the same type.
     */
    val cancelText: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(android.R.string.cancel)) }

    val addAnywayText: @Composable RowScope.() -> Unit =
        { Text(text = stringResource(R.string.add_anyway)) }

    /**
     * The ColumnScope receiver matches slots whose content is laid out in a column.
     */
    val duplicatesDescriptionText: @Composable ColumnScope.() -> Unit =
        { Text(text = stringResource(R.string.duplicates_description_single)) }

    /**
     * It has a content description, so accessibility services announce the add-to-playlist label
     * for this icon alone.
     */
    val addToPlaylistIcon: @Composable () -> Unit =
        { Icon(painter = painterResource(R.drawable.playlist_add), contentDescription = stringResource(R.string.add_to_playlist)) }

    val refreshSuggestionsRow: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The content description is null because the text beside it already states the
            // action; the icon is 18dp with an 8dp gap before the text.
            Icon(painter = painterResource(R.drawable.sync), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = stringResource(R.string.refresh_suggestions))
        }
    }

}
