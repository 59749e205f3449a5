/*
 * Provides the row types the settings screens are built from: a plain or clickable entry, a switch
 * row, a list row with a radio-button dialog, and a slider row with a three-button dialog. The
 * list and slider rows wrap PreferenceEntry. As local state they keep only their dialog's open
 * flag and, for the slider, the unsaved value. A chosen value is never stored here; it is passed
 * to the caller's callback and appears once the caller passes it back in. A back button with
 * separate tap and long-press actions completes the set.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.caltemex.opentune.R

/**
 * One row of a settings screen; without onClick it only shows.
 */
@Composable
fun PreferenceEntry(
    title: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    description: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Clickable only when onClick is given, so display-only rows get no ripple or click semantics;
    // a null description leaves the supporting slot empty.
    ListItem(
        headlineContent = title,
        supportingContent = description?.let { { Text(it) } },
        leadingContent = icon,
        trailingContent = trailingContent,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    )
}

// The whole row is the switch.
@Composable
fun SwitchPreference(
    title: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = ListItem(
    headlineContent = title,
    leadingContent = icon,
    trailingContent = { Switch(checked = checked, onCheckedChange = null) },
    modifier = Modifier.toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
)

/**
 * Shows the chosen value; a tap opens a dialog listing every value, which a choice or cancel closes.
 */
@Composable
fun <T> ListPreference(
    title: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    selectedValue: T,
    values: List<T>,
    valueText: @Composable (T) -> String,
    onValueSelected: (T) -> Unit,
) {
    // Local to this row, and lost when the row leaves composition or the activity is recreated.
    var showDialog by remember { mutableStateOf(false) }
    // The row text is valueText(selectedValue), so it changes only when the caller recomposes with
    // a new selectedValue.
    PreferenceEntry(title = title, icon = icon, description = valueText(selectedValue), onClick = { showDialog = true })
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = title,
            text = {
                Column {
                    // Values are compared with ==, so T needs a fitting equals for the right radio
                    // to show as selected; equal duplicates all show as selected.
                    values.forEach { value ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(selected = value == selectedValue) {
                                    // Calls back first, then closes; choosing the value that is
                                    // already selected still calls onValueSelected.
                                    onValueSelected(value)
                                    showDialog = false
                                },
                        ) {
                            // onClick = null makes the radio display-only, leaving taps to the
                            // row's selectable.
                            RadioButton(selected = value == selectedValue, onClick = null)
                            Text(valueText(value))
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showDialog = false }, content = ComposableSingletons.cancelRowLabel4) },
        )
    }
}

/**
 * Shows the value; a tap opens a slider dialog whose OK stores the slider's value and whose reset stores
 * defaultValue. The dialog's three button labels are the caller's.
 */
@Composable
fun SliderPreference(
    title: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    value: Float,
    defaultValue: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    valueText: (Float) -> String,
    onValueChange: (Float) -> Unit,
    cancelLabel: @Composable RowScope.() -> Unit,
    resetLabel: @Composable RowScope.() -> Unit,
    okLabel: @Composable RowScope.() -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    PreferenceEntry(title = title, icon = icon, description = valueText(value), onClick = { showDialog = true })
    if (showDialog) {
        // Remembered inside the if, so its state is dropped when the dialog closes, and each
        // opening starts again from the current value.
        var sliderValue by remember { mutableFloatStateOf(value) }
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = title,
            text = {
                Column {
                    // Shows the unsaved slider value, so the text follows the drag before anything
                    // is stored.
                    Text(valueText(sliderValue))
                    // No steps are set, so any Float in valueRange can come out; callers that
                    // store whole numbers must round or truncate it themselves.
                    Slider(value = sliderValue, onValueChange = { sliderValue = it }, valueRange = valueRange)
                }
            },
            dismissButton = {
                Row {
                    // Cancel, like dismissing outside the dialog, closes without calling
                    // onValueChange.
                    TextButton(onClick = { showDialog = false }, content = cancelLabel)
                    // Reset stores defaultValue directly, whatever the slider's position.
                    TextButton(
                        onClick = {
                            onValueChange(defaultValue)
                            showDialog = false
                        },
                        content = resetLabel,
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onValueChange(sliderValue)
                        showDialog = false
                    },
                    content = okLabel,
                )
            },
        )
    }
}

/**
 * The back button of the settings screens: a tap goes up one screen, a long press back to the main tab.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SettingsBackButton(
    navController: NavController,
    icon: @Composable () -> Unit,
) {
    // Read during composition because the semantics block cannot call stringResource.
    val description = stringResource(R.string.back_button_desc)
    // A 48 dp circular box, clipped before the click modifier so the press ripple stays round. A
    // tap runs NavigateUpAction and a long press runs BackToMainAction, both built from
    // navController.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .combinedClickable(onClick = NavigateUpAction(navController), onLongClick = BackToMainAction(navController))
            .semantics { contentDescription = description },
    ) {
        icon()
    }
}
