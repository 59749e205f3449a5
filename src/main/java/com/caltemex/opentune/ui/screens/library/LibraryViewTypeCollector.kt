/*
 * Reads the library view type from one string preference key in each snapshot and emits the parsed
 * LibraryViewType to the downstream collector.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.LibraryViewType
import kotlinx.coroutines.flow.FlowCollector

class LibraryViewTypeCollector(
    private val collector: FlowCollector<LibraryViewType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: LibraryViewType
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[key]
        // An absent key or a name with no matching constant both produce defaultValue.
        val resolved = if (raw != null) {
            try {
                LibraryViewType.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(resolved)
    }
}
