/*
 * The five drawing styles that a slider can be given.
 */
package com.caltemex.opentune.constants

enum class SliderStyle {
    STANDARD,
    SIMPLE,
    WAVY,
    THICK,
    CIRCULAR,
}
