/*
 * Builds the Player and audio settings screen from data-store preferences. Audio quality and
 * stream client are read as enum preferences and written through PreferenceStore.launchEdit. The
 * on/off settings and the crossfade length use read-write rememberPreference delegates that the
 * switches and slider assign to. The stream client is picked in a dialog of its own, opened from
 * its row and shown while a local flag is set. Labels for enum values come from three private maps
 * at the end of the file, which must hold a key for every constant shown.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.AudioCrossfadeDurationKey
import com.caltemex.opentune.constants.AudioNormalizationKey
import com.caltemex.opentune.constants.AudioQuality
import com.caltemex.opentune.constants.AudioQualityKey
import com.caltemex.opentune.constants.EqEnabledKey
import com.caltemex.opentune.constants.PlayerStreamClient
import com.caltemex.opentune.constants.PlayerStreamClientKey
import com.caltemex.opentune.constants.WakelockKey
import com.caltemex.opentune.constants.audioOffload
import com.caltemex.opentune.constants.autoStartOnBluetoothKey
import com.caltemex.opentune.constants.pauseOnDeviceMuteKey
import com.caltemex.opentune.constants.skipSilenceKey
import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Returns a slot lambda rather than drawing, so one helper fills any icon slot; the null content
 * description leaves the icon out of accessibility output.
 */
private fun icon(id: Int): @Composable () -> Unit = { Icon(painterResource(id), contentDescription = null) }

/**
 * The string is resolved when the returned slot is composed, since stringResource only works
 * inside composition.
 */
private fun text(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }

