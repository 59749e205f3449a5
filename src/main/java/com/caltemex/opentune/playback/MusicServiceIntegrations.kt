package com.caltemex.opentune.playback

import androidx.media3.common.Player
import com.caltemex.opentune.constants.discordUpdateIntervalKey
import com.caltemex.opentune.constants.webClientPoTokenKey
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.ui.screens.settings.DiscordPresenceManager
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The integrations that follow the settings while the service runs: Discord presence of the current
 * song, Last.fm and ListenBrainz scrobbling, and the web client's PO token for streams.
 */
internal fun MusicService.startIntegrations(scope: CoroutineScope) {
    val playing = MutableStateFlow(player.isPlaying)
    player.addListener(object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playing.value = isPlaying
        }
    })
    val scrobbler = Scrobbler(this, scope, player)
    player.addListener(scrobbler)
    scope.launch {
        DiscordSettingsFlow(dataStore.data).distinctUntilChanged().collectLatest { (token, enabled) ->
            if (token.isNullOrBlank()) return@collectLatest
            if (!enabled) return@collectLatest run { DiscordPresenceManager.clearPresence(token) }
            // The presence is set again at each song, pause and resume, and every update interval.
            combine(currentMediaMetadata.filterNotNull(), playing, MetadataFlagPair()).collectLatest { (metadata, isPlaying) ->
                // The library's row brings the artists' images; a song not stored yet has the queue's artists.
                val song = database.song(metadata.id).first()?.takeIf { it.artists.isNotEmpty() }
                    ?: Song(metadata.toSongEntity(), metadata.artists.map { ArtistEntity(it.id.orEmpty(), it.name) })
                while (true) {
                    DiscordPresenceManager.updatePresence(this@startIntegrations, token, song, player.currentPosition, !isPlaying)
                    delay((dataStore.data.first()[discordUpdateIntervalKey] ?: 15).coerceAtLeast(1) * 1000L)
                }
            }
        }
    }
    scope.launch { LastFmScrobblingFlow(dataStore.data).collect { scrobbler.lastFmEnabled = it } }
    scope.launch { LastFmNowPlayingFlow(dataStore.data).collect { scrobbler.useNowPlaying = it } }
    scope.launch { ScrobbleSettingsFlow(dataStore.data).collect { scrobbler.settings = it } }
    scope.launch { dataStore.data.map { it[webClientPoTokenKey] }.distinctUntilChanged().collect { YouTube.poToken = it } }
}
