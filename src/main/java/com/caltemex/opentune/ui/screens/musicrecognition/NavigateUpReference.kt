/*
 * Wraps a NavHostController as a plain no-argument function that navigates up when called.
 */
package com.caltemex.opentune.ui.screens.musicrecognition

import androidx.navigation.NavHostController

internal class NavigateUpReference(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
