/*
 * Exposes the captured MenuState's dismiss as a callable no-argument function object.
 */
package com.caltemex.opentune.ui.screens

import com.caltemex.opentune.ui.component.MenuState

internal class LocalGridItemDismissPlaylistMenu(
    private val menuState: MenuState
) : () -> Unit {
    override fun invoke() {
        menuState.dismiss()
    }
}
