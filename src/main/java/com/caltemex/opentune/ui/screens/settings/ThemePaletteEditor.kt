/*
 * Lets the user edit four seed colours and a theme name, then apply, export or import them as a
 * palette. The stored palette is decoded from the custom theme preference. Four remembered colour
 * states start from it and are overwritten by an effect whenever the preference changes, so
 * applying or importing resyncs the editor. Chips pick which seed the hex field edits, and every
 * keystroke that parses as a colour updates that seed at once. Apply and export use the palette
 * built from the current, possibly unapplied, edits; import failures surface through two states
 * that drive an error dialog.
 */
package com.caltemex.opentune.ui.screens.settings

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.CustomThemeKey
import com.caltemex.opentune.constants.DynamicThemeKey
import com.caltemex.opentune.ui.theme.ThemeSeedPalette
import com.caltemex.opentune.ui.theme.ThemeSeedPaletteCodec
import com.caltemex.opentune.ui.theme.defaultThemeColor
import com.caltemex.opentune.ui.theme.parseHexColor
import com.caltemex.opentune.utils.rememberPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The seed colour of the theme palette being edited.
 */
enum class SeedRole(@StringRes val title: Int) {
    /**
     * The order of the entries is the order of the chips; title is the string resource shown as
     * each chip's label.
     */
    PRIMARY(R.string.theme_seed_primary),
    SECONDARY(R.string.theme_seed_secondary),
    TERTIARY(R.string.theme_seed_tertiary),
    NEUTRAL(R.string.theme_seed_neutral),
}

internal fun primaryColorValue(state: MutableState<Color>): Color = state.value

internal fun secondaryColorValue(state: MutableState<Color>): Color = state.value

internal fun tertiaryColorValue(state: MutableState<Color>): Color = state.value

internal fun neutralColorValue(state: MutableState<Color>): Color = state.value

internal fun setPrimaryColor(state: MutableState<Color>, color: Color) {
    state.value = color
}

internal fun setSecondaryColor(state: MutableState<Color>, color: Color) {
    state.value = color
}

internal fun setTertiaryColor(state: MutableState<Color>, color: Color) {
    state.value = color
}

internal fun setNeutralColor(state: MutableState<Color>, color: Color) {
    state.value = color
}

internal fun setImportErrorText(state: MutableState<String>, text: String) {
    state.value = text
}

/**
 * Used by both the dismiss and the OK paths of the import error dialog to hide it.
 */
internal fun setShowImportErrorDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Drops the alpha byte and prints the RGB part as six upper-case hex digits, e.g. 0x80ED5564
 * becomes "#ED5564".
 */
private fun Color.hex() = "#%06X".format(toArgb() and 0xFFFFFF)

