/*
 * Holds ready-made composable lambdas as static fields of one singleton object. Most are
 * row-scoped lambdas that emit nothing, one shows a localized close label, and three are overlays
 * that draw a round play button. Each is a stored val, so every caller that passes one gets the
 * same lambda instance. The row lambdas need a RowScope receiver and the overlays need an
 * AnimatedVisibilityScope receiver, so they can only run inside those scopes. No state is shared
 * and no call order is required.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.caltemex.opentune.R

object ComposableSingletons_ItemsKt {
    // Empty row contents used as placeholder slots in Items.kt
    @JvmField
    val listBadges: @Composable RowScope.() -> Unit = {
    }

    /**
     * An empty body adds no composables to the enclosing Row, so this slot contributes no
     * children.
     */
    @JvmField
    val listTrailing: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val gridBadges: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val songListBadges: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val songListTrailing: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val songGridBadges: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val youTubeListBadges: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val youTubeListTrailing: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val youTubeGridBadges: @Composable RowScope.() -> Unit = {
    }

    /**
     * This and the other spare rows have the same empty body, so passing any of them gives the
     * same result.
     */
    @JvmField
    val spareRow: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowSecond: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowThird: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowFourth: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowFifth: @Composable RowScope.() -> Unit = {
    }

    /**
     * The label is resolved from resources when it is composed, so the text follows the active
     * locale.
     */
    @JvmField
    val closeDialogLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.close_dialog))
    }

    @JvmField
    val spareRowSixth: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowSeventh: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowEighth: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowNinth: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowTenth: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val spareRowEleventh: @Composable RowScope.() -> Unit = {
    }

    // Play overlays: a dimmed circle with a white play icon
    @JvmField
    val playOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative for accessibility. With no
            // size modifier, Icon picks its size from the painter.
            Icon(
                painterResource(R.drawable.play),
                contentDescription = null,
                tint = Color.White
            )
        }
    }

    /**
     * The layout matches playOverlay. The clip comes before the background, so the 60% black fill
     * is confined to the circle rather than filling the square box.
     */
    @JvmField
    val gridPlayOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(R.drawable.play),
                contentDescription = null,
                tint = Color.White
            )
        }
    }

    @JvmField
    val smallPlayOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            // A 20.dp icon centered in the 36.dp box leaves an 8.dp margin on each side, which is
            // the only difference from the other overlays.
            Icon(
                painter = painterResource(R.drawable.play),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }
}
