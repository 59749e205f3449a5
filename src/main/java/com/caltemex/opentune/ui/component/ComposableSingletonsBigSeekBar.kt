/*
 * Supplies a slider thumb lambda that draws nothing, so a Material3 slider can show without a
 * visible thumb.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$BigSeekBarKt` {
  /**
   * The opt-in is required because SliderState is an experimental API.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val emptyThumb : @Composable (SliderState) -> Unit = { 
    Spacer(Modifier.size(0.dp))
  }
}
