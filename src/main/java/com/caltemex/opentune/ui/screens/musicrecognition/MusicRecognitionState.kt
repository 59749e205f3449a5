/*
 * Lists the stages a recognition attempt can be in. Success carries the recognized result, while
 * NoMatch and Error each carry a message string.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import com.caltemex.opentune.shazamkit.models.RecognitionResult

internal sealed interface MusicRecognitionState {
    data object Ready : MusicRecognitionState
    data object Listening : MusicRecognitionState
    data object Processing : MusicRecognitionState
    /**
     * As a data class, two Success states with equal results compare equal.
     */
    data class Success(val result: RecognitionResult) : MusicRecognitionState
    data class NoMatch(val message: String) : MusicRecognitionState
    data class Error(val message: String) : MusicRecognitionState
    data object PermissionRequired : MusicRecognitionState
}
