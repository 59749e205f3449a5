/*
 * Holds a serializable word of text with its start and end times.
 */
package com.caltemex.opentune.betterlyrics.models

import kotlinx.serialization.Serializable

@Serializable
data class Word(
    val text: String,
    val startTime: Double,
    val endTime: Double
)
