/*
 * Reads a theme file from a URI off the main thread and tries to decode it as a palette. On
 * success it turns off dynamic theming and stores the palette, with any name found in the JSON, as
 * the custom theme preference; otherwise it fills and opens an error dialog.
 */
package com.caltemex.opentune.ui.screens.settings

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.caltemex.opentune.R
import com.caltemex.opentune.ui.theme.ThemeSeedPaletteCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThemeImportAction(
    private val setDynamicThemeEnabled: (Boolean) -> Unit,
    private val setCustomThemeValue: (String) -> Unit,
    private val context: Context,
    private val uri: Uri,
    private val importErrorTextDelegate: MutableState<String>,
    private val showImportErrorDialogDelegate: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // A failed read yields an empty string rather than throwing, so decoding always runs.
        val json = withContext(Dispatchers.IO) {
            ThemeImportReader(context, uri).read()
        }
        val palette = ThemeSeedPaletteCodec.decodeFromJson(json)
        if (palette != null) {
            val name = ThemeSeedPaletteCodec.extractNameFromJsonOrNull(json)
            setDynamicThemeEnabled(false)
            setCustomThemeValue(ThemeSeedPaletteCodec.encodeForPreference(palette, name))
            Toast.makeText(context, context.getString(R.string.theme_import_success), Toast.LENGTH_SHORT).show()
        } else {
            // Show only the start of the rejected file in the error dialog
            setImportErrorText(importErrorTextDelegate, json.take(1200))
            setShowImportErrorDialog(showImportErrorDialogDelegate, true)
        }
    }
}
