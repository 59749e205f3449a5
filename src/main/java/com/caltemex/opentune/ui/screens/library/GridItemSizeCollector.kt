/*
 * Converts preference snapshots into GridItemSize values by parsing one string key and emitting
 * the result to the wrapped collector, one output per input snapshot.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.GridItemSize
import kotlinx.coroutines.flow.FlowCollector

class GridItemSizeCollector(
    private val collector: FlowCollector<GridItemSize>,
    private val key: Preferences.Key<String>,
    private val defaultValue: GridItemSize
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[key]
        // A null entry, or a name that valueOf rejects, falls back to defaultValue.
        val resolved = if (raw != null) {
            try {
                GridItemSize.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(resolved)
    }
}
