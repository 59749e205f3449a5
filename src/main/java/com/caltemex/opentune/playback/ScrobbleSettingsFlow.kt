/*
 * Exposes the scrobble settings as a flow of Triples, routing every upstream Preferences emission
 * through a new ScrobbleSettingsCollector on each collect.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrobbleSettingsFlow(
    private val flow: Flow<Preferences>
) : Flow<Triple<Float, Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Triple<Float, Int, Int>>) {
        flow.collect(ScrobbleSettingsCollector(collector))
    }
}
