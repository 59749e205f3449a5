/*
 * Exposes a preferences flow as a flow of now-playing flags: collecting it collects upstream
 * through LastFmNowPlayingCollector, so one Boolean follows every snapshot in order.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class LastFmNowPlayingFlow(private val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            LastFmNowPlayingCollector(
                collector
            )
        )
    }
}
