/*
 * Fetches and stores the lyrics of the next few queued songs before they play. start adds a player
 * listener that recomputes the next PRELOAD_COUNT songs after the current one whenever the
 * timeline or the current item changes. It also launches a coroutine that combines that list with
 * the lyrics switch and the network status. Each combined value cancels the previous fetch loop
 * and walks the new list through LyricsHelper.getLyrics, which stores what it finds. Each call to
 * start adds another listener and another loop.
 */
package com.caltemex.opentune.lyrics

import android.content.Context
import androidx.media3.common.Player
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.di.LyricsHelperEntryPoint
import com.caltemex.opentune.extensions.metadata
import com.caltemex.opentune.models.MediaMetadata
import com.caltemex.opentune.utils.NetworkConnectivityObserver
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class LyricsPreloadManager @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val networkConnectivity: NetworkConnectivityObserver,
) {
    /**
     * Looked up through the Hilt entry point on first use rather than injected through the
     * constructor.
     */
    private val lyricsHelper by lazy {
        EntryPointAccessors.fromApplication(context, LyricsHelperEntryPoint::class.java).lyricsHelper()
    }

    // While lyrics are shown and the device is online, the next songs of the player's queue get
    // their lyrics fetched and stored, one after another; a change of queue starts over.
    fun start(scope: CoroutineScope, player: Player, showLyrics: Flow<Boolean>) {
        // Seeded from the player at once, so the first combination has songs before any player
        // event arrives.
        val upcoming = MutableStateFlow(upcoming(player))
        player.addListener(
            object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    // A timeline change covers edits to the queue; an item transition moves the
                    // window forward by one song.
                    if (events.containsAny(Player.EVENT_TIMELINE_CHANGED, Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                        upcoming.value = upcoming(player)
                    }
                }
            },
        )
        scope.launch {
            // Hiding lyrics or going offline turns the list empty, and collectLatest cancels any
            // fetch still running for the old list. Songs that already have stored lyrics come
            // back from the database without a network call.
            combine(upcoming, showLyrics, networkConnectivity.networkStatus) { items, show, online ->
                if (show && online) items else emptyList()
            }.collectLatest { items ->
                items.forEach { withContext(Dispatchers.IO) { lyricsHelper.getLyrics(database, it) } }
            }
        }
    }

    /**
     * With the current index 4 in a queue of 10, this takes indices 5, 6 and 7; at the last item
     * the range is empty. Items without metadata are skipped after the take, so fewer than
     * PRELOAD_COUNT songs can come back.
     */
    private fun upcoming(player: Player): List<MediaMetadata> =
        (player.currentMediaItemIndex + 1 until player.mediaItemCount).take(PRELOAD_COUNT)
            .mapNotNull { player.getMediaItemAt(it).metadata }

    companion object {
        const val PRELOAD_COUNT = 3
    }
}
