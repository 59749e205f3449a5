package com.caltemex.opentune.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Keeps recording the position of the first pointer of every event; never returns.
internal suspend fun AwaitPointerEventScope.trackClickOffset(clickOffset: MutableState<Offset>) {
    while (true) {
        val event = awaitPointerEvent()
        // Only the first change counts; an event without changes keeps the last stored offset.
        event.changes.firstOrNull()?.position?.let { position -> clickOffset.value = position }
    }
}
