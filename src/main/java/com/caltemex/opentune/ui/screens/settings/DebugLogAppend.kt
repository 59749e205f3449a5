package com.caltemex.opentune.ui.screens.settings

import android.util.Log

import com.caltemex.opentune.utils.GlobalLog

// Logs the copy confirmation message from LogEntryItem.
internal fun appendDebugLog(copiedMessage: String) {
    // Logged at INFO level under the DebugSettings tag, with the message text unchanged.
    GlobalLog.append(Log.INFO, "DebugSettings", copiedMessage)
}
