/*
 * Builds the integrations settings screen and registers its navigation routes. The Discord and
 * Last.fm entries navigate to their own routes. The ListenBrainz entry instead opens a dialog that
 * edits two preferences, the token and the scrobbling flag, through draft state that is written
 * back only when OK is pressed. The small composables above the screen only wrap string and
 * drawable resources. integrationRoutes maps route strings to screens, so those strings must match
 * the ones passed to navigate.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.enableListenBrainzKey
import com.caltemex.opentune.constants.listenBrainzTokenKey
import com.caltemex.opentune.ui.component.InfoLabel
import com.caltemex.opentune.utils.rememberPreference

@Composable
fun DiscordIntegrationTitle() {
    Text(stringResource(R.string.discord_integration))
}

/**
 * The icons here pass a null contentDescription, so accessibility services skip them and rely on
 * the neighbouring title text.
 */
@Composable
fun DiscordIcon() {
    Icon(
        painter = painterResource(R.drawable.discord),
        contentDescription = null
    )
}

@Composable
fun LastFmIntegrationTitle() {
    Text(stringResource(R.string.lastfm_integration))
}

/**
 * LastFmTokenIcon, ListenBrainzTokenIcon and TokenIcon all draw the same token drawable.
 */
@Composable
fun LastFmTokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

@Composable
fun ListenBrainzScrobblingTitle() {
    Text(stringResource(R.string.listenbrainz_scrobbling))
}

@Composable
fun ListenBrainzTokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

@Composable
fun TokenIcon() {
    Icon(
        painter = painterResource(R.drawable.token),
        contentDescription = null
    )
}

@Composable
fun IntegrationTitle() {
    Text(stringResource(R.string.integration))
}

@Composable
fun BackIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null
    )
}

@Composable
fun ListenBrainzScrobblingDescription() {
    InfoLabel(stringResource(R.string.listenbrainz_scrobbling_description))
}

/**
 * The integrations: Discord and Last.fm lead to their screens; ListenBrainz opens its token and
 * scrobbling switch.
 */
@Composable
fun IntegrationScreen(navController: NavController) {
    // Reads and assignments go through the delegate from rememberPreference, keyed by
    // listenBrainzTokenKey. The empty default is blank, which the rest of this screen treats as
    // "no token".
    var token by rememberPreference(listenBrainzTokenKey, "")
    var enabled by rememberPreference(enableListenBrainzKey, false)
    // Uses plain remember rather than rememberSaveable, so an open dialog closes if the activity
    // is recreated, for example on rotation.
    var showListenBrainz by remember { mutableStateOf(false) }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SettingsBackButton(navController) { BackIcon() }
            IntegrationTitle()
        }
        PreferenceEntry(title = { DiscordIntegrationTitle() }, icon = { DiscordIcon() }, onClick = { navController.navigate("settings/discord") })
        PreferenceEntry(title = { LastFmIntegrationTitle() }, icon = { LastFmTokenIcon() }, onClick = { navController.navigate("settings/lastfm") })
        PreferenceEntry(
            title = { ListenBrainzScrobblingTitle() },
            icon = { ListenBrainzTokenIcon() },
            trailingContent = { Switch(checked = enabled && token.isNotBlank(), onCheckedChange = null) },
            onClick = { showListenBrainz = true },
        )
        ListenBrainzScrobblingDescription()
    }
    if (showListenBrainz) {
        // These drafts sit inside the if, so they are seeded from the saved values each time the
        // dialog opens. Cancel or dismissal drops them without touching the preferences.
        var newToken by remember { mutableStateOf(token) }
        var newEnabled by remember { mutableStateOf(enabled) }
        AlertDialog(
            onDismissRequest = { showListenBrainz = false },
            title = { Text(stringResource(if (token.isBlank()) R.string.set_listenbrainz_token else R.string.edit_listenbrainz_token)) },
            text = {
                Column {
                    OutlinedTextField(value = newToken, onValueChange = { newToken = it }, leadingIcon = { TokenIcon() }, singleLine = true)
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.toggleable(value = newEnabled, role = Role.Switch) { newEnabled = it },
                    ) {
                        Text(stringResource(R.string.enable_scrobbling), modifier = Modifier.weight(1f))
                        Switch(checked = newEnabled, onCheckedChange = null)
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    token = newToken.trim()
                    enabled = newEnabled
                    showListenBrainz = false
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { showListenBrainz = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * The discord and lastfm routes must match the strings navigated to by the screen's entries. No
 * entry on the integrations screen navigates to settings/po_token.
 */
fun NavGraphBuilder.integrationRoutes(navController: NavController) {
    composable("settings/integrations") { IntegrationScreen(navController) }
    composable("settings/discord") { DiscordSettings(navController) }
    composable("settings/lastfm") { LastFMSettings(navController) }
    composable("settings/po_token") { PoTokenScreen(navController) }
}
