/*
 * Click action for one stream client option: it passes that client to the change callback and then
 * hides the selection dialog by setting its visibility state to false.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.runtime.MutableState

import com.caltemex.opentune.constants.PlayerStreamClient

internal class PlayerStreamClientSelectAction(
    private val onPlayerStreamClientChange: Function1<PlayerStreamClient, Unit>,
    private val client: PlayerStreamClient,
    private val showPlayerStreamClientDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onPlayerStreamClientChange(client)
        showPlayerStreamClientDialog.value = false
    }
}
