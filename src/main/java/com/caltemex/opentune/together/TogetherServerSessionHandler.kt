/*
 * Extension that hands a Ktor WebSocket server session to handleClient.
 */
package com.caltemex.opentune.together

import io.ktor.server.websocket.DefaultWebSocketServerSession

internal suspend fun TogetherServer.handleSession(
    session: DefaultWebSocketServerSession,
) {
    handleClient(session)
}
