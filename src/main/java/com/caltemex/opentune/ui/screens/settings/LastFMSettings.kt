/*
 * Builds the Last.fm settings screen. A login dialog exchanges a username and password for a
 * session key through LastFM.getMobileSession, and the key and name are stored as preferences that
 * decide whether the account row offers login or logout. Two switches and three number entries
 * edit the scrobbling preferences. The number entries share NumberPreference, which takes display
 * text, starting text, a parser that returns null for rejected input, and a setter that turns the
 * parsed value into the stored form.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.enableLastFMScrobblingKey
import com.caltemex.opentune.constants.lastFMSessionKey
import com.caltemex.opentune.constants.lastFMUseNowPlaying
import com.caltemex.opentune.constants.lastFMUsernameKey
import com.caltemex.opentune.constants.scrobbleDelayPercentKey
import com.caltemex.opentune.constants.scrobbleDelaySecondsKey
import com.caltemex.opentune.constants.scrobbleMinSongDurationKey
import com.caltemex.opentune.utils.LastFM
import com.caltemex.opentune.utils.rememberPreference
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

private val s = ComposableSingletonsLastFMSettings

@Composable
fun LastFMSettings(navController: NavController) {
    val scope = rememberCoroutineScope()
    // An empty session key means logged out; it decides which button the account row shows.
    var sessionKey by rememberPreference(lastFMSessionKey, "")
    var username by rememberPreference(lastFMUsernameKey, "")
    var scrobbling by rememberPreference(enableLastFMScrobblingKey, false)
    var nowPlaying by rememberPreference(lastFMUseNowPlaying, false)
    var minDuration by rememberPreference(scrobbleMinSongDurationKey, 30)
    // Stored as a fraction with a default of 0.5, but shown and entered as a whole percentage.
    var delayPercent by rememberPreference(scrobbleDelayPercentKey, 0.5f)
    // Stored in seconds with a default of 180, shown as 3.0 minutes.
    var delaySeconds by rememberPreference(scrobbleDelaySecondsKey, 180)
    var showLogin by remember { mutableStateOf(false) }

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SettingsBackButton(navController, s.backIconLambda)
            s.integrationLambda()
        }
        ListItem(
            headlineContent = { Text(username.ifEmpty { stringResource(R.string.not_logged_in) }) },
            leadingContent = s.tokenIconLambda,
            trailingContent = {
                if (sessionKey.isNotEmpty()) {
                    // Logging out here only clears the stored key and name; no request is sent.
                    OutlinedButton(onClick = { sessionKey = ""; username = "" }, content = s.logoutButtonLambda)
                } else {
                    OutlinedButton(onClick = { showLogin = true }, content = s.loginOutlinedButtonLambda)
                }
            },
        )
        // Both switches pass an empty icon.
        SwitchPreference(title = s.enableScrobblingLambda, icon = {}, checked = scrobbling, onCheckedChange = { scrobbling = it })
        SwitchPreference(title = s.nowPlayingLambda, icon = {}, checked = nowPlaying, onCheckedChange = { nowPlaying = it })
        // Accepts any whole number from 0 up. Text such as "-5" or "abc" parses to null and keeps
        // OK disabled.
        NumberPreference(s.minTrackDurationLambda, s.minTrackDurationFieldLambda, s.okButtonLambda, s.dialogCancelButtonLambda,
            "$minDuration s", "$minDuration", { it.toIntOrNull()?.takeIf { n -> n >= 0 } }) { minDuration = it }
        // Displays 0.5 as "50 %" and accepts 1 to 100, so 75 stores 0.75f and 0 is refused. In the
        // minutes entry below, the default locale may print a decimal comma, which is turned back
        // into a point before parsing: "2,5" gives 2.5 minutes and stores 150 seconds.
        NumberPreference(s.delayPercentLambda, s.delayPercentLambda2, s.okButtonLambda2, s.cancelButtonLambda2,
            "${(delayPercent * 100).roundToInt()} %", "${(delayPercent * 100).roundToInt()}",
            { it.toIntOrNull()?.takeIf { n -> n in 1..100 } }) { delayPercent = it / 100f }
        // Shown and entered in minutes, stored in seconds.
        NumberPreference(s.delayMinutesLambda, s.delayMinutesLambda2, s.okButtonLambda3, s.cancelButtonLambda3,
            "%.1f".format(delaySeconds / 60f), "%.1f".format(delaySeconds / 60f),
            { it.replace(',', '.').toFloatOrNull()?.takeIf { n -> n > 0 } }) { delaySeconds = (it * 60).roundToInt() }
    }

    // Name, password and error flag are remembered inside this block, so they reset each time the
    // dialog closes.
    if (showLogin) {
        var name by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var failed by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showLogin = false },
            title = s.loginTextLambda,
            text = {
                Column {
                    OutlinedTextField(value = name, onValueChange = { name = it }, label = s.usernameLambda, singleLine = true)
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        label = s.passwordLambda,
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                    )
                    if (failed) Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // On success, the session key and the typed name are stored and the
                            // dialog closes. On failure, it stays open with the error, and the
                            // flag stays set until the dialog closes.
                            LastFM.getMobileSession(name, password)
                                .onSuccess { key -> sessionKey = key; username = name; showLogin = false }
                                .onFailure { failed = true }
                        }
                    },
                    content = s.loginButtonLambda,
                )
            },
            dismissButton = { TextButton(onClick = { showLogin = false }, content = s.cancelButtonLambda) },
        )
    }
}

/**
 * Shows a number; a tap opens a dialog with a field for it, whose OK stores what parse accepts.
 */
@Composable
private fun <T> NumberPreference(
    title: @Composable () -> Unit,
    fieldLabel: @Composable () -> Unit,
    okLabel: @Composable RowScope.() -> Unit,
    cancelLabel: @Composable RowScope.() -> Unit,
    valueText: String,
    initialText: String,
    parse: (String) -> T?,
    onValueChange: (T) -> Unit,
) {
    // Each NumberPreference keeps its own dialog flag.
    var showDialog by remember { mutableStateOf(false) }
    PreferenceEntry(title = title, description = valueText, onClick = { showDialog = true })
    if (showDialog) {
        // Seeded from initialText when the dialog opens. Because it is remembered inside the if,
        // each opening starts from the current stored value, and edits are dropped on cancel.
        var text by remember { mutableStateOf(initialText) }
        // parse runs on every recomposition for the OK button's enabled state and again on click,
        // so it must not have side effects. The setter is called only with a non-null result.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            text = { OutlinedTextField(value = text, onValueChange = { text = it }, label = fieldLabel, singleLine = true) },
            confirmButton = {
                TextButton(
                    onClick = {
                        parse(text)?.let(onValueChange)
                        showDialog = false
                    },
                    enabled = parse(text) != null,
                    content = okLabel,
                )
            },
            dismissButton = { TextButton(onClick = { showDialog = false }, content = cancelLabel) },
        )
    }
}
