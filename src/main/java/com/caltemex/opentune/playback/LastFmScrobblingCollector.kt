/*
 * Reduces each preferences snapshot to the scrobbling switch and emits it downstream; when the key
 * has never been written the value is false, so scrobbling starts off.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.enableLastFMScrobblingKey
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class LastFmScrobblingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[enableLastFMScrobblingKey] ?: false)
    }
}
