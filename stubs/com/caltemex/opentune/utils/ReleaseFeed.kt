// Stands in for the release feed: the online list of the app's published releases that the update
// check asks for the newest one. The releases it lists are the version names in the setting
// (system property) opentune.releases, comma-separated; unset, it lists none. Each release page
// is under the address that opentune.releasesUrl gives (this machine by default).
package com.caltemex.opentune.utils

import com.caltemex.opentune.isNewerVersion

data class Release(
    val versionName: String,
    val url: String,
)

object ReleaseFeed {
    fun latestRelease(): Release? {
        val versions = System.getProperty("opentune.releases").orEmpty()
            .split(',').map(String::trim).filter(String::isNotEmpty)
        val latest = versions.reduceOrNull { newest, version -> if (isNewerVersion(version, newest)) version else newest }
            ?: return null
        val base = System.getProperty("opentune.releasesUrl", "http://localhost:8080/releases")
        return Release(versionName = latest, url = "$base/tag/v$latest")
    }
}
