/*
 * Renders one lazy-list row by looking up the log entry at the given index and passing it to
 * LogEntryItem.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipboardManager

import com.caltemex.opentune.utils.LogEntry

import kotlinx.coroutines.CoroutineScope

// Item content of the itemsIndexed in LogViewerPanel.
@Composable
internal fun LazyItemScope.LogViewerItemContent(
    items: List<LogEntry>,
    index: Int,
    clipboard: ClipboardManager,
    coroutineScope: CoroutineScope,
) {
    // The index must lie within items; an out-of-range index throws.
    val entry = items[index]
    // The clipboard and coroutine scope pass through unchanged.
    LogEntryItem(entry, clipboard, coroutineScope)
}
