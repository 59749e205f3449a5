package com.caltemex.opentune.playback

import kotlinx.serialization.Serializable

// Band levels in millibels from the lowest band; bands without a level stay flat.
data class EqSettings(
    val enabled: Boolean = false,
    val bandLevels: List<Int> = emptyList(),
)

@Serializable
data class EqProfile(
    val name: String,
    val bandLevels: List<Int> = emptyList(),
)
