/*
 * Each piece takes the entry's own type plus, where needed, the menu state or the current sort
 * type, so one set of functions serves every entry.
 */
package com.caltemex.opentune.ui.screens.playlist

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.AutoPlaylistSongSortType

// The pieces of one sort menu item (AutoPlaylistSortMenuContent): its label, its action and the check
// on the current sort type.
@Composable
internal fun ItemTextContent(type: AutoPlaylistSongSortType) {
    // The when has no else branch, so a new AutoPlaylistSongSortType value won't compile here
    // until it gets a label.
    Text(
        text = stringResource(
            when (type) {
                AutoPlaylistSongSortType.CREATE_DATE -> R.string.sort_by_create_date
                AutoPlaylistSongSortType.NAME -> R.string.sort_by_name
                AutoPlaylistSongSortType.ARTIST -> R.string.sort_by_artist
                AutoPlaylistSongSortType.PLAY_TIME -> R.string.sort_by_play_time
            },
        ),
    )
}

/**
 * A class implementing () -> Unit, so it can be passed wherever a click lambda is expected.
 */
internal class ItemClickAction(
    private val onSortTypeChange: (AutoPlaylistSongSortType) -> Unit,
    private val type: AutoPlaylistSongSortType,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Applies the type before closing; the menu closes even if that type was already selected.
        onSortTypeChange(type)
        menuExpanded.value = false
    }
}

@Composable
internal fun ItemTrailingContent(
    sortType: AutoPlaylistSongSortType,
    type: AutoPlaylistSongSortType,
) {
    // Only the entry whose type equals sortType gets the done icon; the rest draw nothing.
    if (type == sortType) {
        Icon(painterResource(R.drawable.done), contentDescription = null)
    }
}
