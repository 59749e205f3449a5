/*
 * Adapts a MenuState into a () -> Unit callback that calls its dismiss method.
 */
package com.caltemex.opentune.ui.player

import com.caltemex.opentune.ui.component.MenuState

internal class DismissMenuFromTopActions(private val menuState: MenuState) : () -> Unit {
    override fun invoke() {
        menuState.dismiss()
    }
}
