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
   * Each value is built once, on first access to the object, so every composition gets the same
   * lambda instance. RowScope receivers match Material3 button content slots, while plain () ->
   * Unit values fit title, text and icon slots.
   */
  internal val `lambda$-29761854`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.dismiss)) }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services announce
     * nothing for it.
     */
    internal val `lambda$-1186157759`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(R.drawable.discord), contentDescription = null) }

  internal val `lambda$-1145075377`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.action_logout)) }
    /**
     * Literal label, not a string resource, so it reads the same in every locale.
     */
    internal val `lambda$1737544501`: @Composable (RowScope.() -> Unit) = @Composable { Text("Edit") }

    internal val `lambda$126767081`: @Composable (RowScope.() -> Unit) = @Composable { Text("Save") }

    internal val `lambda$216827371`: @Composable (RowScope.() -> Unit) = @Composable { Text("Cancel") }

  internal val `lambda$-155854696`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.action_login)) }

  internal val `lambda$-1617955590`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.logout_confirm_title)) }

  internal val `lambda$1220598651`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.logout_confirm_message)) }

  internal val `lambda$1118894835`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.logout_confirm_yes)) }

  internal val `lambda$-1793931275`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.logout_confirm_no)) }

  internal val `lambda$-1873968244`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.enable_discord_rpc)) }

  internal val `lambda$-472069721`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.refresh)) }

    /**
     * Literal label, unchanged by the device locale.
     */
    internal val `lambda$-389191911`: @Composable () -> Unit = @Composable { Text("Value") }

    internal val `lambda$857011009`: @Composable () -> Unit = @Composable { Text("Unit") }

  internal val `lambda$-1330665419`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_show_when_paused)) }

  internal val `lambda$-1916793122`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_activity_type)) }

  internal val `lambda$-1769752918`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.update), contentDescription = null) }

  internal val `lambda$1749002169`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.status), contentDescription = null) }

  internal val `lambda$1420391714`: @Composable () -> Unit =
    @Composable {
      Icon(painter = painterResource(R.drawable.desktop_windows), contentDescription = null)
    }

  internal val `lambda$1670492993`: @Composable () -> Unit =
    @Composable {
      Icon(painter = painterResource(R.drawable.timer), contentDescription = null)
    }

  internal val `lambda$-947991949`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.ic_pause_white), contentDescription = null)
    }

  /**
   * Same drawable as the earlier Discord icon, kept as its own value and instance.
   */
  internal val `lambda$1920594272`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.discord), contentDescription = null) }

  internal val `lambda$-2124271745`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.image), contentDescription = null) }

  /**
   * Same text as the refresh title above, but with a RowScope receiver for button content, so the
   * two types need separate values.
   */
  internal val `lambda$509012545`: @Composable (RowScope.() -> Unit) =
    @Composable { Text(stringResource(R.string.refresh)) }

  internal val `lambda$2026572983`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.activity_status)) }

  internal val `lambda$1877971616`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.platform_status)) }

  internal val `lambda$2128072895`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.update_interval)) }

  internal val `lambda$-1666691843`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.large_image)) }

  internal val `lambda$-1416590564`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.large_text)) }

  internal val `lambda$-1166489285`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.small_image)) }

  internal val `lambda$1053873379`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.discord_integration)) }

  internal val `lambda$-1874170466`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.text_fields), contentDescription = null) }

  internal val `lambda$-1624069187`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.image), contentDescription = null) }

  internal val `lambda$-356059773`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.arrow_back), contentDescription = null) }

  internal val `lambda$487411248`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.more_vert), contentDescription = null) }

  internal val `lambda$-967109863`: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.experiment_settings)) }

  internal val `lambda$1043408476`: @Composable () -> Unit =
    @Composable { Icon(painter = painterResource(R.drawable.experiment), contentDescription = null) }

  /**
   * The 16.dp bottom padding keeps this headlineSmall heading apart from whatever is placed below
   * it.
   */
  internal val `lambda$-533737762`: @Composable () -> Unit =
    @Composable { val text = stringResource(R.string.preview); Text(text = text, modifier = Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.headlineSmall) }
}
