/*
 * Signals the start of song processing by passing false to the caller's progress-start callback.
 */
package com.caltemex.opentune.ui.menu

internal suspend fun processSongsProgressStart(onProgressStart: (Boolean) -> Unit) {
    onProgressStart(false)
}
