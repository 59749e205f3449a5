/*
 * Exposes EQ settings as a flow: collecting it collects the upstream preferences, and each
 * snapshot goes through an EqSettingsCollector holding the same service.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

class EqSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val service: MusicService,
) : Flow<EqSettings> {
    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<EqSettings>) {
        upstream.collect(EqSettingsCollector(downstream, service))
    }
}
