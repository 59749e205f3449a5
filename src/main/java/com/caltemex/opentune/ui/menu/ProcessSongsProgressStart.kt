package com.caltemex.opentune.ui.menu

private suspend fun processSongsProgressStart(onProgressStart: (Boolean) -> Unit) {
    // Always passes false; the callback alone gives it meaning.
    onProgressStart(false)
}
