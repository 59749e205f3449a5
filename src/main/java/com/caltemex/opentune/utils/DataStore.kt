package com.caltemex.opentune.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.caltemex.opentune.ui.component.EnumPreferenceState
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private val dataStores = WeakHashMap<Context, DataStore<Preferences>>()

/**
 * The app's one preferences store ("settings"), one instance per application.
 */
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(dataStores) {
        dataStores.getOrPut(applicationContext) {
            PreferenceDataStoreFactory.create { applicationContext.preferencesDataStoreFile("settings") }
        }
    }

object PreferenceStore {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts the edit and returns at once; readers see it when the store emits it.
     */
    fun launchEdit(dataStore: DataStore<Preferences>, transform: (MutablePreferences) -> Unit): Job =
        scope.launch { dataStore.edit { transform(it) } }
}

/**
 * The stored value of key as state (defaultValue while unset); setting it writes the store.
 */
@Composable
fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T): MutableState<T> {
    val context = LocalContext.current
    return rememberStoreState(context, { data -> data.map { it[key] ?: defaultValue } }) { state ->
        object : MutableState<T> {
            override var value: T
                get() = state.value
                // Written before the setter returns, so that a switch shows its new value at once.
                set(value) {
                    runBlocking { context.dataStore.edit { it[key] = value } }
                }

            override fun component1(): T = value
            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}

/**
 * An enum preference as state. read maps the store's snapshots to constants through the enum's
 * collector (a missing or unknown name reads as its default); setting the state stores the name.
 */
@Composable
fun <E : Enum<E>> rememberEnumPreference(
    key: Preferences.Key<String>,
    read: (Flow<Preferences>) -> Flow<E>,
): MutableState<E> {
    val context = LocalContext.current
    return rememberStoreState(context, read) { state -> EnumPreferenceState(state, context, key) }
}

@Composable
private fun <T> rememberStoreState(
    context: Context,
    read: (Flow<Preferences>) -> Flow<T>,
    wrap: (androidx.compose.runtime.State<T>) -> MutableState<T>,
): MutableState<T> {
    val flow = remember { read(context.dataStore.data).distinctUntilChanged() }
    // The first value is read before the first frame, so nothing draws with a stale default.
    val initial = remember { runBlocking { flow.first() } }
    val state = flow.collectAsState(initial)
    return remember(state) { wrap(state) }
}
