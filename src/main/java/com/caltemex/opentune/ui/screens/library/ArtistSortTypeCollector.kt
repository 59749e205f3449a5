/*
 * Maps each preferences snapshot to an ArtistSortType read from one string key and emits it to the
 * downstream collector, so sort-order changes reach observers as typed values.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.ArtistSortType
import kotlinx.coroutines.flow.FlowCollector

class ArtistSortTypeCollector(
    private val collector: FlowCollector<ArtistSortType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: ArtistSortType
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[key]
        // An absent or unrecognised name resolves to defaultValue instead of throwing.
        val resolved = if (raw != null) {
            try {
                ArtistSortType.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(resolved)
    }
}
