/*
 * Binds navigateUp as a no-argument callback, discarding its Boolean result.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

internal fun DiscordSettingsNavigateUp(navController: NavController): () -> Unit = navController::navigateUp
