/*
 * Holds whether the app's sheet page is shown and what it shows. show and dismiss change both
 * values together. BottomSheetPage reads them and composes a ModalBottomSheet only while the page
 * is visible. A user dismissal calls dismiss.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * Content of the app's full-height sheet page; BottomSheetPage shows it while isVisible.
 */
@Stable
class BottomSheetPageState(
    isVisible: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = `ComposableSingletons$BottomSheetPageKt`.emptyContent,
) {
    /**
     * Both are snapshot state, so BottomSheetPage recomposes when show or dismiss changes them.
     */
    var isVisible by mutableStateOf(isVisible)
    var content by mutableStateOf(content)

    /**
     * Calling show while the page is already visible swaps the content in place.
     */
    fun show(content: @Composable ColumnScope.() -> Unit) {
        isVisible = true
        this.content = content
    }

    /**
     * Resetting content drops the old page's lambda and whatever it captured.
     */
    fun dismiss() {
        isVisible = false
        content = `ComposableSingletons$BottomSheetPageKt`.emptyContent
    }
}

val LocalBottomSheetPageState = staticCompositionLocalOf { BottomSheetPageState() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetPage(
    state: BottomSheetPageState,
    modifier: Modifier = Modifier,
) {
    // The sheet state is remembered inside this branch, so each showing starts from a fresh one.
    if (state.isVisible) {
        // A page opens fully expanded and has no drag handle.
        ModalBottomSheet(
            onDismissRequest = state::dismiss,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = null,
        ) {
            // The content runs in the sheet's ColumnScope.
            state.content(this)
        }
    }
}
