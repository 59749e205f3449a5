package com.caltemex.opentune.ui.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsArtistMenuKt {
    /**
     * Empty body: the slot it fills renders nothing.
     */
    val lambdaNeg1147049188: @Composable (RowScope.() -> kotlin.Unit) = { }

    val lambda783181661: @Composable (RowScope.() -> kotlin.Unit) = { }

    /**
     * With a null contentDescription, accessibility services skip this icon. The tint is read from
     * the current theme each composition. The play, shuffle and share icons share the 28.dp size.
     */
    val lambdaNeg631219326: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.play), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }

    val lambda782663737: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.shuffle), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }

    val lambda665316921: @Composable (() -> kotlin.Unit) = { androidx.compose.material3.Icon(painter = androidx.compose.ui.res.painterResource(id = com.caltemex.opentune.R.drawable.share), contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }
}
