/*
 * Shows the song cache and download sizes, lets the user pick the cache limit and smart trimming,
 * and clears either store after a confirmation. Sizes are read on the IO dispatcher by an effect
 * keyed on a change counter. That counter is bumped after the song cache is emptied, and by a
 * download manager listener for each removed download. A single nullable question id drives the
 * confirmation dialog and also decides which store the OK button clears.
 */
package com.caltemex.opentune.ui.screens.settings

import android.text.format.Formatter
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.maxSongCacheSizeKey
import com.caltemex.opentune.constants.smartTrimmerKey
import com.caltemex.opentune.playback.DownloadUtil
import com.caltemex.opentune.utils.GlobalLog
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sizes in MB the song cache can be limited to; -1 is no limit.
private val songCacheSizes = listOf(128, 256, 512, 1024, 2048, 4096, 8192, -1)

/**
 * The Storage settings: the player cache's limit and trimming (MusicService applies them), and the
 * space the player cache and the downloads take, each with a clear button that asks first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageSettings(navController: NavController, downloadUtil: DownloadUtil) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Stored in MB; the default 1024 is one of the songCacheSizes entries.
    var maxSongCacheSize by rememberPreference(maxSongCacheSizeKey, 1024)
    var smartTrimmer by rememberPreference(smartTrimmerKey, false)
    // Both sizes are in bytes and stay 0 until the first read in the effect below finishes, so the
    // descriptions briefly show zero.
    var playerCacheSize by remember { mutableLongStateOf(0L) }
    var downloadCacheSize by remember { mutableLongStateOf(0L) }
    // Counts the changes after which the sizes are read again.
    var changes by remember { mutableIntStateOf(0) }
    // String resource id of the pending confirmation question, or null when no dialog is shown; on
    // OK the id is compared to choose between the song cache and the downloads.
    var clearing by remember { mutableStateOf<Int?>(null) }

    // Runs on first composition and again each time changes is incremented. A new increment
    // cancels a read still in progress and starts over, so the last change ends in a fresh read.
    // Both cacheSpace values are read off the main thread, then written to state together.
    LaunchedEffect(changes) {
        withContext(Dispatchers.IO) { downloadUtil.playerCache.cacheSpace to downloadUtil.downloadCache.cacheSpace }.let {
            playerCacheSize = it.first
            downloadCacheSize = it.second
        }
    }
    // Removing downloads ends on the download manager's thread.
    DisposableEffect(downloadUtil) {
        // Increments once per removed download, so removing N downloads can restart the size read
        // up to N times; only the final read's result stays.
        val listener = object : DownloadManager.Listener {
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                changes++
            }
        }
        downloadUtil.downloadManager.addListener(listener)
        // Unregisters when the screen leaves composition or downloadUtil changes, so a screen no
        // longer shown is not bumped.
        onDispose { downloadUtil.downloadManager.removeListener(listener) }
    }

    // Formats bytes in the platform's short, locale-aware file size units.
    fun size(bytes: Long) = Formatter.formatShortFileSize(context, bytes)

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.storage)) },
            navigationIcon = { SettingsBackButton(navController) { Icon(painterResource(R.drawable.arrow_back), null) } },
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {
            PreferenceEntry(
                title = { Text(stringResource(R.string.song_cache)) },
                icon = { Icon(painterResource(R.drawable.cached), null) },
                description = stringResource(R.string.size_used, size(playerCacheSize)),
            )
            // valueText turns -1 into the unlimited label and any other entry into "<n> MB", e.g.
            // 512 becomes "512 MB".
            ListPreference(
                title = { Text(stringResource(R.string.max_song_cache_size)) },
                icon = { Icon(painterResource(R.drawable.storage), null) },
                selectedValue = maxSongCacheSize,
                values = songCacheSizes,
                valueText = { if (it < 0) stringResource(R.string.unlimited) else "$it MB" },
                onValueSelected = { maxSongCacheSize = it },
            )
            SwitchPreference(
                title = { Text(stringResource(R.string.smart_trimmer)) },
                icon = { Icon(painterResource(R.drawable.tune), null) },
                checked = smartTrimmer,
                onCheckedChange = { smartTrimmer = it },
            )
            PreferenceEntry(
                title = { Text(stringResource(R.string.clear_song_cache)) },
                icon = { Icon(painterResource(R.drawable.delete), null) },
                onClick = { clearing = R.string.clear_song_cache_dialog },
            )
            PreferenceEntry(
                title = { Text(stringResource(R.string.downloaded_songs)) },
                icon = { Icon(painterResource(R.drawable.download), null) },
                description = stringResource(R.string.size_used, size(downloadCacheSize)),
            )
            PreferenceEntry(
                title = { Text(stringResource(R.string.clear_all_downloads)) },
                icon = { Icon(painterResource(R.drawable.delete), null) },
                onClick = { clearing = R.string.clear_downloads_dialog },
            )
        }
    }

    // The dialog stays up while clearing is non-null; dismiss, Cancel and OK all reset it to null,
    // and OK does so before starting the work.
    clearing?.let { question ->
        AlertDialog(
            onDismissRequest = { clearing = null },
            text = { Text(stringResource(question)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        clearing = null
                        if (question == R.string.clear_song_cache_dialog) {
                            // Removes every cached key on the IO dispatcher, then returns to the
                            // screen's scope to log and bump changes so the song cache size is
                            // read again.
                            scope.launch {
                                withContext(Dispatchers.IO) { downloadUtil.playerCache.run { keys.forEach(::removeResource) } }
                                GlobalLog.append(Log.INFO, "StorageSettings", "Cleared the song cache")
                                changes++
                            }
                        } else {
                            // No increment here: the manager removes the downloads on its own, and
                            // the listener registered above bumps changes for each one.
                            downloadUtil.downloadManager.removeAllDownloads()
                            GlobalLog.append(Log.INFO, "StorageSettings", "Removing all downloads")
                        }
                    },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { clearing = null }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
