/*
 * Declares the Room database behind the music library: 17 entity tables and 3 views at schema
 * version 27, with automatic migrations listed for each step from version 2 to 22. The companion's
 * factory builds the Room instance under a fixed file name and wraps it in MusicDatabase with a
 * lambda that reads artist separators from the app DataStore on each call.
 */
package com.caltemex.opentune.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.caltemex.opentune.constants.ArtistSeparatorsKey
import com.caltemex.opentune.constants.DefaultArtistSeparators
import com.caltemex.opentune.db.entities.AlbumArtistMap
import com.caltemex.opentune.db.entities.AlbumEntity
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.FormatEntity
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.PlaylistSongMapPreview
import com.caltemex.opentune.db.entities.PlaylistTagMap
import com.caltemex.opentune.db.entities.RelatedSongMap
import com.caltemex.opentune.db.entities.SearchHistory
import com.caltemex.opentune.db.entities.SetVideoIdEntity
import com.caltemex.opentune.db.entities.SongAlbumMap
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.db.entities.SortedSongAlbumMap
import com.caltemex.opentune.db.entities.SortedSongArtistMap
import com.caltemex.opentune.db.entities.TagEntity
import com.caltemex.opentune.utils.dataStore
import kotlinx.coroutines.flow.first

/**
 * Room derives the schema from these classes, so changing an entity or view needs a new version
 * number and a migration path from the old one. Each AutoMigration also needs the exported schema
 * of both its versions to generate its SQL.
 */
@Database(
    entities = [
        SongEntity::class,
        ArtistEntity::class,
        AlbumEntity::class,
        PlaylistEntity::class,
        SongArtistMap::class,
        SongAlbumMap::class,
        AlbumArtistMap::class,
        PlaylistSongMap::class,
        SearchHistory::class,
        FormatEntity::class,
        LyricsEntity::class,
        Event::class,
        RelatedSongMap::class,
        SetVideoIdEntity::class,
        PlayCountEntity::class,
        TagEntity::class,
        PlaylistTagMap::class,
    ],
    views = [
        SortedSongArtistMap::class,
        SortedSongAlbumMap::class,
        PlaylistSongMapPreview::class,
    ],
    version = 27,
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16),
        AutoMigration(from = 16, to = 17),
        AutoMigration(from = 17, to = 18),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 21, to = 22),
    ],
)
/**
 * These converters apply to every entity, view and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class InternalDatabase : RoomDatabase() {
    // Room generates the body of this method, and it is the only DAO the database exposes.
    abstract fun getDao(): DatabaseDao

    // The separator lambda suspends on the first DataStore value, falls back to
    // DefaultArtistSeparators when the key is unset, and yields one separator per line with blank
    // lines dropped. For example, a stored value of "&", a newline, ";" and a trailing newline
    // gives ["&", ";"].
    companion object {
        /**
         * Renaming this makes Room open a new, empty file and leaves the old data where it was.
         */
        const val DB_NAME = "song.db"

        // The library database in the app's database folder. Room finds InternalDatabase_Impl by
        // its name.
        fun newInstance(context: Context): MusicDatabase =
            MusicDatabase(
                delegate = Room.databaseBuilder(context, InternalDatabase::class.java, DB_NAME).build(),
                artistSeparators = { (context.dataStore.data.first()[ArtistSeparatorsKey] ?: DefaultArtistSeparators).lines().filter(String::isNotEmpty) },
            )
    }
}
