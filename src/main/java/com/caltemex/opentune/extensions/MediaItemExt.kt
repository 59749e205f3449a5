/*
 * Turns the app's song models into media3 MediaItems that carry their MediaMetadata as the tag,
 * and reads it back through metadata. SongItem and Song go through toMediaMetadata first, so all
 * three build items the same way.
 */
package com.caltemex.opentune.extensions

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.models.toMediaMetadata
import androidx.media3.common.MediaMetadata as Media3Metadata

/**
 * The tag lives in localConfiguration, which exists because toMediaItem sets a URI; this is null
 * for items without one or whose tag is another type.
 */
val MediaItem.metadata: MediaMetadata?
    get() = localConfiguration?.tag as? MediaMetadata

// The URI and cache key are the song id: MusicService resolves the stream when the player reads it.
fun MediaMetadata.toMediaItem() = MediaItem.Builder()
    .setMediaId(id)
    .setUri(id)
    .setCustomCacheKey(id)
    .setTag(this)
    .setMediaMetadata(
        Media3Metadata.Builder()
            .setTitle(title)
            .setArtist(artists.joinToString { it.name })
            .setAlbumTitle(album?.title)
            .setArtworkUri(thumbnailUrl?.toUri())
            .setIsBrowsable(false)
            .setIsPlayable(true)
            .build(),
    )
    .build()

fun SongItem.toMediaItem() = toMediaMetadata().toMediaItem()

fun Song.toMediaItem() = toMediaMetadata().toMediaItem()
