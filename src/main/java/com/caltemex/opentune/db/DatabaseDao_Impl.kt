package com.caltemex.opentune.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.caltemex.opentune.db.entities.ArtistEntity
import com.caltemex.opentune.db.entities.Event
import com.caltemex.opentune.db.entities.PlayCountEntity
import com.caltemex.opentune.db.entities.Playlist
import com.caltemex.opentune.db.entities.PlaylistEntity
import com.caltemex.opentune.db.entities.PlaylistSongMap
import com.caltemex.opentune.db.entities.Song
import com.caltemex.opentune.db.entities.SongArtistMap
import com.caltemex.opentune.db.entities.SongEntity
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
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
    return createFlow(__db, false, arrayOf("song")) { _connection ->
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
          _result = Song(_tmpSong)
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
    return createFlow(__db, false, arrayOf("playlist_song_map", "song")) { _connection ->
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
