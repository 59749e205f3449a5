/*
 * Exposes the crossfade duration as a flow; each collection collects the upstream preferences
 * through a fresh CrossfadeDurationCollector.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

class CrossfadeDurationFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Int>) {
        upstream.collect(CrossfadeDurationCollector(downstream))
    }
}
