/*
 * Holds composable lambdas for a menu: two row-scoped lambdas that draw nothing, and three icons
 * that share one size and tint.
 */
package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsArtistMenuKt {
    /**
     * Emits nothing, so it fills a required row-scoped slot without adding content; emptyTrailing
     * below behaves the same way.
     */
    val emptyBadges: @Composable (RowScope.() -> kotlin.Unit) = { }

    val emptyTrailing: @Composable (RowScope.() -> kotlin.Unit) = { }

    /**
     * Each icon is drawn from a drawable at 28 dp with the theme's onSurfaceVariant tint. Its
     * contentDescription is null, so the icon gives accessibility services no label of its own.
     */
    val playIcon: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.play), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }

    val shuffleIcon: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.shuffle), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }

    val shareIcon: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.share), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }
}
