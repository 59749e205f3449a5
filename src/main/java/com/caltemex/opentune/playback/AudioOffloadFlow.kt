/*
 * Adapts a Preferences flow into a Boolean flow: each collect wraps the caller's collector in
 * AudioOffloadCollector, so each snapshot yields one flag.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioOffloadFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(AudioOffloadCollector(collector))
    }
}
