/*
 * Adapts a preferences flow into a flow of token and switch pairs: each collect subscribes
 * upstream and routes every snapshot through DiscordSettingsCollector, adding no filtering.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class DiscordSettingsFlow(private val upstream: Flow<Preferences>) :
    Flow<Pair<String?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, Boolean>>) {
        upstream.collect(
            DiscordSettingsCollector(
                collector
            )
        )
    }
}
