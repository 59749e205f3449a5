/*
 * Hosts the app's whole interface in one Compose tree. onCreate reads the dark mode, default tab
 * and navigation-bar preferences, then builds a themed Scaffold. The Scaffold holds a top bar
 * shared by the tab screens, a bottom bar with one item per NavigationTab, a NavHost with the
 * screen routes, and the bottom-sheet player. The injected database, the bound player connection
 * and the menu and page sheet states reach screens through composition locals. A background check
 * of the release feed shows UpdateDialog when a version newer than the installed one is published.
 */
package com.caltemex.opentune

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.caltemex.opentune.constants.DarkModeKey
import com.caltemex.opentune.constants.DefaultOpenTabKey
import com.caltemex.opentune.constants.GlassNavBarKey
import com.caltemex.opentune.constants.SlimNavBarKey
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.playback.DownloadUtil
import com.caltemex.opentune.playback.LocalPlayerConnection
import com.caltemex.opentune.playback.bindPlayerConnection
import com.caltemex.opentune.ui.component.BottomSheetMenu
import com.caltemex.opentune.ui.component.BottomSheetPage
import com.caltemex.opentune.ui.component.BottomSheetPageState
import com.caltemex.opentune.ui.component.LocalBottomSheetPageState
import com.caltemex.opentune.ui.component.LocalMenuState
import com.caltemex.opentune.ui.component.MenuState
import com.caltemex.opentune.ui.player.BottomSheetPlayer
import com.caltemex.opentune.ui.player.MiniPlayerHeight
import com.caltemex.opentune.ui.player.DarkModeCollector
import com.caltemex.opentune.ui.screens.BrowseScreen
import com.caltemex.opentune.ui.screens.ExploreScreen
import com.caltemex.opentune.ui.screens.HistoryScreen
import com.caltemex.opentune.ui.screens.HomeScreen
import com.caltemex.opentune.ui.screens.NewReleaseScreen
import com.caltemex.opentune.ui.screens.StatsScreen
import com.caltemex.opentune.ui.screens.albumArtistPlaylistRoutes
import com.caltemex.opentune.ui.screens.library.LibraryScreen
import com.caltemex.opentune.ui.screens.search.searchRoutes
import com.caltemex.opentune.ui.screens.settings.AccountSettings
import com.caltemex.opentune.ui.screens.settings.AppearanceSettings
import com.caltemex.opentune.ui.screens.settings.BackupAndRestore
import com.caltemex.opentune.ui.screens.settings.DarkMode
import com.caltemex.opentune.ui.screens.settings.NavigationTab
import com.caltemex.opentune.ui.screens.settings.NavigationTabPreferenceCollector
import com.caltemex.opentune.ui.screens.settings.SettingsScreen
import com.caltemex.opentune.ui.screens.settings.ThemePaletteEditor
import com.caltemex.opentune.ui.screens.settings.integrationRoutes
import com.caltemex.opentune.ui.screens.settings.playerStorageDebugRoutes
import com.caltemex.opentune.ui.theme.AppearanceTheme
import com.caltemex.opentune.utils.Release
import com.caltemex.opentune.utils.ReleaseFeed
import com.caltemex.opentune.utils.SyncUtils
import com.caltemex.opentune.utils.rememberEnumPreference
import com.caltemex.opentune.utils.rememberPreference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The base class injects fields during super.onCreate, so the three injected fields must not be
 * read before that call.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var database: MusicDatabase

    @Inject
    lateinit var downloadUtil: DownloadUtil

    @Inject
    lateinit var syncUtils: SyncUtils

    /**
     * This value may be null, as the ?. calls below show, and LocalPlayerConnection passes it on
     * unchanged.
     */
    val playerConnection by bindPlayerConnection()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // DarkModeCollector turns the stored value into a DarkMode and is given DarkModeKey
            // and AUTO; the theme recomposes when the preference changes.
            val darkMode by rememberEnumPreference(DarkModeKey) { data ->
                flow<DarkMode> { data.collect(DarkModeCollector(this, DarkModeKey, DarkMode.AUTO)) }
            }
            // Same pattern for the default tab, with HOME passed in. The collector emits Enum
            // values, and the map casts each one back to NavigationTab, throwing if it is another
            // enum.
            val defaultOpenTab by rememberEnumPreference(DefaultOpenTabKey) { data ->
                flow<Enum<*>> { data.collect(NavigationTabPreferenceCollector<Unit>(this, DefaultOpenTabKey, NavigationTab.HOME)) }
                    .map { it as NavigationTab }
            }
            // Both bar options default to false, which gives an opaque bar with labels.
            val slimNavBar by rememberPreference(SlimNavBarKey, false)
            val glassNavBar by rememberPreference(GlassNavBarKey, false)
            // AUTO follows the system setting. Otherwise only ON gives a dark theme, and every
            // other value gives a light one.
            AppearanceTheme(darkTheme = if (darkMode == DarkMode.AUTO) isSystemInDarkTheme() else darkMode == DarkMode.ON) {
                val navController = rememberNavController()
                val backStackEntry by navController.currentBackStackEntryAsState()
                // Remembered so the menu and page sheets keep their state across recompositions.
                val menuState = remember { MenuState() }
                val bottomSheetPageState = remember { BottomSheetPageState() }
                // Null means no dialog. It is set only when the feed reports a newer version, and
                // cleared on dismiss.
                var latestRelease by remember { mutableStateOf<Release?>(null) }
                // Keyed on Unit, so the feed is checked once while this tree stays composed, on
                // the IO dispatcher. takeIf drops a release that is not newer: a feed version of
                // 3.0.9 against an installed 3.0.10 stays null, and so does a null feed result.
                LaunchedEffect(Unit) {
                    latestRelease = withContext(Dispatchers.IO) { ReleaseFeed.latestRelease() }
                        ?.takeIf { isNewerVersion(it.versionName, BuildConfig.VERSION_NAME) }
                }
                // Views of this window find the controller with Navigation.findNavController.
                val view = LocalView.current
                // SideEffect runs after each successful composition, so the root view always
                // points at the current controller.
                SideEffect { Navigation.setViewNavController(view.rootView, navController) }
                // The sheets and the dialog below read these locals too. LocalDatabase has no
                // default value and throws without this provider.
                CompositionLocalProvider(
                    LocalDatabase provides database,
                    LocalMenuState provides menuState,
                    LocalPlayerConnection provides playerConnection,
                    LocalBottomSheetPageState provides bottomSheetPageState,
                ) {
                    // The top bar appears only when the current destination's own route equals a
                    // tab route. Tab selection below also matches parent graphs in the hierarchy.
                    Scaffold(
                        topBar = {
                            // The tabs share this bar; the other screens bring their own.
                            if (NavigationTab.entries.any { it.route == backStackEntry?.destination?.route }) TopAppBar(
                                title = ComposableSingletonsMainActivity.title,
                                actions = {
                                    IconButton(onClick = { navController.navigate("new_release") }, content = ComposableSingletonsMainActivity.newReleaseIcon)
                                    IconButton(onClick = { navController.navigate("history") }, content = ComposableSingletonsMainActivity.historyIcon)
                                    IconButton(onClick = { navController.navigate("stats") }, content = ComposableSingletonsMainActivity.statsIcon)
                                    IconButton(onClick = { navController.navigate("settings") }) { Icon(painterResource(R.drawable.settings), stringResource(R.string.settings)) }
                                    IconButton(onClick = { navController.navigate("search") }) { Icon(painterResource(R.drawable.search), stringResource(R.string.search)) }
                                },
                            )
                        },
                        bottomBar = {
                            // A glass bar lets the screen show through; a slim one has no labels.
                            NavigationBar(containerColor = NavigationBarDefaults.containerColor.copy(alpha = if (glassNavBar) 0.6f else 1f)) {
                                // One item per NavigationTab entry, in declaration order.
                                NavigationTab.entries.forEach { tab ->
                                    val selected = backStackEntry?.destination?.hierarchy?.any { it.route == tab.route } == true
                                    // selected is false while the back stack is empty, because the
                                    // null-safe chain yields null, not true.
                                    NavigationBarItem(
                                        selected = selected,
                                        onClick = {
                                            navController.navigate(tab.route) {
                                                // Popping to the graph's start destination and
                                                // saving the popped state keeps tab switches from
                                                // piling up on the back stack. launchSingleTop
                                                // prevents a second copy of the tab, and
                                                // restoreState brings back what was saved for it.
                                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                                launchSingleTop = true
                                                restoreState = true
                                            }
                                        },
                                        icon = {
                                            Icon(painterResource(if (selected) tab.selectedIcon else tab.icon), contentDescription = null)
                                        },
                                        label = if (slimNavBar) null else ({ Text(stringResource(tab.title)) }),
                                    )
                                }
                            }
                        },
                    ) { padding ->
                        // The default tab is read once: a change applies from the next start. The screens end
                        // above the mini player while a song is loaded.
                        val hasSong = playerConnection?.mediaMetadata?.collectAsState()?.value != null
                        // Routes match by string, so the literal routes navigated to above
                        // (new_release, history, stats, settings, search) must be registered here
                        // or in the route helpers.
                        NavHost(
                            navController = navController,
                            startDestination = remember { defaultOpenTab.route },
                            modifier = Modifier.padding(padding).padding(bottom = if (hasSong) MiniPlayerHeight else 0.dp),
                        ) {
                            composable("home") { HomeScreen(navController) }
                            composable("explore") { ExploreScreen(navController) }
                            composable("history") { HistoryScreen(navController) }
                            composable("stats") { StatsScreen(navController) }
                            composable("new_release") { NewReleaseScreen(navController) }
                            // The {browseId} segment is a path argument, filled from the route a
                            // caller navigates to.
                            composable("browse/{browseId}") { BrowseScreen(navController) }
                            composable("settings/account") { AccountSettings(navController) }
                            // This is the only composable registered directly here that receives
                            // the player cache, which comes from the injected downloadUtil.
                            composable("settings/backup_restore") { BackupAndRestore(navController, downloadUtil.playerCache) }
                            composable("settings") { SettingsScreen(navController) }
                            composable("settings/appearance") { AppearanceSettings(navController) }
                            composable("settings/theme") { ThemePaletteEditor(navController) }
                            playerStorageDebugRoutes(navController, downloadUtil)
                            albumArtistPlaylistRoutes(navController)
                            searchRoutes(navController)
                            integrationRoutes(navController)
                            // Each tab route the bottom bar navigates to must be registered in
                            // this graph; this one comes from the enum rather than a literal.
                            composable(NavigationTab.LIBRARY.route) { LibraryScreen(navController) }
                        }
                        // Placed after the NavHost so it draws above the screens. It gets the
                        // scaffold padding but not the mini-player inset.
                        BottomSheetPlayer(navController = navController, modifier = Modifier.padding(padding))
                    }
                    // The menu and page sheets come after the Scaffold, so they draw above its
                    // bars.
                    BottomSheetMenu(state = menuState)
                    BottomSheetPage(state = bottomSheetPageState)
                    // Any dismissal, including the update button, clears latestRelease and removes
                    // the dialog until the next check.
                    latestRelease?.let { UpdateDialog(release = it, onDismiss = { latestRelease = null }) }
                }
            }
        }
    }
}

/**
 * A static local with no default. Reading it outside the provider above throws "No database
 * provided".
 */
val LocalDatabase = staticCompositionLocalOf<MusicDatabase> { error("No database provided") }
