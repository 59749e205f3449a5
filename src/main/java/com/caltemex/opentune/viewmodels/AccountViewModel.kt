/*
 * Signs the YouTube account in and out, and lets the user choose which of its playlists get
 * synced. Both sign-in paths end in the cookie variant. That variant fetches the account info and
 * stores the cookie, visitor data, name and email in the settings store. loadPlaylists fills
 * playlists for the chooser. selectPlaylists stores the chosen ids that the playlist sync filters
 * by.
 */
package com.caltemex.opentune.viewmodels

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.constants.AccountEmailKey
import com.caltemex.opentune.constants.AccountNameKey
import com.caltemex.opentune.constants.InnerTubeCookieKey
import com.caltemex.opentune.constants.SelectedYtmPlaylistsKey
import com.caltemex.opentune.constants.VisitorDataKey
import com.caltemex.opentune.innertube.AccountService
import com.caltemex.opentune.innertube.models.PlaylistItem
import com.caltemex.opentune.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    @ApplicationContext val context: Context,
) : ViewModel() {
    // The account's playlists to choose from for sync; null until they are loaded.
    val playlists = MutableStateFlow<List<PlaylistItem>?>(null)

    /**
     * The email and password are exchanged for a cookie; if the exchange fails, the result is
     * false and the store is left unchanged.
     */
    suspend fun signIn(email: String, password: String): Boolean =
        AccountService.signIn(email, password).getOrNull()?.let { signIn(it) } ?: false

    // A session cookie given by hand; a blank one is refused before the service is asked.
    suspend fun signIn(cookie: String): Boolean {
        if (cookie.isBlank()) return false
        // The cookie is stored only when the account info can be read with it, so a rejected
        // cookie writes nothing.
        val account = AccountService.accountInfo(cookie).getOrNull() ?: return false
        context.dataStore.edit {
            it[InnerTubeCookieKey] = cookie
            it[VisitorDataKey] = account.visitorData
            it[AccountNameKey] = account.name
            it[AccountEmailKey] = account.email
        }
        return true
    }

    suspend fun signOut() {
        context.dataStore.edit {
            it.remove(InnerTubeCookieKey)
            it.remove(AccountNameKey)
            it.remove(AccountEmailKey)
        }
        // Puts the chooser back into its unloaded state.
        playlists.value = null
    }

    fun loadPlaylists(cookie: String) {
        // A failed load sets null, the same value as not loaded yet.
        viewModelScope.launch { playlists.value = AccountService.playlists(cookie).getOrNull() }
    }

    suspend fun selectPlaylists(ids: Set<String>) {
        context.dataStore.edit { it[SelectedYtmPlaylistsKey] = ids }
    }
}
