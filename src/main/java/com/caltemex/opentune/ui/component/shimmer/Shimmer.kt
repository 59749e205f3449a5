/*
 * Builds skeleton placeholders for list and grid rows while content loads, plus a host that
 * animates a shine over them. The placeholder composables only draw rounded onSurface blocks at
 * fixed sizes. ShimmerHost lays its content out in a Column, draws it into an offscreen layer and
 * then paints one moving gradient over that layer. As a result, every placeholder inside one host
 * shimmers in step with the others.
 */
package com.caltemex.opentune.ui.component.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.constants.listThumbnailSize

/**
 * Hosts loading placeholders and sweeps a light band across them.
 */
@Composable
fun ShimmerHost(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // progress runs linearly from -1 to 2 every 1200 ms, then jumps back to -1. The bright centre
    // lies over the content only while progress is between 0 and 1, which is a third of each cycle
    // (400 ms), so the band is out of sight between sweeps.
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    Column(
        content = content,
        modifier = modifier
            // Offscreen, so the band tints only the placeholders (SrcIn keeps their shapes).
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                // The placeholders are drawn first, so the gradient has their pixels to combine
                // with.
                drawContent()
                // The gradient runs diagonally from half a width left of x at the top to half a
                // width right of x at the bottom, with full white in the middle. For example, a
                // width of 300 px at progress 0.5 gives x = 150 and a gradient from (0, 0) to
                // (300, height). Past its ends the gradient clamps to its edge colour, 25 % white,
                // and with SrcIn the placeholders' pixels take the gradient's colour wherever they
                // are drawn.
                val x = size.width * progress
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.White.copy(alpha = 0.25f), Color.White, Color.White.copy(alpha = 0.25f)),
                        start = Offset(x - size.width / 2, 0f),
                        end = Offset(x + size.width / 2, size.height),
                    ),
                    blendMode = BlendMode.SrcIn,
                )
            },
    )
}

/**
 * Base block of every placeholder: the caller's modifier sets its size, and the shape defaults to
 * 4 dp rounded corners.
 */
@Composable
private fun PlaceholderBlock(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
) {
    Box(modifier.background(MaterialTheme.colorScheme.onSurface, shape))
}

/**
 * One text line: a 14 dp bar with 4 dp above and below, so it takes 22 dp of height.
 */
@Composable
private fun TextPlaceholder(width: Dp) {
    PlaceholderBlock(
        Modifier
            .padding(vertical = 4.dp)
            .width(width)
            .height(14.dp),
    )
}

/**
 * The loading shape of one list row: thumbnail, title and subtitle.
 */
@Composable
fun ListItemPlaceHolder(modifier: Modifier = Modifier) {
    // A 64 dp row with 12 dp side padding, so the two 22 dp text bars (44 dp together) fit beside
    // the thumbnail.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 12.dp),
    ) {
        PlaceholderBlock(Modifier.size(listThumbnailSize), RoundedCornerShape(6.dp))
        Spacer(Modifier.width(12.dp))
        Column {
            TextPlaceholder(width = 160.dp)
            TextPlaceholder(width = 100.dp)
        }
    }
}

/**
 * The loading shape of one grid item; fillMaxWidth makes the thumbnail as wide as its cell.
 */
@Composable
fun GridItemPlaceHolder(
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = false,
) {
    // 12 dp of padding on every side around the item.
    Column(modifier = modifier.padding(12.dp)) {
        PlaceholderBlock(
            modifier = if (fillMaxWidth) {
                // In a stretched cell the thumbnail is a square as wide as the cell; otherwise it
                // is fixed at 128 dp.
                Modifier.fillMaxWidth().aspectRatio(1f)
            } else {
                Modifier.size(128.dp)
            },
            shape = RoundedCornerShape(6.dp),
        )
        Spacer(Modifier.height(6.dp))
        // The title bar matches the 128 dp thumbnail for fixed items and is 120 dp for stretched
        // ones.
        TextPlaceholder(width = if (fillMaxWidth) 120.dp else 128.dp)
        TextPlaceholder(width = 80.dp)
    }
}
