// Stand-in for account sign-in and the signed-in YouTube Music account: there are no real accounts
// and no real credentials. Signing in with an address and a password gives a session cookie made
// from them; the account (name, address, visitor data) and its playlists are read back from that
// cookie alone, and a cookie the stand-in could not have given (blank, or missing its parts) is
// refused, as the service refuses a session it does not know.
package com.caltemex.opentune.innertube

import com.caltemex.opentune.innertube.models.PlaylistItem
import java.security.MessageDigest
import java.util.Base64

data class AccountInfo(
    val name: String,
    val email: String,
    val visitorData: String,
)

object AccountService {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    suspend fun signIn(email: String, password: String): Result<String> = runCatching {
        require(EMAIL.matches(email.trim()) && password.isNotBlank()) { "Wrong address or password" }
        val address = email.trim().lowercase()
        "SAPISID=${hash("$address:$password").take(32)}; LOGIN_INFO=${Base64.getUrlEncoder().encodeToString(address.toByteArray())}"
    }

    suspend fun accountInfo(cookie: String): Result<AccountInfo> = runCatching {
        val email = email(cookie)
        AccountInfo(
            name = email.substringBefore('@').split('.', '_', '-').filter(String::isNotEmpty)
                .joinToString(" ") { it.replaceFirstChar(Char::uppercase) },
            email = email,
            visitorData = "Cgt" + hash(email).take(22),
        )
    }

    // The account's saved playlists: the catalog's.
    suspend fun playlists(cookie: String): Result<List<PlaylistItem>> = runCatching {
        email(cookie)
        Catalog.playlists.keys.toList()
    }

    private fun email(cookie: String): String {
        val parts = cookie.split(';').associate { it.substringBefore('=').trim() to it.substringAfter('=', "").trim() }
        val email = parts["LOGIN_INFO"]?.let { runCatching { String(Base64.getUrlDecoder().decode(it)) }.getOrNull() }
        require(parts["SAPISID"]?.length == 32 && email != null && EMAIL.matches(email)) { "Not signed in" }
        return email
    }

    private fun hash(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
