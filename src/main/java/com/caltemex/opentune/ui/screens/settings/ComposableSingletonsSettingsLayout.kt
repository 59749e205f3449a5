/*
 * Holds lambdas that a lazy list can use as an item body when a settings search has no match: each
 * draws a 24 dp gap above the empty-search message.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/* -------------------- item -------------------- */

internal val searchEmptyItem: @Composable LazyItemScope.() -> Unit = {
    androidx.compose.foundation.layout.Spacer(
        androidx.compose.ui.Modifier.height(24.dp)
    )
    SettingsSearchEmpty()
}

/**
 * Draws exactly what searchEmptyItem draws, so either value fits any LazyItemScope item slot.
 */
internal val searchEmptyItem2: @Composable LazyItemScope.() -> Unit = {
    androidx.compose.foundation.layout.Spacer(
        androidx.compose.ui.Modifier.height(24.dp)
    )
    SettingsSearchEmpty()
}
