/*
 * Adapts a MenuState into a no-argument callback that dismisses that menu when invoked.
 */
package com.caltemex.opentune.ui.screens

import com.caltemex.opentune.ui.component.MenuState

internal class QuickPicksDismissFunction(
    private val menuState: MenuState,
) : () -> Unit {
    override fun invoke() {
        menuState.dismiss()
    }
}
