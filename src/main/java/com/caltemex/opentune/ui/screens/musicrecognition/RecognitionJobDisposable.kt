/*
 * Cancels the recognition job held in shared state when its effect is disposed.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

internal class RecognitionJobDisposable(
    private val recognitionJobDelegate: MutableState<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        recognitionJob?.cancel()
    }

    /**
     * Read on each access, so a job stored after construction is still cancelled.
     */
    private val recognitionJob: Job?
        get() = recognitionJobDelegate.value
}
