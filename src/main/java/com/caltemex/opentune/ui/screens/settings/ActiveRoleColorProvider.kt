/*
 * Returns the seed color of whichever role is currently active, so callers can hold a single color
 * getter while the selected role changes.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ActiveRoleColorProvider(
    private val activeRoleDelegate: MutableState<SeedRole>,
    private val primaryDelegate: MutableState<Color>,
    private val secondaryDelegate: MutableState<Color>,
    private val tertiaryDelegate: MutableState<Color>,
    private val neutralDelegate: MutableState<Color>,
) : () -> Color {
    /**
     * Each call rereads the active role and takes its branch; the when covers every SeedRole, so
     * no fallback exists.
     */
    override fun invoke(): Color =
        when (activeRoleDelegate.value) {
            SeedRole.PRIMARY -> primaryColorValue(primaryDelegate)
            SeedRole.SECONDARY -> secondaryColorValue(secondaryDelegate)
            SeedRole.TERTIARY -> tertiaryColorValue(tertiaryDelegate)
            SeedRole.NEUTRAL -> neutralColorValue(neutralDelegate)
        }
}
