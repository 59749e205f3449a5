package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

private class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result is discarded, so callers cannot tell whether anything was popped.
        navController.navigateUp()
    }
}
