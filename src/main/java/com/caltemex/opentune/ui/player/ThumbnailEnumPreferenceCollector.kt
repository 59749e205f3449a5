/*
 * Maps each preferences snapshot to a background style by reading the enum name stored under the
 * key. It then forwards the result to the wrapped collector.
 */
package com.caltemex.opentune.ui.player

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

class ThumbnailEnumPreferenceCollector(
    private val collector: FlowCollector<PlayerBackgroundStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives null, which also falls through to the default.
        val stored = value[key]
        // Unknown stored names fall back to the default style.
        val valueToEmit = stored?.let {
            try {
                PlayerBackgroundStyle.valueOf(it)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } ?: defaultValue
        // One style is emitted for every snapshot, even when it has not changed.
        collector.emit(valueToEmit)
    }
}
