/*
 * Lists the two serializable roles, HOST and GUEST, encoded by name.
 */
package com.caltemex.opentune.together

import kotlinx.serialization.Serializable

@Serializable
enum class ServerRole {
    HOST,
    GUEST,
}
