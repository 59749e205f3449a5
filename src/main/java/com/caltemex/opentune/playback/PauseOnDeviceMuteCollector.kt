/*
 * Turns each Preferences snapshot into the pauseOnDeviceMuteKey value for the wrapped collector; a
 * missing key is emitted as false, so downstream never sees null.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.pauseOnDeviceMuteKey
import kotlinx.coroutines.flow.FlowCollector

class PauseOnDeviceMuteCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[pauseOnDeviceMuteKey] ?: false)
    }
}
