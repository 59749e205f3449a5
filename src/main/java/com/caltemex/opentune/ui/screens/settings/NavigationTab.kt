package com.caltemex.opentune.ui.screens.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.caltemex.opentune.R

/**
 * The tabs of the bottom navigation bar, in their order; route is the tab's navigation route.
 */
enum class NavigationTab(
    val route: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val selectedIcon: Int,
) {
    HOME("home", R.string.home, R.drawable.home_outlined, R.drawable.home_filled),
    EXPLORE("explore", R.string.explore, R.drawable.explore_outlined, R.drawable.explore_filled),
    LIBRARY("library", R.string.filter_library, R.drawable.library_outlined, R.drawable.library_filled),
}
