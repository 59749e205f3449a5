/*
 * Springs the horizontal offset back to zero; its body is identical to offsetResetAnimation.
 */
package com.caltemex.opentune.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal suspend fun offsetResetAnimationRetry(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    animationSpec: SpringSpec<Float>
) {
    // Starts from the offset's current value and velocity, so a later call continues smoothly
    // after an interruption.
    offsetXAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = animationSpec
    )
}
