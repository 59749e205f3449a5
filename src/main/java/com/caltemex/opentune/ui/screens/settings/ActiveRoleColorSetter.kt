/*
 * Stores a color into the state of whichever role is currently active, giving callers one color
 * setter that follows the selected role.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ActiveRoleColorSetter(
    private val activeRoleDelegate: MutableState<SeedRole>,
    private val primaryDelegate: MutableState<Color>,
    private val secondaryDelegate: MutableState<Color>,
    private val tertiaryDelegate: MutableState<Color>,
    private val neutralDelegate: MutableState<Color>,
) : (Color) -> Unit {
    /**
     * The role is read at call time, so a color goes to the role active when it is set, not when
     * this setter was built.
     */
    override fun invoke(color: Color) =
        when (activeRoleDelegate.value) {
            SeedRole.PRIMARY -> setPrimaryColor(primaryDelegate, color)
            SeedRole.SECONDARY -> setSecondaryColor(secondaryDelegate, color)
            SeedRole.TERTIARY -> setTertiaryColor(tertiaryDelegate, color)
            SeedRole.NEUTRAL -> setNeutralColor(neutralDelegate, color)
        }
}
