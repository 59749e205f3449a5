/*
 * Seven player layout designs, V1 through V7, named only by number.
 */
package com.caltemex.opentune.constants

enum class PlayerDesignStyle {
    V1,
    V2,
    V3,
    V4,
    V5,
    V6,
    V7,
}
