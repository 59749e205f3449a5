/*
 * Maps each DataStore Preferences snapshot to the audioOffload flag and passes it to the wrapped
 * collector, emitting false when the key is absent.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.audioOffload
import kotlinx.coroutines.flow.FlowCollector

class AudioOffloadCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[audioOffload] ?: false)
    }
}
