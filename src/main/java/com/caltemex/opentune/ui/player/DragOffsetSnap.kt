/*
 * Shifts the horizontal offset by a drag delta immediately, without animating.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun dragOffsetSnap(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    adjustedDragAmount: Float
) {
    // snapTo cancels any animation running on this Animatable, so dragging takes over.
    offsetXAnimatable.snapTo(offsetXAnimatable.value + adjustedDragAmount)
}
