/*
 * Robolectric tests for listen together that build several MusicService instances in one process
 * to act as a room's host and guests. A host plays a queue and opens a room. Guests join with the
 * host's join info or, online, with a room code through a TogetherRelay. Each test then waits on
 * each service's togetherSessionState and player for the outcome. Every step passes through await,
 * which runs the main looper, so the services' main-thread callbacks only run inside it. Every
 * service built is kept and destroyed after each test.
 */
package com.caltemex.opentune.playback

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.togetherClientIdKey
import com.caltemex.opentune.constants.togetherServerUrlKey
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.together.TogetherRoomSettings
import com.caltemex.opentune.together.TogetherSessionState
import com.caltemex.opentune.together.TogetherSessionState.Error
import com.caltemex.opentune.together.TogetherSessionState.Hosting
import com.caltemex.opentune.together.TogetherSessionState.HostingOnline
import com.caltemex.opentune.together.TogetherSessionState.Joined
import com.caltemex.opentune.together.relay.TogetherRelay
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListenTogetherTest {
    /**
     * Each service that service() builds is recorded here, so destroyServices tears all of them
     * down after the test, even when an assertion failed.
     */
    private val controllers = mutableListOf<ServiceController<MusicService>>()

    @After
    fun destroyServices() = controllers.forEach { it.destroy() }

    @Test
    fun guestIsApprovedThenFollowsTheHostsSong() {
        val host = service()
        val guest = service()
        host.play("nightglass1", "nightglass2", "nightglass3")
        host.hostTogether("Hana", 0, TogetherRoomSettings(requireApproval = true))
        // Hosting can be reached before its room state is set, so the wait also requires a room
        // state before the join info is read.
        val hosting = await { (host.state as? Hosting)?.takeIf { it.roomState != null } }

        // A blank name is given here, and the next assertions show the guest listed as Guest.
        guest.joinTogether(hosting.joinInfo, "  ")
        // With approval required, the guest is already Joined while pending, but its room state
        // lists only the guest and its player holds no items.
        val pending = await { guest.state as? Joined }
        assertEquals("Guest", pending.roomState.participants.single().name)
        // The host sees the request as a pending participant, and that participant's id is what
        // approval takes.
        val request = await { (host.state as Hosting).roomState?.participants?.firstOrNull { it.isPending } }
        assertEquals(0, guest.player.mediaItemCount)

        host.approveTogetherParticipant(request.id)
        // Once approved, the guest loads the host's queue and current song; the host's seek then
        // shows that the guest keeps following.
        await { guest.player.currentMediaItem?.mediaId?.takeIf { it == "nightglass1" } }
        host.player.seekToNextMediaItem()
        await { guest.player.currentMediaItem?.mediaId?.takeIf { it == "nightglass2" } }
        assertEquals(3, guest.player.mediaItemCount)
        assertTrue(guest.player.playWhenReady)
        assertEquals(listOf("Hana", "Guest"), (host.state as Hosting).roomState!!.participants.map { it.name })
    }

    @Test
    fun guestsAddTracksWhenAllowedAndAreRefusedControl() {
        val host = service()
        val guest = service()
        host.play("nightglass1")
        val hosting = host.hostRoom(TogetherRoomSettings(allowGuestsToAddTracks = true))
        guest.joinTogether(hosting.joinInfo, "Kai")
        // The guest has taken the host's one-song queue.
        await { guest.player.mediaItemCount.takeIf { it == 1 } }

        // The guest's player controls and queue additions go to the host.
        val controls = PlayerConnection(guest.MusicBinder())
        // The room allows guests to add tracks, so the guest's addition lands in the host's queue,
        // making two items from one.
        controls.addToQueue(listOf(MediaItem.Builder().setMediaId("tidewater1").build()))
        await { host.player.mediaItemCount.takeIf { it == 2 } }
        // Control is not allowed in this room, so the host answers the next with an error that
        // becomes the guest's state.
        controls.seekToNext()
        assertEquals(Error("Not allowed", true), await { guest.state as? Error })
        // The refused next leaves the host on its first song.
        assertEquals(0, host.player.currentMediaItemIndex)
        // The host's list falls back to the host alone, so the refused guest ends up out of the
        // room.
        await { (host.state as Hosting).roomState?.participants?.singleOrNull() }
    }

    @Test
    fun aGuestsNextIsAppliedWhenTheRoomAllowsIt() {
        val host = service()
        val guest = service()
        host.play("nightglass1", "nightglass2")
        // While paused, the host does not move on by itself, so reaching index 1 below can only
        // come from the guest's request.
        host.player.pause()
        val hosting = host.hostRoom(TogetherRoomSettings(allowGuestsToControlPlayback = true))
        guest.joinTogether(hosting.joinInfo, "Kai")
        await { guest.player.mediaItemCount.takeIf { it == 2 } }

        // With control allowed, the guest's next is sent as a request and shown as a toast, and
        // the host applies it.
        PlayerConnection(guest.MusicBinder()).seekToNext()
        assertEquals(guest.getString(R.string.together_requesting_song_change), ShadowToast.getTextOfLatestToast())
        await { host.player.currentMediaItemIndex.takeIf { it == 1 } }
    }

    @Test
    fun hostKicksAGuestAndTheOthersSeeItGo() {
        val host = service()
        val kai = service()
        val ana = service()
        host.play("nightglass1")
        val hosting = host.hostRoom(TogetherRoomSettings())
        kai.joinTogether(hosting.joinInfo, "Kai")
        // Kai is let in before ana joins, so the order asserted below is not join order: ana comes
        // before Kai on the host's list.
        await { (host.state as Hosting).roomState?.participants?.takeIf { it.size == 2 } }
        ana.joinTogether(hosting.joinInfo, "ana")
        val participants = await { (host.state as Hosting).roomState?.participants?.takeIf { it.size == 3 } }
        assertEquals(listOf("Hana", "ana", "Kai"), participants.map { it.name })
        // The kick is sent only once Kai's own view holds all three participants, so Kai is a full
        // member when removed.
        await { (kai.state as? Joined)?.roomState?.participants?.takeIf { it.size == 3 } }

        // The last participant listed is Kai, and the reason given becomes the message of the
        // error that Kai's state takes on.
        host.kickTogetherParticipant(participants.last().id, "Too loud")
        assertEquals(Error("Too loud", false), await { kai.state as? Error })
        // The remaining guest and the host both drop to two participants.
        await { (ana.state as Joined).roomState.participants.takeIf { it.size == 2 } }
        await { (host.state as Hosting).roomState?.participants?.takeIf { it.size == 2 } }
    }

    @Test
    fun guestLeavesThenHostStopsWithAStableClientId() {
        val host = service()
        val kai = service()
        val ana = service()
        host.play("nightglass1")
        val hosting = host.hostRoom(TogetherRoomSettings())
        kai.joinTogether(hosting.joinInfo, "Kai")
        ana.joinTogether(hosting.joinInfo, "Ana")
        await { (host.state as Hosting).roomState?.participants?.takeIf { it.size == 3 } }

        // A guest that leaves goes back to Idle itself, and the host's list loses it.
        kai.stopTogether()
        await { kai.state.takeIf { it == TogetherSessionState.Idle } }
        await { (host.state as Hosting).roomState?.participants?.takeIf { it.size == 2 } }
        // Ending the session moves the host to Idle and ends it for the guest still joined, with
        // the error asserted next.
        host.stopTogether()
        await { host.state.takeIf { it == TogetherSessionState.Idle } }
        assertEquals(Error("The host ended the session", false), await { ana.state as? Error })
        // The host's client id is kept in the data store under togetherClientIdKey, and both the
        // host's and Kai's togetherHostId equal it after a session was left and then ended.
        val stored = runBlocking { host.dataStore.data.first()[togetherClientIdKey] }
        assertEquals(stored, host.togetherHostId)
        assertEquals(stored, kai.togetherHostId)
    }

    @Test
    fun onlineRoomsCheckTheirConfiguration() {
        val service = service()
        // With no server address stored, hosting online fails with a configuration error.
        service.hostTogetherOnline("Hana", TogetherRoomSettings())
        service.awaitError("Online listen together is not configured")

        // A stored server address alone is not enough, because joining and hosting both then ask
        // for a token.
        runBlocking { service.dataStore.edit { it[togetherServerUrlKey] = "https://together.invalid" } }
        service.joinTogetherOnline("ABCDEF", "Kai")
        service.awaitError("The listen together token is missing")
        // Leaving the error state first keeps the next awaitError from matching, at once, the
        // earlier error with the same text.
        service.stopTogether()
        service.hostTogetherOnline("Hana", TogetherRoomSettings())
        service.awaitError("The listen together token is missing")

        // The overload taking an address and a token skips the stored settings, and an ftp address
        // is rejected as an invalid websocket URL.
        service.hostTogetherOnline("ftp://together.invalid", "token", "Hana", TogetherRoomSettings())
        service.awaitError("Connection failed: Invalid server websocket URL")
    }

    @Test
    fun onlineGuestJoinsByCodeThroughTheRelay() {
        // A relay server is started inside the test and both services connect to its URL; the
        // finally block stops it even when an assertion fails.
        val relay = TogetherRelay()
        val url = relay.start()
        try {
            val host = service()
            val guest = service()
            host.play("nightglass1", "nightglass2")
            host.hostTogetherOnline(url, "relay-token", "Hana", TogetherRoomSettings())
            // The wait is for the online room state, which carries the code the guest joins with.
            val online = await { (host.state as? HostingOnline)?.takeIf { it.roomState != null } }

            // The code is passed in lower case, so the join is expected to accept it in either
            // case.
            guest.joinTogetherOnline(url, "relay-token", online.code.lowercase(), "Kai")
            await { guest.player.currentMediaItem?.mediaId?.takeIf { it == "nightglass1" } }
            host.player.seekToNextMediaItem()
            await { guest.player.currentMediaItem?.mediaId?.takeIf { it == "nightglass2" } }
            // Guest and host end up in the same relay session.
            assertEquals(online.sessionId, (guest.state as Joined).sessionId)
            await { (host.state as HostingOnline).roomState?.participants?.map { it.name }?.takeIf { it == listOf("Hana", "Kai") } }
        } finally {
            relay.stop()
        }
    }

    private val MusicService.state get() = togetherSessionState.value

    /**
     * The static session map is cleared before each build, and the new controller is recorded for
     * destroyServices; create() runs the service's onCreate.
     */
    private fun service(): MusicService {
        // Media3 allows one session per id in a process, and each of these services builds one.
        MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP")
            .apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        return Robolectric.buildService(MusicService::class.java).create().also { controllers += it }.get()
    }

    private fun MusicService.play(vararg ids: String) {
        // Each id's stream URL is resolved through YouTube.stream, blocking, and getOrThrow fails
        // the test when an id has none.
        val items = runBlocking { ids.map { MediaItem.Builder().setMediaId(it).setUri(YouTube.stream(it).getOrThrow()).build() } }
        player.setMediaItems(items)
        player.prepare()
        player.play()
    }

    private fun MusicService.hostRoom(settings: TogetherRoomSettings): Hosting {
        hostTogether("Hana", 0, settings)
        // This returns only once the room state is set, so callers can read joinInfo straight
        // away.
        return await { (state as? Hosting)?.takeIf { it.roomState != null } }
    }

    /**
     * This returns once the state is an Error with exactly this message, and any other error keeps
     * it waiting until the timeout.
     */
    private fun MusicService.awaitError(message: String) = await { (state as? Error)?.takeIf { it.message == message } }

    // Runs the main looper until value gives something.
    private fun <T : Any> await(value: () -> T?): T {
        // The deadline is ten seconds of wall time. Each pass idles the main looper so posted
        // callbacks run, checks value, then sleeps 10 ms so the services' other threads get real
        // time. Past the deadline, check throws IllegalStateException with "timed out".
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }
}
