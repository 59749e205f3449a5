/*
 * Robolectric tests that write playback settings to the app's preference data store and wait for
 * the running MusicService to apply them. Each test changes keys with edit and plays album songs
 * through playQueue where needed. It then polls the player, the service's audio effects, its
 * caches or the download utility with the rule's until. Settings are expected to take effect while
 * the service runs, and one test restarts the service to check that a value persists.
 */
package com.caltemex.opentune.playback

import android.app.Application
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED
import androidx.media3.exoplayer.offline.Download
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.constants.AudioCrossfadeDurationKey
import com.caltemex.opentune.constants.AudioNormalizationKey
import com.caltemex.opentune.constants.EqBandLevelsKey
import com.caltemex.opentune.constants.EqEnabledKey
import com.caltemex.opentune.constants.EqProfileKey
import com.caltemex.opentune.constants.EqProfilesKey
import com.caltemex.opentune.constants.PlayerVolumeKey
import com.caltemex.opentune.constants.SimilarContentKey
import com.caltemex.opentune.constants.WakelockKey
import com.caltemex.opentune.constants.audioOffload
import com.caltemex.opentune.constants.autoStartOnBluetoothKey
import com.caltemex.opentune.constants.maxSongCacheSizeKey
import com.caltemex.opentune.constants.pauseOnDeviceMuteKey
import com.caltemex.opentune.constants.skipSilenceKey
import com.caltemex.opentune.constants.smartTrimmerKey
import com.caltemex.opentune.extensions.toMediaItem
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.models.toMediaMetadata
import com.caltemex.opentune.playback.queues.ListQueue
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowPowerManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsTest {
    @get:Rule
    val musicService = MusicServiceRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val service get() = musicService.service
    private val player get() = service.player
    private val album = runBlocking { YouTube.album("MPnightglass").getOrThrow().songs }

    /**
     * Blocks until the data store has written the change; the service picks it up on its own
     * afterwards.
     */
    private fun edit(block: (MutablePreferences) -> Unit) = runBlocking { app.dataStore.edit { block(it) } }

    /**
     * Reads the current preferences snapshot, blocking.
     */
    private fun prefs() = runBlocking { app.dataStore.data.first() }

    /**
     * Queues the first count songs of the album.
     */
    private fun play(count: Int = 1, playWhenReady: Boolean = true) =
        service.playQueue(ListQueue(album.take(count).map { it.toMediaItem() }), playWhenReady)

    @Test
    fun offloadSkipSilenceAndWakeLockApplyAtOnceAndTheVolumeIsKept() {
        edit {
            it[skipSilenceKey] = true
            it[WakelockKey] = true
        }
        // Skip silence reaches the player before anything plays.
        musicService.until { player.skipSilenceEnabled }
        play()
        // The wake lock setting shows up as a held wake lock once playback runs.
        musicService.until { ShadowPowerManager.getLatestWakeLock()?.isHeld == true }
        edit { it[audioOffload] = true }
        musicService.until {
            player.trackSelectionParameters.audioOffloadPreferences.audioOffloadMode == AUDIO_OFFLOAD_MODE_ENABLED
        }
        // Offload turns skip silence off.
        musicService.until { !player.skipSilenceEnabled }
        // A volume set on the player is written back to PlayerVolumeKey.
        player.volume = 0.4f
        musicService.until { prefs()[PlayerVolumeKey] == 0.4f }
        // A fresh service reads the stored volume into its new player.
        musicService.restart()
        musicService.until { player.volume == 0.4f }
    }

    @Test
    fun quietSongsAreRaisedByDefaultAndSongsCrossfade() {
        edit {
            it[AudioCrossfadeDurationKey] = 1
            // No album radio after the two songs.
            it[SimilarContentKey] = false
        }
        // Each entry pairs the current item index with the volume at a volume change or a song
        // change, so fades can be told apart by song.
        val volumes = mutableListOf<Pair<Int, Float>>()
        player.addListener(object : Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                volumes += player.currentMediaItemIndex to volume
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                volumes += player.currentMediaItemIndex to player.volume
            }
        })
        // Two songs are queued paused, so the seek below happens before any playback.
        play(2, playWhenReady = false)
        // The duration is only known once the first song has loaded.
        musicService.until { player.mediaItemCount == 2 && player.duration != C.TIME_UNSET }
        // The first song's last half second, whatever pace the stand-in's songs play at.
        player.seekTo(player.duration - 500)
        // Fifty-millisecond steps let the crossfade's volume ramps be seen; the first song's
        // fade-out shows near its end.
        musicService.until(Duration.ofMillis(50)) { volumes.any { (index, volume) -> index == 0 && volume < 0.9f } }
        player.play()
        musicService.until(Duration.ofMillis(50)) { player.currentMediaItemIndex == 1 }
        // Past the fade-in, wherever the robolectric clock left the song.
        player.pause()
        player.seekTo(1500)
        // Full volume again marks the fade-in as over.
        musicService.until(Duration.ofMillis(50)) { player.volume == 1f }
        // The second song faded in.
        assertTrue(volumes.toString(), volumes.any { (index, volume) -> index == 1 && volume < 0.9f })
        // The fades leave the listener's volume as it was.
        assertNull(prefs()[PlayerVolumeKey])
        // The second song's tone is 6 dB quieter than the first: 7.27 dB below the target.
        musicService.until { service.loudnessEnhancer?.targetGain == 727f && service.loudnessEnhancer?.enabled == true }
        // The enhancer stays in place but is disabled, since the wait needs a non-null enhancer
        // reporting enabled as false.
        edit { it[AudioNormalizationKey] = false }
        musicService.until { service.loudnessEnhancer?.enabled == false }
    }

    @Test
    fun theEqualizerTakesItsBandsOrTheProfileInUse() {
        // Reads every band's level from the service's equalizer, or gives null while there is
        // none; five bands here.
        fun bands() = service.equalizer?.let { eq -> List(eq.numberOfBands.toInt()) { eq.getBandLevel(it.toShort()).toInt() } }
        edit {
            it[EqEnabledKey] = true
            it[EqBandLevelsKey] = "300,-200"
        }
        musicService.until { service.equalizer?.enabled == true }
        // Two stored levels set the first two bands, and the rest stay at 0.
        assertEquals(listOf(300, -200, 0, 0, 0), bands())
        edit {
            // A profile list in its JSON form; selecting the profile by name replaces the stored
            // bands with its three levels.
            it[EqProfilesKey] = """{"profiles":[{"name":"Bass","bandLevels":[600,400,100]}],"version":2}"""
            it[EqProfileKey] = "Bass"
        }
        musicService.until { bands() == listOf(600, 400, 100, 0, 0) }
        // Profiles that can't be read count as none: the bands apply again.
        edit { it[EqProfilesKey] = "{\"profiles\":" }
        musicService.until { bands() == listOf(300, -200, 0, 0, 0) }
        // Disabling turns the equalizer off while keeping it.
        edit { it[EqEnabledKey] = false }
        musicService.until { service.equalizer?.enabled == false }
    }

    @Test
    fun aBluetoothHeadsetStartsPlaybackWhenEnabledAndMutingPauses() {
        val audioManager = shadowOf(app.getSystemService(AudioManager::class.java))
        // An A2DP output device, the kind of device that auto start reacts to.
        val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        // Not prepared: the player's own device callbacks, which only its playback thread may run, come later.
        player.setMediaItem(album[0].toMediaItem())
        audioManager.addOutputDevice(headset, true)
        // With auto start off, connecting the headset leaves the player paused.
        musicService.idle(Duration.ofMillis(100))
        assertFalse(player.playWhenReady)
        edit {
            it[autoStartOnBluetoothKey] = true
            it[pauseOnDeviceMuteKey] = true
        }
        // The headset is disconnected and reconnected on each pass, since the new settings may
        // reach the service only after an earlier reconnect.
        musicService.until {
            audioManager.removeOutputDevice(headset, true)
            audioManager.addOutputDevice(headset, true)
            player.playWhenReady
        }
        // Muting the music stream and sending the volume change broadcast makes the service see
        // the mute and pause.
        audioManager.setIsStreamMute(AudioManager.STREAM_MUSIC, true)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        musicService.until { !player.playWhenReady }
    }

    @Test
    fun theSmartTrimmerKeepsThePlayerCacheToItsSizeByWholeSongs() {
        // No album radio after the three songs, which play through at once here.
        edit { it[SimilarContentKey] = false }
        play(3)
        // Index 2 means the first two songs have finished and the third is current.
        musicService.until { player.currentMediaItemIndex == 2 }
        // Unset, the cache keeps up to 1024 MB.
        assertTrue("nightglass1" in service.playerCache.keys)
        edit {
            it[smartTrimmerKey] = true
            // A size of 0 with the trimmer on removes every finished song from the player cache.
            it[maxSongCacheSizeKey] = 0
        }
        musicService.until { "nightglass1" !in service.playerCache.keys && "nightglass2" !in service.playerCache.keys }
        // The current song stays, once its stream has come in.
        musicService.until { "nightglass3" in service.playerCache.keys }
    }

    @Test
    fun aDownloadedSongPlaysFromTheDownloadCacheUntilItsDownloadIsRemoved() {
        val downloadUtil = service.mediaLibrarySessionCallback.downloadUtil
        val song = album[1]
        fun dateDownload() = runBlocking { service.database.song(song.id).first() }?.song?.dateDownload
        // Starts a download; the download service it starts is only created when
        // runStartedServices picks up its intent.
        downloadUtil.download(song.toMediaMetadata())
        // The download runs once the service that it starts is created.
        musicService.until {
            musicService.runStartedServices()
            // The wait is done when the download has completed and the database has stamped the
            // song's download date.
            downloadUtil.downloads.value[song.id]?.state == Download.STATE_COMPLETED && dateDownload() != null
        }
        // The download service uses the same download utility as the session callback.
        assertSame(downloadUtil, (musicService.started.getValue(ExoDownloadService::class.java).get() as ExoDownloadService).downloadUtil)
        service.playQueue(ListQueue(listOf(song.toMediaItem())))
        // Waits until the player has moved past the only song queued, so that song has played
        // through.
        musicService.until { player.currentMediaItemIndex >= 1 }
        // Played from the download cache, the song never entered the player cache.
        assertFalse(song.id in service.playerCache.keys)
        downloadUtil.remove(song.id)
        // Removal clears both the download record and the song's download date.
        musicService.until { runBlocking { downloadUtil.getDownload(song.id).first() } == null && dateDownload() == null }
        assertFalse(song.id in service.downloadCache.keys)
    }
}
