/*
 * Supplies fixed composable lambdas for queue items and selection mode: overflow, drag-handle and
 * close icons, plus an empty background. None of the icons has a content description, so
 * accessibility services do not announce them.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.caltemex.opentune.R

// Shared composable lambdas used by the queue screen.
object `ComposableSingletons$QueueKt` {
  internal val itemMoreIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.more_vert), null)
  }

  internal val dragHandleIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.drag_handle), null)
  }

  // Empty swipe-to-dismiss background.
  internal val emptyBackground: @Composable RowScope.() -> Unit = {
  }

  internal val closeIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.close), null)
  }

  /**
   * The tint is read from LocalContentColor when composed, so it follows the content color set by
   * the enclosing component.
   */
  internal val selectionMoreIcon: @Composable () -> Unit = {
      val painter = painterResource(R.drawable.more_vert)
      Icon(painter, null, tint = LocalContentColor.current)
  }
}
