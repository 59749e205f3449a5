/*
 * Holds the app's one bottom sheet in two observable fields, its visibility and its content. show
 * sets both, and dismiss hides the sheet and puts back the empty content. BottomSheetMenu composes
 * the sheet only while isVisible is true, and back, tapping outside or dragging away all call
 * dismiss. LocalMenuState hands the shared instance to screens.
 */
package com.caltemex.opentune.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * Content of the app's one bottom-sheet menu; BottomSheetMenu shows it while isVisible.
 */
@Stable
class MenuState(
    isVisible: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = `ComposableSingletons$BottomSheetMenuKt`.emptyContent,
) {
    var isVisible by mutableStateOf(isVisible)
    var content by mutableStateOf(content)

    fun show(content: @Composable ColumnScope.() -> Unit) {
        isVisible = true
        this.content = content
    }

    fun dismiss() {
        isVisible = false
        // Resetting the content means the closed menu's lambda, and whatever it captured, is no
        // longer kept by this state.
        content = `ComposableSingletons$BottomSheetMenuKt`.emptyContent
    }
}

/**
 * Where no instance is provided, each lookup site gets a separate new MenuState, not the shared
 * one.
 */
val LocalMenuState = staticCompositionLocalOf { MenuState() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetMenu(
    state: MenuState,
    modifier: Modifier = Modifier,
) {
    if (state.isVisible) {
        // Back closes the menu before it reaches the screen underneath.
        BackHandler(onBack = state::dismiss)
        ModalBottomSheet(
            onDismissRequest = state::dismiss,
            modifier = modifier,
            dragHandle = `ComposableSingletons$BottomSheetMenuKt`.dragHandle,
        ) {
            // Draws the content set by the latest show call inside the sheet's column.
            state.content(this)
        }
    }
}
