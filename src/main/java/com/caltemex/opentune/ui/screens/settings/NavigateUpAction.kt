/*
 * Wraps a NavController as a no-argument callback that pops one level through navigateUp.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
