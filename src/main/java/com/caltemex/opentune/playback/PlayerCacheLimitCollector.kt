/*
 * Maps each preferences snapshot to a pair of the smart trimmer switch and the maximum song cache
 * size, falling back to false and 1024 when either key is unset.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.maxSongCacheSizeKey
import com.caltemex.opentune.constants.smartTrimmerKey
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class PlayerCacheLimitCollector(private val downstream: FlowCollector<Pair<Boolean, Int>>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(Pair(
            value[smartTrimmerKey] ?: false,
            value[maxSongCacheSizeKey] ?: 1024
        ))
    }
}
