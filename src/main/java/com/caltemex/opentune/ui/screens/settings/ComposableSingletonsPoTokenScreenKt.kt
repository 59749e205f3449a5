/*
 * Holds the PoToken settings screen's labels, placeholders, titles, icons and client chips as
 * lambda values created once when the object initializes, so every composition reuses the same
 * instances. Callers pass them into component slots. Strings, drawables and theme values are read
 * only when a lambda is composed, so no state is shared and no call order matters. The receiver
 * types decide which slots each lambda fits.
 */
package com.caltemex.opentune.ui.screens.settings

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

// Stateless composable lambdas shared by the PoToken settings screen.
internal object ComposableSingletonsPoTokenScreenKt {
   internal val sourceUrlLabel: @Composable () -> Unit = {
      Text(stringResource(R.string.source_url))
   }

   internal val sourceUrlPlaceholder: @Composable () -> Unit = {
      Text(stringResource(R.string.source_url_placeholder))
   }

   /**
    * The RowScope receiver means this can only be passed to slots that provide that scope, such as
    * a button's content lambda.
    */
   internal val regenerateTokenLabel: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.regenerate_token))
   }

   internal val webClientPoTokenTitle: @Composable () -> Unit = {
      Text(stringResource(R.string.web_client_po_token))
   }

   /**
    * A null contentDescription makes accessibility services treat this icon as decorative.
    */
   internal val tokenIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.token), contentDescription = null)
   }

   // One non-interactive chip per supported client.
   @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
   internal val supportedClientChips: @Composable FlowRowScope.() -> Unit = {
      for (client in SUPPORTED_CLIENTS) {
         // One chip per SUPPORTED_CLIENTS entry, in iteration order. Duplicate entries give
         // duplicate chips, and an empty collection renders nothing. The empty onClick makes
         // tapping a no-op.
         AssistChip(
            onClick = {},
            label = {
               Text(
                  client,
                  style = MaterialTheme.typography.labelMedium
               )
            },
            colors = AssistChipDefaults.assistChipColors(
               containerColor = MaterialTheme.colorScheme.secondaryContainer,
               labelColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
         )
      }
   }

   internal val useVisitorDataTitle: @Composable () -> Unit = {
      Text(stringResource(R.string.use_visitor_data))
   }

   internal val personIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.person), contentDescription = null)
   }

   /**
    * Unlike regenerateTokenLabel, this has no RowScope receiver and sets labelLarge explicitly
    * instead of inheriting the slot's text style.
    */
   internal val regenerateLabel: @Composable () -> Unit = {
      Text(
         stringResource(R.string.regenerate),
         style = MaterialTheme.typography.labelLarge
      )
   }

   /**
    * The fixed 18 dp size replaces Icon's default 24 dp.
    */
   internal val syncIcon: @Composable () -> Unit = {
      Icon(
         painterResource(R.drawable.sync),
         contentDescription = null,
         modifier = Modifier.size(18.dp)
      )
   }

   internal val poTokenGenerationTitle: @Composable () -> Unit = {
      Text(stringResource(R.string.po_token_generation))
   }

   internal val backIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
   }

   /**
    * Sized 20 dp and tinted onSurfaceVariant, overriding the inherited content color.
    */
   internal val copyIcon: @Composable () -> Unit = {
      Icon(
         painterResource(R.drawable.copy),
         contentDescription = null,
         modifier = Modifier.size(20.dp),
         tint = MaterialTheme.colorScheme.onSurfaceVariant
      )
   }
}
