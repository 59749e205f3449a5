/*
 * Reports one import progress step through the caller's callbacks: the percentage first, then the
 * status text.
 */
package com.caltemex.opentune.ui.menu

import java.util.concurrent.atomic.AtomicInteger

internal suspend fun reportImportProgress(
    onPercentageChange: (Int) -> Unit,
    percent: Int,
    onStatusChange: (String) -> Unit,
    currentProcessed: Int,
    total: Int,
    failCount: AtomicInteger
) {
    onPercentageChange(percent)
    // The failure count is read from the shared counter at the moment of the call.
    onStatusChange("Importing: $currentProcessed/$total\nFailed: ${failCount.get()}")
}
