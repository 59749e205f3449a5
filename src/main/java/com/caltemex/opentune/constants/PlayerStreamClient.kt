/*
 * Clients a player stream can be requested as; ANDROID_VR is the default.
 */
package com.caltemex.opentune.constants

enum class PlayerStreamClient {
    ANDROID_VR,
    WEB_REMIX,
}
