package com.caltemex.opentune.ui.screens.settings

import com.caltemex.opentune.utils.LogEntry

// Content type of the itemsIndexed in LogViewerPanel (always null).
internal fun LogViewerContentType(items: List<LogEntry>, index: Int): Any? {
    // Read only so an out-of-range index throws; the entry is discarded.
    items[index]
    return null
}
