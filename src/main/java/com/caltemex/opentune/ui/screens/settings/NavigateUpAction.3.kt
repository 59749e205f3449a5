package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

/**
 * Function object that lets a callback typed () -> Unit pop one destination.
 */
private class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
