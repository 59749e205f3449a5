package com.caltemex.opentune.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The player's seek bar: a slider over 0..1 without a thumb. onProgressChange follows a drag,
 * onProgressChangeFinished comes when it ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BigSeekBar(
    progress: Float,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Slider(
        value = progress,
        onValueChange = onProgressChange,
        onValueChangeFinished = onProgressChangeFinished,
        modifier = modifier,
        thumb = `ComposableSingletons$BigSeekBarKt`.`lambda$-297642799`,
    )
}
