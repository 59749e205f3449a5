/*
 * Common base of Song, Album, Artist and Playlist, each exposing its entity's id.
 */
package com.caltemex.opentune.db.entities

sealed class LocalItem {
    abstract val id: String
}
