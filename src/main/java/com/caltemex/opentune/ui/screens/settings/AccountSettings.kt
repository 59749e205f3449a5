/*
 * Shows the YouTube Music account screen, built from stored preferences (cookie, account name,
 * email and selected playlists) plus three dialogs that local flags open. The screen counts as
 * signed in only when the stored cookie contains "SAPISID". Signed-in users see the account,
 * sign-out and the sync entry, other users see a login entry, and the cookie entry shows in both
 * cases. Sign-in, sign-out, playlist loading and saving all go through AccountViewModel. The
 * screen changes only by observing the preferences and the playlists flow. A release check on
 * first composition adds an update row when the feed offers a newer version.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.caltemex.opentune.BuildConfig
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.AccountEmailKey
import com.caltemex.opentune.constants.AccountNameKey
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.SelectedYtmPlaylistsKey
import com.caltemex.opentune.isNewerVersion
import com.caltemex.opentune.utils.Release
import com.caltemex.opentune.utils.ReleaseFeed
import com.caltemex.opentune.utils.rememberPreference
import com.caltemex.opentune.viewmodels.AccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The YouTube Music account: sign in (with the login form or a session cookie), the account with
 * its sign-out, the account playlists that library sync keeps, and the update the release feed offers.
 */
@Composable
fun AccountSettings(
    navController: NavController,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These preferences are only read here. The signed-in branch flips when the view model's
    // sign-in or sign-out changes the stored cookie.
    val cookie by rememberPreference(InnerTubeCookieKey, "")
    val accountName by rememberPreference(AccountNameKey, "")
    val accountEmail by rememberPreference(AccountEmailKey, "")
    val selectedPlaylists by rememberPreference(SelectedYtmPlaylistsKey, emptySet())
    // Stays null when the feed returns nothing or a version that isn't newer, and the update row
    // is composed only when this is non-null.
    var latestRelease by remember { mutableStateOf<Release?>(null) }
    // The dialog flags use plain remember, not rememberSaveable, so an open dialog closes if the
    // activity is recreated.
    var showLogin by remember { mutableStateOf(false) }
    var showTokenLogin by remember { mutableStateOf(false) }
    var showSyncDialog by remember { mutableStateOf(false) }
    // Runs once per entry into composition. The feed call runs on the IO dispatcher, and the
    // release is kept only when isNewerVersion(feed version, installed version) returns true.
    LaunchedEffect(Unit) {
        latestRelease = withContext(Dispatchers.IO) { ReleaseFeed.latestRelease() }
            ?.takeIf { isNewerVersion(it.versionName, BuildConfig.VERSION_NAME) }
    }

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Resolved here because a semantics block is not composable and can't call stringResource.
        val closeLabel = stringResource(R.string.close)
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.account),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f),
            )
            IconButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier.semantics { contentDescription = closeLabel },
                content = ComposableSingletonsAccountSettingsKt.closeIcon,
            )
        }
        latestRelease?.let { release ->
            ListItem(
                headlineContent = { Text(stringResource(R.string.new_version_available)) },
                supportingContent = { Text(release.versionName) },
                leadingContent = {
                    BadgedBox(
                        badge = ComposableSingletonsAccountSettingsKt.updateBadge,
                        content = ComposableSingletonsAccountSettingsKt.updateIcon,
                    )
                },
                trailingContent = {
                    Surface(
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primary,
                        content = ComposableSingletonsAccountSettingsKt.updateLabel,
                    )
                },
                modifier = Modifier.clickable {
                    // Opens the release URL in whichever app handles ACTION_VIEW.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(release.url)))
                },
            )
        }
        // A plain substring test on the cookie. The name and email rows show whatever the
        // preferences hold, which may be empty.
        if ("SAPISID" in cookie) {
            // Sign-out runs in the screen's scope. This row turns back into the login entry only
            // once the cookie preference changes.
            ListItem(
                headlineContent = { Text(accountName) },
                supportingContent = { Text(accountEmail) },
                leadingContent = { Icon(painterResource(R.drawable.person), contentDescription = null) },
                trailingContent = {
                    OutlinedButton(
                        onClick = { scope.launch { viewModel.signOut() } },
                        content = ComposableSingletonsAccountSettingsKt.logoutLabel,
                    )
                },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.ytm_sync)) },
                leadingContent = { Icon(painterResource(R.drawable.sync), contentDescription = null) },
                modifier = Modifier.clickable {
                    // Loading starts with the current cookie before the dialog opens. The dialog
                    // shows a spinner until the playlists flow is non-null.
                    viewModel.loadPlaylists(cookie)
                    showSyncDialog = true
                },
            )
        } else {
            ListItem(
                headlineContent = { Text(stringResource(R.string.action_login)) },
                supportingContent = { Text(stringResource(R.string.not_logged_in_youtube)) },
                leadingContent = {
                    BadgedBox(badge = ComposableSingletonsAccountSettingsKt.loginBadge) {
                        Icon(painterResource(R.drawable.person), contentDescription = null)
                    }
                },
                modifier = Modifier.clickable { showLogin = true },
            )
        }
        // This entry shows whether or not the user is signed in, so the cookie can be replaced
        // without signing out first.
        ListItem(
            headlineContent = { Text(stringResource(R.string.advanced_login)) },
            leadingContent = { Icon(painterResource(R.drawable.token), contentDescription = null) },
            modifier = Modifier.clickable { showTokenLogin = true },
        )
    }

    // These fields are remembered inside the if, so they are dropped when the dialog closes and
    // start empty the next time it opens.
    if (showLogin) {
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var failed by remember { mutableStateOf(false) }
        // Confirm closes the dialog only when signIn returns true. Otherwise the dialog stays open
        // with the error line and keeps what was typed. Cancel or an outside tap closes it without
        // signing in.
        AlertDialog(
            onDismissRequest = { showLogin = false },
            title = { Text(stringResource(R.string.login)) },
            text = {
                Column {
                    OutlinedTextField(
                        value = email,
                        onValueChange = { email = it },
                        label = { Text(stringResource(R.string.username)) },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = { Text(stringResource(R.string.password)) },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                    )
                    // Once set, the error stays until the dialog closes, even while the user
                    // retypes.
                    if (failed) Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch { if (viewModel.signIn(email, password)) showLogin = false else failed = true }
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showLogin = false }) { Text(stringResource(R.string.cancel_button)) }
            },
        )
    }

    if (showTokenLogin) {
        // The field starts from the stored cookie when the dialog opens. A later change to the
        // preference doesn't reach a dialog that is already open, because this remember has no
        // key.
        var token by remember { mutableStateOf(cookie) }
        var failed by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showTokenLogin = false },
            title = { Text(stringResource(R.string.advanced_login)) },
            text = {
                Column {
                    ComposableSingletonsAccountSettingsKt.tokenLoginInfo()
                    // Unlike the login fields, this one is not single-line, so a long cookie
                    // wraps.
                    OutlinedTextField(
                        value = token,
                        onValueChange = { token = it },
                        label = { Text("Cookie") },
                    )
                    if (failed) Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch { if (viewModel.signIn(token)) showTokenLogin = false else failed = true }
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showTokenLogin = false }) { Text(stringResource(R.string.cancel_button)) }
            },
        )
    }

    if (showSyncDialog) {
        val playlists by viewModel.playlists.collectAsState()
        // The selection starts from the stored set each time the dialog opens. Toggles stay local
        // until Save, so Cancel discards them.
        var selected by remember { mutableStateOf(selectedPlaylists) }
        // Save launches selectPlaylists and closes the dialog at once, without waiting for the
        // save to finish.
        AlertDialog(
            onDismissRequest = { showSyncDialog = false },
            title = ComposableSingletonsAccountSettingsKt.syncDialogTitle,
            text = {
                Column {
                    // A null list shows the spinner, while an empty list shows no rows at all.
                    playlists?.forEach { playlist ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Tapping toggles the id in the set: from {a}, tapping b gives
                                    // {a, b}, and tapping a then gives {b}.
                                    selected = if (playlist.id in selected) selected - playlist.id else selected + playlist.id
                                },
                        ) {
                            // The checkbox has no handler of its own, so the row's click is the
                            // only way to change it.
                            Checkbox(checked = playlist.id in selected, onCheckedChange = null)
                            Text(playlist.title, modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 12.dp))
                        }
                    } ?: CircularProgressIndicator()
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch { viewModel.selectPlaylists(selected) }
                        showSyncDialog = false
                    },
                    content = ComposableSingletonsAccountSettingsKt.saveLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showSyncDialog = false },
                    content = ComposableSingletonsAccountSettingsKt.cancelLabel,
                )
            },
        )
    }
}
