/*
 * Builds the top-level settings screen and the data behind its search. settingsEntries lists the
 * sub-screens in display order. settingsSearchIndex adds each screen's individual setting titles
 * to those entries as SettingsSearchItem rows. SettingsScreen keeps a searching flag and a query
 * across recreation, swaps the app bar between a title and a focused search field, and hands the
 * query to SettingsLayout. Both entry taps and result taps go through navigateToSettings, which
 * skips routes the graph does not contain.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import com.caltemex.opentune.R

/**
 * An entry of the settings screen: a settings screen and its route.
 */
internal class SettingsEntry(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val route: String,
)

/**
 * Order here is the display order; each route is also the lazy item key below, so routes must be
 * unique.
 */
internal val settingsEntries = listOf(
    SettingsEntry(R.string.account, R.drawable.account, "settings/account"),
    SettingsEntry(R.string.appearance, R.drawable.palette, "settings/appearance"),
    SettingsEntry(R.string.player_and_audio, R.drawable.play, "settings/player"),
    SettingsEntry(R.string.storage, R.drawable.storage, "settings/storage"),
    SettingsEntry(R.string.backup_restore, R.drawable.restore, "settings/backup_restore"),
    SettingsEntry(R.string.integration, R.drawable.integration, "settings/integrations"),
    SettingsEntry(R.string.po_token_generation, R.drawable.token, "settings/po_token"),
    SettingsEntry(R.string.debug_logs, R.drawable.code, "settings/debug"),
)

/**
 * Pairs every title with the same screen label and route; for example, three titles give three
 * items that all open route.
 */
private fun screenItems(@StringRes screen: Int, route: String, vararg titles: Int) =
    titles.map { SettingsSearchItem(it, screen, route) }

// The settings the search finds, by screen.
internal val settingsSearchIndex: List<SettingsSearchItem> =
    settingsEntries.map { SettingsSearchItem(it.title, R.string.settings, it.route) } +
        screenItems(
            R.string.appearance, "settings/appearance",
            R.string.color_palette, R.string.enable_dynamic_theme, R.string.random_theme_on_startup,
            R.string.dark_theme, R.string.pure_black, R.string.disable_blur, R.string.use_system_font,
            R.string.player_design_style, R.string.new_mini_player_design, R.string.new_library_design,
            R.string.player_background_style, R.string.customized_background, R.string.hide_player_thumbnail,
            R.string.OpenTune_canvas, R.string.crop_thumbnail_to_square, R.string.player_buttons_style,
            R.string.player_slider_style, R.string.enable_swipe_thumbnail, R.string.swipe_sensitivity,
            R.string.lyrics_text_position, R.string.lyrics_animation_style, R.string.lyrics_click_change,
            R.string.lyrics_auto_scroll, R.string.lyrics_text_size, R.string.lyrics_line_spacing,
            R.string.default_open_tab, R.string.default_lib_chips, R.string.show_home_category_chips,
            R.string.show_tags_in_library, R.string.swipe_song_to_add, R.string.slim_navbar,
            R.string.liquid_glass_navbar, R.string.grid_cell_size, R.string.show_liked_playlist,
            R.string.show_downloaded_playlist, R.string.show_top_playlist, R.string.show_cached_playlist,
        ) +
        screenItems(
            R.string.integration, "settings/integrations",
            R.string.discord_integration, R.string.lastfm_integration, R.string.listenbrainz_scrobbling,
        ) +
        screenItems(
            R.string.discord_integration, "settings/discord",
            R.string.enable_discord_rpc, R.string.discord_show_when_paused, R.string.discord_activity_type,
            R.string.activity_status, R.string.platform_status, R.string.update_interval,
            R.string.large_image, R.string.large_text, R.string.small_image,
        ) +
        screenItems(
            R.string.lastfm_integration, "settings/lastfm",
            R.string.enable_scrobbling, R.string.lastfm_now_playing, R.string.scrobble_min_track_duration,
            R.string.scrobble_delay_percent, R.string.scrobble_delay_minutes,
        ) +
        screenItems(R.string.po_token_generation, "settings/po_token", R.string.web_client_po_token, R.string.use_visitor_data) +
        screenItems(R.string.backup_restore, "settings/backup_restore", R.string.import_online, R.string.import_csv, R.string.troubleshooter) +
        screenItems(
            R.string.player_and_audio, "settings/player",
            R.string.audio_quality, R.string.player_stream_client, R.string.audio_offload, R.string.audio_normalization,
            R.string.audio_crossfade_title, R.string.skip_silence, R.string.wakelock, R.string.pause_on_device_mute,
            R.string.auto_start_on_bluetooth, R.string.equalizer,
        ) +
        screenItems(
            R.string.storage, "settings/storage",
            R.string.song_cache, R.string.max_song_cache_size, R.string.smart_trimmer, R.string.clear_song_cache,
            R.string.downloaded_songs, R.string.clear_all_downloads,
        )

