/*
 * Parses the slider style string from each Preferences snapshot into a SliderStyle and emits it
 * downstream. It substitutes the default when the stored value is missing or cannot be parsed.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.SliderStyle
import kotlinx.coroutines.flow.FlowCollector

class SliderStylePreferenceCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key gives null, which skips the parse.
        val stored = value[key]
        val sliderStyle = stored?.let {
            try {
                SliderStyle.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // ignore invalid persisted value and fall back to default
                null
            }
        } ?: defaultValue
        collector.emit(sliderStyle)
    }
}
