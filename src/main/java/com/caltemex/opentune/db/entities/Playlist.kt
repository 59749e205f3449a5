/*
 * Wraps a playlist row as a LocalItem whose id is the row's.
 */
package com.caltemex.opentune.db.entities

import androidx.room.Embedded

data class Playlist(
    @Embedded val playlist: PlaylistEntity,
) : LocalItem() {
    override val id: String
        get() = playlist.id
}
