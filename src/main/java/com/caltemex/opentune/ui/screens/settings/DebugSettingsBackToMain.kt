/*
 * Sends the debug settings screen straight back to the main destination through the shared
 * backToMain helper.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

import com.caltemex.opentune.ui.utils.backToMain

// Long-press back action of DebugSettings.
internal fun DebugSettingsBackToMain(navController: NavController) {
    navController.backToMain()
}
