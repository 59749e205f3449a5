/*
 * Springs the horizontal offset back to zero using the caller's spring spec.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal suspend fun offsetResetAnimation(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    animationSpec: SpringSpec<Float>
) {
    // Suspends until the offset settles; an interrupting snapTo makes this call end with a
    // CancellationException.
    offsetXAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = animationSpec
    )
}
