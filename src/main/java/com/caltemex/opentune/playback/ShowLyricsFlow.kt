/*
 * Turns a preferences flow into a flow of lyrics visibility flags by collecting upstream with
 * ShowLyricsCollector, so every snapshot produces one Boolean in order.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class ShowLyricsFlow(private val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ShowLyricsCollector(
                collector
            )
        )
    }
}
