/*
 * Shows a dialog for editing the artist separator preference, stored as one string with a symbol
 * on each line. The dialog works on a state-list copy of those symbols. Chips remove entries, and
 * the add tile opens a second dialog whose text field adds new ones. Only the save button joins
 * the list back and writes the preference, so dismissing or cancelling drops every change.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R
import com.caltemex.opentune.constants.ArtistSeparatorsKey
import com.caltemex.opentune.constants.DefaultArtistSeparators
import com.caltemex.opentune.utils.rememberPreference

/**
 * RowScope receiver lets these lambdas fill button content slots directly. Being top-level values,
 * each is created once and the same instance is passed on every recomposition.
 */
private val buttonAddSymbol: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.add_symbol))
}

/**
 * Content of the main dialog's cancel button.
 */
private val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

/**
 * Plain lambdas without a receiver, for slots such as a dialog title or a text field label.
 */
private val addSymbolText: @Composable () -> Unit = {
    Text(stringResource(R.string.add_symbol))
}

/**
 * Label of the symbol field in the add dialog.
 */
private val enterSymbolText: @Composable () -> Unit = {
    Text(stringResource(R.string.enter_symbol))
}

/**
 * The fixed 40dp box centers the 20dp icon.
 */
private val addIconBox: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.add),
            contentDescription = stringResource(R.string.add_symbol),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Content of the add dialog's cancel button.
 */
private val cancelTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

/**
 * Content of the main dialog's save button.
 */
private val saveButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

/**
 * The symbols that split an artist credit into artists: tap one to take it away, the add tile
 * asks for a new one. They are saved, one a line, only with save.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArtistSeparatorsDialog(onDismiss: () -> Unit) {
    // Assigning separators writes the preference, and that happens only on save.
    var separators by rememberPreference(ArtistSeparatorsKey, DefaultArtistSeparators)
    // Read once, when the dialog enters composition. Empty lines are dropped, so stored lines ",",
    // "" and "&" give the list [",", "&"].
    val symbols = remember { separators.lines().filter(String::isNotEmpty).toMutableStateList() }
    // Whether the second dialog, for a new symbol, is showing.
    var showAddDialog by remember { mutableStateOf(false) }

    // Dismissing calls onDismiss without saving.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.artist_separators)) },
        text = {
            Column {
                Text(stringResource(R.string.artist_separators_desc))
                // FlowRow wraps the chips onto further lines when they overflow.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.Center) {
                    // Clicking a chip removes its symbol. The add dialog refuses duplicates, so
                    // each symbol is unique and remove takes the right one.
                    symbols.forEach { symbol ->
                        InputChip(
                            selected = false,
                            onClick = { symbols.remove(symbol) },
                            label = { Text(symbol) },
                            trailingIcon = { Icon(painterResource(R.drawable.close), contentDescription = null, modifier = Modifier.size(16.dp)) },
                        )
                    }
                    // The add tile sits after the last chip and opens the second dialog.
                    Box(Modifier.clickable { showAddDialog = true }) { addIconBox() }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    separators = symbols.joinToString("\n")
                    onDismiss()
                },
                content = saveButton,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelTextButton) },
    )

    // Shown on top of the main dialog while showAddDialog is true.
    if (showAddDialog) {
        // Remembered inside the if, so its text is forgotten when the dialog closes and each
        // opening starts empty.
        var symbol by remember { mutableStateOf("") }
        // The field gets focus once on opening. Add is enabled only for text that is not blank and
        // whose trimmed form is new, so " ; " adds ";" unless ";" is already listed. Dismissing or
        // cancelling closes the dialog without a change.
        AlertDialog(
            onDismissRequest = { showAddDialog = false },
            title = addSymbolText,
            text = {
                val focusRequester = remember { FocusRequester() }
                OutlinedTextField(
                    value = symbol,
                    onValueChange = { symbol = it },
                    label = enterSymbolText,
                    singleLine = true,
                    modifier = Modifier.focusRequester(focusRequester),
                )
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
            },
            confirmButton = {
                TextButton(
                    enabled = symbol.isNotBlank() && symbol.trim() !in symbols,
                    onClick = {
                        symbols.add(symbol.trim())
                        showAddDialog = false
                    },
                    content = buttonAddSymbol,
                )
            },
            dismissButton = { TextButton(onClick = { showAddDialog = false }, content = cancelTextButtonAlt) },
        )
    }
}
