/*
 * Maps each preferences snapshot to a pair of the stored Discord token, which stays null when
 * unset, and the RPC switch, which counts as on when unset.
 */
package com.caltemex.opentune.playback

import androidx.datastore.preferences.core.Preferences
import com.caltemex.opentune.constants.discordTokenKey
import com.caltemex.opentune.constants.enableDiscordRPCKey
import kotlinx.coroutines.flow.FlowCollector

@Suppress("INAPPLICABLE_JVM_NAME")
@JvmInline
value class DiscordSettingsCollector(private val downstream: FlowCollector<Pair<String?, Boolean>>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(Pair(
            value[discordTokenKey],
            value[enableDiscordRPCKey] ?: true
        ))
    }
}
