package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        // The Boolean result of navigateUp is dropped; invoke always returns Unit.
        navController.navigateUp()
    }
}
