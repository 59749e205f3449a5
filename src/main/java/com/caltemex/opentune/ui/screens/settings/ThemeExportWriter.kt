/*
 * Writes a string to a content URI as UTF-8 and reports success as a Boolean.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context
import android.net.Uri

internal class ThemeExportWriter(
    private val context: Context,
    private val uri: Uri,
    private val payload: String
) {
    /**
     * A missing stream throws, so it fails like any write error.
     */
    fun write(): Boolean = runCatching {
        context.contentResolver.openOutputStream(uri)?.use { out ->
            out.write(payload.toByteArray(Charsets.UTF_8))
            out.flush()
        } ?: error("No output stream")
    }.isSuccess
}
