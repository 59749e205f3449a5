/*
 * Wraps a NavController as a no-argument callback that calls its backToMain extension when
 * invoked.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.navigation.NavController
import com.caltemex.opentune.ui.utils.backToMain

internal class BackToMainAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() = navController.backToMain()
}
