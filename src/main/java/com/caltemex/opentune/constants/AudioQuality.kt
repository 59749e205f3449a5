/*
 * Declares the four selectable audio quality levels, with AUTO first.
 */
package com.caltemex.opentune.constants

enum class AudioQuality {
    AUTO,
    HIGH,
    LOW,
    MAX,
}
