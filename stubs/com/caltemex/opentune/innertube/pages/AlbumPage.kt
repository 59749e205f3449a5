// Stand-in for the YouTube Music library's album page: the album and its songs.
package com.caltemex.opentune.innertube.pages

import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.SongItem

data class AlbumPage(
    val album: AlbumItem,
    val songs: List<SongItem>,
)
