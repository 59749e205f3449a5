/*
 * Registers the settings/player, settings/storage and settings/debug destinations on a navigation
 * graph. Each destination composes its screen with the shared NavController, and the storage
 * screen also receives downloadUtil.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caltemex.opentune.playback.DownloadUtil

fun NavGraphBuilder.playerStorageDebugRoutes(navController: NavController, downloadUtil: DownloadUtil) {
    composable("settings/player") { PlayerSettings(navController) }
    composable("settings/storage") { StorageSettings(navController, downloadUtil) }
    composable("settings/debug") { DebugSettings(navController) }
}
