/*
 * Lists the three dark mode choices: on, off and automatic.
 */
package com.caltemex.opentune.ui.screens.settings

enum class DarkMode {
    ON,
    OFF,
    AUTO,
}
