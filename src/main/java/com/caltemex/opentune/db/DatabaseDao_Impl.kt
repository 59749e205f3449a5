package com.caltemex.opentune.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchHashMap
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.caltemex.opentune.db.entities.Album
import com.caltemex.opentune.db.entities.AlbumArtistMap
import com.caltemex.opentune.db.entities.AlbumEntity
import com.caltemex.opentune.db.entities.Artist
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.EventWithSong
import com.caltemex.opentune.db.entities.LyricsEntity
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.PlaylistTagMap
import com.caltemex.opentune.db.entities.SearchHistory
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import com.caltemex.opentune.db.entities.SongWithStats
import com.caltemex.opentune.db.entities.TagEntity
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.HashMap
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.collections.mutableMapOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DatabaseDao_Impl(
  __db: RoomDatabase,
) : DatabaseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity>

  private val __converters: Converters = Converters()

  private val __insertAdapterOfPlaylistSongMap: EntityInsertAdapter<PlaylistSongMap>

  private val __insertAdapterOfSongEntity: EntityInsertAdapter<SongEntity>

  private val __insertAdapterOfArtistEntity: EntityInsertAdapter<ArtistEntity>

  private val __insertAdapterOfSongArtistMap: EntityInsertAdapter<SongArtistMap>

  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>

  private val __insertAdapterOfPlayCountEntity: EntityInsertAdapter<PlayCountEntity>
  private val __updateAdapterOfSongEntity: EntityDeleteOrUpdateAdapter<SongEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPlaylistEntity = object : EntityInsertAdapter<PlaylistEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `playlist` (`id`,`name`,`browseId`,`createdAt`,`lastUpdateTime`,`isEditable`,`bookmarkedAt`,`remoteSongCount`,`playEndpointParams`,`thumbnailUrl`,`shuffleEndpointParams`,`radioEndpointParams`,`customOrder`,`isLocal`,`isAutoSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrowseId: String? = entity.browseId
        if (_tmpBrowseId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrowseId)
        }
        val _tmp: Long? = __converters.dateToTimestamp(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.lastUpdateTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isEditable) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Long? = __converters.dateToTimestamp(entity.bookmarkedAt)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_3)
        }
        val _tmpRemoteSongCount: Int? = entity.remoteSongCount
        if (_tmpRemoteSongCount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpRemoteSongCount.toLong())
        }
        val _tmpPlayEndpointParams: String? = entity.playEndpointParams
        if (_tmpPlayEndpointParams == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPlayEndpointParams)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpThumbnailUrl)
        }
        val _tmpShuffleEndpointParams: String? = entity.shuffleEndpointParams
        if (_tmpShuffleEndpointParams == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpShuffleEndpointParams)
        }
        val _tmpRadioEndpointParams: String? = entity.radioEndpointParams
        if (_tmpRadioEndpointParams == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRadioEndpointParams)
        }
        val _tmpCustomOrder: Int? = entity.customOrder
        if (_tmpCustomOrder == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCustomOrder.toLong())
        }
        val _tmp_4: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isAutoSync) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
      }
    }
    this.__insertAdapterOfPlaylistSongMap = object : EntityInsertAdapter<PlaylistSongMap>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `playlist_song_map` (`id`,`playlistId`,`songId`,`position`,`setVideoId`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaylistSongMap) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.playlistId)
        statement.bindText(3, entity.songId)
        statement.bindLong(4, entity.position.toLong())
        val _tmpSetVideoId: String? = entity.setVideoId
        if (_tmpSetVideoId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSetVideoId)
        }
      }
    }
    this.__insertAdapterOfSongEntity = object : EntityInsertAdapter<SongEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.duration.toLong())
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnailUrl)
        }
        val _tmpAlbumId: String? = entity.albumId
        if (_tmpAlbumId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlbumId)
        }
        val _tmpAlbumName: String? = entity.albumName
        if (_tmpAlbumName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAlbumName)
        }
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpYear.toLong())
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_1)
        }
        val _tmp_2: Long? = __converters.dateToTimestamp(entity.dateModified)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_2)
        }
        val _tmp_3: Int = if (entity.liked) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Long? = __converters.dateToTimestamp(entity.likedDate)
        if (_tmp_4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_4)
        }
        statement.bindLong(13, entity.totalPlayTime)
        val _tmp_5: Long? = __converters.dateToTimestamp(entity.inLibrary)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        val _tmp_6: Long? = __converters.dateToTimestamp(entity.dateDownload)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
      }
    }
    this.__insertAdapterOfArtistEntity = object : EntityInsertAdapter<ArtistEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,`bookmarkedAt`,`isLocal`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArtistEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThumbnailUrl)
        }
        val _tmpChannelId: String? = entity.channelId
        if (_tmpChannelId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpChannelId)
        }
        val _tmp: Long? = __converters.dateToTimestamp(entity.lastUpdateTime)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.bookmarkedAt)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfSongArtistMap = object : EntityInsertAdapter<SongArtistMap>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SongArtistMap) {
        statement.bindText(1, entity.songId)
        statement.bindText(2, entity.artistId)
        statement.bindLong(3, entity.position.toLong())
      }
    }
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `event` (`id`,`songId`,`timestamp`,`playTime`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.songId)
        val _tmp: Long? = __converters.dateToTimestamp(entity.timestamp)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindLong(4, entity.playTime)
      }
    }
    this.__insertAdapterOfPlayCountEntity = object : EntityInsertAdapter<PlayCountEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `playCount` (`song`,`year`,`month`,`count`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlayCountEntity) {
        statement.bindText(1, entity.song)
        statement.bindLong(2, entity.year.toLong())
        statement.bindLong(3, entity.month.toLong())
        statement.bindLong(4, entity.count.toLong())
      }
    }
    this.__updateAdapterOfSongEntity = object : EntityDeleteOrUpdateAdapter<SongEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`explicit` = ?,`year` = ?,`date` = ?,`dateModified` = ?,`liked` = ?,`likedDate` = ?,`totalPlayTime` = ?,`inLibrary` = ?,`dateDownload` = ?,`isLocal` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SongEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.duration.toLong())
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpThumbnailUrl)
        }
        val _tmpAlbumId: String? = entity.albumId
        if (_tmpAlbumId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAlbumId)
        }
        val _tmpAlbumName: String? = entity.albumName
        if (_tmpAlbumName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAlbumName)
        }
        val _tmp: Int = if (entity.explicit) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpYear.toLong())
        }
        val _tmp_1: Long? = __converters.dateToTimestamp(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_1)
        }
        val _tmp_2: Long? = __converters.dateToTimestamp(entity.dateModified)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_2)
        }
        val _tmp_3: Int = if (entity.liked) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Long? = __converters.dateToTimestamp(entity.likedDate)
        if (_tmp_4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_4)
        }
        statement.bindLong(13, entity.totalPlayTime)
        val _tmp_5: Long? = __converters.dateToTimestamp(entity.inLibrary)
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5)
        }
        val _tmp_6: Long? = __converters.dateToTimestamp(entity.dateDownload)
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(16, _tmp_7.toLong())
        statement.bindText(17, entity.id)
      }
    }
  }

  public override fun insert(playlist: PlaylistEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPlaylistEntity.insert(_connection, playlist)
  }

  public override fun insert(map: PlaylistSongMap): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPlaylistSongMap.insert(_connection, map)
  }

  public override fun insert(song: SongEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSongEntity.insert(_connection, song)
  }

  public override fun insert(artist: ArtistEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfArtistEntity.insert(_connection, artist)
  }

  public override fun insert(map: SongArtistMap): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSongArtistMap.insert(_connection, map)
  }

  public override fun insert(event: Event): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEvent.insert(_connection, event)
  }

  public override fun insert(playCount: PlayCountEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPlayCountEntity.insert(_connection, playCount)
  }

  public override fun playlist(playlistId: String): Flow<Playlist?> {
    val _sql: String = "SELECT * FROM playlist WHERE id = ?"
    return createFlow(__db, false, arrayOf("playlist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt, "radioEndpointParams")
        val _columnIndexOfCustomOrder: Int = getColumnIndexOrThrow(_stmt, "customOrder")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfIsAutoSync: Int = getColumnIndexOrThrow(_stmt, "isAutoSync")
        val _result: Playlist?
        if (_stmt.step()) {
          val _tmpPlaylist: PlaylistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpBrowseId: String? = if (_stmt.isNull(_columnIndexOfBrowseId)) null else _stmt.getText(_columnIndexOfBrowseId)
          val _tmpCreatedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
          val _tmpLastUpdateTime: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          val _tmpIsEditable: Boolean = _stmt.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpRemoteSongCount: Int? = if (_stmt.isNull(_columnIndexOfRemoteSongCount)) null else _stmt.getLong(_columnIndexOfRemoteSongCount).toInt()
          val _tmpPlayEndpointParams: String? = if (_stmt.isNull(_columnIndexOfPlayEndpointParams)) null else _stmt.getText(_columnIndexOfPlayEndpointParams)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpShuffleEndpointParams: String? = if (_stmt.isNull(_columnIndexOfShuffleEndpointParams)) null else _stmt.getText(_columnIndexOfShuffleEndpointParams)
          val _tmpRadioEndpointParams: String? = if (_stmt.isNull(_columnIndexOfRadioEndpointParams)) null else _stmt.getText(_columnIndexOfRadioEndpointParams)
          val _tmpCustomOrder: Int? = if (_stmt.isNull(_columnIndexOfCustomOrder)) null else _stmt.getLong(_columnIndexOfCustomOrder).toInt()
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsAutoSync: Boolean = _stmt.getLong(_columnIndexOfIsAutoSync).toInt() != 0
          _tmpPlaylist = PlaylistEntity(_tmpId, _tmpName, _tmpBrowseId, _tmpCreatedAt, _tmpLastUpdateTime, _tmpIsEditable, _tmpBookmarkedAt, _tmpRemoteSongCount, _tmpPlayEndpointParams, _tmpThumbnailUrl, _tmpShuffleEndpointParams, _tmpRadioEndpointParams, _tmpCustomOrder, _tmpIsLocal, _tmpIsAutoSync)
          _result = Playlist(_tmpPlaylist)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistByBrowseId(browseId: String): Flow<Playlist?> {
    val _sql: String = "SELECT * FROM playlist WHERE browseId = ?"
    return createFlow(__db, false, arrayOf("playlist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, browseId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt, "radioEndpointParams")
        val _columnIndexOfCustomOrder: Int = getColumnIndexOrThrow(_stmt, "customOrder")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfIsAutoSync: Int = getColumnIndexOrThrow(_stmt, "isAutoSync")
        val _result: Playlist?
        if (_stmt.step()) {
          val _tmpPlaylist: PlaylistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpBrowseId: String? = if (_stmt.isNull(_columnIndexOfBrowseId)) null else _stmt.getText(_columnIndexOfBrowseId)
          val _tmpCreatedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
          val _tmpLastUpdateTime: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          val _tmpIsEditable: Boolean = _stmt.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpRemoteSongCount: Int? = if (_stmt.isNull(_columnIndexOfRemoteSongCount)) null else _stmt.getLong(_columnIndexOfRemoteSongCount).toInt()
          val _tmpPlayEndpointParams: String? = if (_stmt.isNull(_columnIndexOfPlayEndpointParams)) null else _stmt.getText(_columnIndexOfPlayEndpointParams)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpShuffleEndpointParams: String? = if (_stmt.isNull(_columnIndexOfShuffleEndpointParams)) null else _stmt.getText(_columnIndexOfShuffleEndpointParams)
          val _tmpRadioEndpointParams: String? = if (_stmt.isNull(_columnIndexOfRadioEndpointParams)) null else _stmt.getText(_columnIndexOfRadioEndpointParams)
          val _tmpCustomOrder: Int? = if (_stmt.isNull(_columnIndexOfCustomOrder)) null else _stmt.getLong(_columnIndexOfCustomOrder).toInt()
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsAutoSync: Boolean = _stmt.getLong(_columnIndexOfIsAutoSync).toInt() != 0
          _tmpPlaylist = PlaylistEntity(_tmpId, _tmpName, _tmpBrowseId, _tmpCreatedAt, _tmpLastUpdateTime, _tmpIsEditable, _tmpBookmarkedAt, _tmpRemoteSongCount, _tmpPlayEndpointParams, _tmpThumbnailUrl, _tmpShuffleEndpointParams, _tmpRadioEndpointParams, _tmpCustomOrder, _tmpIsLocal, _tmpIsAutoSync)
          _result = Playlist(_tmpPlaylist)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistLastPosition(playlistId: String): Int? {
    val _sql: String = "SELECT MAX(position) FROM playlist_song_map WHERE playlistId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun song(songId: String): Flow<Song?> {
    val _sql: String = "SELECT * FROM song WHERE id = ?"
    return createFlow(__db, false, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: Song?
        if (_stmt.step()) {
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _result = Song(_tmpSong,_tmpArtistsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun librarySongs(): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary DESC"
    return createFlow(__db, false, arrayOf("song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          _item = Song(_tmpSong)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlists(): Flow<List<Playlist>> {
    val _sql: String = "SELECT * FROM playlist ORDER BY name"
    return createFlow(__db, false, arrayOf("playlist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt, "radioEndpointParams")
        val _columnIndexOfCustomOrder: Int = getColumnIndexOrThrow(_stmt, "customOrder")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfIsAutoSync: Int = getColumnIndexOrThrow(_stmt, "isAutoSync")
        val _result: MutableList<Playlist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Playlist
            val _tmpPlaylist: PlaylistEntity
            val _tmpId: String = _stmt.getText(_columnIndexOfId)
            val _tmpName: String = _stmt.getText(_columnIndexOfName)
            val _tmpBrowseId: String? = if (_stmt.isNull(_columnIndexOfBrowseId)) null else _stmt.getText(_columnIndexOfBrowseId)
            val _tmpCreatedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
            val _tmpLastUpdateTime: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
            val _tmpIsEditable: Boolean = _stmt.getLong(_columnIndexOfIsEditable).toInt() != 0
            val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
            val _tmpRemoteSongCount: Int? = if (_stmt.isNull(_columnIndexOfRemoteSongCount)) null else _stmt.getLong(_columnIndexOfRemoteSongCount).toInt()
            val _tmpPlayEndpointParams: String? = if (_stmt.isNull(_columnIndexOfPlayEndpointParams)) null else _stmt.getText(_columnIndexOfPlayEndpointParams)
            val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
            val _tmpShuffleEndpointParams: String? = if (_stmt.isNull(_columnIndexOfShuffleEndpointParams)) null else _stmt.getText(_columnIndexOfShuffleEndpointParams)
            val _tmpRadioEndpointParams: String? = if (_stmt.isNull(_columnIndexOfRadioEndpointParams)) null else _stmt.getText(_columnIndexOfRadioEndpointParams)
            val _tmpCustomOrder: Int? = if (_stmt.isNull(_columnIndexOfCustomOrder)) null else _stmt.getLong(_columnIndexOfCustomOrder).toInt()
            val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
            val _tmpIsAutoSync: Boolean = _stmt.getLong(_columnIndexOfIsAutoSync).toInt() != 0
            _tmpPlaylist = PlaylistEntity(_tmpId, _tmpName, _tmpBrowseId, _tmpCreatedAt, _tmpLastUpdateTime, _tmpIsEditable, _tmpBookmarkedAt, _tmpRemoteSongCount, _tmpPlayEndpointParams, _tmpThumbnailUrl, _tmpShuffleEndpointParams, _tmpRadioEndpointParams, _tmpCustomOrder, _tmpIsLocal, _tmpIsAutoSync)
          _item = Playlist(_tmpPlaylist)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistSongs(playlistId: String): Flow<List<Song>> {
    val _sql: String = "SELECT song.* FROM playlist_song_map JOIN song ON song.id = playlist_song_map.songId WHERE playlistId = ? ORDER BY position"
    return createFlow(__db, true, arrayOf("playlist_song_map", "song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong,_tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun incrementTotalPlayTime(songId: String, playTime: Long) {
    val _sql: String = "UPDATE song SET totalPlayTime = totalPlayTime + ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playTime)
        _argIndex = 2
        _stmt.bindText(_argIndex, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun incrementPlayCount(songId: String, year: Int, month: Int): Int {
    val _sql: String = "UPDATE playCount SET count = count + 1 WHERE song = ? AND year = ? AND month = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, year.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, month.toLong())
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistSongMaps(): List<PlaylistSongMap> {
    val _sql: String = "SELECT * FROM playlist_song_map ORDER BY playlistId, position, id"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSetVideoId: Int = getColumnIndexOrThrow(_stmt, "setVideoId")
        val _result: MutableList<PlaylistSongMap> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaylistSongMap
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlaylistId: String = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSetVideoId: String? = if (_stmt.isNull(_columnIndexOfSetVideoId)) null else _stmt.getText(_columnIndexOfSetVideoId)
          _item = PlaylistSongMap(_tmpId, _tmpPlaylistId, _tmpSongId, _tmpPosition, _tmpSetVideoId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updatePlaylistSongPosition(id: Int, position: Int) {
    val _sql: String = "UPDATE playlist_song_map SET position = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, position.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteOrphanPlaylistTags() {
    val _sql: String = "DELETE FROM playlist_tag_map WHERE playlistId NOT IN (SELECT id FROM playlist) OR tagId NOT IN (SELECT id FROM tag)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun albumSongs(albumId: String): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE albumId = ?"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, albumId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: ArrayList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun artist(artistId: String): Flow<ArtistEntity?> {
    val _sql: String = "SELECT * FROM artist WHERE id = ?"
    return createFlow(__db, false, arrayOf("artist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: ArtistEntity?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _result = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun artistSongs(artistId: String): Flow<List<Song>> {
    val _sql: String = "SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE artistId = ? AND inLibrary IS NOT NULL ORDER BY inLibrary DESC"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: ArrayList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun artistAlbums(artistId: String): Flow<List<AlbumEntity>> {
    val _sql: String = "SELECT album.* FROM album_artist_map JOIN album ON album.id = album_artist_map.albumId WHERE artistId = ? AND inLibrary IS NOT NULL ORDER BY inLibrary DESC"
    return createFlow(__db, false, arrayOf("album_artist_map", "album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: MutableList<AlbumEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AlbumEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpPlaylistId: String? = if (_stmt.isNull(_columnIndexOfPlaylistId)) null else _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpThemeColor: Int? = if (_stmt.isNull(_columnIndexOfThemeColor)) null else _stmt.getLong(_columnIndexOfThemeColor).toInt()
          val _tmpSongCount: Int = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _item = AlbumEntity(_tmpId, _tmpPlaylistId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpThemeColor, _tmpSongCount, _tmpDuration, _tmpExplicit, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpLikedDate, _tmpInLibrary, _tmpIsLocal)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun topSongs(limit: Int): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE totalPlayTime > 0 ORDER BY totalPlayTime DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: ArrayList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun likedSongs(): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE liked ORDER BY likedDate DESC"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: ArrayList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun downloadedSongs(): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE dateDownload IS NOT NULL ORDER BY dateDownload DESC"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: ArrayList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistSongMaps(playlistId: String): Flow<List<PlaylistSongMap>> {
    val _sql: String = "SELECT * FROM playlist_song_map WHERE playlistId = ? ORDER BY position"
    return createFlow(__db, false, arrayOf("playlist_song_map")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfSetVideoId: Int = getColumnIndexOrThrow(_stmt, "setVideoId")
        val _result: MutableList<PlaylistSongMap> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaylistSongMap
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlaylistId: String = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpSetVideoId: String? = if (_stmt.isNull(_columnIndexOfSetVideoId)) null else _stmt.getText(_columnIndexOfSetVideoId)
          _item = PlaylistSongMap(_tmpId, _tmpPlaylistId, _tmpSongId, _tmpPosition, _tmpSetVideoId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deletePlaylistSongMap(id: Int) {
    val _sql: String = "DELETE FROM playlist_song_map WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection: SQLiteConnection, _map: HashMap<String, ArrayList<ArtistEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `artist`.`id` AS `id`,`artist`.`name` AS `name`,`artist`.`thumbnailUrl` AS `thumbnailUrl`,`artist`.`channelId` AS `channelId`,`artist`.`lastUpdateTime` AS `lastUpdateTime`,`artist`.`bookmarkedAt` AS `bookmarkedAt`,`artist`.`isLocal` AS `isLocal`,_junction.`songId` FROM `song_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`songId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.songId
      val _itemKeyIndex: Int = 7
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfThumbnailUrl: Int = 2
      val _columnIndexOfChannelId: Int = 3
      val _columnIndexOfLastUpdateTime: Int = 4
      val _columnIndexOfBookmarkedAt: Int = 5
      val _columnIndexOfIsLocal: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: ArrayList<ArtistEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArtistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _item_1 = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }


  public override fun searchSongs(query: String): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY title"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = checkNotNull(_collectionArtists.getValue(_tmpKey_1))
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchAlbums(query: String): Flow<List<AlbumEntity>> {
    val _sql: String = "SELECT * FROM album WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY title"
    return createFlow(__db, false, arrayOf("album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: MutableList<AlbumEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AlbumEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpPlaylistId: String? = if (_stmt.isNull(_columnIndexOfPlaylistId)) null else _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpThemeColor: Int? = if (_stmt.isNull(_columnIndexOfThemeColor)) null else _stmt.getLong(_columnIndexOfThemeColor).toInt()
          val _tmpSongCount: Int = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpLastUpdateTime: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime)))
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _item = AlbumEntity(_tmpId, _tmpPlaylistId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpThemeColor, _tmpSongCount, _tmpDuration, _tmpExplicit, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpLikedDate, _tmpInLibrary, _tmpIsLocal)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchArtists(query: String): Flow<List<ArtistEntity>> {
    val _sql: String = "SELECT * FROM artist WHERE name LIKE '%' || ? || '%' AND (bookmarkedAt IS NOT NULL OR id IN (SELECT artistId FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song.inLibrary IS NOT NULL)) ORDER BY name"
    return createFlow(__db, false, arrayOf("artist", "song_artist_map", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: MutableList<ArtistEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ArtistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime)))
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _item = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchPlaylists(query: String): Flow<List<Playlist>> {
    val _sql: String = "SELECT * FROM playlist WHERE name LIKE '%' || ? || '%' ORDER BY name"
    return createFlow(__db, false, arrayOf("playlist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt, "radioEndpointParams")
        val _columnIndexOfCustomOrder: Int = getColumnIndexOrThrow(_stmt, "customOrder")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfIsAutoSync: Int = getColumnIndexOrThrow(_stmt, "isAutoSync")
        val _result: MutableList<Playlist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Playlist
          val _tmpPlaylist: PlaylistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpBrowseId: String? = if (_stmt.isNull(_columnIndexOfBrowseId)) null else _stmt.getText(_columnIndexOfBrowseId)
          val _tmpCreatedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))
          val _tmpLastUpdateTime: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          val _tmpIsEditable: Boolean = _stmt.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpRemoteSongCount: Int? = if (_stmt.isNull(_columnIndexOfRemoteSongCount)) null else _stmt.getLong(_columnIndexOfRemoteSongCount).toInt()
          val _tmpPlayEndpointParams: String? = if (_stmt.isNull(_columnIndexOfPlayEndpointParams)) null else _stmt.getText(_columnIndexOfPlayEndpointParams)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpShuffleEndpointParams: String? = if (_stmt.isNull(_columnIndexOfShuffleEndpointParams)) null else _stmt.getText(_columnIndexOfShuffleEndpointParams)
          val _tmpRadioEndpointParams: String? = if (_stmt.isNull(_columnIndexOfRadioEndpointParams)) null else _stmt.getText(_columnIndexOfRadioEndpointParams)
          val _tmpCustomOrder: Int? = if (_stmt.isNull(_columnIndexOfCustomOrder)) null else _stmt.getLong(_columnIndexOfCustomOrder).toInt()
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsAutoSync: Boolean = _stmt.getLong(_columnIndexOfIsAutoSync).toInt() != 0
          _tmpPlaylist = PlaylistEntity(_tmpId, _tmpName, _tmpBrowseId, _tmpCreatedAt, _tmpLastUpdateTime, _tmpIsEditable, _tmpBookmarkedAt, _tmpRemoteSongCount, _tmpPlayEndpointParams, _tmpThumbnailUrl, _tmpShuffleEndpointParams, _tmpRadioEndpointParams, _tmpCustomOrder, _tmpIsLocal, _tmpIsAutoSync)
          _item = Playlist(_tmpPlaylist)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchHistory(query: String): Flow<List<SearchHistory>> {
    val _sql: String = "SELECT * FROM search_history WHERE `query` LIKE ? || '%' ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("search_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
        val _result: MutableList<SearchHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistory
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpQuery: String = _stmt.getText(_columnIndexOfQuery)
          _item = SearchHistory(_tmpId, _tmpQuery)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private val __insertAdapterOfSearchHistory: EntityInsertAdapter<SearchHistory> = object : EntityInsertAdapter<SearchHistory>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)"

    protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.query)
    }
  }

  private val __deleteAdapterOfSearchHistory: EntityDeleteOrUpdateAdapter<SearchHistory> = object : EntityDeleteOrUpdateAdapter<SearchHistory>() {
    protected override fun createQuery(): String = "DELETE FROM `search_history` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
      statement.bindLong(1, entity.id)
    }
  }

  public override fun insert(searchHistory: SearchHistory): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistory.insert(_connection, searchHistory)
  }

  public override fun delete(searchHistory: SearchHistory): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfSearchHistory.handle(_connection, searchHistory)
  }

  public override fun update(song: SongEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSongEntity.handle(_connection, song)
  }

  public override fun artistByName(name: String): ArtistEntity? {
    val _sql: String = "SELECT * FROM artist WHERE name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _result: ArtistEntity?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _result = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteSongArtists(songId: String) {
    val _sql: String = "DELETE FROM song_artist_map WHERE songId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteEvent(eventId: Long) {
    val _sql: String = "DELETE FROM event WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun songs(liked: Boolean): Flow<List<Song>> {
    val _sql: String = "SELECT * FROM song WHERE CASE WHEN ? THEN liked ELSE inLibrary IS NOT NULL END"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (liked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = checkNotNull(_collectionArtists.getValue(_tmpKey_1))
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun albums(liked: Boolean): Flow<List<Album>> {
    val _sql: String = "SELECT * FROM album WHERE CASE WHEN ? THEN likedDate IS NOT NULL ELSE inLibrary IS NOT NULL END"
    return createFlow(__db, true, arrayOf("album_artist_map", "artist", "album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (liked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, MutableList<ArtistEntity>> = HashMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity_1(_connection, _collectionArtists)
        val _result: MutableList<Album> = mutableListOf()
        while (_stmt.step()) {
          val _item: Album
          val _tmpAlbum: AlbumEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpPlaylistId: String? = if (_stmt.isNull(_columnIndexOfPlaylistId)) null else _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpThemeColor: Int? = if (_stmt.isNull(_columnIndexOfThemeColor)) null else _stmt.getLong(_columnIndexOfThemeColor).toInt()
          val _tmpSongCount: Int = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpLastUpdateTime: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime)))
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpAlbum = AlbumEntity(_tmpId, _tmpPlaylistId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpThemeColor, _tmpSongCount, _tmpDuration, _tmpExplicit, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpLikedDate, _tmpInLibrary, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = checkNotNull(_collectionArtists.getValue(_tmpKey_1))
          _item = Album(_tmpAlbum, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun artists(bookmarked: Boolean): Flow<List<Artist>> {
    val _sql: String = "SELECT * FROM (SELECT artist.*, (SELECT COUNT(*) FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL) AS songCount FROM artist) WHERE CASE WHEN ? THEN bookmarkedAt IS NOT NULL ELSE bookmarkedAt IS NOT NULL OR songCount > 0 END"
    return createFlow(__db, false, arrayOf("song_artist_map", "song", "artist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (bookmarked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _result: MutableList<Artist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Artist
          val _tmpSongCount: Int = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpArtist: ArtistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime)))
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpArtist = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
          _item = Artist(_tmpArtist, _tmpSongCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private val __insertAdapterOfAlbumEntity: EntityInsertAdapter<AlbumEntity> = object : EntityInsertAdapter<AlbumEntity>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `album` (`id`,`playlistId`,`title`,`year`,`thumbnailUrl`,`themeColor`,`songCount`,`duration`,`explicit`,`lastUpdateTime`,`bookmarkedAt`,`likedDate`,`inLibrary`,`isLocal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AlbumEntity) {
      statement.bindText(1, entity.id)
      val _tmpPlaylistId: String? = entity.playlistId
      if (_tmpPlaylistId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPlaylistId)
      }
      statement.bindText(3, entity.title)
      val _tmpYear: Int? = entity.year
      if (_tmpYear == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpYear.toLong())
      }
      val _tmpThumbnailUrl: String? = entity.thumbnailUrl
      if (_tmpThumbnailUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpThumbnailUrl)
      }
      val _tmpThemeColor: Int? = entity.themeColor
      if (_tmpThemeColor == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpThemeColor.toLong())
      }
      statement.bindLong(7, entity.songCount.toLong())
      statement.bindLong(8, entity.duration.toLong())
      val _tmp: Int = if (entity.explicit) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmp_1: Long? = __converters.dateToTimestamp(entity.lastUpdateTime)
      if (_tmp_1 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_1)
      }
      val _tmp_2: Long? = __converters.dateToTimestamp(entity.bookmarkedAt)
      if (_tmp_2 == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp_2)
      }
      val _tmp_3: Long? = __converters.dateToTimestamp(entity.likedDate)
      if (_tmp_3 == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmp_3)
      }
      val _tmp_4: Long? = __converters.dateToTimestamp(entity.inLibrary)
      if (_tmp_4 == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmp_4)
      }
      val _tmp_5: Int = if (entity.isLocal) 1 else 0
      statement.bindLong(14, _tmp_5.toLong())
    }
  }

  private val __insertAdapterOfAlbumArtistMap: EntityInsertAdapter<AlbumArtistMap> = object : EntityInsertAdapter<AlbumArtistMap>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `album_artist_map` (`albumId`,`artistId`,`order`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AlbumArtistMap) {
      statement.bindText(1, entity.albumId)
      statement.bindText(2, entity.artistId)
      statement.bindLong(3, entity.order.toLong())
    }
  }

  public override fun insert(album: AlbumEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAlbumEntity.insert(_connection, album)
  }

  public override fun insert(map: AlbumArtistMap): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAlbumArtistMap.insert(_connection, map)
  }

  public override fun likeSong(songId: String, date: LocalDateTime) {
    val _sql: String = "UPDATE song SET liked = 1, likedDate = COALESCE(likedDate, ?), inLibrary = COALESCE(inLibrary, ?) WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun addAlbumToLibrary(albumId: String, date: LocalDateTime) {
    val _sql: String = "UPDATE album SET bookmarkedAt = COALESCE(bookmarkedAt, ?), inLibrary = COALESCE(inLibrary, ?) WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __converters.dateToTimestamp(date)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, albumId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun bookmarkArtist(artistId: String, date: LocalDateTime) {
    val _sql: String = "UPDATE artist SET bookmarkedAt = COALESCE(bookmarkedAt, ?) WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, artistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearPlaylist(playlistId: String) {
    val _sql: String = "DELETE FROM playlist_song_map WHERE playlistId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity_1(_connection: SQLiteConnection, _map: HashMap<String, MutableList<ArtistEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, true) { _tmpMap ->
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `artist`.`id` AS `id`,`artist`.`name` AS `name`,`artist`.`thumbnailUrl` AS `thumbnailUrl`,`artist`.`channelId` AS `channelId`,`artist`.`lastUpdateTime` AS `lastUpdateTime`,`artist`.`bookmarkedAt` AS `bookmarkedAt`,`artist`.`isLocal` AS `isLocal`,_junction.`albumId` FROM `album_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`albumId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = 7
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfThumbnailUrl: Int = 2
      val _columnIndexOfChannelId: Int = 3
      val _columnIndexOfLastUpdateTime: Int = 4
      val _columnIndexOfBookmarkedAt: Int = 5
      val _columnIndexOfIsLocal: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ArtistEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ArtistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime)))
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _item_1 = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun events(): Flow<List<EventWithSong>> {
    val _sql: String = "SELECT * FROM event ORDER BY timestamp DESC"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "song", "event")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt, "songId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt, "playTime")
        val _collectionSong: HashMap<String, Song?> = HashMap<String, Song?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfSongId)
          _collectionSong.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipsongAscomCaltemexOpentuneDbEntitiesSong(_connection, _collectionSong)
        val _result: MutableList<EventWithSong> = mutableListOf()
        while (_stmt.step()) {
          val _item: EventWithSong
          val _tmpEvent: Event
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpSongId: String = _stmt.getText(_columnIndexOfSongId)
          val _tmpTimestamp: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfTimestamp)) null else _stmt.getLong(_columnIndexOfTimestamp))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpTimestamp = _tmp
          }
          val _tmpPlayTime: Long = _stmt.getLong(_columnIndexOfPlayTime)
          _tmpEvent = Event(_tmpId, _tmpSongId, _tmpTimestamp, _tmpPlayTime)
          val _tmpSong: Song?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfSongId)
          _tmpSong = _collectionSong.get(_tmpKey_1)
          if (_tmpSong == null) {
            error("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.")
          }
          _item = EventWithSong(_tmpEvent, _tmpSong)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun mostPlayedSongs(from: LocalDateTime, limit: Int): Flow<List<Song>> {
    val _sql: String = "SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > ? GROUP BY song.id ORDER BY COUNT(event.id) DESC, SUM(event.playTime) DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "event", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(from)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun mostPlayedSongsStats(from: LocalDateTime, limit: Int): Flow<List<SongWithStats>> {
    val _sql: String = "SELECT song.id, song.title, song.thumbnailUrl, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > ? GROUP BY song.id ORDER BY playCount DESC, timeListened DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("event", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(from)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfThumbnailUrl: Int = 2
        val _columnIndexOfPlayCount: Int = 3
        val _columnIndexOfTimeListened: Int = 4
        val _result: MutableList<SongWithStats> = mutableListOf()
        while (_stmt.step()) {
          val _item: SongWithStats
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpPlayCount: Int = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpTimeListened: Long = _stmt.getLong(_columnIndexOfTimeListened)
          _item = SongWithStats(_tmpId, _tmpTitle, _tmpThumbnailUrl, _tmpPlayCount, _tmpTimeListened)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun mostPlayedArtists(from: LocalDateTime, limit: Int): Flow<List<Artist>> {
    val _sql: String = "SELECT artist.*, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId WHERE event.timestamp > ? GROUP BY artist.id ORDER BY playCount DESC, timeListened DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("event", "song_artist_map", "artist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(from)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
        val _columnIndexOfTimeListened: Int = getColumnIndexOrThrow(_stmt, "timeListened")
        val _result: MutableList<Artist> = mutableListOf()
        while (_stmt.step()) {
          val _item: Artist
          val _tmpPlayCount: Int = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpTimeListened: Long = _stmt.getLong(_columnIndexOfTimeListened)
          val _tmpArtist: ArtistEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpChannelId: String? = if (_stmt.isNull(_columnIndexOfChannelId)) null else _stmt.getText(_columnIndexOfChannelId)
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpArtist = ArtistEntity(_tmpId, _tmpName, _tmpThumbnailUrl, _tmpChannelId, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpIsLocal)
          _item = Artist(_tmpArtist, playCount = _tmpPlayCount, timeListened = _tmpTimeListened)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun mostPlayedAlbums(from: LocalDateTime, limit: Int): Flow<List<Album>> {
    val _sql: String = "SELECT album.*, COUNT(event.id) AS playCount, SUM(event.playTime) AS timeListened FROM event JOIN song ON song.id = event.songId JOIN album ON album.id = song.albumId WHERE event.timestamp > ? GROUP BY album.id ORDER BY playCount DESC, timeListened DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("album_artist_map", "artist", "event", "song", "album")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(from)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
        val _columnIndexOfTimeListened: Int = getColumnIndexOrThrow(_stmt, "timeListened")
        val _collectionArtists: HashMap<String, MutableList<ArtistEntity>> = HashMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity_1(_connection, _collectionArtists)
        val _result: MutableList<Album> = mutableListOf()
        while (_stmt.step()) {
          val _item: Album
          val _tmpPlayCount: Int = _stmt.getLong(_columnIndexOfPlayCount).toInt()
          val _tmpTimeListened: Long = _stmt.getLong(_columnIndexOfTimeListened)
          val _tmpAlbum: AlbumEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpPlaylistId: String? = if (_stmt.isNull(_columnIndexOfPlaylistId)) null else _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpThemeColor: Int? = if (_stmt.isNull(_columnIndexOfThemeColor)) null else _stmt.getLong(_columnIndexOfThemeColor).toInt()
          val _tmpSongCount: Int = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpLastUpdateTime: LocalDateTime
          val _tmp: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLastUpdateTime)) null else _stmt.getLong(_columnIndexOfLastUpdateTime))
          if (_tmp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpLastUpdateTime = _tmp
          }
          val _tmpBookmarkedAt: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpAlbum = AlbumEntity(_tmpId, _tmpPlaylistId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpThemeColor, _tmpSongCount, _tmpDuration, _tmpExplicit, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpLikedDate, _tmpInLibrary, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = checkNotNull(_collectionArtists.getValue(_tmpKey_1))
          _item = Album(_tmpAlbum, _tmpArtistsCollection, _tmpPlayCount, _tmpTimeListened)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun topPlayedSongs(limit: Int): Flow<List<Song>> {
    val _sql: String = "SELECT song.* FROM playCount JOIN song ON song.id = playCount.song GROUP BY song.id ORDER BY SUM(playCount.count) DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "playCount", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun forgottenFavorites(before: LocalDateTime, limit: Int): Flow<List<Song>> {
    val _sql: String = "SELECT song.* FROM event JOIN song ON song.id = event.songId GROUP BY song.id HAVING MAX(event.timestamp) < ? ORDER BY song.totalPlayTime DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("song_artist_map", "artist", "event", "song")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(before)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_tmpKey)) {
            _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
        val _result: MutableList<Song> = mutableListOf()
        while (_stmt.step()) {
          val _item: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1)
          _item = Song(_tmpSong, _tmpArtistsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipsongAscomCaltemexOpentuneDbEntitiesSong(_connection: SQLiteConnection, _map: HashMap<String, Song?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchHashMap(_map, false) { _tmpMap ->
        __fetchRelationshipsongAscomCaltemexOpentuneDbEntitiesSong(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal` FROM `song` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfDuration: Int = 2
      val _columnIndexOfThumbnailUrl: Int = 3
      val _columnIndexOfAlbumId: Int = 4
      val _columnIndexOfAlbumName: Int = 5
      val _columnIndexOfExplicit: Int = 6
      val _columnIndexOfYear: Int = 7
      val _columnIndexOfDate: Int = 8
      val _columnIndexOfDateModified: Int = 9
      val _columnIndexOfLiked: Int = 10
      val _columnIndexOfLikedDate: Int = 11
      val _columnIndexOfTotalPlayTime: Int = 12
      val _columnIndexOfInLibrary: Int = 13
      val _columnIndexOfDateDownload: Int = 14
      val _columnIndexOfIsLocal: Int = 15
      val _collectionArtists: HashMap<String, ArrayList<ArtistEntity>> = HashMap<String, ArrayList<ArtistEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionArtists.containsKey(_tmpKey)) {
          _collectionArtists.put(_tmpKey, ArrayList<ArtistEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipartistAscomCaltemexOpentuneDbEntitiesArtistEntity(_connection, _collectionArtists)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: Song
          val _tmpSong: SongEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl: String? = if (_stmt.isNull(_columnIndexOfThumbnailUrl)) null else _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpAlbumId: String? = if (_stmt.isNull(_columnIndexOfAlbumId)) null else _stmt.getText(_columnIndexOfAlbumId)
          val _tmpAlbumName: String? = if (_stmt.isNull(_columnIndexOfAlbumName)) null else _stmt.getText(_columnIndexOfAlbumName)
          val _tmpExplicit: Boolean = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate))
          val _tmpDateModified: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateModified)) null else _stmt.getLong(_columnIndexOfDateModified))
          val _tmpLiked: Boolean = _stmt.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmpLikedDate: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfLikedDate)) null else _stmt.getLong(_columnIndexOfLikedDate))
          val _tmpTotalPlayTime: Long = _stmt.getLong(_columnIndexOfTotalPlayTime)
          val _tmpInLibrary: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfInLibrary)) null else _stmt.getLong(_columnIndexOfInLibrary))
          val _tmpDateDownload: LocalDateTime? = __converters.timestampToDate(if (_stmt.isNull(_columnIndexOfDateDownload)) null else _stmt.getLong(_columnIndexOfDateDownload))
          val _tmpIsLocal: Boolean = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpSong = SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal)
          val _tmpArtistsCollection: MutableList<ArtistEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_2)
          _item_1 = Song(_tmpSong, _tmpArtistsCollection)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public override fun lyrics(id: String?): Flow<LyricsEntity?> {
    val _sql: String = "SELECT * FROM lyrics WHERE id = ?"
    return createFlow(__db, false, arrayOf("lyrics")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLyrics: Int = getColumnIndexOrThrow(_stmt, "lyrics")
        val _result: LyricsEntity?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpLyrics: String = _stmt.getText(_columnIndexOfLyrics)
          _result = LyricsEntity(_tmpId, _tmpLyrics)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private val __insertAdapterOfLyricsEntity: EntityInsertAdapter<LyricsEntity> = object : EntityInsertAdapter<LyricsEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LyricsEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.lyrics)
    }
  }

  public override fun upsert(lyrics: LyricsEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLyricsEntity.insert(_connection, lyrics)
  }

  public override fun updateDownloadDate(songId: String, dateDownload: LocalDateTime?) {
    val _sql: String = "UPDATE song SET dateDownload = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __converters.dateToTimestamp(dateDownload)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, songId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun renamePlaylist(playlistId: String, name: String) {
    val _sql: String = "UPDATE playlist SET name = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deletePlaylist(playlistId: String) {
    val _sql: String = "DELETE FROM playlist WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun tags(): Flow<List<TagEntity>> {
    val _sql: String = "SELECT * FROM tag ORDER BY name"
    return createFlow(__db, false, arrayOf("tag")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<TagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagEntity
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpColor: String = _stmt.getText(_columnIndexOfColor)
          val _tmpCreatedAt: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)))
          _item = TagEntity(_tmpId, _tmpName, _tmpColor, _tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private val __insertAdapterOfTagEntity: EntityInsertAdapter<TagEntity> = object : EntityInsertAdapter<TagEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tag` (`id`,`name`,`color`,`createdAt`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.color)
      val _tmp: Long? = __converters.dateToTimestamp(entity.createdAt)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp)
      }
    }
  }

  public override fun insert(tag: TagEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTagEntity.insert(_connection, tag)
  }

  public override fun deleteTag(tagId: String) {
    val _sql: String = "DELETE FROM tag WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tagId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun playlistTagMaps(): Flow<List<PlaylistTagMap>> {
    val _sql: String = "SELECT * FROM playlist_tag_map"
    return createFlow(__db, false, arrayOf("playlist_tag_map")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<PlaylistTagMap> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaylistTagMap
          val _tmpPlaylistId: String = _stmt.getText(_columnIndexOfPlaylistId)
          val _tmpTagId: String = _stmt.getText(_columnIndexOfTagId)
          val _tmpCreatedAt: LocalDateTime = checkNotNull(__converters.timestampToDate(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)))
          _item = PlaylistTagMap(_tmpPlaylistId, _tmpTagId, _tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deletePlaylistTags(playlistId: String) {
    val _sql: String = "DELETE FROM playlist_tag_map WHERE playlistId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private val __insertAdapterOfPlaylistTagMap: EntityInsertAdapter<PlaylistTagMap> = object : EntityInsertAdapter<PlaylistTagMap>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `playlist_tag_map` (`playlistId`,`tagId`,`createdAt`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PlaylistTagMap) {
      statement.bindText(1, entity.playlistId)
      statement.bindText(2, entity.tagId)
      val _tmp: Long? = __converters.dateToTimestamp(entity.createdAt)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
    }
  }

  public override fun insert(map: PlaylistTagMap): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPlaylistTagMap.insert(_connection, map)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
