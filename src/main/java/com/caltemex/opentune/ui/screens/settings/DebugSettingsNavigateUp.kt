/*
 * Handles the debug settings back action by navigating up one level.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

// Back action of DebugSettings.
internal fun DebugSettingsNavigateUp(navController: NavController) {
    navController.navigateUp()
}
