package com.caltemex.opentune.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The Appearance settings; the comment after a key gives its default where a reader must agree on it.
val DynamicThemeKey = booleanPreferencesKey("dynamicTheme") // true
val RandomThemeOnStartupKey = booleanPreferencesKey("randomThemeOnStartup") // false
val PureBlackKey = booleanPreferencesKey("pureBlack") // false
val DisableBlurKey = booleanPreferencesKey("disableBlur") // false
val UseSystemFontKey = booleanPreferencesKey("useSystemFont") // false

// ThemeSeedPaletteCodec.encodeForPreference of the palette set in the theme editor; unset, the default seed
val CustomThemeKey = stringPreferencesKey("customTheme")

val PlayerDesignStyleKey = stringPreferencesKey("playerDesignStyle") // PlayerDesignStyle.V1
val NewMiniPlayerDesignKey = booleanPreferencesKey("newMiniPlayerDesign") // true
val NewLibraryDesignKey = booleanPreferencesKey("newLibraryDesign") // false
val CustomizedBackgroundKey = booleanPreferencesKey("customizedBackground") // false
val HidePlayerThumbnailKey = booleanPreferencesKey("hidePlayerThumbnail") // false
val CanvasArtworkKey = booleanPreferencesKey("canvasArtwork") // true
val CropThumbnailToSquareKey = booleanPreferencesKey("cropThumbnailToSquare") // false
val PlayerButtonsStyleKey = stringPreferencesKey("playerButtonsStyle") // PlayerButtonsStyle.DEFAULT
val SliderStyleKey = stringPreferencesKey("sliderStyle") // SliderStyle.STANDARD
val SwipeThumbnailKey = booleanPreferencesKey("swipeThumbnail") // true
val SwipeSensitivityKey = floatPreferencesKey("swipeSensitivity") // DefaultSwipeSensitivity

val LyricsV2Key = booleanPreferencesKey("lyricsV2") // false
val LyricsTextPositionKey = stringPreferencesKey("lyricsTextPosition") // LyricsPosition.CENTER
val LyricsAnimationStyleKey = stringPreferencesKey("lyricsAnimationStyle") // LyricsAnimationStyle.FADE
val LyricsClickKey = booleanPreferencesKey("lyricsClick") // true
val LyricsScrollKey = booleanPreferencesKey("lyricsScroll") // true
val LyricsTextSizeKey = floatPreferencesKey("lyricsTextSize") // DefaultLyricsTextSize
val LyricsLineSpacingKey = floatPreferencesKey("lyricsLineSpacing") // DefaultLyricsLineSpacing

val DefaultLibraryChipKey = stringPreferencesKey("defaultLibraryChip") // LibraryFilter.LIBRARY
val ShowHomeCategoryChipsKey = booleanPreferencesKey("showHomeCategoryChips") // true
val ShowTagsInLibraryKey = booleanPreferencesKey("showTagsInLibrary") // true
val SwipeSongToAddKey = booleanPreferencesKey("swipeSongToAdd") // false
val SlimNavBarKey = booleanPreferencesKey("slimNavBar") // false
val GlassNavBarKey = booleanPreferencesKey("glassNavBar") // false
val GridItemSizeKey = stringPreferencesKey("gridItemSize") // GridItemSize.BIG
val ShowLikedPlaylistKey = booleanPreferencesKey("showLikedPlaylist") // true
val ShowDownloadedPlaylistKey = booleanPreferencesKey("showDownloadedPlaylist") // true
val ShowTopPlaylistKey = booleanPreferencesKey("showTopPlaylist") // true
val ShowCachedPlaylistKey = booleanPreferencesKey("showCachedPlaylist") // true

const val DefaultSwipeSensitivity = 0.73f
const val DefaultLyricsTextSize = 24f
const val DefaultLyricsLineSpacing = 1.3f
