/*
 * Exercises MusicDatabase over an in-memory InternalDatabase, plus one test on the on-disk file
 * that InternalDatabase.newInstance creates. Songs are inserted and playlist membership is read
 * back with raw SQL through Room's open helper, so these checks do not go through the DAO methods
 * under test. The tests cover schema validation when the file is reopened, looking up a playlist
 * by id and by browseId, the order of songs appended over several calls, and a batch containing an
 * unknown song being rejected as a whole.
 */
package com.caltemex.opentune.db

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.caltemex.opentune.db.entities.PlaylistEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseTest {
    /**
     * The factory lambda hands Room the generated InternalDatabase_Impl directly.
     */
    private val internal =
        Room.inMemoryDatabaseBuilder<InternalDatabase>(ApplicationProvider.getApplicationContext()) {
            InternalDatabase_Impl()
        }.build()
    /**
     * Wraps the same Room instance that the raw-SQL helpers use, so both see the same rows.
     */
    private val database = MusicDatabase(internal)

    @After
    fun close() = database.close()

    /**
     * Only the columns given here are set; every song gets duration 180 and is not liked.
     */
    private fun addSongs(vararg ids: String) = ids.forEach {
        internal.openHelper.writableDatabase.execSQL(
            "INSERT INTO song (id, title, duration, liked, totalPlayTime) VALUES (?, ?, 180, 0, 0)",
            arrayOf(it, "Title $it"),
        )
    }

    /**
     * The cursor is moved once before each of its count reads, giving song ids in position order,
     * and use closes it.
     */
    private fun songsOf(playlistId: String) =
        internal.openHelper.readableDatabase
            .query("SELECT songId FROM playlist_song_map WHERE playlistId = ? ORDER BY position", arrayOf(playlistId))
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun theLibraryFileIsCreatedAndItsSchemaValidates() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val playlist = PlaylistEntity(name = "Road trip")
        // The playlist is written and the database closed, so the file on disk holds it before the
        // identity table is dropped.
        InternalDatabase.newInstance(context).run {
            query { insert(playlist) }
            close()
        }
        // Without Room's identity row, the next open checks every table and view against the file.
        SQLiteDatabase.openDatabase(context.getDatabasePath(InternalDatabase.DB_NAME).path, null, 0)
            .use { it.execSQL("DROP TABLE room_master_table") }
        // Reopening must pass Room's full check and still return the playlist inserted before.
        val reopened = InternalDatabase.newInstance(context)
        assertEquals("Road trip", reopened.playlist(playlist.id).first()?.playlist?.name)
        reopened.close()
    }

    @Test
    fun anImportedPlaylistIsReadBackByIdAndBrowseIdWithItsSongsInOrder() = runBlocking {
        addSongs("c", "a", "b", "d")
        val playlist = PlaylistEntity(name = "Mix", browseId = "VLPL123")
        database.query { insert(playlist) }
        val inserted = database.playlist(playlist.id).first()!!
        // The second call appends d after c, a, b, so positions continue from the playlist's end;
        // c, a, b staying in that order shows the given order is kept rather than sorted by id.
        database.addSongToPlaylist(inserted, listOf("c", "a", "b"))
        database.addSongToPlaylist(inserted, listOf("d"))

        assertEquals(playlist.id, database.playlistByBrowseId("VLPL123").first()?.playlist?.id)
        assertEquals(listOf("c", "a", "b", "d"), songsOf(playlist.id))
        // An unknown browseId yields null rather than an error.
        assertNull(database.playlistByBrowseId("VLPL999").first())
    }

    @Test
    fun songsAreAddedAllOrNoneWhenOneIsNotInTheLibrary() = runBlocking {
        addSongs("a")
        val playlist = PlaylistEntity(name = "Mix")
        database.query { insert(playlist) }
        // The inner runBlocking is needed because assertThrows takes a plain lambda; the emptiness
        // check below shows that "a", listed before the missing song, was not kept either.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { database.addSongToPlaylist(database.playlist(playlist.id).first()!!, listOf("a", "missing")) }
        }
        assertEquals(emptyList<String>(), songsOf(playlist.id))
    }
}
