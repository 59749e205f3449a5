package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController
import com.caltemex.opentune.ui.utils.backToMain

/**
 * Function object for () -> Unit callbacks that delegates entirely to backToMain.
 */
private class BackToMainAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.backToMain()
    }
}
