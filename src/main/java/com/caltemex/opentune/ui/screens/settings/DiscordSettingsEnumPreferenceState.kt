/*
 * Presents a DataStore enum setting as a Compose MutableState: reads come from a supplied observed
 * state, while writes launch an edit through PreferenceStore.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences

import com.caltemex.opentune.utils.PreferenceStore
import com.caltemex.opentune.utils.dataStore

class DiscordSettingsEnumPreferenceState(
  private val state: State<ActivitySource>,
        private val context: Context,
        private val key: Preferences.Key<String>
) : MutableState<ActivitySource> {
    override var value: ActivitySource
        get() = state.value
        set(value) {
            // The setter leaves state untouched, so a read right after assignment can still return
            // the old value until the supplied state reflects the edit.
            PreferenceStore.launchEdit(context.dataStore, DiscordSettingsEnumPreferenceEdit(key, value))
        }
    override fun component1(): ActivitySource = value
    /**
     * The destructured setter goes through the same DataStore write.
     */
    override fun component2(): (ActivitySource) -> Unit = { value = it }
}
