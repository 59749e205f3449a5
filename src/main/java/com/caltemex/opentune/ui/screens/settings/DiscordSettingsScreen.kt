/*
 * Builds the Discord presence settings screen from stored preferences, the playing song and the
 * player's state. A token login is checked through DiscordGateway.user before the token and
 * account name are stored; logging out clears the presence with the old token before wiping both.
 * Activity type, status, platform, update interval and the three image and text sources are edited
 * in place, the sources through rememberActivitySource. Whenever the preferences, the song or the
 * playing flag change, DiscordPresenceManager.presence is rerun on the latest preference snapshot
 * to draw a preview card, and a refresh button pushes the presence on demand.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.discordActivityTypeKey
import com.caltemex.opentune.constants.discordPlatformKey
import com.caltemex.opentune.constants.discordShowWhenPausedKey
import com.caltemex.opentune.constants.discordStatusKey
import com.caltemex.opentune.constants.discordTokenKey
import com.caltemex.opentune.constants.discordUpdateIntervalKey
import com.caltemex.opentune.constants.discordUsernameKey
import com.caltemex.opentune.constants.enableDiscordRPCKey
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.utils.DiscordGateway
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private val d = `ComposableSingletons$DiscordSettingsKt`

// An ActivitySource preference as state, read through its flow; setting it stores the name.
@Composable
private fun rememberActivitySource(key: Preferences.Key<String>, default: ActivitySource): MutableState<ActivitySource> {
    val context = LocalContext.current
    // The flow is remembered without keys, so it is built once for this call site, and a different
    // key or default passed later is not picked up. distinctUntilChanged drops repeated values
    // when other preferences change.
    val flow = remember { DiscordSettingsEnumPreferenceFlow(context.dataStore.data, key, default).distinctUntilChanged() }
    // Reads the stored value before the first frame, so the picker starts on the saved choice
    // rather than on the default.
    val initial = remember { runBlocking { flow.first() } }
    val state = flow.collectAsState(initial)
    // Rebuilt only if collectAsState hands back a different State object.
    return remember(state) { DiscordSettingsEnumPreferenceState(state, context, key) }
}

/**
 * Whole minutes are shown in minutes: 120 gives "2 minutes", while 90 gives "90 seconds".
 */
