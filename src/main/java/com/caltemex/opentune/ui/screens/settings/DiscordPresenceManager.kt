package com.caltemex.opentune.ui.screens.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.discordActivityTypeKey
import com.caltemex.opentune.constants.discordLargeImageKey
import com.caltemex.opentune.constants.discordLargeTextKey
import com.caltemex.opentune.constants.discordPlatformKey
import com.caltemex.opentune.constants.discordShowWhenPausedKey
import com.caltemex.opentune.constants.discordSmallImageKey
import com.caltemex.opentune.constants.discordStatusKey
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.utils.DiscordGateway
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * What a presence field shows: the song's, its artists', its album's or the app's.
 */
enum class ActivitySource { SONG, ARTIST, ALBUM, APP }

// The presence's image and text fields, their preference and default.
internal val presenceSources = listOf(
    Triple("large_image", discordLargeImageKey, ActivitySource.ALBUM),
    Triple("large_text", discordLargeTextKey, ActivitySource.ALBUM),
    Triple("small_image", discordSmallImageKey, ActivitySource.ARTIST),
)

/**
 * Discord Rich Presence of the song that plays, built from the Discord settings and set at Discord's gateway.
 */
object DiscordPresenceManager {
    val activityTypes = listOf("LISTENING", "PLAYING", "WATCHING", "COMPETING")
    val statuses = listOf("online", "idle", "dnd", "invisible")
    val platforms = listOf("desktop", "android", "ios", "embedded")

    /**
     * The presence's fields for the song at positionMs; null when it shows none: no song, or a
     * paused one while paused songs are not shown.
     */
    suspend fun presence(context: Context, prefs: Preferences, song: Song?, positionMs: Long, paused: Boolean): Map<String, String>? {
        if (song == null || paused && prefs[discordShowWhenPausedKey] != true) return null
        val appName = context.getString(R.string.app_name)
        val start = System.currentTimeMillis() - positionMs
        val fields = mutableMapOf(
            "name" to appName,
            "type" to (prefs[discordActivityTypeKey] ?: activityTypes.first()),
            "status" to (prefs[discordStatusKey] ?: statuses.first()),
            "platform" to (prefs[discordPlatformKey] ?: platforms.first()),
            "details" to song.song.title,
            "state" to song.artists.joinToString { it.name },
        )
        for ((field, key, default) in presenceSources) {
            val source = DiscordSettingsEnumPreferenceFlow(flowOf(prefs), key, default).first()
            val value = when (source) {
                ActivitySource.SONG -> if (field.endsWith("text")) song.song.title else song.song.thumbnailUrl
                ActivitySource.ARTIST -> if (field.endsWith("text")) fields["state"] else song.artists.firstOrNull()?.thumbnailUrl
                // A song's thumbnail is its album's cover.
                ActivitySource.ALBUM -> if (field.endsWith("text")) song.song.albumName else song.song.thumbnailUrl
                ActivitySource.APP -> if (field.endsWith("text")) appName else "app_icon"
            }
            if (!value.isNullOrBlank()) fields[field] = value
        }
        if (paused) {
            fields["paused"] = "true"
        } else {
            fields["start"] = "$start"
            if (song.song.duration > 0) fields["end"] = "${start + song.song.duration * 1000L}"
        }
        return fields
    }

    // Sets the presence of the song (or clears it when it shows none); false when the gateway refused it.
    suspend fun updatePresence(context: Context, token: String, song: Song?, positionMs: Long, paused: Boolean): Boolean {
        if (token.isBlank()) return false
        val activity = presence(context, context.dataStore.data.first(), song, positionMs, paused)
        return DiscordGateway.setPresence(token, activity.orEmpty()).isSuccess
    }

    suspend fun clearPresence(token: String) = DiscordGateway.setPresence(token, emptyMap()).isSuccess
}

internal suspend fun DiscordSettingsShowDiscordRefreshResult(ok: Boolean, snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(if (ok) "Discord presence updated" else "Discord presence could not be updated")
}
