/*
 * Shows the app's in-memory log as a live list. GlobalLog's entries are collected as Compose
 * state, narrowed to one priority or left whole according to a row of chips, and reversed so the
 * newest entry sits on top. The chosen level lives in saveable state, so it survives configuration
 * changes, and the filtered list is rebuilt from it. Each row is drawn by LogEntryItem, which gets
 * the clipboard and a coroutine scope from the screen so that a tap can copy the entry and then
 * append a note to the same log.
 */
package com.caltemex.opentune.ui.screens.settings

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.utils.GlobalLog
import com.caltemex.opentune.utils.LogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The levels the log can be filtered by, with their names.
private val logLevels = listOf(
    Log.VERBOSE to R.string.log_level_verbose,
    Log.DEBUG to R.string.log_level_debug,
    Log.INFO to R.string.log_level_info,
    Log.WARN to R.string.log_level_warning,
    Log.ERROR to R.string.log_level_error,
)

/**
 * The debug settings: the app's in-memory log (GlobalLog), newest first, all of it or one level's
 * entries; tapping an entry copies it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DebugSettings(navController: NavController) {
    // Fetched once here and handed to every row, so the rows need no lookup of their own.
    val clipboard = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Each new list that GlobalLog publishes recomposes the screen and, through the remember keys
    // below, reruns the filter.
    val entries by GlobalLog.entries.collectAsState()
    // null shows every level.
    var level by rememberSaveable { mutableStateOf<Int?>(null) }
    // The filter is an exact match, not a minimum, so choosing WARN hides ERROR entries.
    // asReversed gives a reversed view of the filtered list. For entries [A debug, B error, C
    // debug] with level DEBUG, the result is [C, A].
    val logs = remember(entries, level) { entries.filter { level == null || it.priority == level }.asReversed() }

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.debug_logs)) },
            navigationIcon = {
                val description = stringResource(R.string.back_button_desc)
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .combinedClickable(
                            onClick = { DebugSettingsNavigateUp(navController) },
                            onLongClick = { DebugSettingsBackToMain(navController) },
                        )
                        .semantics { contentDescription = description },
                ) {
                    Icon(painterResource(R.drawable.arrow_back), null)
                }
            },
        )
        // All and the five level chips make six chips, which may not fit the width, so the row
        // scrolls sideways.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
            FilterChip(selected = level == null, onClick = { level = null }, label = { Text(stringResource(R.string.filter_all_logs)) })
            // There is one chip per level, in logLevels order. Exactly one chip is selected at any
            // time, because level only ever holds null or one of these priorities.
            logLevels.forEach { (priority, name) ->
                FilterChip(
                    selected = level == priority,
                    onClick = { level = priority },
                    label = { Text(stringResource(name)) },
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
        // Also shown when the log has entries but none at the chosen level; the empty list is
        // still composed below it.
        if (logs.isEmpty()) {
            Text(stringResource(R.string.no_logs), Modifier.padding(16.dp))
        }
        // Keys come from entry ids, so a row keeps its identity while new entries push the list
        // down. Ids must be unique within the list, because the lazy list does not accept
        // duplicate keys.
        LazyColumn {
            // itemsIndexed(logs, key = { _, entry -> entry.id }, contentType = { _, _ -> null }), written out.
            items(
                count = logs.size,
                key = { LogViewerKeyFunction({ _, entry -> entry.id }, logs, it) },
                contentType = { LogViewerContentType(logs, it) },
            ) {
                LogViewerItemContent(logs, it, clipboard, coroutineScope)
            }
        }
    }
}

/**
 * One formatter is shared by every row. SimpleDateFormat holds mutable state, so each use of it is
 * synchronized. Locale.US keeps the digits fixed and gives times such as 13:05:07.042.
 */
private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

// One log entry; a tap copies it and logs that it was copied.
@Composable
internal fun LogEntryItem(entry: LogEntry, clipboard: ClipboardManager, coroutineScope: CoroutineScope) {
    // Captured for the string lookup inside the launched coroutine, which runs after the click
    // handler returns.
    val context = LocalContext.current
    // A priority outside logLevels, such as Log.ASSERT, is labelled as verbose.
    val level = stringResource(logLevels.firstOrNull { it.first == entry.priority }?.second ?: R.string.log_level_verbose)
    val time = synchronized(timeFormat) { timeFormat.format(Date(entry.time)) }
    ListItem(
        overlineContent = { Text("$time  $level  ${entry.tag}") },
        headlineContent = { Text(entry.message) },
        modifier = Modifier.clickable {
            // The copied text has the form "TIME LEVEL/TAG: MESSAGE", joining level and tag with a
            // slash, unlike the two-space overline.
            clipboard.setText(AnnotatedString("$time $level/${entry.tag}: ${entry.message}"))
            // The entry goes in after this frame, not into the list being drawn.
            coroutineScope.launch { appendDebugLog(context.getString(R.string.copied_to_clipboard)) }
        },
    )
}
