/*
 * Backs up, restores, uploads and imports the library and settings, and runs the troubleshooter.
 * Each long action goes through task, which runs it on the IO dispatcher, reports its title and
 * steps in progress, and turns any exception into false. A backup is a zip holding the settings
 * file and a copy of the database file. Restore reads both back and checks them. It then replaces
 * the database file and the settings, and restarts the app.
 */
package com.caltemex.opentune.viewmodels

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Process
import android.widget.Toast
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.media3.datasource.cache.Cache
import com.caltemex.opentune.MainActivity
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.VisitorDataKey
import com.caltemex.opentune.db.InternalDatabase
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.innertube.YouTube
import com.caltemex.opentune.playback.MusicService
import com.caltemex.opentune.utils.UploadService
import com.caltemex.opentune.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.OutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

@HiltViewModel
class BackupRestoreViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    // The running task's title and its current step (string resources); null while none runs.
    val progress = MutableStateFlow<Pair<Int, Int?>?>(null)

    /**
     * The name carries a fourteen-digit stamp from year down to second, so backups made in
     * different seconds get different names.
     */
    fun backupFileName(context: Context) =
        context.getString(R.string.app_name) + "_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + ".backup"

    /**
     * Mode "wt" truncates an existing file, so overwriting a longer backup leaves no old bytes at
     * the end.
     */
    suspend fun backup(context: Context, uri: Uri): Boolean =
        task(R.string.backup_in_progress) { step ->
            context.contentResolver.openOutputStream(uri, "wt")!!.use { writeBackup(context, it, step) }
        }

    // The link to a fresh backup on the upload service; null when it failed.
    suspend fun upload(context: Context): String? {
        // This is set inside the task block. It stays null when writing or uploading throws,
        // because task catches the exception.
        var link: String? = null
        task(R.string.cloud_uploading) { step ->
            val file = File(context.cacheDir, backupFileName(context))
            try {
                file.outputStream().use { writeBackup(context, it, step) }
                link = UploadService.upload(file).getOrThrow()
            } finally {
                // The temporary file in the cache is removed whether or not the upload worked.
                file.delete()
            }
        }
        return link
    }

    /**
     * Nothing is replaced until the file proves to hold settings and a sound library; on success the
     * app restarts, so that every part reads the restored library and settings afresh.
     */
    suspend fun restore(context: Context, uri: Uri): Boolean =
        task(R.string.restore_in_progress) { step ->
            step(R.string.restore_step_stopping_playback)
            // Playback stops before the database is closed and replaced.
            context.stopService(Intent(context, MusicService::class.java))
            step(R.string.restore_step_verifying)
            // The backup's database is unpacked into the cache, not over the live file, until it
            // has been checked.
            val restored = File(context.cacheDir, InternalDatabase.DB_NAME)
            var settings: Preferences? = null
            try {
                ZipInputStream(context.contentResolver.openInputStream(uri)!!).use { zip ->
                    generateSequence { zip.nextEntry }.forEach { entry ->
                        when (entry.name) {
                            // Entries are picked by name, so their order in the zip doesn't matter
                            // and other entries are skipped.
                            DATABASE_ENTRY -> restored.outputStream().use { zip.copyTo(it) }
                            SETTINGS_ENTRY -> settings = PreferencesSerializer.readFrom(zip.source().buffer())
                        }
                    }
                }
                // A file missing either entry, or whose database fails the checks, throws here.
                // task then reports false, and the live database and settings are left as they
                // were.
                check(settings != null && isLibrary(restored)) { "Not a backup" }
                step(R.string.restore_step_restoring_file)
                // The database is closed before its file is replaced, so no open connection keeps
                // writing to the old file.
                database.close()
                val file = context.getDatabasePath(InternalDatabase.DB_NAME)
                // The old -wal and -shm files are deleted so that they are not applied on top of
                // the restored file.
                File(file.path + "-wal").delete()
                File(file.path + "-shm").delete()
                restored.copyTo(file, overwrite = true)
            } finally {
                // deleteDatabase also removes any journal, -wal or -shm files SQLite left beside
                // the cached copy.
                SQLiteDatabase.deleteDatabase(restored)
            }
            step(R.string.restore_step_restoring_settings)
            // settings cannot be null here, because the check above passed.
            context.dataStore.updateData { settings!! }
            step(R.string.restore_step_restarting)
            withContext(Dispatchers.Main) {
                // The toast outlives the process.
                Toast.makeText(context, R.string.restore_success, Toast.LENGTH_SHORT).show()
                // makeRestartActivityTask clears the task and starts MainActivity afresh before
                // this process is killed.
                context.startActivity(Intent.makeRestartActivityTask(ComponentName(context, MainActivity::class.java)))
                Process.killProcess(Process.myPid())
            }
        }

    /**
     * A .csv file gives a song a row (title and artist; a header row naming a "title" column places
     * both), an .m3u file a song an entry; each is matched to the first song the service finds.
     */
    suspend fun importPlaylist(context: Context, uri: Uri, csv: Boolean): Boolean =
        task(R.string.import_playlist) {
            // The whole file is read into memory as a list of lines.
            val lines = context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readLines() }
            // Queries the search can't match are dropped; the remaining songs keep the file's
            // order.
            val songs = (if (csv) csvQueries(lines) else m3uQueries(lines))
                .mapNotNull { YouTube.search(it).getOrNull()?.firstOrNull() }
            // If nothing matched, the task fails and no playlist is made.
            check(songs.isNotEmpty()) { "No song found" }
            // The playlist is named after the last path segment without its extension, so a
            // segment ending in folder/Mix.csv gives Mix.
            val playlist = PlaylistEntity(name = uri.lastPathSegment.orEmpty().substringAfterLast('/').substringBeforeLast('.'))
            database.query {
                insert(playlist)
                songs.forEachIndexed { index, song ->
                    insert(SongEntity(id = song.id, title = song.title, duration = -1, albumId = song.album?.id, albumName = song.album?.name))
                    // position is the artist's index in the song's credits.
                    song.artists.forEachIndexed { position, artist ->
                        insert(ArtistEntity(id = artist.id, name = artist.name))
                        insert(SongArtistMap(songId = song.id, artistId = artist.id, position = position))
                    }
                    // index counts only matched songs, so playlist positions have no gaps.
                    insert(PlaylistSongMap(playlistId = playlist.id, songId = song.id, position = index))
                }
            }
        }

    suspend fun troubleshoot(playerCache: Cache): Boolean =
        task(R.string.troubleshooter_running) {
            // The player cache is emptied before the database is repaired.
            clearSongCache(playerCache)
            database.repair()
        }

    suspend fun clearSongCache(playerCache: Cache) =
        withContext(Dispatchers.IO) { playerCache.keys.forEach(playerCache::removeResource) }

    /**
     * Removes only the visitor data; the account cookie and name stay.
     */
    suspend fun clearVisitorData(context: Context) = context.dataStore.edit { it.remove(VisitorDataKey) }

    // Runs off the main thread while progress shows it; false when it failed.
    private suspend fun task(title: Int, block: suspend (step: (Int) -> Unit) -> Unit): Boolean =
        try {
            // The title shows before the block starts, with no step yet.
            progress.value = title to null
            // Each step call replaces the shown step under the same title.
            withContext(Dispatchers.IO) { block { progress.value = title to it } }
            true
        } catch (e: Exception) {
            // Any exception lands here, including the failed checks in restore and importPlaylist.
            e.printStackTrace()
            false
        } finally {
            // Progress is cleared on success and failure alike.
            progress.value = null
        }

    private suspend fun writeBackup(context: Context, output: OutputStream, step: (Int) -> Unit) =
        ZipOutputStream(output).use { zip ->
            step(R.string.backup_step_checkpoint_database)
            // This runs before the copy below, which copies only the main database file, without
            // its -wal file.
            database.checkpoint()
            step(R.string.backup_step_export_settings)
            // Settings are written before the database. restore picks entries by name, so it reads
            // them in either order.
            zip.putNextEntry(ZipEntry(SETTINGS_ENTRY))
            zip.sink().buffer().let {
                PreferencesSerializer.writeTo(context.dataStore.data.first(), it)
                // emit pushes the buffered settings bytes into the zip entry before the next
                // putNextEntry; otherwise they could be lost or land in the wrong entry.
                it.emit()
            }
            step(R.string.backup_step_copying_file)
            zip.putNextEntry(ZipEntry(DATABASE_ENTRY))
            // use closes the zip after this copy, which finishes the last entry.
            context.getDatabasePath(InternalDatabase.DB_NAME).inputStream().use { it.copyTo(zip) }
        }

    // A database that SQLite finds sound and that holds the library's songs table.
    private fun isLibrary(file: File) =
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("PRAGMA integrity_check", null).use { it.moveToFirst() && it.getString(0) == "ok" } &&
                db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("song")).use { it.count == 1 }
        }

    // An entry's #EXTINF title ("Artist - Title"), or else its file name.
    private fun m3uQueries(lines: List<String>): List<String> {
        // title carries an #EXTINF line's text to the next entry line, then is cleared so later
        // entries don't reuse it.
        var title: String? = null
        return lines.map(String::trim).mapNotNull { line ->
            when {
                // The query is the text after the first comma, so "#EXTINF:215,Artist - Song"
                // gives "Artist - Song".
                line.startsWith("#EXTINF:") -> null.also { title = line.substringAfter(',') }
                // Blank lines and other # directives give no query.
                line.isEmpty() || line.startsWith("#") -> null
                else -> (title ?: line.substringAfterLast('/').substringBeforeLast('.')).also { title = null }
            }
        }
    }

    /**
     * With no header naming a title column, column 0 is the title, column 1 is the artist, and
     * every row is data. With such a header, the artist column is the first whose name begins with
     * "artist", such as "Artist Name". If no column matches, indexOfFirst gives -1 and the artist
     * reads as empty.
     */
    private fun csvQueries(lines: List<String>): List<String> {
        // Blank lines are dropped before the header is looked for.
        val rows = lines.filter(String::isNotBlank).map(::csvCells)
        val header = rows.firstOrNull()?.map(String::lowercase)?.takeIf { "title" in it }
        val title = header?.indexOf("title") ?: 0
        val artist = header?.indexOfFirst { it.startsWith("artist") } ?: 1
        // A row too short to reach the title column is skipped. Without a header, the row ["Song",
        // "Band"] gives the query "Song Band".
        return rows.drop(if (header == null) 0 else 1).mapNotNull { row ->
            row.getOrNull(title)?.let { "$it ${row.getOrElse(artist) { "" }}" }
        }
    }

    // The cells of a CSV line; a quoted cell may hold commas, and "" inside it is a quote.
    private fun csvCells(line: String): List<String> {
        // Starts with one empty cell, so a line without commas gives one cell.
        val cells = mutableListOf(StringBuilder())
        var quoted = false
        var i = 0
        while (i < line.length) {
            val c = line[i]
            when {
                // Inside quotes, "" appends one quote, and the second quote is skipped.
                c == '"' && quoted && line.getOrNull(i + 1) == '"' -> cells.last().append(c).also { i++ }
                // The quote marks themselves are not kept, so "a, b",c gives the cells a, b and c.
                c == '"' -> quoted = !quoted
                c == ',' && !quoted -> cells += StringBuilder()
                else -> cells.last().append(c)
            }
            i++
        }
        // Cells are trimmed, so spaces around commas disappear.
        return cells.map { it.toString().trim() }
    }

    private companion object {
        /**
         * The database entry in the zip is named after the database file.
         */
        const val DATABASE_ENTRY = InternalDatabase.DB_NAME
        const val SETTINGS_ENTRY = "settings.preferences_pb"
    }
}
