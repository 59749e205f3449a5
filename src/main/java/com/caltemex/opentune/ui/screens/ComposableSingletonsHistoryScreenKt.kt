/*
 * Holds reusable composable lambdas for the history screen, all assigned in init: three
 * more-vertical menu icons, a search hint in the theme's title-large style, and a search icon.
 * Each icon passes a null content description, which Compose treats as decorative.
 */
@file:Suppress("ktlint")

package com.caltemex.opentune.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.caltemex.opentune.R

// Shared composable lambdas used by HistoryScreen.
internal object `ComposableSingletons$HistoryScreenKt` {
  internal val monthMoreIcon: @Composable () -> Unit

  internal val dayMoreIcon: @Composable () -> Unit

  internal val weekMoreIcon: @Composable () -> Unit

  internal val searchPlaceholder: @Composable () -> Unit

  internal val searchIcon: @Composable () -> Unit

  init {
    // Day, week and month each get their own value, although all three draw the same more_vert
    // drawable.
    dayMoreIcon = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    weekMoreIcon = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    monthMoreIcon = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    // The string and style are resolved each time this composes, so they follow the current locale
    // and theme.
    searchPlaceholder = {
      Text(
          text = stringResource(
              id = R.string.search),
          style = MaterialTheme.typography.titleLarge)
    }

    searchIcon = {
      Icon(
          painter = painterResource(
              id = R.drawable.search),
          contentDescription = null)
    }
  }
}
