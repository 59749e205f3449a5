/*
 * Reads the whole text at a content URI, returning an empty string if no stream opens or reading
 * throws.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context
import android.net.Uri

internal class ThemeImportReader(
    private val context: Context,
    private val uri: Uri
) {
    fun read(): String = runCatching {
        context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }.orEmpty()
    }.getOrDefault("")
}
