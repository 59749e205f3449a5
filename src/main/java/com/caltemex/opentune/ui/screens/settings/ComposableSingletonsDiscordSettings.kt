/*
 * Supplies ready-made composable lambdas for the Discord settings screen, each of which renders
 * either a Text, mostly read from a string resource, or a decorative Icon drawn from a drawable.
 * The lambdas typed with a RowScope receiver fit button-content slots, while the plain () -> Unit
 * ones fit title and icon slots, so a caller must pick the entry whose type matches the slot.
 * Because they are vals of an object, each lambda is built once and the same instance is handed
 * out on every use. None of them holds state of its own.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

// Stateless composable lambdas shared by the Discord settings screen.
internal object `ComposableSingletons$DiscordSettingsKt` {
  /**
   * The RowScope receiver lets this be passed straight in as the content of a row-based button.
   * stringResource is resolved during composition, so the text follows the current configuration's
   * locale.
   */
  internal val dismissLabel: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.dismiss)) }
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative; the same
     * holds for every Icon here. It draws the same drawable as discordIcon.
     */
    internal val accountIcon: @Composable () -> Unit = @Composable { Icon(painter = painterResource(R.drawable.discord), contentDescription = null) }

  internal val logoutLabel: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.action_logout)) }
    /**
     * The text is a fixed literal rather than a resource lookup, as it also is in saveLabel,
     * cancelLabel, valueLabel and unitLabel.
     */
    internal val editLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Edit") }

    internal val saveLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Save") }

    internal val cancelLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Cancel") }

  internal val loginLabel: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.action_login)) }

  /**
   * This entry belongs to a group with logoutConfirmText, logoutConfirmYes and logoutConfirmNo.
   * The yes and no entries take a RowScope receiver so they fit button content, while the title
   * and text entries are plain.
   */
  internal val logoutConfirmTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.logout_confirm_title)) }

  internal val logoutConfirmText: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.logout_confirm_message)) }

  internal val logoutConfirmYes: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.logout_confirm_yes)) }

  internal val logoutConfirmNo: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.logout_confirm_no)) }

  internal val enableRpcTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.enable_discord_rpc)) }

  /**
   * This uses the same string as refreshLabel but has no receiver, so it fits title slots, whereas
   * refreshLabel fits RowScope content slots.
   */
  internal val refreshTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.refresh)) }

    internal val valueLabel: @Composable () -> Unit = @Composable { Text("Value") }

    internal val unitLabel: @Composable () -> Unit = @Composable { Text("Unit") }

  internal val showWhenPausedTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_show_when_paused)) }

  internal val activityTypeTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_activity_type)) }

  internal val updateIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.update), contentDescription = null) }

  internal val statusIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.status), contentDescription = null) }

  internal val desktopIcon: @Composable () -> Unit =
    @Composable {
      Icon(painter = painterResource(R.drawable.desktop_windows), contentDescription = null)
    }

  internal val timerIcon: @Composable () -> Unit =
    @Composable {
      Icon(painter = painterResource(R.drawable.timer), contentDescription = null)
    }

  internal val pauseIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.ic_pause_white), contentDescription = null)
    }

  internal val discordIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.discord), contentDescription = null) }

  /**
   * It shares its drawable with smallImageIcon, and the two differ only in name.
   */
  internal val largeImageIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.image), contentDescription = null) }

  internal val refreshLabel: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.refresh)) }

  internal val statusTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.activity_status)) }

  internal val platformTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.platform_status)) }

  internal val intervalTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.update_interval)) }

  internal val largeImageTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.large_image)) }

  internal val largeTextTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.large_text)) }

  internal val smallImageTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.small_image)) }

  internal val integrationTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_integration)) }

  internal val largeTextIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.text_fields), contentDescription = null) }

  internal val smallImageIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.image), contentDescription = null) }

  internal val backIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null) }

  internal val moreIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.more_vert), contentDescription = null) }

  internal val experimentTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.experiment_settings)) }

  internal val experimentIcon: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.experiment), contentDescription = null) }

  /**
   * Unlike the other entries, this one sets its own style and spacing: headlineSmall from the
   * enclosing MaterialTheme's typography and 16 dp of bottom padding. That lets it serve as a
   * section heading without extra layout from the caller.
   */
  internal val previewTitle: @Composable () -> Unit =
    @Composable { val text = stringResource(R.string.preview); Text(text = text, modifier = Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.headlineSmall) }
}
