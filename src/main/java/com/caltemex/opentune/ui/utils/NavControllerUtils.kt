package com.caltemex.opentune.ui.utils

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Pops every screen above the start tab.
 */
fun NavController.backToMain() {
    popBackStack(graph.findStartDestination().id, inclusive = false)
}
