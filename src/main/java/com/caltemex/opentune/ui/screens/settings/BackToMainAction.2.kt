package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController

import com.caltemex.opentune.ui.utils.backToMain

internal class BackToMainAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        // Adapts the backToMain extension call to a plain no-argument function value.
        navController.backToMain()
    }
}
