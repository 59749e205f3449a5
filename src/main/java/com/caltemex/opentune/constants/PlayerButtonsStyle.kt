/*
 * The two styles available for drawing the player's buttons.
 */
package com.caltemex.opentune.constants

enum class PlayerButtonsStyle {
    DEFAULT,
    SECONDARY,
}
