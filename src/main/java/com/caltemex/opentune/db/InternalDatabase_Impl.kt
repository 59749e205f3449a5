/*
 * Defines the concrete Room database: the SQL that builds seventeen tables and three views, the
 * expected schema that Room checks a migrated file against, and the list of single-step
 * migrations. When Room opens the file it calls createOpenDelegate. The delegate creates
 * everything on a fresh file, validates the schema after migrations, and on every open turns on
 * foreign keys before starting change tracking. The invalidation tracker watches the same
 * seventeen tables that clearAllTables empties, and maps each view to the table it reads. The DAO
 * is built on first request and kept for the life of this object. createAllTables and
 * onValidateSchema must describe the same schema, because a migrated file is judged only by the
 * latter.
 */
package com.caltemex.opentune.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Concrete subclass of InternalDatabase that hands Room the schema SQL, the validation model, the
 * tracked tables and the migrations. The suppressions cover the unchecked casts and the
 * underscore-prefixed local names used throughout.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class InternalDatabase_Impl : InternalDatabase() {
  /**
   * Holds the single DAO instance. Kotlin's default lazy mode synchronizes the first access, so
   * concurrent first calls to getDao still build only one DatabaseDao_Impl.
   */
  private val _databaseDao: Lazy<DatabaseDao> = lazy {
    // The DAO receives this database object, so all of its queries run through this instance's
    // connections and its invalidation tracker.
    DatabaseDao_Impl(this)
  }


  /**
   * Every call returns the same DAO. Only the first call constructs it, so no DAO object exists
   * until something asks for one.
   */
  override fun getDao(): DatabaseDao = _databaseDao.value


  /**
   * Builds the callback object that Room drives while opening the file. It creates the schema on a
   * fresh file, drops it on a destructive reset, hooks before and after migrations, validates
   * after migration, and sets up each open. A new delegate is returned per call, and it keeps no
   * state of its own between callbacks.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 27 is the schema version, which Room compares with the file's stored version to choose
    // between creating, migrating or opening the file as it is. The first hash must equal the
    // value inserted into room_master_table at the end of createAllTables, because Room reads that
    // row on open and compares it with these strings. Room accepts the second string in its place.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(27,
        "a710122992e4ef53d01bfebf9c28e06f", "4545995551b31481e6185cf8ebf02a58") {
      // Runs only against a file with no schema, so every statement assumes an empty database.
      // Tables and indexes use IF NOT EXISTS, but the three CREATE VIEW statements do not, so
      // repeating this on a file that already holds the views raises an SQL error. Each column's
      // type, nullability, default text and key position must match what onValidateSchema expects
      // for the same table.
      override fun createAllTables(connection: SQLiteConnection) {
        // Flags such as explicit, liked and isLocal are stored as INTEGER. explicit and isLocal
        // carry DEFAULT 0, so rows inserted without them get 0, while liked has no default and
        // must always be supplied. Columns without NOT NULL, such as albumId, year or likedDate,
        // accept null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `explicit` INTEGER NOT NULL DEFAULT 0, `year` INTEGER, `date` INTEGER, `dateModified` INTEGER, `liked` INTEGER NOT NULL, `likedDate` INTEGER, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, `dateDownload` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // Non-unique index on song.albumId for lookups of songs by album. Many songs may share one
        // albumId, and rows with a null albumId are allowed.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)")
        // Artist rows are keyed by a text id. song_artist_map and album_artist_map reference this
        // id, so once foreign keys are on, deleting an artist cascades to those link rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `channelId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // album.id is the parent for song_album_map and album_artist_map. song.albumId is a plain
        // indexed column, not a foreign key, so removing an album never touches song rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `playlistId` TEXT, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `explicit` INTEGER NOT NULL DEFAULT 0, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, `likedDate` INTEGER, `inLibrary` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // The isEditable default is written as the keyword true rather than a number, and the
        // validator expects exactly that text, so the two must be edited together. isLocal and
        // isAutoSync default to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, `createdAt` INTEGER, `lastUpdateTime` INTEGER, `isEditable` INTEGER NOT NULL DEFAULT true, `bookmarkedAt` INTEGER, `remoteSongCount` INTEGER, `playEndpointParams` TEXT, `thumbnailUrl` TEXT, `shuffleEndpointParams` TEXT, `radioEndpointParams` TEXT, `customOrder` INTEGER, `isLocal` INTEGER NOT NULL DEFAULT 0, `isAutoSync` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // The composite key (songId, artistId) allows one row per song-artist pair, so inserting
        // the same pair twice violates the key. position orders artists within a song and is what
        // sorted_song_artist_map sorts by. Both foreign keys cascade on delete, so removing a song
        // or an artist removes its links. Changes to a parent id are not propagated.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Single-column indexes on each foreign key column. They must match the two Index entries
        // the validator expects for song_artist_map, by name, column and uniqueness.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)")
        // Same pattern as song_artist_map, for albums. The ordering column is named index, which
        // is an SQL keyword, so it stays backtick-quoted in every statement, including the view
        // that sorts by it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)")
        // Links albums to artists with the same cascade rules. The ordering column is named order,
        // another keyword that needs quoting in SQL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)")
        // Unlike the other link tables, rows here are keyed by an autoincrement id rather than by
        // (playlistId, songId). That means the same song can sit in one playlist several times,
        // each row with its own position. AUTOINCREMENT keeps ids from being reused after deletes.
        // Deleting a playlist or a song cascades to its rows here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, `setVideoId` TEXT, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)")
        // Each search text is one row. The unique index below makes a second insert of identical
        // text fail unless the insert names a conflict strategy such as replace or ignore. The
        // index uses SQLite's default binary collation, so texts differing only in letter case
        // count as different.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)")
        // Keyed by a text id with no foreign key to song, so rows here outlive song deletions.
        // loudnessDb and perceptualLoudnessDb are nullable REAL values, while itag, bitrate and
        // contentLength are required integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, `perceptualLoudnessDb` REAL, `playbackUrl` TEXT, PRIMARY KEY(`id`))")
        // One lyrics text per id. There is no foreign key, so these rows are independent of the
        // song table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Each row records one timestamp and playTime for a song. The cascade removes a song's
        // events when the song is deleted, and the index below lets per-song lookups avoid
        // scanning every event.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)")
        // Both songId and relatedSongId reference song.id, so deleting either song removes the
        // link. The only key is the autoincrement id, so nothing in the schema forbids duplicate
        // pairs or a song related to itself.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)")
        // Maps each videoId to at most one setVideoId, which may be null. Because videoId is the
        // key, a second row for the same id fails unless the insert replaces the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `set_video_id` (`videoId` TEXT NOT NULL, `setVideoId` TEXT, PRIMARY KEY(`videoId`))")
        // The composite key (song, year, month) allows one counter row per song per month. For
        // example, a song played in two different months has two rows, each with its own count.
        // There is no foreign key, so counts remain after the song row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playCount` (`song` TEXT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`song`, `year`, `month`))")
        // color and createdAt are filled in when an insert omits them. The color default is a
        // quoted string literal, and the validator holds the same text with its quotes. createdAt
        // falls back to CURRENT_TIMESTAMP.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL DEFAULT '#FF6B6B', `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`id`))")
        // The composite key (playlistId, tagId) gives one row per playlist-tag pair. No foreign
        // keys are declared, so SQLite leaves these rows in place when a playlist or tag is
        // deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_tag_map` (`playlistId` TEXT NOT NULL, `tagId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`playlistId`, `tagId`))")
        // Views are created after the tables they select from. The validator compares their SQL
        // text verbatim, so any change here must be mirrored in the matching ViewInfo string,
        // including backticks and spacing.
        connection.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        // Sorts by the keyword-named index column, which is why the view text quotes it. The same
        // quoted form appears in the validator's string.
        connection.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        // Keeps only rows whose position is at most 3: a row at position 3 passes and a row at
        // position 4 is dropped. The filter works per row, so every playlist contributes its
        // low-position rows, and how many depends on where that playlist's positions start.
        connection.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        // Room's bookkeeping table. A single row at a fixed id holds the identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites that one row instead of adding another. The inserted hash
        // must equal the first hash passed to the delegate, or Room rejects the file on the next
        // open.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a710122992e4ef53d01bfebf9c28e06f')")
      }

      // Used when Room resets the file instead of migrating it. IF EXISTS lets this run on a
      // partial schema. It drops the seventeen tables and three views created above but not
      // room_master_table, whose row is rewritten by the INSERT OR REPLACE when createAllTables
      // runs again.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `song`")
        connection.execSQL("DROP TABLE IF EXISTS `artist`")
        connection.execSQL("DROP TABLE IF EXISTS `album`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist`")
        connection.execSQL("DROP TABLE IF EXISTS `song_artist_map`")
        connection.execSQL("DROP TABLE IF EXISTS `song_album_map`")
        connection.execSQL("DROP TABLE IF EXISTS `album_artist_map`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_song_map`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `format`")
        connection.execSQL("DROP TABLE IF EXISTS `lyrics`")
        connection.execSQL("DROP TABLE IF EXISTS `event`")
        connection.execSQL("DROP TABLE IF EXISTS `related_song_map`")
        connection.execSQL("DROP TABLE IF EXISTS `set_video_id`")
        connection.execSQL("DROP TABLE IF EXISTS `playCount`")
        connection.execSQL("DROP TABLE IF EXISTS `tag`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_tag_map`")
        // Views go last. Dropping a view removes only its stored SQL and never touches table data.
        connection.execSQL("DROP VIEW IF EXISTS `sorted_song_artist_map`")
        connection.execSQL("DROP VIEW IF EXISTS `sorted_song_album_map`")
        connection.execSQL("DROP VIEW IF EXISTS `playlist_song_map_preview`")
      }

      override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Called before migrations run. dropFtsSyncTriggers removes the content-sync triggers Room
      // keeps for full-text tables, so a migration can rework tables without them firing. None of
      // the tables created in createAllTables is a full-text virtual table.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No extra work runs after a migration on this database.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each table and then each view against the live schema, in a fixed order, and
      // returns a failing result at the first mismatch, so later entries go unchecked. Room runs
      // this after migrations. A false result carries a message naming the table, its entity
      // class, and the expected and found descriptions, which shows exactly what a migration left
      // different.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are: name, declared type, not-null flag, position in the primary key
        // (1-based, 0 when not part of it), default text or null, and an origin marker. Here id
        // has position 1, so it is the sole key column.
        val _columnsSong: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSong.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumId", TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("albumName", TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default text "0" corresponds to DEFAULT 0 in the song CREATE statement.
        // Changing one without the other changes what a valid file looks like.
        _columnsSong.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateModified", TableInfo.Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("liked", TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("totalPlayTime", TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("dateDownload", TableInfo.Column("dateDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSong.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // song declares no foreign keys, so the expected set stays empty and the file must have
        // none on this table either.
        val _foreignKeysSong: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSong: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are: name, unique flag, columns, and sort order per column. This one
        // describes index_song_albumId as non-unique and ascending on albumId.
        _indicesSong.add(TableInfo.Index("index_song_albumId", false, listOf("albumId"), listOf("ASC")))
        val _infoSong: TableInfo = TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong)
        // TableInfo.read collects the actual columns, foreign keys and indexes of the named table
        // through the connection. The equality check against the expected model then decides
        // validity for song.
        val _existingSong: TableInfo = TableInfo.read(connection, "song")
        // On a mismatch the method stops here. trimMargin strips the leading margins so the
        // message shows the expected and found descriptions under their labels.
        if (!_infoSong.equals(_existingSong)) {
          return ValidationResult(false, """
              |song(com.caltemex.opentune.db.entities.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSong + """
              |
              | Found:
              |""".trimMargin() + _existingSong)
        }
        // artist has no indexes or foreign keys of its own, because the link tables hold the
        // references to it.
        val _columnsArtist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("channelId", TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtist: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtist: TableInfo = TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist)
        val _existingArtist: TableInfo = TableInfo.read(connection, "artist")
        if (!_infoArtist.equals(_existingArtist)) {
          return ValidationResult(false, """
              |artist(com.caltemex.opentune.db.entities.ArtistEntity).
              | Expected:
              |""".trimMargin() + _infoArtist + """
              |
              | Found:
              |""".trimMargin() + _existingArtist)
        }
        // playlistId, year and themeColor are nullable, while songCount, duration and
        // lastUpdateTime are required, matching the NOT NULL flags in the album CREATE statement.
        val _columnsAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbum.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("playlistId", TableInfo.Column("playlistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("themeColor", TableInfo.Column("themeColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("songCount", TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("explicit", TableInfo.Column("explicit", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("likedDate", TableInfo.Column("likedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("inLibrary", TableInfo.Column("inLibrary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbum.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlbum: TableInfo = TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
        val _existingAlbum: TableInfo = TableInfo.read(connection, "album")
        if (!_infoAlbum.equals(_existingAlbum)) {
          return ValidationResult(false, """
              |album(com.caltemex.opentune.db.entities.AlbumEntity).
              | Expected:
              |""".trimMargin() + _infoAlbum + """
              |
              | Found:
              |""".trimMargin() + _existingAlbum)
        }
        // playlist has no foreign keys or indexes. playlist_song_map points at its id with a
        // cascading key.
        val _columnsPlaylist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("browseId", TableInfo.Column("browseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the text true, the same keyword written after DEFAULT in the
        // playlist CREATE statement.
        _columnsPlaylist.put("isEditable", TableInfo.Column("isEditable", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("bookmarkedAt", TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("remoteSongCount", TableInfo.Column("remoteSongCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("playEndpointParams", TableInfo.Column("playEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("shuffleEndpointParams", TableInfo.Column("shuffleEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("radioEndpointParams", TableInfo.Column("radioEndpointParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("customOrder", TableInfo.Column("customOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylist.put("isAutoSync", TableInfo.Column("isAutoSync", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylist: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylist: TableInfo = TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist)
        val _existingPlaylist: TableInfo = TableInfo.read(connection, "playlist")
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          return ValidationResult(false, """
              |playlist(com.caltemex.opentune.db.entities.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylist + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylist)
        }
        val _columnsSongArtistMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1 and 2 encode the composite key order (songId, artistId). Swapping them
        // would describe PRIMARY KEY(artistId, songId), which is a different key.
        _columnsSongArtistMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongArtistMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongArtistMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are: parent table, on-delete action, on-update action, child
        // columns, parent columns. This entry reads as songId referencing song.id, with CASCADE on
        // delete and NO ACTION on update.
        _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesSongArtistMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongArtistMap.add(TableInfo.Index("index_song_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoSongArtistMap: TableInfo = TableInfo("song_artist_map", _columnsSongArtistMap, _foreignKeysSongArtistMap, _indicesSongArtistMap)
        val _existingSongArtistMap: TableInfo = TableInfo.read(connection, "song_artist_map")
        if (!_infoSongArtistMap.equals(_existingSongArtistMap)) {
          return ValidationResult(false, """
              |song_artist_map(com.caltemex.opentune.db.entities.SongArtistMap).
              | Expected:
              |""".trimMargin() + _infoSongArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingSongArtistMap)
        }
        val _columnsSongAlbumMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSongAlbumMap.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongAlbumMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // The column named index appears here unquoted because it is only a map key and a name
        // string, not SQL text.
        _columnsSongAlbumMap.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongAlbumMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysSongAlbumMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        val _indicesSongAlbumMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesSongAlbumMap.add(TableInfo.Index("index_song_album_map_albumId", false, listOf("albumId"), listOf("ASC")))
        val _infoSongAlbumMap: TableInfo = TableInfo("song_album_map", _columnsSongAlbumMap, _foreignKeysSongAlbumMap, _indicesSongAlbumMap)
        val _existingSongAlbumMap: TableInfo = TableInfo.read(connection, "song_album_map")
        if (!_infoSongAlbumMap.equals(_existingSongAlbumMap)) {
          return ValidationResult(false, """
              |song_album_map(com.caltemex.opentune.db.entities.SongAlbumMap).
              | Expected:
              |""".trimMargin() + _infoSongAlbumMap + """
              |
              | Found:
              |""".trimMargin() + _existingSongAlbumMap)
        }
        val _columnsAlbumArtistMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlbumArtistMap.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumArtistMap.put("artistId", TableInfo.Column("artistId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // Same for order: it is a plain name string here, while the SQL statements quote it.
        _columnsAlbumArtistMap.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumArtistMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("id")))
        _foreignKeysAlbumArtistMap.add(TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("id")))
        val _indicesAlbumArtistMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesAlbumArtistMap.add(TableInfo.Index("index_album_artist_map_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoAlbumArtistMap: TableInfo = TableInfo("album_artist_map", _columnsAlbumArtistMap, _foreignKeysAlbumArtistMap, _indicesAlbumArtistMap)
        val _existingAlbumArtistMap: TableInfo = TableInfo.read(connection, "album_artist_map")
        if (!_infoAlbumArtistMap.equals(_existingAlbumArtistMap)) {
          return ValidationResult(false, """
              |album_artist_map(com.caltemex.opentune.db.entities.AlbumArtistMap).
              | Expected:
              |""".trimMargin() + _infoAlbumArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumArtistMap)
        }
        val _columnsPlaylistSongMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is position 1 and the only key column. playlistId and songId have position 0, so the
        // expected schema allows repeated playlist-song pairs.
        _columnsPlaylistSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongMap.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistSongMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", listOf("playlistId"), listOf("id")))
        _foreignKeysPlaylistSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesPlaylistSongMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_playlistId", false, listOf("playlistId"), listOf("ASC")))
        _indicesPlaylistSongMap.add(TableInfo.Index("index_playlist_song_map_songId", false, listOf("songId"), listOf("ASC")))
        val _infoPlaylistSongMap: TableInfo = TableInfo("playlist_song_map", _columnsPlaylistSongMap, _foreignKeysPlaylistSongMap, _indicesPlaylistSongMap)
        val _existingPlaylistSongMap: TableInfo = TableInfo.read(connection, "playlist_song_map")
        if (!_infoPlaylistSongMap.equals(_existingPlaylistSongMap)) {
          return ValidationResult(false, """
              |playlist_song_map(com.caltemex.opentune.db.entities.PlaylistSongMap).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongMap + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongMap)
        }
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        // The true flag requires this index to be unique. A non-unique index with the same name
        // and column on disk would not match.
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_query", true, listOf("query"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return ValidationResult(false, """
              |search_history(com.caltemex.opentune.db.entities.SearchHistory).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        val _columnsFormat: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // format has a single text key and no foreign keys or indexes, so only its column list can
        // differ on disk.
        _columnsFormat.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("itag", TableInfo.Column("itag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("codecs", TableInfo.Column("codecs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("sampleRate", TableInfo.Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("contentLength", TableInfo.Column("contentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("loudnessDb", TableInfo.Column("loudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("perceptualLoudnessDb", TableInfo.Column("perceptualLoudnessDb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormat.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFormat: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormat: TableInfo = TableInfo("format", _columnsFormat, _foreignKeysFormat, _indicesFormat)
        val _existingFormat: TableInfo = TableInfo.read(connection, "format")
        if (!_infoFormat.equals(_existingFormat)) {
          return ValidationResult(false, """
              |format(com.caltemex.opentune.db.entities.FormatEntity).
              | Expected:
              |""".trimMargin() + _infoFormat + """
              |
              | Found:
              |""".trimMargin() + _existingFormat)
        }
        val _columnsLyrics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // lyrics expects just two required text columns, with id as the key.
        _columnsLyrics.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLyrics.put("lyrics", TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLyrics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLyrics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLyrics: TableInfo = TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics)
        val _existingLyrics: TableInfo = TableInfo.read(connection, "lyrics")
        if (!_infoLyrics.equals(_existingLyrics)) {
          return ValidationResult(false, """
              |lyrics(com.caltemex.opentune.db.entities.LyricsEntity).
              | Expected:
              |""".trimMargin() + _infoLyrics + """
              |
              | Found:
              |""".trimMargin() + _existingLyrics)
        }
        val _columnsEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("playTime", TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // event has one cascading key to song, and the expected index on songId is non-unique.
        _foreignKeysEvent.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEvent.add(TableInfo.Index("index_event_songId", false, listOf("songId"), listOf("ASC")))
        val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(connection, "event")
        if (!_infoEvent.equals(_existingEvent)) {
          return ValidationResult(false, """
              |event(com.caltemex.opentune.db.entities.Event).
              | Expected:
              |""".trimMargin() + _infoEvent + """
              |
              | Found:
              |""".trimMargin() + _existingEvent)
        }
        val _columnsRelatedSongMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRelatedSongMap.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRelatedSongMap.put("relatedSongId", TableInfo.Column("relatedSongId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRelatedSongMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Two entries both point at song and differ only by child column, which keeps them
        // distinct in the set. The file must have both.
        _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("songId"), listOf("id")))
        _foreignKeysRelatedSongMap.add(TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", listOf("relatedSongId"), listOf("id")))
        val _indicesRelatedSongMap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_songId", false, listOf("songId"), listOf("ASC")))
        _indicesRelatedSongMap.add(TableInfo.Index("index_related_song_map_relatedSongId", false, listOf("relatedSongId"), listOf("ASC")))
        val _infoRelatedSongMap: TableInfo = TableInfo("related_song_map", _columnsRelatedSongMap, _foreignKeysRelatedSongMap, _indicesRelatedSongMap)
        val _existingRelatedSongMap: TableInfo = TableInfo.read(connection, "related_song_map")
        if (!_infoRelatedSongMap.equals(_existingRelatedSongMap)) {
          return ValidationResult(false, """
              |related_song_map(com.caltemex.opentune.db.entities.RelatedSongMap).
              | Expected:
              |""".trimMargin() + _infoRelatedSongMap + """
              |
              | Found:
              |""".trimMargin() + _existingRelatedSongMap)
        }
        val _columnsSetVideoId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // videoId is the key, and setVideoId is the only nullable column.
        _columnsSetVideoId.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSetVideoId.put("setVideoId", TableInfo.Column("setVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSetVideoId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSetVideoId: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSetVideoId: TableInfo = TableInfo("set_video_id", _columnsSetVideoId, _foreignKeysSetVideoId, _indicesSetVideoId)
        val _existingSetVideoId: TableInfo = TableInfo.read(connection, "set_video_id")
        if (!_infoSetVideoId.equals(_existingSetVideoId)) {
          return ValidationResult(false, """
              |set_video_id(com.caltemex.opentune.db.entities.SetVideoIdEntity).
              | Expected:
              |""".trimMargin() + _infoSetVideoId + """
              |
              | Found:
              |""".trimMargin() + _existingSetVideoId)
        }
        val _columnsPlayCount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1, 2 and 3 for song, year and month mirror PRIMARY KEY(song, year, month).
        // count has position 0.
        _columnsPlayCount.put("song", TableInfo.Column("song", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("year", TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("month", TableInfo.Column("month", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayCount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayCount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayCount: TableInfo = TableInfo("playCount", _columnsPlayCount, _foreignKeysPlayCount, _indicesPlayCount)
        val _existingPlayCount: TableInfo = TableInfo.read(connection, "playCount")
        if (!_infoPlayCount.equals(_existingPlayCount)) {
          return ValidationResult(false, """
              |playCount(com.caltemex.opentune.db.entities.PlayCountEntity).
              | Expected:
              |""".trimMargin() + _infoPlayCount + """
              |
              | Found:
              |""".trimMargin() + _existingPlayCount)
        }
        val _columnsTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTag.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default keeps its single quotes, because it must equal the default text
        // exactly as written after DEFAULT in the tag CREATE statement.
        _columnsTag.put("color", TableInfo.Column("color", "TEXT", true, 0, "'#FF6B6B'", TableInfo.CREATED_FROM_ENTITY))
        // CURRENT_TIMESTAMP is expected as the bare keyword, the same text written after DEFAULT
        // in both the tag and playlist_tag_map statements.
        _columnsTag.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTag: TableInfo = TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag)
        val _existingTag: TableInfo = TableInfo.read(connection, "tag")
        if (!_infoTag.equals(_existingTag)) {
          return ValidationResult(false, """
              |tag(com.caltemex.opentune.db.entities.TagEntity).
              | Expected:
              |""".trimMargin() + _infoTag + """
              |
              | Found:
              |""".trimMargin() + _existingTag)
        }
        val _columnsPlaylistTagMap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistTagMap.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistTagMap.put("tagId", TableInfo.Column("tagId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistTagMap.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign key set: this table must carry no foreign keys on disk, so a migration
        // that adds them must also be matched by this model.
        val _foreignKeysPlaylistTagMap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistTagMap: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistTagMap: TableInfo = TableInfo("playlist_tag_map", _columnsPlaylistTagMap, _foreignKeysPlaylistTagMap, _indicesPlaylistTagMap)
        val _existingPlaylistTagMap: TableInfo = TableInfo.read(connection, "playlist_tag_map")
        if (!_infoPlaylistTagMap.equals(_existingPlaylistTagMap)) {
          return ValidationResult(false, """
              |playlist_tag_map(com.caltemex.opentune.db.entities.PlaylistTagMap).
              | Expected:
              |""".trimMargin() + _infoPlaylistTagMap + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistTagMap)
        }
        // Views are checked only by their stored SQL, not by their columns. ViewInfo.read fetches
        // the text saved when the view was created, so this string must equal the statement in
        // createAllTables character for character.
        val _infoSortedSongArtistMap: ViewInfo = ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position")
        val _existingSortedSongArtistMap: ViewInfo = ViewInfo.read(connection, "sorted_song_artist_map")
        if (!_infoSortedSongArtistMap.equals(_existingSortedSongArtistMap)) {
          return ValidationResult(false, """
              |sorted_song_artist_map(com.caltemex.opentune.db.entities.SortedSongArtistMap).
              | Expected:
              |""".trimMargin() + _infoSortedSongArtistMap + """
              |
              | Found:
              |""".trimMargin() + _existingSortedSongArtistMap)
        }
        val _infoSortedSongAlbumMap: ViewInfo = ViewInfo("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`")
        val _existingSortedSongAlbumMap: ViewInfo = ViewInfo.read(connection, "sorted_song_album_map")
        if (!_infoSortedSongAlbumMap.equals(_existingSortedSongAlbumMap)) {
          return ValidationResult(false, """
              |sorted_song_album_map(com.caltemex.opentune.db.entities.SortedSongAlbumMap).
              | Expected:
              |""".trimMargin() + _infoSortedSongAlbumMap + """
              |
              | Found:
              |""".trimMargin() + _existingSortedSongAlbumMap)
        }
        // The same WHERE position <= 3 filter as the CREATE statement. Changing the threshold
        // means changing both strings, and the view on existing files must also be recreated to
        // match.
        val _infoPlaylistSongMapPreview: ViewInfo = ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position")
        val _existingPlaylistSongMapPreview: ViewInfo = ViewInfo.read(connection, "playlist_song_map_preview")
        if (!_infoPlaylistSongMapPreview.equals(_existingPlaylistSongMapPreview)) {
          return ValidationResult(false, """
              |playlist_song_map_preview(com.caltemex.opentune.db.entities.PlaylistSongMapPreview).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongMapPreview + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongMapPreview)
        }
        // Reached only when every table and view matched the expected model.
        return ValidationResult(true, null)
      }

      // Nothing runs after the first creation. The identity row has already been written by
      // createAllTables.
      override fun onCreate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * Describes what change observers watch. There are no full-text shadow tables, so that map stays
   * empty. Each view maps to the table it reads, so a write to song_artist_map also notifies
   * observers of sorted_song_artist_map.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    _viewTables.put("sorted_song_artist_map", setOf("song_artist_map"))
    _viewTables.put("sorted_song_album_map", setOf("song_album_map"))
    _viewTables.put("playlist_song_map_preview", setOf("playlist_song_map"))
    // Lists the same seventeen tables that createAllTables creates. A table omitted here would not
    // be tracked, so observers reading it would not be notified of writes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "tag", "playlist_tag_map")
  }

  /**
   * Deletes every row in the seventeen tables while keeping the schema. The true argument tells
   * the base routine these tables have foreign keys, so it can manage constraint checks during the
   * deletes. Views are not listed because they store no rows of their own.
   */
  public override fun clearAllTables() {
    super.performClear(true, "song", "artist", "album", "playlist", "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map", "set_video_id", "playCount", "tag", "playlist_tag_map")
  }

  /**
   * Maps the DAO type to the converter classes that its implementation reports needing. Room uses
   * this to pair converters passed to the builder with the DAOs that require them.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DatabaseDao::class, DatabaseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no migration listed below needs a spec object, so none has to be supplied.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns twenty single-step migrations, one per version pair from 2→3 through 21→22. Each moves
   * the schema up by exactly one version, so a file at version 5 finds a path here through 5→6,
   * then 6→7 and so on up to 22. The map argument is not read, because no step takes a spec.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(InternalDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_11_12_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_12_13_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_13_14_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_14_15_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_15_16_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_16_17_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_17_18_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_18_19_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_19_20_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_20_21_Impl())
    _autoMigrations.add(InternalDatabase_AutoMigration_21_22_Impl())
    return _autoMigrations
  }
}