/**
 * The Player and audio settings. The stream settings apply from the next song's stream; MusicService
 * applies the others as they change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSettings(navController: NavController) {
    // Captured here because the edit callbacks below run outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // A new flow collects the preferences flow through AudioQualityPreferenceCollector, which is
    // given the new flow's own collector, the key and AUTO. Each emitted enum is then cast to
    // AudioQuality, and the cast throws if another type arrives.
    val audioQuality by rememberEnumPreference(AudioQualityKey) { data ->
        flow<Enum<*>> { data.collect(AudioQualityPreferenceCollector<Preferences>(this, AudioQualityKey, AudioQuality.AUTO)) }.map { it as AudioQuality }
    }
    // Same pattern with ANDROID_VR as the default; the value drives both the row's description and
    // which radio button is marked in the dialog.
    val playerStreamClient by rememberEnumPreference(PlayerStreamClientKey) { data ->
        flow<Enum<*>> { data.collect(PlayerStreamClientPreferenceCollector<Preferences>(this, PlayerStreamClientKey, PlayerStreamClient.ANDROID_VR)) }
            .map { it as PlayerStreamClient }
    }
    // Kept as a MutableState object, not a delegate, so it can be handed to
    // PlayerStreamClientSelectAction. Held with remember, not rememberSaveable, so the dialog
    // closes if the activity is recreated.
    val showPlayerStreamClientDialog = remember { mutableStateOf(false) }
    // Only starts an edit through PreferenceStore.launchEdit; nothing here sets playerStreamClient
    // directly, which follows the stored preference.
    val onPlayerStreamClientChange: (PlayerStreamClient) -> Unit = {
        PreferenceStore.launchEdit(context.dataStore, PlayerStreamClientPreferenceEdit(PlayerStreamClientKey, it))
    }
    // Each delegate yields its default while the key is unset, and assigning it, as the switches
    // below do, writes through rememberPreference.
    var audioOffloadEnabled by rememberPreference(audioOffload, false)
    var normalization by rememberPreference(AudioNormalizationKey, true)
    // Stored as an Int while the slider works in Float, so the value is converted in both
    // directions below.
    var crossfadeDuration by rememberPreference(AudioCrossfadeDurationKey, 0)
    var skipSilence by rememberPreference(skipSilenceKey, false)
    var wakelock by rememberPreference(WakelockKey, false)
    var pauseOnDeviceMute by rememberPreference(pauseOnDeviceMuteKey, false)
    var autoStartOnBluetooth by rememberPreference(autoStartOnBluetoothKey, false)
    var equalizer by rememberPreference(EqEnabledKey, false)

    Column {
        TopAppBar(
            title = text(R.string.player_and_audio),
            navigationIcon = { SettingsBackButton(navController, icon(R.drawable.arrow_back)) },
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // A choice starts an edit with AudioQualityPreferenceEdit. getValue throws for any
            // AudioQuality entry missing from audioQualityTitles, so a new constant needs a title
            // there.
            ListPreference(
                title = text(R.string.audio_quality),
                icon = icon(R.drawable.graphic_eq),
                selectedValue = audioQuality,
                values = AudioQuality.entries,
                valueText = { stringResource(audioQualityTitles.getValue(it)) },
                onValueSelected = { PreferenceStore.launchEdit(context.dataStore, AudioQualityPreferenceEdit(AudioQualityKey, it)) },
            )
            // Only opens the dialog below, which, unlike ListPreference's, shows a description
            // under each client's title.
            PreferenceEntry(
                title = text(R.string.player_stream_client),
                icon = icon(R.drawable.integration),
                description = stringResource(streamClientTitles.getValue(playerStreamClient)),
                onClick = { showPlayerStreamClientDialog.value = true },
            )
            SwitchPreference(text(R.string.audio_offload), icon(R.drawable.memory), audioOffloadEnabled) { audioOffloadEnabled = it }
            SwitchPreference(text(R.string.audio_normalization), icon(R.drawable.volume_up), normalization) { normalization = it }
            // The slider spans 0 to 12 and its Float is truncated when stored, so 7.8 is saved as
            // 7. Reset writes 0, and the description shows the truncated number as well.
            SliderPreference(
                title = text(R.string.audio_crossfade_title),
                icon = icon(R.drawable.waves),
                value = crossfadeDuration.toFloat(),
                defaultValue = 0f,
                valueRange = 0f..12f,
                valueText = { context.getString(R.string.audio_crossfade_description, it.toInt()) },
                onValueChange = { crossfadeDuration = it.toInt() },
                cancelLabel = { Text(stringResource(android.R.string.cancel)) },
                resetLabel = { Text(stringResource(R.string.reset)) },
                okLabel = { Text(stringResource(android.R.string.ok)) },
            )
            SwitchPreference(text(R.string.skip_silence), icon(R.drawable.fast_forward), skipSilence) { skipSilence = it }
            SwitchPreference(text(R.string.wakelock), icon(R.drawable.lock), wakelock) { wakelock = it }
            SwitchPreference(text(R.string.pause_on_device_mute), icon(R.drawable.volume_off), pauseOnDeviceMute) { pauseOnDeviceMute = it }
            SwitchPreference(text(R.string.auto_start_on_bluetooth), icon(R.drawable.bluetooth), autoStartOnBluetooth) {
                autoStartOnBluetooth = it
            }
            SwitchPreference(text(R.string.equalizer), icon(R.drawable.equalizer), equalizer) { equalizer = it }
        }
    }

    // Dismissing or Cancel only clears the flag; there is no confirm button, so a choice is made
    // by tapping a row.
    if (showPlayerStreamClientDialog.value) {
        AlertDialog(
            onDismissRequest = { showPlayerStreamClientDialog.value = false },
            title = text(R.string.player_stream_client),
            text = {
                Column {
                    Text(stringResource(R.string.player_stream_client_desc))
                    // One row per PlayerStreamClient entry, in declaration order; the select
                    // action gets the change callback, the client and the dialog flag.
                    PlayerStreamClient.entries.forEach { client ->
                        val onSelect = PlayerStreamClientSelectAction(onPlayerStreamClientChange, client, showPlayerStreamClientDialog)
                        // selectable on the whole row lets a tap anywhere on it select the client,
                        // not only a tap on the radio.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(selected = client == playerStreamClient, onClick = onSelect),
                        ) {
                            // onClick = null leaves the radio for display only, so the row's
                            // selectable alone handles taps.
                            RadioButton(selected = client == playerStreamClient, onClick = null)
                            Column {
                                // Both lookups use getValue, which throws for a client missing
                                // from either map.
                                Text(stringResource(streamClientTitles.getValue(client)))
                                Text(stringResource(streamClientDescriptions.getValue(client)))
                            }
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showPlayerStreamClientDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
        )
    }
}

/**
 * Label ids for every AudioQuality in the list; a constant missing here makes the list throw.
 */
private val audioQualityTitles = mapOf(
    AudioQuality.AUTO to R.string.audio_quality_auto,
    AudioQuality.HIGH to R.string.audio_quality_high,
    AudioQuality.LOW to R.string.audio_quality_low,
    AudioQuality.MAX to R.string.audio_quality_max,
)

/**
 * Titles for the stream client row and the dialog, keyed by ANDROID_VR and WEB_REMIX.
 */
private val streamClientTitles = mapOf(
    PlayerStreamClient.ANDROID_VR to R.string.player_stream_client_android_vr,
    PlayerStreamClient.WEB_REMIX to R.string.player_stream_client_web_remix,
)

/**
 * Descriptions shown under each title in the stream client dialog, keyed the same way as
 * streamClientTitles.
 */
private val streamClientDescriptions = mapOf(
    PlayerStreamClient.ANDROID_VR to R.string.player_stream_client_android_vr_desc,
    PlayerStreamClient.WEB_REMIX to R.string.player_stream_client_web_remix_desc,
)
