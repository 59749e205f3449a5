/*
 * Looks up canvas artwork by trying normalized and raw title/artist pairs in turn. It returns the
 * first result that has a non-blank preferred animation URL, or null if none does.
 */
package com.caltemex.opentune.ui.player

import com.caltemex.opentune.canvas.CanvasArtwork
import com.caltemex.opentune.canvas.OpenTuneCanvas

internal suspend fun fetchCanvasArtwork(
    songTitleRaw: String,
    artistNameRaw: String,
    storefront: String,
): CanvasArtwork? {
    val normalizedTitle = normalizeCanvasSongTitle(songTitleRaw)
    val normalizedArtist = normalizeCanvasArtistName(artistNameRaw)

    // Normalized and raw title/artist combinations, tried in order.
    val candidates = linkedSetOf(
        normalizedTitle to normalizedArtist,
        songTitleRaw to normalizedArtist,
        normalizedTitle to artistNameRaw,
        songTitleRaw to artistNameRaw,
    ).filter { (title, artist) -> title.isNotBlank() && artist.isNotBlank() }

    // The linked set drops duplicate pairs while keeping their order. For example, when
    // normalizing changes neither name, all four pairs collapse into one lookup.
    for ((title, artist) in candidates) {
        val canvas = OpenTuneCanvas.getBySongArtist(title, artist, storefront)
        if (canvas?.preferredAnimationUrl?.isNullOrBlank() == false) {
            return canvas
        }
    }

    return null
}