/**
 * Edits the four seed colours of the theme (from the stored palette, else the default seed) and its
 * name; applying, like importing, turns the dynamic theme off so that the palette shows.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ThemePaletteEditor(navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var dynamicTheme by rememberPreference(DynamicThemeKey, true)
    var customTheme by rememberPreference(CustomThemeKey, "")

    // Recomputed only when the preference string changes. An empty or malformed string, or JSON
    // missing any of the four colours, falls back to the palette derived from defaultThemeColor.
    val stored = remember(customTheme) {
        ThemeSeedPaletteCodec.decodeFromJson(customTheme) ?: ThemeSeedPalette.fromSeed(defaultThemeColor)
    }
    val activeRole = remember { mutableStateOf(SeedRole.PRIMARY) }
    // These remembers have no keys, so edits survive recomposition; only the effect below replaces
    // them with stored values.
    val primary = remember { mutableStateOf(stored.primary) }
    val secondary = remember { mutableStateOf(stored.secondary) }
    val tertiary = remember { mutableStateOf(stored.tertiary) }
    val neutral = remember { mutableStateOf(stored.neutral) }
    // A blank or absent name becomes the empty string, so the name field starts empty.
    val themeName = remember { mutableStateOf(ThemeSeedPaletteCodec.extractNameFromJsonOrNull(customTheme).orEmpty()) }
    val importErrorText = remember { mutableStateOf("") }
    val showImportErrorDialog = remember { mutableStateOf(false) }
    // Both are built once and given the state holders themselves, not their current values, along
    // with the active role; the hex field uses them to show and to set a colour.
    val activeColor = remember { ActiveRoleColorProvider(activeRole, primary, secondary, tertiary, neutral) }
    val setActiveColor = remember { ActiveRoleColorSetter(activeRole, primary, secondary, tertiary, neutral) }
    // Raw text typed by the user, kept apart from the colours so half-typed input stays visible;
    // it starts empty.
    var hexInput by remember { mutableStateOf("") }

    // An apply or import changes the stored palette; the editor then shows it.
    LaunchedEffect(stored) {
        // Any unapplied edits are discarded here whenever the stored palette changes.
        primary.value = stored.primary
        secondary.value = stored.secondary
        tertiary.value = stored.tertiary
        neutral.value = stored.neutral
        themeName.value = ThemeSeedPaletteCodec.extractNameFromJsonOrNull(customTheme).orEmpty()
    }
    // Rebuilt on every recomposition from the current edits, so apply and export write what is on
    // screen, whether or not it has been applied.
    val palette = ThemeSeedPalette(primary.value, secondary.value, tertiary.value, neutral.value)

    // The actions show their toasts where they resume, so they run on the main thread.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch(Dispatchers.Main) { ThemeExportAction(palette, context, themeName, uri)() }
    }
    // The import action gets setters for both preferences rather than their values. Once it writes
    // customTheme, stored changes and the effect above reloads the fields. The error text and the
    // dialog flag are passed as states so the dialog below can show them.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            scope.launch(Dispatchers.Main) {
                ThemeImportAction(
                    setDynamicThemeEnabled = { dynamicTheme = it },
                    setCustomThemeValue = { customTheme = it },
                    context = context,
                    uri = uri,
                    importErrorTextDelegate = importErrorText,
                    showImportErrorDialogDelegate = showImportErrorDialog,
                )()
            }
        }
    }

    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.theme_editor_title)) },
            navigationIcon = { SettingsBackButton(navController, ComposableSingletons.arrowBackIcon) },
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            Text(stringResource(R.string.theme_seed_colors))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per role, its icon a dot in that role's current colour. Selecting a
                // role clears hexInput, so the field does not keep text typed for the previous
                // role.
                SeedRole.entries.forEach { role ->
                    val color = when (role) {
                        SeedRole.PRIMARY -> primary.value
                        SeedRole.SECONDARY -> secondary.value
                        SeedRole.TERTIARY -> tertiary.value
                        SeedRole.NEUTRAL -> neutral.value
                    }
                    FilterChip(
                        selected = activeRole.value == role,
                        onClick = {
                            activeRole.value = role
                            hexInput = ""
                        },
                        label = { Text(stringResource(role.title)) },
                        leadingIcon = { Box(Modifier.size(18.dp).background(color, CircleShape)) },
                    )
                }
            }
            // Each keystroke is kept, but the colour changes only once the text parses: "#ED55"
            // leaves it as is, while "ED5564" sets it. Alpha is forced to 1, so "#80ED5564" gives
            // an opaque colour. supportingText shows the active colour's hex, not the typed text.
            OutlinedTextField(
                value = hexInput,
                onValueChange = { text ->
                    hexInput = text
                    parseHexColor(text)?.let { setActiveColor(it.copy(alpha = 1f)) }
                },
                label = { Text(stringResource(R.string.theme_editor_hex)) },
                supportingText = { Text(activeColor().hex()) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Free text; blank handling happens only where the name is used.
            OutlinedTextField(
                value = themeName.value,
                onValueChange = { themeName.value = it },
                label = { Text(stringResource(R.string.theme_name_optional)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Turns the dynamic theme off and stores the palette on one line; a blank name is
            // passed as null and left out of the JSON. Writing customTheme changes stored, so the
            // effect above reloads the same values.
            Button(
                onClick = {
                    dynamicTheme = false
                    customTheme = ThemeSeedPaletteCodec.encodeForPreference(palette, themeName.value.ifBlank { null })
                    Toast.makeText(context, context.getString(R.string.theme_applied), Toast.LENGTH_SHORT).show()
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.theme_apply_button))
            }
            // Suggests a file name from the theme name, e.g. "Sunset" gives "Sunset.json" and a
            // blank name gives "theme.json".
            OutlinedButton(
                onClick = { exportLauncher.launch(themeName.value.ifBlank { "theme" } + ".json") },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.export_theme))
            }
            // Offers both JSON and plain text documents, so files whose type is reported as text
            // can still be picked.
            OutlinedButton(
                onClick = { importLauncher.launch(arrayOf("application/json", "text/plain")) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.import_theme))
            }
        }
    }

    // Shown while the import action leaves the flag true; both close paths reset it, and the error
    // text is left as is.
    if (showImportErrorDialog.value) {
        AlertDialog(
            onDismissRequest = { setShowImportErrorDialog(showImportErrorDialog, false) },
            title = { Text(stringResource(R.string.theme_import_failed_title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Text(stringResource(R.string.theme_import_failed))
                    // The error detail is set in monospace and scrolls along with the message
                    // above it.
                    Text(importErrorText.value, fontFamily = FontFamily.Monospace)
                }
            },
            confirmButton = {
                TextButton(onClick = { setShowImportErrorDialog(showImportErrorDialog, false) }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
        )
    }
}
