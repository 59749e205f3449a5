/*
 * Holds ready-made composable content for the account settings screen: a dialog title, button
 * labels, icons, badges and an info label. Each one reads its string, drawable or theme color when
 * it is composed. Callers pass these values as slot content, and the receiver types (RowScope,
 * BoxScope or none) limit which slots each value fits.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R
import com.caltemex.opentune.ui.component.InfoLabel

/**
 * Each field is built once, when the object is first initialized, so every caller shares the same
 * lambda instance.
 */
internal object ComposableSingletonsAccountSettingsKt {
  /**
   * Has no receiver, so it fits any slot that takes plain composable content.
   */
  @JvmField
  internal val syncDialogTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.select_playlist_to_sync),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.headlineSmall,
    )
  }

  /**
   * The RowScope receiver means it can only be passed where the slot content runs inside a Row,
   * such as button content.
   */
  @JvmField
  internal val logoutLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.action_logout),
        style = MaterialTheme.typography.labelMedium,
    )
  }

  /**
   * Because contentDescription is null, accessibility services get no label for this icon.
   */
  @JvmField
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }

  /**
   * The Badge has no content, so only the error-colored container is drawn.
   */
  @JvmField
  internal val updateBadge: @Composable BoxScope.() -> Unit = {
    Badge(containerColor = MaterialTheme.colorScheme.error)
  }

  /**
   * Same content as updateBadge, but a separate instance.
   */
  @JvmField
  internal val loginBadge: @Composable BoxScope.() -> Unit = {
    Badge(containerColor = MaterialTheme.colorScheme.error)
  }

  /**
   * Drawn at a fixed 22 dp size with the primary tint.
   */
  @JvmField
  internal val updateIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.update),
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
  }

  /**
   * The onPrimary color assumes this text sits on a primary-colored background.
   */
  @JvmField
  internal val updateLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.update_text),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelSmall,
    )
  }

  @JvmField
  internal val tokenLoginInfo: @Composable () -> Unit = {
    InfoLabel(stringResource(R.string.token_adv_login_description))
  }

  /**
   * Semibold weight sets it apart from the plain cancel label below.
   */
  @JvmField
  internal val saveLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save),
        fontWeight = FontWeight.SemiBold,
    )
  }

  @JvmField
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel_button))
  }
}
