/*
 * Player background styles, saved under PlayerBackgroundStyleKey by constant name.
 */
package com.caltemex.opentune.constants

enum class PlayerBackgroundStyle {
    DEFAULT,
    GRADIENT,
    BLUR,
}
