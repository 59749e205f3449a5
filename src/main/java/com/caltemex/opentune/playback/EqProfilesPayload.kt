/*
 * Serializable wrapper for a list of EqProfile entries; a missing list decodes as empty.
 */
package com.caltemex.opentune.playback

import kotlinx.serialization.Serializable

@Serializable
data class EqProfilesPayload(
    val profiles: List<EqProfile> = emptyList(),
)
