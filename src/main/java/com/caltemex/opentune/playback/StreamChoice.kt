package com.caltemex.opentune.playback

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.AudioQuality
import com.caltemex.opentune.constants.AudioQualityKey
import com.caltemex.opentune.constants.PlayerStreamClient
import com.caltemex.opentune.constants.PlayerStreamClientKey
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.ui.screens.settings.AudioQualityPreferenceCollector
import com.caltemex.opentune.ui.screens.settings.PlayerStreamClientPreferenceCollector
import com.caltemex.opentune.utils.GlobalLog
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// HIGH takes the best format up to this bitrate; MAX the best there is.
private const val HIGH_BITRATE = 128_000

/**
 * The URL of the song's stream in the format the Player and audio settings give: among the formats
 * offered to the player stream client, the lowest bitrate for LOW, the highest for MAX, the highest up
 * to HIGH_BITRATE for HIGH; AUTO is HIGH on an unmetered network and LOW on a metered one.
 */
internal suspend fun Context.chooseStream(videoId: String): Result<String> = runCatching {
    val data = dataStore.data
    val client = flow<Enum<*>> {
        data.collect(PlayerStreamClientPreferenceCollector<Preferences>(this, PlayerStreamClientKey, PlayerStreamClient.ANDROID_VR))
    }.first()
    var quality = flow<Enum<*>> {
        data.collect(AudioQualityPreferenceCollector<Preferences>(this, AudioQualityKey, AudioQuality.AUTO))
    }.first()
    if (quality == AudioQuality.AUTO) {
        val metered = getSystemService(ConnectivityManager::class.java)?.isActiveNetworkMetered ?: false
        quality = if (metered) AudioQuality.LOW else AudioQuality.HIGH
    }
    val formats = YouTube.streamFormats(videoId, client.name).getOrThrow()
    val format = when (quality) {
        AudioQuality.LOW -> formats.minBy { it.bitrate }
        AudioQuality.HIGH -> formats.filter { it.bitrate <= HIGH_BITRATE }.maxByOrNull { it.bitrate } ?: formats.minBy { it.bitrate }
        else -> formats.maxBy { it.bitrate }
    }
    GlobalLog.append(Log.INFO, "MusicService", "Stream of $videoId: ${client.name}, ${quality.name}, ${format.bitrate / 1000} kbps")
    format.url
}.onFailure { GlobalLog.append(Log.ERROR, "MusicService", "No stream for $videoId: ${it.message}") }
