/*
 * Describes serializable artwork details; every field defaults to null, so absent keys are allowed
 * when decoding.
 */
package com.caltemex.opentune.canvas

import kotlinx.serialization.Serializable

@Serializable
data class CanvasArtwork(
    val name: String? = null,
    val artist: String? = null,
    val albumId: String? = null,
    val static: String? = null,
    val animated: String? = null,
    val videoUrl: String? = null
) {
    /**
     * Uses animated when present, else videoUrl; null only if both are null.
     */
    val preferredAnimationUrl: String?
        get() = animated ?: videoUrl
}
