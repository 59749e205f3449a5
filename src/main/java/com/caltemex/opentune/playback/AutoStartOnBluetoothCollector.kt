/*
 * Turns each Preferences snapshot into the autoStartOnBluetoothKey value for the wrapped
 * collector; a missing key is emitted as false, so downstream never sees null.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.autoStartOnBluetoothKey
import kotlinx.coroutines.flow.FlowCollector

class AutoStartOnBluetoothCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[autoStartOnBluetoothKey] ?: false)
    }
}
