/*
 * Combining function that pairs a metadata value with a playing flag, both unchanged, as a Pair.
 */
package com.caltemex.opentune.playback

import com.caltemex.opentune.models.MediaMetadata

internal class MetadataFlagPair : suspend (MediaMetadata, Boolean) -> Pair<MediaMetadata, Boolean> {
    override suspend fun invoke(metadata: MediaMetadata, isPlaying: Boolean) =
        metadata to isPlaying
}
