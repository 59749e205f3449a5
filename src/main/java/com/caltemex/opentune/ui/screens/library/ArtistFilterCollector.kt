/*
 * Turns each DataStore preferences snapshot into an ArtistFilter by reading one string key, then
 * forwards that value to the wrapped collector.
 */
package com.caltemex.opentune.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.ArtistFilter
import kotlinx.coroutines.flow.FlowCollector

class ArtistFilterCollector(
    private val collector: FlowCollector<ArtistFilter>,
    private val key: Preferences.Key<String>,
    private val defaultValue: ArtistFilter
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[key]
        // A missing key and an unknown stored name both yield defaultValue, so a bad entry never
        // ends the flow.
        val resolved = if (raw != null) {
            try {
                ArtistFilter.valueOf(raw)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(resolved)
    }
}
