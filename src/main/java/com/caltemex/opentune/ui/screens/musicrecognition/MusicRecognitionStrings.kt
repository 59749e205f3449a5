/*
 * Bundles three message texts that recognizeMusic passes on to runRecognitionFlow.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

internal data class MusicRecognitionStrings(
    val signatureFailed: String,
    val noMatchFallback: String,
    val recognitionFailedFallback: String,
)
