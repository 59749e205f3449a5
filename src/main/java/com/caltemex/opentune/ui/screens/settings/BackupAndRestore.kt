/*
 * Renders the backup and restore settings screen, where every action goes to
 * BackupRestoreViewModel and comes back as a snackbar message, a link or a done flag. System
 * document pickers supply the URIs. Each launcher callback ignores a null URI, runs the matching
 * suspend call in the composition's coroutine scope, and maps the Boolean result to a string
 * resource for showMessage. Remembered local state holds the uploaded link and the troubleshooter
 * dialog and result flags, while the view model's progress flow drives a dialog that cannot be
 * dismissed. Entry lays out each row, and containerColors gives the buttons their paired colors.
 */
package com.caltemex.opentune.ui.screens.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.datasource.cache.Cache
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.viewmodels.BackupRestoreViewModel
import kotlinx.coroutines.launch

/**
 * Backup to and restore from a .backup file, upload of a backup with its link, playlist imports
 * from .m3u and .csv files, and the troubleshooter with its quick clears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupAndRestore(
    navController: NavController,
    playerCache: Cache,
    viewModel: BackupRestoreViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Collected as Compose state, so each emission recomposes the screen; while it is non-null the
    // progress dialog at the end stays on screen.
    val progress by viewModel.progress.collectAsState()
    // Holds whatever the last upload returned, so it is null before any upload and after a failed
    // one.
    var link by remember { mutableStateOf<String?>(null) }
    // Whether the confirmation dialog is open; set by the run button and cleared by either dialog
    // button or a dismiss.
    var showTroubleshooterDialog by remember { mutableStateOf(false) }
    // Result of the last troubleshooter run, reset to false at the start of each new run.
    var troubleshooterDone by remember { mutableStateOf(false) }
    // A new message replaces the one showing.
    fun showMessage(message: Int) = scope.launch {
        // showSnackbar suspends and waits its turn while another snackbar is showing, so
        // dismissing the current one first lets the new text appear at once instead of queueing.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(context.getString(message))
    }

    // The picker creates the document itself, and a null URI means the user cancelled, so nothing
    // runs and no message shows.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) scope.launch {
            showMessage(if (viewModel.backup(context, uri)) R.string.backup_create_success else R.string.backup_create_failed)
        }
    }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        // On success the app restarts.
        if (uri != null) scope.launch { if (!viewModel.restore(context, uri)) showMessage(R.string.restore_failed) }
    }
    // The file an import picker gives becomes a playlist.
    fun onImportFile(csv: Boolean): (Uri?) -> Unit = { uri ->
        if (uri != null) scope.launch {
            // The csv flag captured when the lambda was built is passed unchanged as
            // importPlaylist's third argument.
            showMessage(if (viewModel.importPlaylist(context, uri, csv)) R.string.playlist_imported else R.string.import_failed)
        }
    }
    // Both imports share one callback factory and differ only in the fixed flag and in the MIME
    // types given at launch.
    val m3uLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), onImportFile(csv = false))
    val csvLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), onImportFile(csv = true))

    // The padding from the Scaffold goes outside the scroll, so content never slides under the top
    // bar; the inner 16 dp is applied inside the scroll and scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsBackupAndRestoreKt.title,
                navigationIcon = {
                    IconButton(
                        onClick = { navController.navigateUp() },
                        content = ComposableSingletonsBackupAndRestoreKt.backIcon,
                    )
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // The backup button launches the picker with backupFileName as the suggested name of
            // the new document, which the user can still edit in the picker.
            Entry(
                tile = ComposableSingletonsBackupAndRestoreKt.backupTile,
                tileColor = MaterialTheme.colorScheme.primaryContainer,
                title = {
                    Button(
                        onClick = { backupLauncher.launch(viewModel.backupFileName(context)) },
                        colors = containerColors(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer),
                    ) {
                        ComposableSingletonsBackupAndRestoreKt.backupIcon()
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.action_backup))
                    }
                    Button(
                        onClick = { restoreLauncher.launch(arrayOf("*/*")) },
                        colors = containerColors(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer),
                    ) {
                        ComposableSingletonsBackupAndRestoreKt.restoreIcon()
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.action_restore))
                    }
                },
                format = ComposableSingletonsBackupAndRestoreKt.backupFormat,
            )

            // The whole row is clickable, and each tap starts a new upload and overwrites link
            // with its result.
            Entry(
                tile = ComposableSingletonsBackupAndRestoreKt.uploadTile,
                tileColor = MaterialTheme.colorScheme.secondaryContainer,
                title = { Text(stringResource(R.string.cloud_backup), style = MaterialTheme.typography.titleMedium) },
                modifier = Modifier.clickable {
                    scope.launch {
                        link = viewModel.upload(context)
                        // The check runs after the assignment, so a failure both shows the message
                        // and hides any link from an earlier upload.
                        if (link == null) showMessage(R.string.cloud_upload_failed)
                    }
                },
            )
            // The link text and the copy button are composed only while link holds a value, so
            // they vanish again after a failed upload.
            link?.let {
                Text(it, style = MaterialTheme.typography.bodySmall)
                OutlinedButton(onClick = {
                    clipboard.setText(AnnotatedString(it))
                    showMessage(R.string.link_copied)
                }) {
                    ComposableSingletonsBackupAndRestoreKt.copyIcon()
                    Spacer(Modifier.width(8.dp))
                    ComposableSingletonsBackupAndRestoreKt.copyLinkText()
                }
            }

            Entry(
                title = {
                    ComposableSingletonsBackupAndRestoreKt.importOnlineTitle()
                    ComposableSingletonsBackupAndRestoreKt.audioTypeText()
                },
                format = ComposableSingletonsBackupAndRestoreKt.m3uFormat,
                modifier = Modifier.clickable { m3uLauncher.launch(arrayOf("audio/*")) },
            )
            // Same layout as the row above, but the picker is limited to "text/csv" and the
            // callback is built with csv = true.
            Entry(
                title = {
                    ComposableSingletonsBackupAndRestoreKt.importCsvTitle()
                    ComposableSingletonsBackupAndRestoreKt.csvTypeText()
                },
                format = ComposableSingletonsBackupAndRestoreKt.csvFormat,
                modifier = Modifier.clickable { csvLauncher.launch(arrayOf("text/csv")) },
            )

            Entry(
                tile = ComposableSingletonsBackupAndRestoreKt.troubleshooterTile,
                tileColor = MaterialTheme.colorScheme.tertiaryContainer,
                title = { Text(stringResource(R.string.troubleshooter), style = MaterialTheme.typography.titleMedium) },
            )
            // Both chips start their clear without waiting for it and show no message or done flag
            // afterwards.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AssistChip(
                    onClick = { scope.launch { viewModel.clearSongCache(playerCache) } },
                    label = ComposableSingletonsBackupAndRestoreKt.songCacheLabel,
                    leadingIcon = ComposableSingletonsBackupAndRestoreKt.musicIcon,
                )
                AssistChip(
                    onClick = { scope.launch { viewModel.clearVisitorData(context) } },
                    label = ComposableSingletonsBackupAndRestoreKt.visitorDataLabel,
                    leadingIcon = ComposableSingletonsBackupAndRestoreKt.tokenIcon,
                )
            }
            // This button only opens the confirmation dialog; troubleshoot itself runs only from
            // the dialog's confirm button.
            Button(
                onClick = { showTroubleshooterDialog = true },
                colors = containerColors(MaterialTheme.colorScheme.tertiaryContainer, MaterialTheme.colorScheme.onTertiaryContainer),
            ) {
                ComposableSingletonsBackupAndRestoreKt.buildIcon()
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.troubleshooter_run))
            }
            // The notice animates in when a run returns true and out when the next run resets the
            // flag.
            AnimatedVisibility(
                visible = troubleshooterDone,
                content = ComposableSingletonsBackupAndRestoreKt.doneNotice,
            )
        }
    }

    if (showTroubleshooterDialog) {
        // On confirm, the dialog closes and the done flag is cleared before troubleshoot starts,
        // so a notice from an earlier run hides and comes back only if this run returns true.
        AlertDialog(
            onDismissRequest = { showTroubleshooterDialog = false },
            icon = ComposableSingletonsBackupAndRestoreKt.troubleshooterIcon,
            title = ComposableSingletonsBackupAndRestoreKt.troubleshooterTitle,
            text = ComposableSingletonsBackupAndRestoreKt.troubleshooterText,
            confirmButton = {
                TextButton(
                    onClick = {
                        showTroubleshooterDialog = false
                        troubleshooterDone = false
                        scope.launch { troubleshooterDone = viewModel.troubleshoot(playerCache) }
                    },
                    content = ComposableSingletonsBackupAndRestoreKt.confirmLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showTroubleshooterDialog = false },
                    content = ComposableSingletonsBackupAndRestoreKt.cancelLabel,
                )
            },
        )
    }

    // Progress is destructured into a title resource and an optional step resource. The empty
    // dismiss and confirm handlers leave the user no way to close the dialog, so it goes away only
    // when the view model sets progress back to null.
    progress?.let { (title, step) ->
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text(stringResource(title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // No progress value is passed, so the bar is indeterminate and only signals
                    // that work is ongoing.
                    LinearProgressIndicator()
                    // The step line appears only when the view model supplies a step resource.
                    step?.let { Text(stringResource(it)) }
                }
            },
        )
    }
}

// A row of this screen: the tile, the title (with its hint) and the file format it reads or writes.
@Composable
private fun Entry(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    tile: (@Composable () -> Unit)? = null,
    tileColor: Color = Color.Unspecified,
    format: (@Composable () -> Unit)? = null,
) {
    // The modifier from the caller goes on the row, so a clickable passed in covers the tile, the
    // title and the format chip alike.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier,
    ) {
        // Without a tile, the title column starts at the row's edge.
        tile?.let { Surface(shape = RoundedCornerShape(16.dp), color = tileColor, content = it) }
        // The weight gives the title column all the width the tile and chip leave, which pushes
        // the format chip to the end of the row.
        Column(modifier = Modifier.weight(1f)) { title() }
        // The chip is a pill-shaped surfaceVariant background padded around whatever format
        // content the caller passed.
        format?.let {
            Surface(shape = CircleShape, color = MaterialTheme.colorScheme.surfaceVariant) {
                Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)) { it() }
            }
        }
    }
}

/**
 * Wraps ButtonDefaults.buttonColors so each call site sets the container color and its matching
 * content color together.
 */
@Composable
private fun containerColors(container: Color, content: Color) =
    ButtonDefaults.buttonColors(containerColor = container, contentColor = content)
