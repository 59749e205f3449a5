/*
 * Draws a vertical scrollbar thumb beside a list driven by a LazyListState and lets the user drag
 * it to jump through the items. A drag maps the finger's height on the track to a fraction of the
 * scrollable item range, smooths that fraction and scrolls the list to the matching item. In the
 * other direction, the list's first visible index is turned into a pixel offset for the thumb. A
 * LaunchedEffect decides where the drawn thumb sits: it snaps while dragging or scrolling and
 * springs back otherwise. The gesture handler, the derived offset and the effect share state
 * through remembered state holders.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * [DraggableScrollbar] permite interactuar con listas perezosas grandes
 * mediante un pulgar que se arrastra, ofreciendo comentarios automáticos y fluidos.
 */
@Composable
fun DraggableScrollbar(
    scrollState: LazyListState,
    modifier: Modifier = Modifier,
    thumbColor: Color = LocalContentColor.current.copy(alpha = 0.8f),
    thumbColorActive: Color = MaterialTheme.colorScheme.secondary,
    thumbHeight: Dp = 72.dp,
    thumbWidth: Dp = 8.dp,
    thumbCornerRadius: Dp = 4.dp,
    trackWidth: Dp = 24.dp,
    minItemCountForScroll: Int = 15,
    minScrollRangeForDrag: Int = 5,
    headerItems: Int = 0
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    // Switches the thumb to the active color and selects the snap branch in the effect below.
    var isDragging by remember { mutableStateOf(false) }

    // Doble suavizado: uno para el target y otro para el movimiento visual
    var smoothedY by remember { mutableFloatStateOf(0f) }
    // Exponential moving average of the thumb's top edge in pixels, centered on the finger and
    // clamped to the track.
    var smoothedThumbY by remember { mutableFloatStateOf(0f) }
    // Last offset computed from the list; the derived progress falls back to it when the layout
    // gives no usable range, so the thumb stays where it was.
    var thumbY by remember { mutableFloatStateOf(0f) }
    // Holds the offset that is actually drawn, so it can either snap or spring.
    val animatedThumbY = remember { Animatable(0f) }

    val isUserScrolling by remember(scrollState) {
        derivedStateOf { scrollState.isScrollInProgress }
    }

    // Example: 30 items with 2 headers and 10 visible gives trueTotal 28, which exceeds both 15
    // and 10, so the bar is shown.
    val showScrollbar by remember {
        derivedStateOf {
            val info = scrollState.layoutInfo
            val total = info.totalItemsCount
            val visible = info.visibleItemsInfo.size
            val trueTotal = total - headerItems
            trueTotal > minItemCountForScroll && trueTotal > visible
        }
    }

    // When hidden, nothing is drawn and no drag gesture is attached.
    if (!showScrollbar) return

    // A value of -1 means no scroll has been issued in the current drag, so the first move always
    // scrolls.
    var lastTargetIndex by remember { mutableIntStateOf(-1) }

    BoxWithConstraints(
        modifier = modifier
            .width(trackWidth)
            .fillMaxHeight()
            .pointerInput(scrollState) {
                // Drag start centers the thumb on the touch point and seeds both averages there,
                // so smoothing begins at the touch and not at the previous position.
                detectDragGestures(
                    onDragStart = { offset ->
                        isDragging = true
                        lastTargetIndex = -1
                        val trackHeightPx = size.height.toFloat()
                        val thumbHeightPx = with(density) { thumbHeight.toPx() }
                        smoothedThumbY = (offset.y - thumbHeightPx / 2).coerceIn(0f, trackHeightPx - thumbHeightPx)
                        smoothedY = (offset.y / trackHeightPx).coerceIn(0f, 1f)
                    },
                    onDragEnd = { isDragging = false },
                    onDragCancel = { isDragging = false },
                    onDrag = { change, _ ->
                        val trackHeightPx = size.height.toFloat()
                        val thumbHeightPx = with(density) { thumbHeight.toPx() }
                        val y = change.position.y
                        val clampedThumbY = (y - thumbHeightPx / 2f).coerceIn(0f, trackHeightPx - thumbHeightPx)

                        // Suavizado inteligente basado en cantidad de elementos
                        val layoutInfo = scrollState.layoutInfo
                        val trueTotal = layoutInfo.totalItemsCount - headerItems

                        // Factor de suavizado adaptativo
                        val smoothingFactor = when {
                            // A larger factor follows the finger more closely. Example with factor
                            // 0.8: an old value of 100 and a new value of 200 give 100*0.2+200*0.8
                            // = 180.
                            trueTotal < 20 -> 0.4f
                            trueTotal < 50 -> 0.6f
                            else -> 0.8f
                        }

                        // Aplicar suavizado al pulgar para movimiento visual fluido
                        smoothedThumbY = smoothedThumbY * (1f - smoothingFactor) + clampedThumbY * smoothingFactor

                        val visibleItems = layoutInfo.visibleItemsInfo
                        if (visibleItems.isEmpty()) return@detectDragGestures
                        val maxScroll = max(1, trueTotal - visibleItems.size)
                        if (maxScroll <= minScrollRangeForDrag) return@detectDragGestures

                        val rawProgress = (y / trackHeightPx).coerceIn(0f, 1f)

                        // Suavizado para scroll más gradual
                        val progressSmoothingFactor = when {
                            // Short lists use a small factor, so the target index lags and moves
                            // gradually instead of jumping between few items.
                            trueTotal < 20 -> 0.2f
                            trueTotal < 50 -> 0.5f
                            else -> 0.8f
                        }

                        smoothedY = smoothedY * (1f - progressSmoothingFactor) + rawProgress * progressSmoothingFactor

                        val targetIndex = ((smoothedY * maxScroll).toInt() + headerItems)
                            .coerceIn(headerItems, layoutInfo.totalItemsCount - 1)

                        if (abs(targetIndex - lastTargetIndex) >= 1) {
                            // Example: smoothedY 0.5, maxScroll 40 and 2 headers give index 22,
                            // clamped to the header count and the last index. Only a changed index
                            // is stored and scrolled to, so small moves within one item launch
                            // nothing.
                            lastTargetIndex = targetIndex
                            // scrollToItem suspends, so it runs in the composition's coroutine
                            // scope rather than in the gesture callback.
                            scope.launch {
                                try {
                                    scrollState.scrollToItem(targetIndex, 0)
                                } catch (_: Exception) {}
                            }
                        }
                    }
                )
            }
    ) {
        // Same track height the gesture handler reads from size.height, so touch positions and
        // drawn offsets share one scale.
        val trackHeightPx = with(density) { maxHeight.toPx() }
        val thumbHeightPx = with(density) { thumbHeight.toPx() }

        // Despite its name, this is a pixel offset. Example: first visible index 12, 2 headers,
        // trueTotal 50 and 10 visible give maxScroll 40 and trueIndex 10, so prog is 0.25; a 600
        // px track with a 72 px thumb gives 0.25*528 = 132.
        val progress by remember(trackHeightPx, thumbHeightPx) {
            derivedStateOf {
                val info = scrollState.layoutInfo
                val visibleItems = info.visibleItemsInfo
                if (visibleItems.isEmpty()) return@derivedStateOf thumbY

                val trueTotal = info.totalItemsCount - headerItems
                if (trueTotal <= 0) return@derivedStateOf thumbY

                val maxScroll = max(1, trueTotal - visibleItems.size)
                if (maxScroll <= minScrollRangeForDrag) return@derivedStateOf thumbY

                val trueIndex = (scrollState.firstVisibleItemIndex - headerItems).coerceAtLeast(0)
                val prog = trueIndex.toFloat() / maxScroll
                val travelRange = trackHeightPx - thumbHeightPx
                val newY = (prog * travelRange).coerceIn(0f, travelRange)
                // Stored as a side effect so the early returns above reuse the last good offset.
                thumbY = newY
                newY
            }
        }

        // Restarts whenever any key changes; a restart cancels a spring that is still running.
        LaunchedEffect(progress, isDragging, isUserScrolling, smoothedThumbY) {
            val layoutInfo = scrollState.layoutInfo
            val total = layoutInfo.totalItemsCount - headerItems
            when {
                isDragging -> {
                    // Usar el pulgar suavizado durante el drag para movimiento fluido
                    val targetY = if (total < 50) progress else smoothedThumbY
                    animatedThumbY.snapTo(targetY)
                }
                // During a user scroll or fling, the thumb tracks the list exactly with no
                // animation.
                isUserScrolling -> animatedThumbY.snapTo(progress)
                else -> {
                    // Animación spring para volver a la posición calculada
                    val damping = if (total < 30) 1.5f else 0.9f
                    val stiffness = if (total < 30) 80f else 150f
                    animatedThumbY.animateTo(
                        targetValue = progress,
                        animationSpec = spring(dampingRatio = damping, stiffness = stiffness)
                    )
                }
            }
        }

        // Canvas para dibujar el pulgar de la barra de desplazamiento
        Canvas(
            modifier = Modifier
                .width(thumbWidth)
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
        ) {
            // The color is read at draw time, so it follows isDragging.
            val color = if (isDragging) thumbColorActive else thumbColor
            // The thumb spans the canvas width at the animated offset, and the canvas is aligned
            // to the track's end edge.
            drawRoundRect(
                color = color,
                topLeft = Offset(0f, animatedThumbY.value),
                size = Size(size.width, thumbHeightPx),
                cornerRadius = CornerRadius(thumbCornerRadius.toPx())
            )
        }
    }
}