/**
 * Goes to route; a route the navigation graph does not have does nothing.
 */
internal fun NavController.navigateToSettings(route: String) {
    // navigate throws for a route the graph lacks, so this lookup turns a tap on such an entry or
    // search result into a no-op.
    if (graph.findNode(route) != null) navigate(route)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavController) {
    // Saved with rememberSaveable, so an open search and its text survive rotation and recreation.
    var searching by rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    // Plain remember is enough, because the requester only has to live as long as this
    // composition.
    val focusRequester = remember { FocusRequester() }
    // Enabled only while searching, so back first leaves search and clears the query; otherwise
    // the back press is handled as usual.
    BackHandler(enabled = searching) {
        searching = false
        query = ""
    }
    Column {
        TopAppBar(
            title = {
                if (searching) {
                    // Attached to focusRequester so the effect below can focus the field as soon
                    // as it appears.
                    TextField(
                        value = query,
                        onValueChange = { query = it },
                        placeholder = searchPlaceholder,
                        singleLine = true,
                        modifier = Modifier.focusRequester(focusRequester),
                    )
                    // Keyed on Unit inside the if, so it runs each time the field enters
                    // composition, after the modifier has attached the requester; requesting focus
                    // before that would fail.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                } else {
                    settingsTitle()
                }
            },
            navigationIcon = {
                if (searching) {
                    // Read here because the semantics lambda below cannot call stringResource.
                    val description = stringResource(R.string.back_button_desc)
                    // In search mode this arrow leaves search and clears the query, the same as
                    // the BackHandler, instead of navigating.
                    IconButton(
                        onClick = {
                            searching = false
                            query = ""
                        },
                        modifier = Modifier.semantics { contentDescription = description },
                        content = backIcon2,
                    )
                } else {
                    // Outside search the shared SettingsBackButton is used, with its own tap and
                    // long-press actions.
                    SettingsBackButton(navController, backIcon)
                }
            },
            actions = {
                if (!searching) {
                    val description = stringResource(R.string.search)
                    // Opening search only sets the flag; the TextField appears on the next
                    // composition, and the effect above then focuses it.
                    IconButton(
                        onClick = { searching = true },
                        modifier = Modifier.semantics { contentDescription = description },
                        content = searchIcon,
                    )
                } else if (query.isNotEmpty()) {
                    // Shown only while searching with a non-empty query; it clears the text but
                    // stays in search mode.
                    val description = stringResource(R.string.close)
                    IconButton(
                        onClick = { query = "" },
                        modifier = Modifier.semantics { contentDescription = description },
                        content = closeIcon,
                    )
                }
            },
        )
        // The query is forced empty outside search, so the entry list shows; while searching, an
        // empty or blank query also shows the entries until text is typed.
        SettingsLayout(
            query = if (searching) query else "",
            index = settingsSearchIndex,
            onResultClick = { navController.navigateToSettings(it.route) },
        ) {
            // Each entry is keyed by its route; taps on entries and on search results both go
            // through navigateToSettings.
            settingsEntries.forEach { entry ->
                item(key = entry.route) {
                    PreferenceEntry(
                        title = { Text(stringResource(entry.title)) },
                        icon = { Icon(painterResource(entry.icon), contentDescription = null) },
                        onClick = { navController.navigateToSettings(entry.route) },
                    )
                }
            }
        }
    }
}
