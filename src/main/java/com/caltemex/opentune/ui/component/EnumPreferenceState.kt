/*
 * Exposes an enum preference as Compose MutableState: reads come from the supplied State, while
 * writes launch an asynchronous DataStore edit through EnumPreferenceWriter.
 */
package com.caltemex.opentune.ui.component

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore

internal class EnumPreferenceState<T : Enum<T>>(
    private val state: State<T>,
    private val context: Context,
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            // Nothing is assigned locally, so value keeps returning state.value until that State
            // itself changes.
            PreferenceStore.launchEdit(context.dataStore, EnumPreferenceWriter(key, value))
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
