/*
 * Holds a fixed set of small composable lambdas, each drawing one localized label or one drawable
 * icon, so callers can hand them to slot parameters without building a new lambda on every
 * composition. Because the values live in a Kotlin object, every val is created once, when the
 * object is first touched, and each later read returns that same instance. Labels with a RowScope
 * receiver match the content slot type of Material 3 buttons. The receiverless ones match any slot
 * taking a plain composable with no arguments. Each lambda reads its resource only when it runs
 * inside composition, so the text shown follows the configuration current at that moment.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R

// Shared titles, icons and dialog button labels used by the appearance settings screen.
internal object ComposableSingletons {

    /**
     * Uses the platform's android.R cancel string rather than an app string, so its translation
     * comes from the system, not from the app's resources. The numbered cancel, reset and OK
     * entries that follow render identical text. Each is still its own lambda object, so comparing
     * two numbered copies by reference gives false.
     */
    val cancelRowLabel1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    /**
     * R.string.reset is an app resource, unlike the platform OK and cancel strings around it. A
     * missing key fails the build at the R reference, not at runtime.
     */
    val resetRowLabel1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.reset))
    }

    /**
     * The platform OK string, paired here with cancel and reset. These three labels repeat in the
     * same order for the second and third numbered sets.
     */
    val okRowLabel1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }

    val cancelRowLabel2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    val resetRowLabel2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.reset))
    }

    val okRowLabel2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }

    val cancelRowLabel3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    val resetRowLabel3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.reset))
    }

    val okRowLabel3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }

    /**
     * Only the cancel label has a fourth copy; reset and OK stop at three numbered versions each.
     */
    val cancelRowLabel4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }

    /**
     * From here on, entries take no receiver and alternate between a Text label and an Icon. The
     * RowScope labels above need a RowScope to be invoked, but these can be called from any
     * composable context.
     */
    val colorPaletteText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.color_palette))
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility, so screen readers
     * announce nothing for it. Every Icon in this object passes null, so any spoken meaning has to
     * come from the text shown with it.
     */
    val formatPaintIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.format_paint), contentDescription = null)
    }

    val enableDynamicThemeText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.enable_dynamic_theme))
    }

    val shuffleIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.shuffle), contentDescription = null)
    }

    val randomThemeOnStartupText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.random_theme_on_startup))
    }

    /**
     * The palette drawable appears under four numbered names, 1 through 4. All four load the same
     * resource, and painterResource resolves it each time the lambda runs.
     */
    val paletteIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.palette), contentDescription = null)
    }

    val darkThemeText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dark_theme))
    }

    val darkModeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.dark_mode), contentDescription = null)
    }

    val pureBlackText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pure_black))
    }

    val contrastIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.contrast), contentDescription = null)
    }

    val disableBlurText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.disable_blur))
    }

    val blurOffIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.blur_off), contentDescription = null)
    }

    val useSystemFontText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.use_system_font))
    }

    /**
     * The text_fields drawable is loaded by three separate vals: this one and the two numbered
     * copies further down.
     */
    val textFieldsIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.text_fields), contentDescription = null)
    }

    val playerDesignStyleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_design_style))
    }

    val paletteIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.palette), contentDescription = null)
    }

    val newMiniPlayerDesignText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.new_mini_player_design))
    }

    /**
     * The nav_bar drawable also recurs, under three numbered names, each calling painterResource
     * with the same id.
     */
    val navBarIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.nav_bar), contentDescription = null)
    }

    val newLibraryDesignText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.new_library_design))
    }

    val gridViewIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.grid_view), contentDescription = null)
    }

    val playerBackgroundStyleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_background_style))
    }

    val gradientIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.gradient), contentDescription = null)
    }

    val customizedBackgroundText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.customized_background))
    }

    /**
     * The image drawable is used twice, here and at imageIcon2. Like all icons here, it carries no
     * tint argument, so Icon applies its default tint, taken from the current content color.
     */
    val imageIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.image), contentDescription = null)
    }

    val hidePlayerThumbnailText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.hide_player_thumbnail))
    }

    val hideImageIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.hide_image), contentDescription = null)
    }

    /**
     * The resource key is R.string.OpenTune_canvas exactly as declared, mixed case included. R
     * field names must match the resource name, so this reference must change if the key changes.
     */
    val openTuneCanvasText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.OpenTune_canvas))
    }

    val motionPhotosOnIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.motion_photos_on), contentDescription = null)
    }

    val cropThumbnailText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.crop_thumbnail_to_square))
    }

    val imageIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.image), contentDescription = null)
    }

    val playerButtonsStyleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_buttons_style))
    }

    val paletteIcon3: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.palette), contentDescription = null)
    }

    val playerSliderStyleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.player_slider_style))
    }

    val slidersIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.sliders), contentDescription = null)
    }

    val enableSwipeThumbnailText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.enable_swipe_thumbnail))
    }

    /**
     * The swipe drawable is shared with swipeIcon2 further down; both load the same id separately.
     */
    val swipeIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.swipe), contentDescription = null)
    }

    val swipeSensitivityText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.swipe_sensitivity))
    }

    val tuneIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.tune), contentDescription = null)
    }

    /**
     * Unlike every other label, this one passes a string literal instead of calling
     * stringResource. It therefore shows the same text in every locale and does not change when
     * the configuration changes.
     */
    val lyricsV2Text: @Composable () -> Unit = {
        Text(text = "Lyrics V2 (Experimental)")
    }

    /**
     * The lyrics drawable is loaded by four numbered vals, 1 through 4, for four separate lyrics
     * entries.
     */
    val lyricsIcon1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.lyrics), contentDescription = null)
    }

    val lyricsTextPositionText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_text_position))
    }

    val lyricsIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.lyrics), contentDescription = null)
    }

    val lyricsAnimationStyleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_animation_style))
    }

    val animationIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.animation), contentDescription = null)
    }

    val lyricsClickChangeText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_click_change))
    }

    val lyricsIcon3: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.lyrics), contentDescription = null)
    }

    val lyricsAutoScrollText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_auto_scroll))
    }

    val lyricsIcon4: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.lyrics), contentDescription = null)
    }

    /**
     * The text size and line spacing labels that follow both pair with text_fields icons, the
     * second and third copies of that drawable.
     */
    val lyricsTextSizeText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_text_size))
    }

    val textFieldsIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.text_fields), contentDescription = null)
    }

    val lyricsLineSpacingText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lyrics_line_spacing))
    }

    val textFieldsIcon3: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.text_fields), contentDescription = null)
    }

    /**
     * This label and the next are followed by nav_bar and tab icons. The nav_bar icon here is the
     * second of its three copies.
     */
    val defaultOpenTabText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.default_open_tab))
    }

    val navBarIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.nav_bar), contentDescription = null)
    }

    val defaultLibChipsText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.default_lib_chips))
    }

    val tabIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.tab), contentDescription = null)
    }

    val showHomeCategoryChipsText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_home_category_chips))
    }

    val homeOutlinedIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.home_outlined), contentDescription = null)
    }

    val showTagsInLibraryText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_tags_in_library))
    }

    /**
     * filter_alt is loaded only here. stringResource and painterResource both read from the
     * current LocalContext, so these lambdas must run inside a composition that provides one.
     */
    val filterAltIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.filter_alt), contentDescription = null)
    }

    val swipeSongToAddText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.swipe_song_to_add))
    }

    val swipeIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.swipe), contentDescription = null)
    }

    val slimNavbarText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.slim_navbar))
    }

    val navBarIcon3: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.nav_bar), contentDescription = null)
    }

    val liquidGlassNavbarText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.liquid_glass_navbar))
    }

    val paletteIcon4: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.palette), contentDescription = null)
    }

    val gridCellSizeText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.grid_cell_size))
    }

    /**
     * The second grid_view copy, an icon identical to gridViewIcon1 but a distinct lambda
     * instance.
     */
    val gridViewIcon2: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.grid_view), contentDescription = null)
    }

    val showLikedPlaylistText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_liked_playlist))
    }

    val favoriteIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.favorite), contentDescription = null)
    }

    val showDownloadedPlaylistText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_downloaded_playlist))
    }

    val offlineIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.offline), contentDescription = null)
    }

    /**
     * Each of the show-playlist labels from here back to showLikedPlaylistText is followed by its
     * own icon. Each of those icons is loaded once and never shares a drawable with another entry.
     */
    val showTopPlaylistText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_top_playlist))
    }

    val trendingUpIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.trending_up), contentDescription = null)
    }

    val showCachedPlaylistText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.show_cached_playlist))
    }

    val cachedIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.cached), contentDescription = null)
    }

    /**
     * The screen title and the back-arrow icon close the list. Unlike the numbered icons above,
     * the arrow_back drawable is used by only this one val.
     */
    val appearanceText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.appearance))
    }

    /**
     * painterResource accepts a vector or raster drawable id. Passing another resource type makes
     * the call throw while composing, which would surface the first time this lambda runs.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}
