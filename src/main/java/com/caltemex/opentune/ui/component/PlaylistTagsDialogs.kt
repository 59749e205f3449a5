/*
 * Dialogs to edit tags and attach them to playlists, built on database flows of tags, playlists
 * and playlist-tag rows. Every change runs inside database.query in a launched coroutine; dialog
 * state is closed right away, except the assign dialog, which closes only after its write.
 * TagsManagementDialog swaps itself for a delete confirmation or for AssignTagsDialog in
 * multi-playlist mode. AssignTagsDialog can open TagsManagementDialog over itself for one
 * playlist.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.LocalDatabase
import com.caltemex.opentune.R
import com.caltemex.opentune.db.entities.PlaylistTagMap
import com.caltemex.opentune.db.entities.TagEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

// The colours a tag can take; the first is the tag table's default.
private val tagColors = listOf("#FF6B6B", "#FFB74D", "#FFD93D", "#6BCB77", "#4D96FF", "#9B72CF")

/**
 * parseColor accepts strings such as those in tagColors and throws IllegalArgumentException on
 * anything it cannot parse.
 */
internal fun tagColor(tag: TagEntity) = Color(android.graphics.Color.parseColor(tag.color))

/**
 * The tags: tap one to rename or recolour it, the add tile makes a new one, the delete button takes
 * a tag off every playlist with it once confirmed; a button assigns tags to several playlists.
 */
@Composable
fun TagsManagementDialog(onDismiss: () -> Unit) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // The list is empty until the first emission, so the dialog first opens with no rows.
    val tags by database.tags().collectAsState(emptyList())
    // Each of these three states selects which sub-dialog is shown; null or false means none.
    var editing by remember { mutableStateOf<TagEntity?>(null) }
    var deleting by remember { mutableStateOf<TagEntity?>(null) }
    var assigning by remember { mutableStateOf(false) }

    // Each of these dialogs alone, in place of this one.
    if (assigning) return AssignTagsDialog(playlistId = null, onDismiss = { assigning = false })
    // Returning ends the function here, so while a delete waits for confirmation the list and edit
    // dialogs are not drawn.
    deleting?.let { tag ->
        return AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.delete)) },
            text = { Text(tag.name) },
            confirmButton = {
                TextButton(
                    onClick = {
                        coroutineScope.launch {
                            // The tag is removed first, so any playlist-tag rows still naming it
                            // count as orphans when the second call runs.
                            database.query {
                                deleteTag(tag.id)
                                deleteOrphanPlaylistTags()
                            }
                        }
                        deleting = null
                    },
                    content = ComposableSingletonsTagsManagementDialog.deleteOkLabel,
                )
            },
            dismissButton = { TextButton(onClick = { deleting = null }, content = ComposableSingletonsTagsManagementDialog.cancelLabel) },
        )
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.manage_tags)) },
        text = {
            Column {
                // Tapping a row edits that tag; its trailing button asks to delete it.
                tags.forEach { tag ->
                    ListItem(
                        headlineContent = { Text(tag.name) },
                        leadingContent = { Box(Modifier.size(16.dp).background(tagColor(tag), CircleShape)) },
                        trailingContent = {
                            IconButton(onClick = { deleting = tag }) { Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.delete)) }
                        },
                        modifier = Modifier.clickable { editing = tag },
                    )
                }
                // A new tag gets a random UUID and an empty name. The empty name is what makes the
                // edit dialog's title read "add" and not "edit".
                Box(Modifier.clickable { editing = TagEntity(id = UUID.randomUUID().toString(), name = "") }) {
                    ComposableSingletonsTagsManagementDialog.addTagIcon()
                }
                // Opens assignment with no playlist, which lets the user pick several playlists
                // and replaces this dialog while open.
                TextButton(onClick = { assigning = true }, content = `ComposableSingletons$AssignTagsDialogKt`.assignTagsLabel)
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsTagsManagementDialog.okLabel) },
    )

    // Composed after the list dialog, so it opens over it. Keying the fields on the tag resets
    // them when a different tag is chosen.
    editing?.let { tag ->
        var name by remember(tag) { mutableStateOf(tag.name) }
        var color by remember(tag) { mutableStateOf(tag.color) }
        // Saving is enabled only for a non-blank name and stores it trimmed. The copy keeps the
        // tag's id, so an edited tag is written under its existing id.
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text(stringResource(if (tag.name.isEmpty()) R.string.add_tag else R.string.edit_tag)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    val focusRequester = remember { FocusRequester() }
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = ComposableSingletonsTagsManagementDialog.tagNameLabel,
                        singleLine = true,
                        modifier = Modifier.focusRequester(focusRequester),
                    )
                    // Runs once when the dialog appears, putting focus in the name field.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    ComposableSingletonsTagsManagementDialog.chooseColorLabel()
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The chosen swatch gets a 3 dp border and the others none; each swatch's
                        // accessibility label is its colour string.
                        tagColors.forEach { option ->
                            Box(
                                Modifier
                                    .size(32.dp)
                                    .background(Color(android.graphics.Color.parseColor(option)), CircleShape)
                                    .border(if (option == color) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                                    .clickable { color = option }
                                    .semantics { contentDescription = option },
                            )
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(
                    enabled = name.isNotBlank(),
                    onClick = {
                        coroutineScope.launch { database.query { insert(tag.copy(name = name.trim(), color = color)) } }
                        editing = null
                    },
                    content = ComposableSingletonsTagsManagementDialog.saveLabel,
                )
            },
            dismissButton = { TextButton(onClick = { editing = null }, content = ComposableSingletonsTagsManagementDialog.cancelLabel) },
        )
    }
}

