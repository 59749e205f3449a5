// Stand-in for the YouTube Music library and service: answers from the stand-in's Catalog, and
// streams each song as a generated tone served by ToneServer on this machine.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.AlbumItem
import com.caltemex.opentune.innertube.models.ArtistItem
import com.caltemex.opentune.innertube.models.BrowseEndpoint
import com.caltemex.opentune.innertube.models.SongItem
import com.caltemex.opentune.innertube.models.StreamFormat
import com.caltemex.opentune.innertube.models.WatchEndpoint
import com.caltemex.opentune.innertube.models.YTItem
import com.caltemex.opentune.innertube.pages.AlbumPage
import com.caltemex.opentune.innertube.pages.BrowseResult
import com.caltemex.opentune.innertube.pages.HomePage
import com.caltemex.opentune.innertube.pages.NextResult
import com.caltemex.opentune.innertube.pages.SearchResult
import com.caltemex.opentune.innertube.pages.SearchSuggestions
import com.caltemex.opentune.innertube.pages.SearchSummaryPage

object YouTube {
    // A radio's playlistId is this prefix and its seed: a song id or a playlist id.
    private const val RADIO = "RD"
    private const val PAGE_SIZE = 4
    private const val SUMMARY_SIZE = 3
    private const val SUGGESTION_SIZE = 5
    // Browse ids of the home sections' pages: the featured playlists, and an artist's page by this prefix.
    private const val FEATURED = "FEfeatured_playlists"
    private const val FEATURED_TITLE = "Featured playlists"
    private const val ARTIST_PAGE = "FEartist_"

    /** Adds a song to a playlist of the catalog, after its songs, for the run; songs the catalog does not know are refused. */
    suspend fun addToPlaylist(playlistId: String, videoId: String): Result<Unit> = runCatching {
        val songIds = Catalog.playlists.entries.firstOrNull { it.key.id == playlistId }?.value
            ?: throw NoSuchElementException("Unknown playlist $playlistId")
        if (Catalog.findSong(videoId) == null) throw NoSuchElementException("Unknown song $videoId")
        songIds += videoId
    }

    suspend fun album(albumId: String): Result<AlbumPage> = runCatching {
        val album = Catalog.findAlbum(albumId) ?: throw NoSuchElementException("Unknown album $albumId")
        AlbumPage(album = album, songs = Catalog.albumSongs(album))
    }