private fun intervalText(seconds: Int) = if (seconds % 60 == 0) "${seconds / 60} minutes" else "$seconds seconds"

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DiscordSettings(navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept as a state object rather than a delegate, because the refresh call receives it and the
    // dialogs write it through value.
    val discordToken = rememberPreference(discordTokenKey, "")
    var username by rememberPreference(discordUsernameKey, "")
    var enabled by rememberPreference(enableDiscordRPCKey, true)
    var showWhenPaused by rememberPreference(discordShowWhenPausedKey, false)
    var activityType by rememberPreference(discordActivityTypeKey, DiscordPresenceManager.activityTypes.first())
    var status by rememberPreference(discordStatusKey, DiscordPresenceManager.statuses.first())
    var platform by rememberPreference(discordPlatformKey, DiscordPresenceManager.platforms.first())
    // Stored in seconds, with a default of 15.
    var interval by rememberPreference(discordUpdateIntervalKey, 15)
    // Passed to the refresh call as a state object. While it holds true, the refresh button gives
    // way to a spinner.
    val isPresenceRefreshing = remember { mutableStateOf(false) }
    var showLogin by remember { mutableStateOf(false) }
    var showLogout by remember { mutableStateOf(false) }
    var editingInterval by remember { mutableStateOf(false) }

    // Without a player connection, the metadata reads as null and the playing flag as false.
    // Remembering on the connection keeps the same flow across recompositions.
    val mediaMetadata by remember(playerConnection) { playerConnection?.mediaMetadata ?: MutableStateFlow(null) }.collectAsState()
    val isPlaying by remember(playerConnection) { playerConnection?.isPlaying ?: MutableStateFlow(false) }.collectAsState()
    // A new database flow is made only when the media id changes; with no id, the song is null.
    val song = remember(mediaMetadata?.id) { mediaMetadata?.id?.let(database::song) ?: flowOf<Song?>(null) }.collectAsState(null)
    // Null until the data store emits; the preview stays null until then.
    val prefs by context.dataStore.data.collectAsState(null)
    // Rerun when the preferences, the song or the playing state change. The position is read from
    // the player only at that moment, so the preview's start time does not follow playback between
    // reruns. A stopped player counts as paused.
    val preview by produceState<Map<String, String>?>(null, prefs, song.value, isPlaying) {
        value = prefs?.let { DiscordPresenceManager.presence(context, it, song.value, playerConnection?.player?.currentPosition ?: 0, !isPlaying) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val description = stringResource(R.string.back_button_desc)
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .combinedClickable(onClick = DiscordSettingsNavigateUp(navController), onLongClick = DiscordSettingsBackToMain(navController))
                        .semantics { contentDescription = description },
                ) { d.backIcon() }
                d.integrationTitle()
            }
            // The button offers logout while a token is stored, and login otherwise.
            ListItem(
                headlineContent = { Text(username.ifEmpty { stringResource(R.string.not_logged_in) }) },
                leadingContent = d.accountIcon,
                trailingContent = {
                    if (discordToken.value.isNotEmpty()) {
                        OutlinedButton(onClick = { showLogout = true }, content = d.logoutLabel)
                    } else {
                        OutlinedButton(onClick = { showLogin = true }, content = d.loginLabel)
                    }
                },
            )
            SwitchPreference(title = d.enableRpcTitle, icon = d.discordIcon, checked = enabled, onCheckedChange = { enabled = it })
            SwitchPreference(title = d.showWhenPausedTitle, icon = d.pauseIcon, checked = showWhenPaused, onCheckedChange = { showWhenPaused = it })
            // Activity types are shown in title case, so LISTENING reads as Listening, while the
            // stored value stays upper case.
            ListPreference(
                title = d.activityTypeTitle, icon = d.discordIcon, selectedValue = activityType,
                values = DiscordPresenceManager.activityTypes, valueText = { it.lowercase().replaceFirstChar(Char::uppercase) },
                onValueSelected = { activityType = it },
            )
            ListPreference(
                title = d.statusTitle, icon = d.statusIcon, selectedValue = status,
                values = DiscordPresenceManager.statuses, valueText = { it }, onValueSelected = { status = it },
            )
            ListPreference(
                title = d.platformTitle, icon = d.desktopIcon, selectedValue = platform,
                values = DiscordPresenceManager.platforms, valueText = { it }, onValueSelected = { platform = it },
            )
            // Shows the interval through intervalText. Tapping Edit opens the editor inline below,
            // not as a dialog.
            PreferenceEntry(
                title = d.intervalTitle,
                icon = d.timerIcon,
                description = intervalText(interval),
                trailingContent = { TextButton(onClick = { editingInterval = true }, content = d.editLabel) },
            )
            // Value and unit are remembered inside this block, so closing the editor drops them
            // and the next opening starts again from the stored interval.
            if (editingInterval) {
                // Seeding mirrors intervalText: 120 opens as 2 minutes, and 45 opens as 45
                // seconds.
                var value by remember { mutableStateOf(if (interval % 60 == 0) "${interval / 60}" else "$interval") }
                var unit by remember { mutableStateOf(if (interval % 60 == 0) "minutes" else "seconds") }
                // The unit is seconds or minutes (or the start of either word).
                val seconds = value.toIntOrNull()?.takeIf { it > 0 }?.let { n ->
                    when {
                        // The value must be a positive whole number. The unit matches by prefix
                        // after trimming and lowercasing, so "s", "sec" or "Seconds" mean seconds,
                        // and "m" or "min" mean minutes; 3 with "min" gives 180. A blank or
                        // unmatched unit, or a zero value, leaves seconds null.
                        unit.isNotBlank() && "seconds".startsWith(unit.trim().lowercase()) -> n
                        unit.trim().lowercase().let { it.length > 0 && "minutes".startsWith(it) } -> n * 60
                        else -> null
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
                    OutlinedTextField(value = value, onValueChange = { value = it }, label = d.valueLabel, singleLine = true, modifier = Modifier.weight(1f))
                    OutlinedTextField(value = unit, onValueChange = { unit = it }, label = d.unitLabel, singleLine = true, modifier = Modifier.weight(1f))
                }
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    // Cancel leaves the stored interval untouched. Save, next, stays disabled
                    // until both fields parse.
                    TextButton(onClick = { editingInterval = false }, content = d.cancelLabel)
                    TextButton(
                        onClick = {
                            seconds?.let { interval = it }
                            editingInterval = false
                        },
                        enabled = seconds != null,
                        content = d.saveLabel,
                    )
                }
            }
            // Index-matched with presenceSources, which lists large image, large text and small
            // image in that order.
            val sourceTitles = listOf(d.largeImageTitle, d.largeTextTitle, d.smallImageTitle)
            val sourceIcons = listOf(d.largeImageIcon, d.largeTextIcon, d.smallImageIcon)
            // The loop always runs in the same order, so each source's remembered state stays tied
            // to its own preference key across recompositions.
            presenceSources.forEachIndexed { index, (_, key, default) ->
                var source by rememberActivitySource(key, default)
                ListPreference(
                    title = sourceTitles[index], icon = sourceIcons[index], selectedValue = source,
                    values = ActivitySource.entries, valueText = { it.name.lowercase().replaceFirstChar(Char::uppercase) },
                    onValueSelected = { source = it },
                )
            }
            PreferenceEntry(
                title = d.refreshTitle,
                icon = d.updateIcon,
                trailingContent = {
                    if (isPresenceRefreshing.value) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        // The refresh runs in this screen's scope, which Compose cancels when the
                        // screen leaves composition. The button is enabled only with both a player
                        // connection and a stored token.
                        Button(
                            onClick = {
                                playerConnection?.let {
                                    scope.launch {
                                        DiscordSettingsRefreshDiscordPresence(context, it, isPresenceRefreshing, discordToken, song, snackbarHostState)
                                    }
                                }
                            },
                            enabled = playerConnection != null && discordToken.value.isNotEmpty(),
                            content = d.refreshLabel,
                        )
                    }
                },
            )
            Column(modifier = Modifier.padding(16.dp)) {
                d.previewTitle()
                Card {
                    Column(modifier = Modifier.padding(16.dp)) {
                        val fields = preview
                        if (fields == null) {
                            Text(stringResource(R.string.no_track_playing))
                        } else {
                            // presence always puts type and name into the map, so getValue finds
                            // them; a type of LISTENING is shown as Listening.
                            Text(fields.getValue("type").lowercase().replaceFirstChar(Char::uppercase) + " " + fields.getValue("name"), style = MaterialTheme.typography.titleSmall)
                            // Only text fields are listed here. large_text is absent when its
                            // source gave a blank value, and mapNotNull skips it.
                            listOf("details", "state", "large_text").mapNotNull(fields::get).forEach { Text(it) }
                            // presence sets this key only for a paused song, and only while paused
                            // songs are shown.
                            if (fields["paused"] != null) Text(stringResource(R.string.discord_paused))
                        }
                    }
                }
            }
        }
        // Sits over the bottom of the scrolling column. It is the host the refresh call is given
        // for its messages.
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }

    if (showLogin) {
        // The token and the error flag live inside the dialog block, so each opening starts empty.
        var token by remember { mutableStateOf("") }
        var failed by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showLogin = false },
            title = { Text(stringResource(R.string.login)) },
            text = {
                Column {
                    OutlinedTextField(value = token, onValueChange = { token = it }, label = { Text("Token") }, singleLine = true)
                    if (failed) Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // The trimmed token is checked against the gateway and, on success,
                            // stored with the returned name. On failure, the dialog stays open
                            // with the error shown.
                            DiscordGateway.user(token.trim())
                                .onSuccess { name ->
                                    discordToken.value = token.trim()
                                    username = name
                                    showLogin = false
                                }
                                .onFailure { failed = true }
                        }
                    },
                ) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { showLogin = false }, content = d.dismissLabel) },
        )
    }

    if (showLogout) {
        // The token is copied before it is cleared, because the launched clear runs after this
        // handler and would otherwise see an empty value.
        AlertDialog(
            onDismissRequest = { showLogout = false },
            title = d.logoutConfirmTitle,
            text = d.logoutConfirmText,
            confirmButton = {
                TextButton(
                    onClick = {
                        val token = discordToken.value
                        scope.launch { DiscordPresenceManager.clearPresence(token) }
                        discordToken.value = ""
                        username = ""
                        showLogout = false
                    },
                    content = d.logoutConfirmYes,
                )
            },
            dismissButton = { TextButton(onClick = { showLogout = false }, content = d.logoutConfirmNo) },
        )
    }
}
