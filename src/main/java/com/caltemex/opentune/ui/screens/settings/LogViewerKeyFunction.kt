package com.caltemex.opentune.ui.screens.settings

import com.caltemex.opentune.utils.LogEntry

// Key of the itemsIndexed in LogViewerPanel.
internal fun LogViewerKeyFunction(
    key: (Int, LogEntry) -> Any,
    items: List<LogEntry>,
    index: Int,
): Any = key(index, items[index])
