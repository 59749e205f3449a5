/*
 * Provides reusable composables for a bottom sheet: an empty column body and a small rounded
 * drag-handle bar.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object `ComposableSingletons$BottomSheetMenuKt` {
  /**
   * Default body for sheets that are given no content; it renders nothing.
   */
  internal val emptyContent : @Composable ColumnScope.() -> Unit = { 
    // No work
  }
  
  /**
   * Draws a 40x4 dp pill with 2 dp corners and 12 dp of space above and below. It is tinted
   * onSurfaceVariant at 40% opacity so it stays faint.
   */
  internal val dragHandle : @Composable () -> Unit = { 
    Box(
      modifier = Modifier
                .padding(vertical = 12.dp)
                .size(width = 40.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f))
    )
  }
}
