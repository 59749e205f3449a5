/*
 * Provides an empty ColumnScope lambda that serves as a no-op default body for a bottom sheet
 * page.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$BottomSheetPageKt` {
  internal val emptyContent : @Composable ColumnScope.() -> Unit = { 
    // No work
  }
}