/**
 * The tags of one playlist: check the ones it has; saving replaces its tags with them. With no
 * playlist, the playlists are checked too, and saving adds the checked tags to each of them.
 */
@Composable
fun AssignTagsDialog(
    playlistId: String?,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // Both flows are created once per dialog, so recomposition does not start new queries.
    val tags by remember { database.tags() }.collectAsState(emptyList())
    val playlists by remember { database.playlists() }.collectAsState(emptyList())
    // `checked` holds tag ids and `chosen` holds playlist ids. `chosen` starts with the given
    // playlist alone, or empty when there is none.
    val checked = remember { mutableStateListOf<String>() }
    val chosen = remember { listOfNotNull(playlistId).toMutableStateList() }
    var showManageDialog by remember { mutableStateOf(false) }
    // Reads the playlist-tag rows once and pre-checks the tags of this playlist. With no playlist
    // it keeps only rows whose playlistId is null.
    LaunchedEffect(playlistId) {
        checked.addAll(database.playlistTagMaps().first().filter { it.playlistId == playlistId }.map { it.tagId })
    }

    // Reachable only in single-playlist mode, through the button further down.
    if (showManageDialog) {
        TagsManagementDialog(onDismiss = { showManageDialog = false })
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (playlistId == null) R.string.assign_tags_to_playlists else R.string.assign_tags)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Without tags this message is all the tag section shows.
                if (tags.isEmpty()) Text(stringResource(R.string.no_tags_available))
                tags.forEach { tag ->
                    ListItem(
                        headlineContent = { Text(tag.name) },
                        leadingContent = { Checkbox(checked = tag.id in checked, onCheckedChange = null) },
                        trailingContent = { Box(Modifier.size(16.dp).background(tagColor(tag), CircleShape)) },
                        modifier = Modifier.toggleable(value = tag.id in checked) { if (it) checked.add(tag.id) else checked.remove(tag.id) },
                    )
                }
                if (playlistId != null) {
                    TextButton(onClick = { showManageDialog = true }, content = `ComposableSingletons$AssignTagsDialogKt`.manageTagsLabel)
                } else {
                    // In multi-playlist mode every playlist is listed as a toggle into `chosen`.
                    playlists.forEach { playlist ->
                        ListItem(
                            headlineContent = { Text(playlist.playlist.name) },
                            leadingContent = { Checkbox(checked = playlist.id in chosen, onCheckedChange = null) },
                            modifier = Modifier.toggleable(value = playlist.id in chosen) { if (it) chosen.add(playlist.id) else chosen.remove(playlist.id) },
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val tagIds = checked.toList()
                    val playlistIds = chosen.toList()
                    coroutineScope.launch {
                        // The id lists are copied at tap time, so later toggles don't change what
                        // is written. For one playlist its old rows are deleted first, so
                        // unchecked tags disappear. With several playlists nothing is deleted, and
                        // each checked tag is added to each chosen playlist; 2 playlists and 3
                        // tags give 6 inserts.
                        database.query {
                            if (playlistId != null) deletePlaylistTags(playlistId)
                            playlistIds.forEach { id -> tagIds.forEach { insert(PlaylistTagMap(playlistId = id, tagId = it)) } }
                        }
                        // Called only after the write finishes, so the dialog stays open until
                        // then.
                        onDismiss()
                    }
                },
                content = if (playlistId == null) `ComposableSingletons$AssignTagsDialogKt`.playlistsSaveLabel else `ComposableSingletons$AssignTagsDialogKt`.saveLabel,
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = if (playlistId == null) `ComposableSingletons$AssignTagsDialogKt`.playlistsCancelLabel else `ComposableSingletons$AssignTagsDialogKt`.cancelLabel,
            )
        },
    )
}
