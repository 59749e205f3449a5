/*
 * Exposes pauseOnDeviceMuteKey as a Boolean flow; every collect re-collects the upstream
 * Preferences flow through a new PauseOnDeviceMuteCollector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PauseOnDeviceMuteFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PauseOnDeviceMuteCollector(collector))
    }
}
