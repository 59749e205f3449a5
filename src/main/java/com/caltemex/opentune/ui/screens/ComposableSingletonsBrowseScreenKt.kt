/*
 * Holds reusable composable lambdas for the browse screen, all created once when the object is
 * first used: a full-width grid placeholder, a grid cell that draws that placeholder inside a
 * shimmer host, and a back-arrow icon with no content description.
 */
@file:Suppress("ktlint")

package com.caltemex.opentune.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.shimmer.GridItemPlaceHolder
import com.caltemex.opentune.ui.component.shimmer.ShimmerHost

// Shared composable lambdas used by BrowseScreen.
internal object `ComposableSingletons$BrowseScreenKt` {
  internal val placeholder: @Composable ColumnScope.() -> Unit

  internal val shimmerItem: @Composable LazyGridItemScope.(Int) -> Unit

  internal val backIcon: @Composable () -> Unit

  init {
    placeholder = {
      GridItemPlaceHolder(fillMaxWidth = true)
    }

    shimmerItem = {
      ShimmerHost {
        // Runs the column-scoped placeholder with the shimmer host's content scope as its
        // receiver. The cell's Int parameter is never read, so every cell shows the same
        // placeholder.
        placeholder(this)
      }
    }

    backIcon = {
      Icon(
          painter = painterResource(
              id = R.drawable.arrow_back),
          contentDescription = null)
    }
  }
}
