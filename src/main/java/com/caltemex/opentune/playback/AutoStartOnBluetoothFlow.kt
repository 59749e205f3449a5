/*
 * Exposes autoStartOnBluetoothKey as a Boolean flow; every collect re-collects the upstream
 * Preferences flow through a new AutoStartOnBluetoothCollector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoStartOnBluetoothFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AutoStartOnBluetoothCollector(collector))
    }
}
