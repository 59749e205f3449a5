/*
 * Exercises the backup and restore screen: writing and restoring a backup, refusing a file that is
 * not one, importing CSV and M3U playlists, the troubleshooter, and the copied cloud-backup link.
 * Document pickers are answered through Robolectric's shadow of the activity, which hands the
 * pending request a file Uri from the cache directory. Outcomes are checked through the app's
 * database, its DataStore, toasts, and raw SQLite queries on the same database file that the app
 * uses.
 */
package com.caltemex.opentune.ui.screens.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.navigation.Navigation
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.DefaultOpenTabKey
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.utils.dataStore
import java.io.File
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackupAndRestoreTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Getters, so every use goes through the rule's current activity and its database.
     */
    private val activity get() = compose.activity
    private val database get() = activity.database

    private fun text(id: Int) = activity.getString(id)

    private fun open() = compose.runOnUiThread {
        Navigation.findNavController(activity, android.R.id.content).navigate("settings/backup_restore")
    }

    /**
     * Scrolling first lays out buttons that sit further down the settings list, so the click can
     * reach them.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    // The document picker the screen opened answers with the file.
    private fun pick(file: File) = compose.runOnUiThread {
        // Takes the pending for-result request off Robolectric's queue, so each pick must follow
        // the click that opened a picker.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Replays RESULT_OK for that request with the file's Uri as the data, as a picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Creates or overwrites the file in cacheDir; the empty default gives the backup a target file
     * for the app to write into.
     */
    private fun file(name: String, text: String = "") = File(activity.cacheDir, name).apply { writeText(text) }

    // The library file read (or written) beside the app's own connection.
    private fun <T> library(block: (SQLiteDatabase) -> T) =
        SQLiteDatabase.openDatabase(activity.getDatabasePath(InternalDatabase.DB_NAME).path, null, 0).use(block)

    /**
     * Returns the first column of every row as a string; List(c.count) advances the cursor once
     * per row, so rows keep the query's order.
     */
    private fun query(sql: String) = library { db -> db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } }

    @Test
    fun aBackupRestoresItsPlaylistAndSettingAndRestartsTheApp() = runBlocking {
        // kept is inserted before the backup and later after it, so the restore must bring back
        // the first and drop the second.
        val kept = PlaylistEntity(name = "Road trip")
        val later = PlaylistEntity(name = "Made later")
        database.query { insert(kept) }
        // The tab is LIBRARY when the backup is made and EXPLORE before the restore, so reading
        // LIBRARY afterwards shows that preferences travel in the backup.
        activity.dataStore.edit { it[DefaultOpenTabKey] = NavigationTab.LIBRARY.name }
        val backup = file("library.backup")
        open()
        click(text(R.string.action_backup))
        pick(backup)
        // The success text must show before anything changes, or the later edits could land in the
        // backup.
        waitForText(text(R.string.backup_create_success))

        database.query { insert(later) }
        activity.dataStore.edit { it[DefaultOpenTabKey] = NavigationTab.EXPLORE.name }
        click(text(R.string.action_restore))
        pick(backup)
        // Restore success shows only as a toast, so the latest toast text is polled.
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == text(R.string.restore_success) }
        assertEquals(NavigationTab.LIBRARY.name, activity.dataStore.data.first()[DefaultOpenTabKey])
        // After a restore the application starts MainActivity again; the next started activity's
        // component class shows that restart.
        val restart = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // A new InternalDatabase instance opens the restored file; it is closed at the end of the
        // test.
        val restored = InternalDatabase.newInstance(activity)
        assertEquals("Road trip", restored.playlist(kept.id).first()?.playlist?.name)
        assertNull(restored.playlist(later.id).first())
        restored.close()
    }

    @Test
    fun aFileThatIsNoBackupIsRefusedAndTheLibraryStays() = runBlocking {
        val playlist = PlaylistEntity(name = "Road trip")
        database.query { insert(playlist) }
        open()
        click(text(R.string.action_restore))
        // A plain-text file has to produce the failure text, and the playlist inserted earlier
        // must still be there.
        pick(file("notes.backup", "not a backup"))
        waitForText(text(R.string.restore_failed))
        assertNotNull(database.playlist(playlist.id).first())
    }

    @Test
    fun csvAndM3uFilesBecomePlaylistsOfTheCatalogsSongs() {
        open()
        click(text(R.string.import_csv))
        // The file name without its extension becomes the playlist name. Three rows are given,
        // quoted and unquoted, but only two songs are expected for Road trip, so the row that
        // matches no catalog song adds nothing.
        pick(file("Road trip.csv", "Artist,Title\nLumen Drift,Paper Moons\n\"Harbor Lights\",\"Breakwater\"\nNobody,Unknown\n"))
        waitForText(text(R.string.playlist_imported))
        click(text(R.string.import_online))
        // Both entries use "Artist - Title", once in an EXTINF line and once as a bare file name,
        // and both become songs of the playlist named Evening.
        pick(file("Evening.m3u", "#EXTM3U\n#EXTINF:200,Vela Quartet - Cadenza\nmusic/cadenza.mp3\nLumen Drift - Undertow.flac\n"))
        // This import's message is not awaited, so the test polls until both playlists exist.
        compose.waitUntil(10_000) { query("SELECT name FROM playlist").size == 2 }
        // Each row is "playlist:songId", ordered by playlist name and then position, so the
        // expected list fixes names, membership and order together.
        val songs = "SELECT playlist.name || ':' || songId FROM playlist_song_map " +
            "JOIN playlist ON playlist.id = playlistId ORDER BY playlist.name, position"
        assertEquals(
            listOf("Evening:openstrings3", "Evening:tidewater2", "Road trip:nightglass3", "Road trip:northbound3"),
            query(songs),
        )
    }

    @Test
    fun theTroubleshooterRenumbersPlaylistsAndDropsTagsOfDeletedPlaylists() = runBlocking {
        val playlist = PlaylistEntity(name = "Mix")
        database.query {
            insert(playlist)
            // The positions 0, 4 and 4 contain a gap and a duplicate; after the run they must read
            // 0, 1 and 2 in songId order.
            listOf("a" to 0, "b" to 4, "c" to 4).forEach { (song, position) ->
                insert(SongEntity(id = song, title = song, duration = 60))
                insert(PlaylistSongMap(playlistId = playlist.id, songId = song, position = position))
            }
        }
        // A tag row for a playlist id that has no playlist row, written through a second
        // connection; the troubleshooter must delete it.
        library { it.execSQL("INSERT INTO playlist_tag_map (playlistId, tagId) VALUES ('deleted', 'tag')") }
        open()
        click(text(R.string.troubleshooter_run))
        // The run needs a confirmation before it starts.
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        waitForText(text(R.string.troubleshooter_done))
        assertEquals(listOf("a:0", "b:1", "c:2"), query("SELECT songId || ':' || position FROM playlist_song_map ORDER BY songId"))
        assertEquals(emptyList<String>(), query("SELECT playlistId FROM playlist_tag_map"))
    }

    @Test
    fun anUploadedBackupsLinkIsCopiedAndServesTheBackup() {
        open()
        click(text(R.string.cloud_backup))
        waitForText(text(R.string.copy_link))
        click(text(R.string.copy_link))
        // The link is the first item of the primary clip.
        val link = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // Reads the link's body as a zip and lists entry names in order; it must hold exactly the
        // preferences file followed by the database file.
        val entries = ZipInputStream(URL(link).openStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertEquals(listOf("settings.preferences_pb", InternalDatabase.DB_NAME), entries)
    }
}
