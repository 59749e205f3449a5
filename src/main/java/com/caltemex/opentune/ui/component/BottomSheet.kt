/*
 * Keeps a bottom sheet's height and moves it between three stops: 0, collapsedBound, and the full
 * height of the space it is given. expand, collapse and dismiss set a target and spring toward it.
 * Drags snap the height, and settle picks a stop when the finger lifts. BottomSheet reports its
 * measured height through onSpaceChanged, pushes the sheet down by the part not shown, and
 * cross-fades the two content slots by progress. rememberBottomSheetState must be called from
 * composition, because it takes LocalDensity and a coroutine scope that lives with the
 * composition.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A sheet that is dismissed (height 0), collapsed (collapsedBound high) or expanded (as high as
 * its BottomSheet's space), dragged between them or moved there.
 */
@Stable
class BottomSheetState(
    val collapsedBound: Dp,
    private val density: Density,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * The visible height. It starts at 0, so a new sheet begins dismissed, and every movement
     * either animates or snaps this one value.
     */
    private val animatable = Animatable(0.dp, Dp.VectorConverter)
    /**
     * This is the stop most recently asked for, and a drag leaves it as it was. isDismissed and
     * isExpanded read it, so they change as soon as a call is made, not when the spring ends.
     */
    private var target by mutableStateOf(0.dp)

    // The BottomSheet sets it from its space; until then expanding goes as far as collapsing.
    var expandedBound by mutableStateOf(collapsedBound)
        internal set

    val value get() = animatable.value
    /**
     * Both parts must hold. A sheet still sliding down to 0 is not dismissed yet, and one heading
     * up from 0 stops being dismissed as soon as expand or collapse sets its target.
     */
    val isDismissed get() = target == 0.dp && value == 0.dp
    /**
     * Before the space is known the two bounds are equal, so the sheet never reports expanded in
     * that state.
     */
    val isExpanded get() = target == expandedBound && expandedBound > collapsedBound

    // 0 while collapsed or below, 1 expanded.
    val progress: Float
        get() = if (expandedBound <= collapsedBound) 0f
        else ((value - collapsedBound) / (expandedBound - collapsedBound)).coerceIn(0f, 1f)

    /**
     * expandedBound is read at call time; if the space later changes, onSpaceChanged carries an
     * expanded sheet along.
     */
    fun expand() = animateTo(expandedBound)

    fun collapse() = animateTo(collapsedBound)

    /**
     * BottomSheet keeps drawing the sheet until the spring reaches 0, so it visibly slides out.
     */
    fun dismiss() = animateTo(0.dp)

    /**
     * The target is set before the launch, so state reads see the new stop at once. Starting a new
     * animation on the Animatable cancels one still running.
     */
    private fun animateTo(bound: Dp) {
        target = bound
        coroutineScope.launch { animatable.animateTo(bound, spring()) }
    }

    /**
     * isExpanded is read before expandedBound changes, because afterwards the old target no longer
     * matches. Only an expanded sheet follows the new space, and it jumps without a spring; a
     * collapsed sheet keeps its height.
     */
    internal fun onSpaceChanged(bound: Dp) {
        val expanded = isExpanded
        expandedBound = bound
        if (expanded) {
            target = bound
            coroutineScope.launch { animatable.snapTo(bound) }
        }
    }

    /**
     * A vertical delta is in pixels and positive downward. At density 3, a 30px upward drag raises
     * the height by 10dp. The clamp stops a drag from going below collapsed or above expanded.
     */
    internal val draggableState = DraggableState { delta ->
        val height = (value - with(density) { delta.toDp() }).coerceIn(collapsedBound, expandedBound)
        coroutineScope.launch { animatable.snapTo(height) }
    }

    // A fling goes its way; a slow release goes to the nearer bound.
    internal fun settle(velocity: Float) {
        // Velocity is in pixels per second, negative upward. With bounds 64dp and 664dp, a slow
        // release at 400dp has progress 0.56, so it expands.
        val expand = when {
            velocity < -300f -> true
            velocity > 300f -> false
            else -> progress > 0.5f
        }
        if (expand) expand() else collapse()
    }
}

@Composable
fun rememberBottomSheetState(collapsedBound: Dp): BottomSheetState {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // The state is keyed only on collapsedBound, so a new bound gives a fresh state at height 0.
    return remember(collapsedBound) { BottomSheetState(collapsedBound, density, coroutineScope) }
}

/**
 * The sheet at the bottom of the space it is given: collapsedContent shows while it is collapsed
 * (a tap expands it), content while it is pulled up, each fading into the other.
 */
@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    collapsedContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        val space = maxHeight
        // SideEffect runs after composition. The first frame is therefore composed with
        // expandedBound still at collapsedBound. The comparison skips needless calls.
        SideEffect { if (state.expandedBound != space) state.onSpaceChanged(space) }
        // When dismissed, nothing is composed, so the sheet takes no touches.
        if (state.isDismissed) return@BoxWithConstraints
        // With 800dp of space and a 64dp height, the offset is 736dp and only the top 64dp shows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(0, (space - state.value).roundToPx()) }
                .draggable(state.draggableState, Orientation.Vertical, onDragStopped = { state.settle(it) })
                .clipToBounds()
                .background(backgroundColor),
        ) {
            // The full content joins the composition only once the sheet is above collapsed.
            if (state.progress > 0f) {
                Box(Modifier.fillMaxSize().alpha(state.progress), content = content)
            }
            // Between the two stops, both slots are composed and overlap while they fade.
            if (state.progress < 1f) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(state.collapsedBound)
                        .alpha(1f - state.progress)
                        .clickable(onClick = state::expand),
                    contentAlignment = Alignment.CenterStart,
                    content = collapsedContent,
                )
            }
        }
    }
}
