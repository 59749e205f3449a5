/*
 * Wraps the controller's backToMain extension as a bound no-argument callback.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

import com.caltemex.opentune.ui.utils.backToMain

internal fun DiscordSettingsBackToMain(navController: NavController): () -> Unit = navController::backToMain
