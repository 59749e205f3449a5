/*
 * Finishes a song-processing run. It forces progress to 100, copies the shared counters and the
 * failed-song list into a ProcessingSummary, then raises the result-dialog flag.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun processSongsCompletion(
    onPercentageChange: (Int) -> Unit,
    total: Int,
    successCount: AtomicInteger,
    failCount: AtomicInteger,
    failedSongs: List<String>,
    processingSummary: MutableState<ProcessingSummary?>,
    showResultDialog: MutableState<Boolean>
) {
    onPercentageChange(100)
    processingSummary.value = ProcessingSummary(
        total = total,
        successCount = successCount.get(),
        failureCount = failCount.get(),
        failedSongs = failedSongs
    )
    // This is set last, so the summary is already filled in when the dialog flag turns on.
    showResultDialog.value = true
}
