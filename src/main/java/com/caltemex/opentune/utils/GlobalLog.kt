package com.caltemex.opentune.utils

import android.util.Log
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

data class LogEntry(
    val id: Long,
    val time: Long,
    val priority: Int,
    val tag: String,
    val message: String,
)

/**
 * The app's log: each entry goes to Android's log and stays in memory (the newest MAX_ENTRIES) for the
 * debug settings' log viewer. Lost when the process ends.
 */
object GlobalLog {
    private const val MAX_ENTRIES = 500
    private val nextId = AtomicLong()
    private val _entries = MutableStateFlow<List<LogEntry>>(emptyList())
    val entries: StateFlow<List<LogEntry>> = _entries.asStateFlow()

    fun append(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        val entry = LogEntry(nextId.getAndIncrement(), System.currentTimeMillis(), priority, tag, message)
        _entries.update { (it + entry).takeLast(MAX_ENTRIES) }
    }
}
