/*
 * Maps each Preferences snapshot to the skipSilenceKey flag and passes it to the wrapped
 * collector, emitting false when the key is absent.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.skipSilenceKey
import kotlinx.coroutines.flow.FlowCollector

class SkipSilenceCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[skipSilenceKey] ?: false)
    }
}