    /**
     * A song alone starts a radio after it; a playlist gives its songs and continues with a radio
     * seeded by all of them; a radio continues from its last song.
     */
    suspend fun next(endpoint: WatchEndpoint): Result<NextResult> = runCatching {
        val playlistId = endpoint.playlistId
        if (playlistId == null) {
            val song = Catalog.findSong(endpoint.videoId)
                ?: throw NoSuchElementException("Unknown song ${endpoint.videoId}")
            val items = listOf(song) + radio(listOf(song))
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + items.last().id))
        } else if (playlistId.startsWith(RADIO)) {
            val seed = playlistId.removePrefix(RADIO)
            val seeds = Catalog.findSong(seed)?.let(::listOf) ?: Catalog.playlistSongs(seed)
                ?: throw NoSuchElementException("Unknown radio $playlistId")
            val items = radio(seeds)
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + (items.lastOrNull()?.id ?: seed)))
        } else {
            val items = Catalog.playlistSongs(playlistId) ?: throw NoSuchElementException("Unknown playlist $playlistId")
            NextResult(items = items, endpoint = WatchEndpoint(playlistId = RADIO + playlistId))
        }
    }

    /**
     * The song's audio formats as the player client (by name) is offered them: the tone at 4000, 8000
     * and 16000 samples a second, 16-bit mono; the VR client is not offered the 16000 one.
     */
    suspend fun streamFormats(videoId: String, client: String): Result<List<StreamFormat>> = runCatching {
        Catalog.findSong(videoId) ?: throw NoSuchElementException("Unknown song $videoId")
        val rates = when (client) {
            "WEB_REMIX" -> listOf(4000, 8000, 16000)
            "ANDROID_VR" -> listOf(4000, 8000)
            else -> throw IllegalArgumentException("Unknown client $client")
        }
        rates.map { StreamFormat(bitrate = it * 16, url = ToneServer.url(videoId, it) + poToken?.let { "&pot=$it" }.orEmpty()) }
    }
    // The web client's PO token that stream requests carry (null: none).
    @Volatile
    var poToken: String? = null

    /** The URL of the song's audio: a short tone, a pitch for each song, served on 127.0.0.1. */
    suspend fun stream(videoId: String): Result<String> = runCatching {
        Catalog.findSong(videoId) ?: throw NoSuchElementException("Unknown song $videoId")
        ToneServer.url(videoId) + poToken?.let { "?pot=$it" }.orEmpty()
    }

    /** The featured playlists, then a section for each artist: their albums, then their songs. */
    suspend fun home(): Result<HomePage> = runCatching {
        HomePage(
            sections = listOf(HomePage.Section(FEATURED_TITLE, Catalog.playlists.keys.toList(), BrowseEndpoint(FEATURED))) +
                Catalog.artists.map { artist ->
                    HomePage.Section(artist.title, artistAlbums(artist.id) + artistSongs(artist.id), BrowseEndpoint(ARTIST_PAGE + artist.id))
                },
        )
    }

    /** The page of a home section: the featured playlists, or an artist's albums and songs. */
    suspend fun browse(browseId: String): Result<BrowseResult> = runCatching {
        if (browseId == FEATURED) {
            BrowseResult(FEATURED_TITLE, listOf(BrowseResult.Item(null, Catalog.playlists.keys.toList())))
        } else {
            val artist = Catalog.artists.firstOrNull { ARTIST_PAGE + it.id == browseId }
                ?: throw NoSuchElementException("Unknown page $browseId")
            BrowseResult(
                title = artist.title,
                items = listOf(BrowseResult.Item("Albums", artistAlbums(artist.id)), BrowseResult.Item("Songs", artistSongs(artist.id))),
            )
        }
    }

    /** The catalog's albums, the latest released first. */
    suspend fun newReleaseAlbums(): Result<List<AlbumItem>> = runCatching {
        Catalog.albums.sortedByDescending { it.year }
    }

    private fun artistAlbums(artistId: String) = Catalog.albums.filter { album -> album.artists.any { it.id == artistId } }

    private fun artistSongs(artistId: String) = Catalog.songs.filter { song -> song.artists.any { it.id == artistId } }

    // The loudness of a song's stream in dB, which players normalize against.
    suspend fun loudness(videoId: String): Result<Double> = runCatching {
        val index = Catalog.songs.indexOfFirst { it.id == videoId }
        if (index < 0) throw NoSuchElementException("Unknown song $videoId")
        ToneServer.loudnessDb(index)
    }

    // The signed-in account's library, for its session cookie: it liked the songs its playlists
    // (AccountService.playlists) hold, and keeps the albums and artists of its liked songs.
    suspend fun likedSongs(cookie: String): Result<List<SongItem>> = runCatching {
        AccountService.accountInfo(cookie).getOrThrow()
        Catalog.playlists.values.flatten().distinct().mapNotNull(Catalog::findSong)
    }

    suspend fun libraryAlbums(cookie: String): Result<List<AlbumItem>> = likedSongs(cookie).map { songs ->
        Catalog.albums.filter { album -> songs.any { it.album?.id == album.id } }
    }

    suspend fun libraryArtists(cookie: String): Result<List<ArtistItem>> = likedSongs(cookie).map { songs ->
        Catalog.artists.filter { artist -> songs.any { song -> song.artists.any { it.id == artist.id } } }
    }

    // Songs that share an artist with a seed, then songs that share an album with one; seeds left out.
    private fun radio(seeds: List<SongItem>): List<SongItem> {
        val artistIds = seeds.flatMap { seed -> seed.artists.map { it.id } }.toSet()
        val albumIds = seeds.mapNotNull { it.album?.id }.toSet()
        val byArtist = Catalog.songs.filter { song -> song.artists.any { it.id in artistIds } }
        val byAlbum = Catalog.songs.filter { it.album?.id in albumIds }
        return (byArtist + byAlbum).distinct() - seeds.toSet()
    }

    /** Songs whose title, artists and album hold every word of the query; exact titles first. */
    suspend fun search(query: String): Result<List<SongItem>> = runCatching {
        val queryWords = words(query)
        Catalog.songs
            .filter { song ->
                val text = listOfNotNull(song.title, song.album?.name).plus(song.artists.map { it.name }).joinToString(" ")
                queryWords.isNotEmpty() && words(text).containsAll(queryWords)
            }
            .sortedByDescending { song -> queryWords.containsAll(words(song.title)) }
    }

    enum class SearchFilter { SONG, ALBUM, ARTIST, PLAYLIST }

    /** A few results of each kind; kinds without a match are left out. */
    suspend fun searchSummary(query: String): Result<SearchSummaryPage> = runCatching {
        SearchSummaryPage(
            summaries = SearchFilter.entries.associateWith { matches(query, it).take(SUMMARY_SIZE) }.filterValues { it.isNotEmpty() },
        )
    }

    // The continuation names the kind, the next offset and the query: "SONG/4/harbor".
    suspend fun search(query: String, filter: SearchFilter): Result<SearchResult> = runCatching { searchPage(query, filter, 0) }

    suspend fun searchContinuation(continuation: String): Result<SearchResult> = runCatching {
        val (filter, offset, query) = continuation.split('/', limit = 3)
        searchPage(query, SearchFilter.valueOf(filter), offset.toInt())
    }

    /** Catalog names with a word that starts with the query, and the items whose names start with it. */
    suspend fun searchSuggestions(query: String): Result<SearchSuggestions> = runCatching {
        val prefix = query.trim().lowercase()
        val items: List<YTItem> = Catalog.artists + Catalog.albums + Catalog.playlists.keys + Catalog.songs
        SearchSuggestions(
            queries = items.map { it.title.lowercase() }.distinct()
                .filter { prefix.isNotEmpty() && " $it".contains(" $prefix") }
                .take(SUGGESTION_SIZE),
            recommendedItems = items.filter { prefix.isNotEmpty() && it.title.lowercase().startsWith(prefix) }.take(SUMMARY_SIZE),
        )
    }

    private suspend fun searchPage(query: String, filter: SearchFilter, offset: Int): SearchResult {
        val items = matches(query, filter)
        val end = offset + PAGE_SIZE
        return SearchResult(items = items.drop(offset).take(PAGE_SIZE), continuation = "$filter/$end/$query".takeIf { end < items.size })
    }

    // Songs as search(query) finds them; the other kinds by every word of the query in their names.
    private suspend fun matches(query: String, filter: SearchFilter): List<YTItem> {
        val queryWords = words(query)
        fun holdsQuery(names: List<String>) = queryWords.isNotEmpty() && words(names.joinToString(" ")).containsAll(queryWords)
        return when (filter) {
            SearchFilter.SONG -> search(query).getOrThrow()
            SearchFilter.ALBUM -> Catalog.albums.filter { album -> holdsQuery(listOf(album.title) + album.artists.map { it.name }) }
            SearchFilter.ARTIST -> Catalog.artists.filter { holdsQuery(listOf(it.title)) }
            SearchFilter.PLAYLIST -> Catalog.playlists.keys.filter { holdsQuery(listOf(it.title)) }
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter(String::isNotEmpty).toSet()
}
