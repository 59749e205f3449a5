/*
 * Builds the appearance settings screen: a fixed top bar over a scrolling column of switches, list
 * choices, sliders and two dialog entries, each bound to one DataStore preference. Boolean and
 * number settings use rememberPreference delegates, and assigning the delegate stores the new
 * value. Enum settings are read as flows built around a key-specific collector and written by
 * passing a key-specific writer to the local edit helper, which hands it to
 * PreferenceStore.launchEdit on the app's DataStore. Most titles and icons come from the shared
 * Labels composables, while each list choice maps its enum values to string resources here.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.CanvasArtworkKey
import com.caltemex.opentune.constants.CropThumbnailToSquareKey
import com.caltemex.opentune.constants.CustomizedBackgroundKey
import com.caltemex.opentune.constants.DarkModeKey
import com.caltemex.opentune.constants.DefaultLibraryChipKey
import com.caltemex.opentune.constants.DefaultLyricsLineSpacing
import com.caltemex.opentune.constants.DefaultLyricsTextSize
import com.caltemex.opentune.constants.DefaultOpenTabKey
import com.caltemex.opentune.constants.DefaultSwipeSensitivity
import com.caltemex.opentune.constants.DisableBlurKey
import com.caltemex.opentune.constants.DynamicThemeKey
import com.caltemex.opentune.constants.GlassNavBarKey
import com.caltemex.opentune.constants.GridItemSize
import com.caltemex.opentune.constants.GridItemSizeKey
import com.caltemex.opentune.constants.HidePlayerThumbnailKey
import com.caltemex.opentune.constants.LibraryFilter
import com.caltemex.opentune.constants.LyricsAnimationStyle
import com.caltemex.opentune.constants.LyricsAnimationStyleKey
import com.caltemex.opentune.constants.LyricsClickKey
import com.caltemex.opentune.constants.LyricsLineSpacingKey
import com.caltemex.opentune.constants.LyricsScrollKey
import com.caltemex.opentune.constants.LyricsTextPositionKey
import com.caltemex.opentune.constants.LyricsTextSizeKey
import com.caltemex.opentune.constants.LyricsV2Key
import com.caltemex.opentune.constants.NewLibraryDesignKey
import com.caltemex.opentune.constants.NewMiniPlayerDesignKey
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import com.caltemex.opentune.constants.PlayerBackgroundStyleKey
import com.caltemex.opentune.constants.PlayerButtonsStyle
import com.caltemex.opentune.constants.PlayerButtonsStyleKey
import com.caltemex.opentune.constants.PlayerDesignStyle
import com.caltemex.opentune.constants.PlayerDesignStyleKey
import com.caltemex.opentune.constants.PureBlackKey
import com.caltemex.opentune.constants.RandomThemeOnStartupKey
import com.caltemex.opentune.constants.ShowCachedPlaylistKey
import com.caltemex.opentune.constants.ShowDownloadedPlaylistKey
import com.caltemex.opentune.constants.ShowHomeCategoryChipsKey
import com.caltemex.opentune.constants.ShowLikedPlaylistKey
import com.caltemex.opentune.constants.ShowTagsInLibraryKey
import com.caltemex.opentune.constants.ShowTopPlaylistKey
import com.caltemex.opentune.constants.SlimNavBarKey
import com.caltemex.opentune.constants.SliderStyle
import com.caltemex.opentune.constants.SliderStyleKey
import com.caltemex.opentune.constants.SwipeSensitivityKey
import com.caltemex.opentune.constants.SwipeSongToAddKey
import com.caltemex.opentune.constants.SwipeThumbnailKey
import com.caltemex.opentune.constants.UseSystemFontKey
import com.caltemex.opentune.ui.component.ArtistSeparatorsDialog
import com.caltemex.opentune.ui.component.TagsManagementDialog
import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.caltemex.opentune.ui.screens.settings.ComposableSingletons as Labels

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceSettings(navController: NavController) {
    val context = LocalContext.current
    // Every enum writer goes through this helper to the same DataStore. The shown value changes
    // when the matching read flow emits the edited preferences, not when this call is made.
    fun edit(transform: (MutablePreferences) -> Unit) = PreferenceStore.launchEdit(context.dataStore, transform)

    // The enum settings are read through their collectors (an unknown stored name reads as the
    // default) and written through their writers.
    val darkMode by rememberEnumPreference(DarkModeKey) { data ->
        flow<Enum<*>> { data.collect(DarkModePreferenceCollector<Unit>(this, DarkModeKey, DarkMode.AUTO)) }.map { it as DarkMode }
    }
    // Two shapes of read are used here. Some collectors emit Enum<*>, and map narrows the result
    // with a cast. Others, like this one, emit the enum type directly. Either way the collector
    // receives the flow's own FlowCollector, the key and the default. This one defaults to V1.
    val playerDesignStyle by rememberEnumPreference(PlayerDesignStyleKey) { data ->
        flow<PlayerDesignStyle> { data.collect(PlayerDesignStyleFlowCollector(this, PlayerDesignStyleKey, PlayerDesignStyle.V1)) }
    }
    // Read directly as PlayerBackgroundStyle, defaulting to DEFAULT.
    val playerBackgroundStyle by rememberEnumPreference(PlayerBackgroundStyleKey) { data ->
        flow<PlayerBackgroundStyle> { data.collect(PlayerBackgroundStyleFlowCollector(this, PlayerBackgroundStyleKey, PlayerBackgroundStyle.DEFAULT)) }
    }
    // Read as Enum<*> and cast back to PlayerButtonsStyle in map, defaulting to DEFAULT.
    val playerButtonsStyle by rememberEnumPreference(PlayerButtonsStyleKey) { data ->
        flow<Enum<*>> { data.collect(PlayerButtonsStylePreferenceCollector<Unit>(this, PlayerButtonsStyleKey, PlayerButtonsStyle.DEFAULT)) }
            .map { it as PlayerButtonsStyle }
    }
    // Defaults to STANDARD, and all five slider styles are labelled in the list below.
    val sliderStyle by rememberEnumPreference(SliderStyleKey) { data ->
        flow<Enum<*>> { data.collect(SliderStylePreferenceCollector<Unit>(this, SliderStyleKey, SliderStyle.STANDARD)) }.map { it as SliderStyle }
    }
    // Stored under LyricsTextPositionKey and read as LyricsPosition, defaulting to CENTER.
    val lyricsPosition by rememberEnumPreference(LyricsTextPositionKey) { data ->
        flow<Enum<*>> { data.collect(LyricsPositionPreferenceCollector<Unit>(this, LyricsTextPositionKey, LyricsPosition.CENTER)) }
            .map { it as LyricsPosition }
    }
    // Defaults to FADE, one of the six animation styles listed below.
    val lyricsAnimationStyle by rememberEnumPreference(LyricsAnimationStyleKey) { data ->
        flow<Enum<*>> { data.collect(LyricsAnimationStylePreferenceCollector<Unit>(this, LyricsAnimationStyleKey, LyricsAnimationStyle.FADE)) }
            .map { it as LyricsAnimationStyle }
    }
    // Defaults to HOME, and each tab is labelled with its own title resource.
    val defaultOpenTab by rememberEnumPreference(DefaultOpenTabKey) { data ->
        flow<Enum<*>> { data.collect(NavigationTabPreferenceCollector<Unit>(this, DefaultOpenTabKey, NavigationTab.HOME)) }
            .map { it as NavigationTab }
    }
    // Read directly as LibraryFilter, defaulting to LIBRARY.
    val defaultLibraryChip by rememberEnumPreference(DefaultLibraryChipKey) { data ->
        flow<LibraryFilter> { data.collect(LibraryFilterFlowCollector(this, DefaultLibraryChipKey, LibraryFilter.LIBRARY)) }
    }
    // Defaults to BIG. This is the one enum that is written through EnumPreferenceEdit rather than
    // a writer named for its type.
    val gridItemSize by rememberEnumPreference(GridItemSizeKey) { data ->
        flow<GridItemSize> { data.collect(GridItemSizeFlowCollector(this, GridItemSizeKey, GridItemSize.BIG)) }
    }

    // The second argument is the value used while nothing is stored. Assigning any of these vars
    // stores the new value under its key.
    var dynamicTheme by rememberPreference(DynamicThemeKey, true)
    var randomThemeOnStartup by rememberPreference(RandomThemeOnStartupKey, false)
    var pureBlack by rememberPreference(PureBlackKey, false)
    var disableBlur by rememberPreference(DisableBlurKey, false)
    var useSystemFont by rememberPreference(UseSystemFontKey, false)
    var newMiniPlayerDesign by rememberPreference(NewMiniPlayerDesignKey, true)
    var newLibraryDesign by rememberPreference(NewLibraryDesignKey, false)
    var customizedBackground by rememberPreference(CustomizedBackgroundKey, false)
    var hidePlayerThumbnail by rememberPreference(HidePlayerThumbnailKey, false)
    var canvasArtwork by rememberPreference(CanvasArtworkKey, true)
    var cropThumbnail by rememberPreference(CropThumbnailToSquareKey, false)
    var swipeThumbnail by rememberPreference(SwipeThumbnailKey, true)
    // A fraction in 0..1, which the slider below displays as a percentage.
    var swipeSensitivity by rememberPreference(SwipeSensitivityKey, DefaultSwipeSensitivity)
    var lyricsV2 by rememberPreference(LyricsV2Key, false)
    var lyricsClick by rememberPreference(LyricsClickKey, true)
    var lyricsScroll by rememberPreference(LyricsScrollKey, true)
    // Text size is in sp within 12..36 on its slider. The line spacing below is a multiplier
    // within 1..2.
    var lyricsTextSize by rememberPreference(LyricsTextSizeKey, DefaultLyricsTextSize)
    var lyricsLineSpacing by rememberPreference(LyricsLineSpacingKey, DefaultLyricsLineSpacing)
    var showHomeCategoryChips by rememberPreference(ShowHomeCategoryChipsKey, true)
    var showTagsInLibrary by rememberPreference(ShowTagsInLibraryKey, true)
    // These two flags only open dialogs and are never persisted. Each dialog is composed only
    // while its flag is true.
    var showTagsDialog by remember { mutableStateOf(false) }
    var showArtistSeparatorsDialog by remember { mutableStateOf(false) }
    var swipeSongToAdd by rememberPreference(SwipeSongToAddKey, false)
    var slimNavBar by rememberPreference(SlimNavBarKey, false)
    var glassNavBar by rememberPreference(GlassNavBarKey, false)
    var showLikedPlaylist by rememberPreference(ShowLikedPlaylistKey, true)
    var showDownloadedPlaylist by rememberPreference(ShowDownloadedPlaylistKey, true)
    var showTopPlaylist by rememberPreference(ShowTopPlaylistKey, true)
    var showCachedPlaylist by rememberPreference(ShowCachedPlaylistKey, true)

    // Only the inner column has verticalScroll, so the top bar stays in place while the settings
    // scroll.
    Column {
        TopAppBar(
            title = Labels.appearanceText,
            navigationIcon = { SettingsBackButton(navController, Labels.arrowBackIcon) },
        )
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The colour palette entry navigates to settings/theme instead of editing a value on
            // this screen.
            PreferenceEntry(title = Labels.colorPaletteText, icon = Labels.formatPaintIcon, onClick = { navController.navigate("settings/theme") })
            // Each switch receives the current value and a callback that assigns the delegate, and
            // that assignment persists the value.
            SwitchPreference(Labels.enableDynamicThemeText, Labels.paletteIcon1, dynamicTheme) { dynamicTheme = it }
            SwitchPreference(Labels.randomThemeOnStartupText, Labels.shuffleIcon, randomThemeOnStartup) { randomThemeOnStartup = it }
            // The when covers every DarkMode entry. A new entry won't compile here until it gets a
            // label, and the same holds for each enum list below. A choice is saved by passing
            // DarkModePreferenceWriter to edit.
            ListPreference(
                title = Labels.darkThemeText,
                icon = Labels.darkModeIcon,
                selectedValue = darkMode,
                values = DarkMode.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            DarkMode.ON -> R.string.dark_theme_on
                            DarkMode.OFF -> R.string.dark_theme_off
                            DarkMode.AUTO -> R.string.dark_theme_follow_system
                        },
                    )
                },
                onValueSelected = { edit(DarkModePreferenceWriter(DarkModeKey, it)) },
            )
            SwitchPreference(Labels.pureBlackText, Labels.contrastIcon, pureBlack) { pureBlack = it }
            SwitchPreference(Labels.disableBlurText, Labels.blurOffIcon, disableBlur) { disableBlur = it }
            SwitchPreference(Labels.useSystemFontText, Labels.textFieldsIcon1, useSystemFont) { useSystemFont = it }
            // Labels are looked up by ordinal, so playerDesignTitles must hold one entry per
            // PlayerDesignStyle in declaration order. For example, V1 at ordinal 0 maps to
            // player_design_v1.
            ListPreference(
                title = Labels.playerDesignStyleText,
                icon = Labels.paletteIcon2,
                selectedValue = playerDesignStyle,
                values = PlayerDesignStyle.entries,
                valueText = { stringResource(playerDesignTitles[it.ordinal]) },
                onValueSelected = { edit(PlayerDesignStyleWriter(PlayerDesignStyleKey, it)) },
            )
            SwitchPreference(Labels.newMiniPlayerDesignText, Labels.navBarIcon1, newMiniPlayerDesign) { newMiniPlayerDesign = it }
            SwitchPreference(Labels.newLibraryDesignText, Labels.gridViewIcon1, newLibraryDesign) { newLibraryDesign = it }
            // Maps the three background styles to their labels and saves a choice through
            // PlayerBackgroundStyleWriter.
            ListPreference(
                title = Labels.playerBackgroundStyleText,
                icon = Labels.gradientIcon,
                selectedValue = playerBackgroundStyle,
                values = PlayerBackgroundStyle.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            PlayerBackgroundStyle.DEFAULT -> R.string.default_
                            PlayerBackgroundStyle.GRADIENT -> R.string.gradient
                            PlayerBackgroundStyle.BLUR -> R.string.player_background_blur
                        },
                    )
                },
                onValueSelected = { edit(PlayerBackgroundStyleWriter(PlayerBackgroundStyleKey, it)) },
            )
            // These four player switches are separate booleans, and none of them changes another.
            SwitchPreference(Labels.customizedBackgroundText, Labels.imageIcon1, customizedBackground) { customizedBackground = it }
            SwitchPreference(Labels.hidePlayerThumbnailText, Labels.hideImageIcon, hidePlayerThumbnail) { hidePlayerThumbnail = it }
            SwitchPreference(Labels.openTuneCanvasText, Labels.motionPhotosOnIcon, canvasArtwork) { canvasArtwork = it }
            SwitchPreference(Labels.cropThumbnailText, Labels.imageIcon2, cropThumbnail) { cropThumbnail = it }
            // Two button styles, each mapped to a label and saved through
            // PlayerButtonsStyleWriter.
            ListPreference(
                title = Labels.playerButtonsStyleText,
                icon = Labels.paletteIcon3,
                selectedValue = playerButtonsStyle,
                values = PlayerButtonsStyle.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            PlayerButtonsStyle.DEFAULT -> R.string.default_style
                            PlayerButtonsStyle.SECONDARY -> R.string.secondary_color_style
                        },
                    )
                },
                onValueSelected = { edit(PlayerButtonsStyleWriter(PlayerButtonsStyleKey, it)) },
            )
            // Five slider styles, saved through SliderStylePreferenceWriter.
            ListPreference(
                title = Labels.playerSliderStyleText,
                icon = Labels.slidersIcon,
                selectedValue = sliderStyle,
                values = SliderStyle.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            SliderStyle.STANDARD -> R.string.slider_style_standard
                            SliderStyle.SIMPLE -> R.string.slider_style_simple
                            SliderStyle.WAVY -> R.string.slider_style_wavy
                            SliderStyle.THICK -> R.string.slider_style_thick
                            SliderStyle.CIRCULAR -> R.string.slider_style_circular
                        },
                    )
                },
                onValueSelected = { edit(SliderStylePreferenceWriter(SliderStyleKey, it)) },
            )
            SwitchPreference(Labels.enableSwipeThumbnailText, Labels.swipeIcon1, swipeThumbnail) { swipeThumbnail = it }
            // The percentage is truncated, not rounded. For example, 0.735 × 100 = 73.5, which
            // toInt turns into 73 before it is formatted into sensitivity_percentage.
            // DefaultSwipeSensitivity is passed along as the slider's defaultValue.
            SliderPreference(
                title = Labels.swipeSensitivityText,
                icon = Labels.tuneIcon,
                value = swipeSensitivity,
                defaultValue = DefaultSwipeSensitivity,
                valueRange = 0f..1f,
                valueText = { context.getString(R.string.sensitivity_percentage, (it * 100).toInt()) },
                onValueChange = { swipeSensitivity = it },
                cancelLabel = Labels.cancelRowLabel1,
                resetLabel = Labels.resetRowLabel1,
                okLabel = Labels.okRowLabel1,
            )
            SwitchPreference(Labels.lyricsV2Text, Labels.lyricsIcon1, lyricsV2) { lyricsV2 = it }
            // The label maps the three positions, and a choice is saved under
            // LyricsTextPositionKey.
            ListPreference(
                title = Labels.lyricsTextPositionText,
                icon = Labels.lyricsIcon2,
                selectedValue = lyricsPosition,
                values = LyricsPosition.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            LyricsPosition.LEFT -> R.string.left
                            LyricsPosition.CENTER -> R.string.center
                            LyricsPosition.RIGHT -> R.string.right
                        },
                    )
                },
                onValueSelected = { edit(LyricsPositionPreferenceWriter(LyricsTextPositionKey, it)) },
            )
            // Six animation styles, each with its own label, saved under LyricsAnimationStyleKey.
            ListPreference(
                title = Labels.lyricsAnimationStyleText,
                icon = Labels.animationIcon,
                selectedValue = lyricsAnimationStyle,
                values = LyricsAnimationStyle.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            LyricsAnimationStyle.NONE -> R.string.none
                            LyricsAnimationStyle.FADE -> R.string.fade
                            LyricsAnimationStyle.GLOW -> R.string.glow
                            LyricsAnimationStyle.SLIDE -> R.string.slide
                            LyricsAnimationStyle.KARAOKE -> R.string.karaoke
                            LyricsAnimationStyle.APPLE -> R.string.apple_music_style
                        },
                    )
                },
                onValueSelected = { edit(LyricsAnimationStylePreferenceWriter(LyricsAnimationStyleKey, it)) },
            )
            SwitchPreference(Labels.lyricsClickChangeText, Labels.lyricsIcon3, lyricsClick) { lyricsClick = it }
            SwitchPreference(Labels.lyricsAutoScrollText, Labels.lyricsIcon4, lyricsScroll) { lyricsScroll = it }
            // The label truncates to whole sp, so 17.8 shows as "17 sp".
            SliderPreference(
                title = Labels.lyricsTextSizeText,
                icon = Labels.textFieldsIcon2,
                value = lyricsTextSize,
                defaultValue = DefaultLyricsTextSize,
                valueRange = 12f..36f,
                valueText = { "${it.toInt()} sp" },
                onValueChange = { lyricsTextSize = it },
                cancelLabel = Labels.cancelRowLabel2,
                resetLabel = Labels.resetRowLabel2,
                okLabel = Labels.okRowLabel2,
            )
            // Formatted to one decimal place in the default locale, so 1.46 shows as "1.5x", or
            // "1,5x" where the comma is the decimal mark.
            SliderPreference(
                title = Labels.lyricsLineSpacingText,
                icon = Labels.textFieldsIcon3,
                value = lyricsLineSpacing,
                defaultValue = DefaultLyricsLineSpacing,
                valueRange = 1f..2f,
                valueText = { "%.1fx".format(it) },
                onValueChange = { lyricsLineSpacing = it },
                cancelLabel = Labels.cancelRowLabel3,
                resetLabel = Labels.resetRowLabel3,
                okLabel = Labels.okRowLabel3,
            )
            // Each NavigationTab supplies its own title resource, so a new tab needs no label
            // here.
            ListPreference(
                title = Labels.defaultOpenTabText,
                icon = Labels.navBarIcon2,
                selectedValue = defaultOpenTab,
                values = NavigationTab.entries,
                valueText = { stringResource(it.title) },
                onValueSelected = { edit(NavigationTabWriter(DefaultOpenTabKey, it)) },
            )
            // Five library filters, saved under DefaultLibraryChipKey through LibraryFilterWriter.
            ListPreference(
                title = Labels.defaultLibChipsText,
                icon = Labels.tabIcon,
                selectedValue = defaultLibraryChip,
                values = LibraryFilter.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            LibraryFilter.LIBRARY -> R.string.filter_library
                            LibraryFilter.PLAYLISTS -> R.string.playlists
                            LibraryFilter.SONGS -> R.string.songs
                            LibraryFilter.ALBUMS -> R.string.albums
                            LibraryFilter.ARTISTS -> R.string.artists
                        },
                    )
                },
                onValueSelected = { edit(LibraryFilterWriter(DefaultLibraryChipKey, it)) },
            )
            SwitchPreference(Labels.showHomeCategoryChipsText, Labels.homeOutlinedIcon, showHomeCategoryChips) { showHomeCategoryChips = it }
            SwitchPreference(Labels.showTagsInLibraryText, Labels.filterAltIcon, showTagsInLibrary) { showTagsInLibrary = it }
            // Both of these entries open a dialog through a local flag instead of navigating, and
            // their descriptions are resolved here with stringResource.
            PreferenceEntry(
                title = { Text(stringResource(R.string.manage_playlist_tags)) },
                icon = { Icon(painterResource(R.drawable.style), contentDescription = null) },
                description = stringResource(R.string.manage_playlist_tags_desc),
                onClick = { showTagsDialog = true },
            )
            PreferenceEntry(
                title = { Text(stringResource(R.string.artist_separators)) },
                icon = { Icon(painterResource(R.drawable.artist), contentDescription = null) },
                description = stringResource(R.string.artist_separators_desc),
                onClick = { showArtistSeparatorsDialog = true },
            )
            // Composed inside the column only while its flag is true, and dismissing clears the
            // flag and removes it.
            if (showTagsDialog) TagsManagementDialog(onDismiss = { showTagsDialog = false })
            if (showArtistSeparatorsDialog) ArtistSeparatorsDialog(onDismiss = { showArtistSeparatorsDialog = false })
            SwitchPreference(Labels.swipeSongToAddText, Labels.swipeIcon2, swipeSongToAdd) { swipeSongToAdd = it }
            SwitchPreference(Labels.slimNavbarText, Labels.navBarIcon3, slimNavBar) { slimNavBar = it }
            SwitchPreference(Labels.liquidGlassNavbarText, Labels.paletteIcon4, glassNavBar) { glassNavBar = it }
            // Two grid sizes, with BIG as the stored default.
            ListPreference(
                title = Labels.gridCellSizeText,
                icon = Labels.gridViewIcon2,
                selectedValue = gridItemSize,
                values = GridItemSize.entries,
                valueText = {
                    stringResource(
                        when (it) {
                            GridItemSize.BIG -> R.string.big
                            GridItemSize.SMALL -> R.string.small
                        },
                    )
                },
                onValueSelected = { edit(EnumPreferenceEdit(GridItemSizeKey, it)) },
            )
            // Four switches control which built-in playlists are shown, and each one defaults to
            // true.
            SwitchPreference(Labels.showLikedPlaylistText, Labels.favoriteIcon, showLikedPlaylist) { showLikedPlaylist = it }
            SwitchPreference(Labels.showDownloadedPlaylistText, Labels.offlineIcon, showDownloadedPlaylist) { showDownloadedPlaylist = it }
            SwitchPreference(Labels.showTopPlaylistText, Labels.trendingUpIcon, showTopPlaylist) { showTopPlaylist = it }
            SwitchPreference(Labels.showCachedPlaylistText, Labels.cachedIcon, showCachedPlaylist) { showCachedPlaylist = it }
        }
    }
}

/**
 * The order matters: the entry at index i labels the PlayerDesignStyle whose ordinal is i.
 */
private val playerDesignTitles = listOf(
    R.string.player_design_v1,
    R.string.player_design_v2,
    R.string.player_design_v3,
    R.string.player_design_v4,
    R.string.player_design_v5,
    R.string.player_design_v6,
    R.string.player_design_v7,
)
