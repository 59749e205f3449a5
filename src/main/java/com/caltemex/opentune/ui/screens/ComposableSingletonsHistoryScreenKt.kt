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
  internal val `lambda$_429958497`: @Composable () -> Unit

  internal val `lambda$608192709`: @Composable () -> Unit

  internal val `lambda$726319044`: @Composable () -> Unit

  internal val `lambda$_1208614976`: @Composable () -> Unit

  internal val `lambda$108518774`: @Composable () -> Unit

  /**
   * Each val is assigned exactly once here and none reads another, so the assignment order need
   * not match the declaration order.
   */
  init {
    // This and the next two lambdas draw the same more_vert icon but are separate values; editing
    // one leaves the others unchanged.
    `lambda$608192709` = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    `lambda$726319044` = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    `lambda$_429958497` = {
      Icon(
          painter = painterResource(
              id = R.drawable.more_vert),
          contentDescription = null)
    }

    `lambda$_1208614976` = {
      Text(
          text = stringResource(
              id = R.string.search),
          style = MaterialTheme.typography.titleLarge)
    }

    `lambda$108518774` = {
      Icon(
          painter = painterResource(
              id = R.drawable.search),
          contentDescription = null)
    }
  }
}
