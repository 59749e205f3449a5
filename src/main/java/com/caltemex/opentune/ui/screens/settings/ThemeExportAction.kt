/*
 * Serializes the current palette with an optional theme name to JSON, writes it to the chosen URI
 * off the main thread, then shows a toast saying whether the export worked.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.theme.ThemeSeedPalette
import com.caltemex.opentune.ui.theme.ThemeSeedPaletteCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThemeExportAction(
    private val currentPalette: ThemeSeedPalette,
    private val context: Context,
    private val themeNameDelegate: MutableState<String>,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val name = themeNameDelegate.value
        // A blank or whitespace-only name becomes null, so the codec receives no name at all.
        val json = ThemeSeedPaletteCodec.encodeAsJson(
            currentPalette,
            name = name.ifBlank { null }
        )
        // The write runs on the IO dispatcher; any failure arrives here as false, not an
        // exception.
        val ok = withContext(Dispatchers.IO) {
            ThemeExportWriter(context, uri, json).write()
        }
        if (ok) {
            Toast.makeText(context, context.getString(R.string.theme_export_success), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, context.getString(R.string.theme_export_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
