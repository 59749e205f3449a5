/*
 * DataStore keys for the library screens' sort, filter and view choices; enum choices are saved as
 * their constant names in string keys, and each sort type key is paired with a boolean key that
 * holds its direction.
 */
package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The library screens' choices; sort orders are descending by default, newest first.
val SongSortTypeKey = stringPreferencesKey("songSortType") // SongSortType.CREATE_DATE
/**
 * Each *SortDescendingKey applies to the sort type key just above it; false reverses to ascending
 * order.
 */
val SongSortDescendingKey = booleanPreferencesKey("songSortDescending")
val SongFilterKey = stringPreferencesKey("songFilter") // SongFilter.LIBRARY
val AlbumSortTypeKey = stringPreferencesKey("albumSortType") // AlbumSortType.CREATE_DATE
val AlbumSortDescendingKey = booleanPreferencesKey("albumSortDescending")
val AlbumFilterKey = stringPreferencesKey("albumFilter") // AlbumFilter.LIBRARY
val ArtistSortTypeKey = stringPreferencesKey("artistSortType") // ArtistSortType.CREATE_DATE
val ArtistSortDescendingKey = booleanPreferencesKey("artistSortDescending")
val ArtistFilterKey = stringPreferencesKey("artistFilter") // ArtistFilter.LIBRARY
val LibraryViewTypeKey = stringPreferencesKey("libraryViewType") // LibraryViewType.LIST
