/*
 * Draws the player's seek bar in the slider style picked in settings, which is read as a
 * preference and followed as it changes. The progress value goes straight into a Material 3
 * Slider, and the drag callbacks go straight back out. Only the thumb and track lambdas depend on
 * the style, and both read the same style value and the theme's primary colour.
 */
package com.caltemex.opentune.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.constants.SliderStyle
import com.caltemex.opentune.constants.SliderStyleKey
import com.caltemex.opentune.ui.screens.settings.SliderStylePreferenceCollector
import com.caltemex.opentune.utils.rememberEnumPreference
import kotlin.math.sin
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The player's seek bar: a slider over 0..1 without a thumb. onProgressChange follows a drag,
 * onProgressChangeFinished comes when it ends. The slider style gives a circular style its round
 * thumb, the simple and thick styles a thin and a thick track, and the wavy style a wave up to the position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BigSeekBar(
    progress: Float,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The preference's data is passed through SliderStylePreferenceCollector with
    // SliderStyle.STANDARD as its default and cast to SliderStyle. The delegated style recomposes
    // the thumb and track whenever the stored value changes.
    val style by rememberEnumPreference(SliderStyleKey) { data ->
        flow<Enum<*>> { data.collect(SliderStylePreferenceCollector<Unit>(this, SliderStyleKey, SliderStyle.STANDARD)) }.map { it as SliderStyle }
    }
    val color = MaterialTheme.colorScheme.primary
    // The Slider's default range is 0..1, so state.value in the track lambda is the same fraction
    // as progress.
    Slider(
        value = progress,
        onValueChange = onProgressChange,
        onValueChangeFinished = onProgressChangeFinished,
        modifier = modifier,
        thumb = {
            if (style == SliderStyle.CIRCULAR) Box(Modifier.size(20.dp).background(color, CircleShape))
            else `ComposableSingletons$BigSeekBarKt`.emptyThumb(it)
        },
        track = { state ->
            if (style == SliderStyle.WAVY) {
                // The wave is drawn only from 0 to the played fraction of the width. With a 1000
                // px canvas at progress 0.4, end is 400, and the path gets a point every 2 px from
                // x = 0 to 400. Each point sits sin(x / 12) times a third of the canvas height off
                // the centre line, so one full wave spans about 75 px.
                Canvas(Modifier.fillMaxWidth().height(16.dp)) {
                    val end = size.width * state.value
                    val wave = Path().apply {
                        moveTo(0f, center.y)
                        for (x in 0..end.toInt() step 2) lineTo(x.toFloat(), center.y + sin(x / 12f) * size.height / 3)
                    }
                    drawPath(wave, color, style = Stroke(3.dp.toPx()))
                    // The unplayed rest is a straight line at 30 % alpha from end to the right
                    // edge, with the same 3 dp width as the wave.
                    drawLine(color.copy(alpha = 0.3f), Offset(end, center.y), Offset(size.width, center.y), 3.dp.toPx())
                }
            } else {
                // The other styles use the default track: 4 dp for SIMPLE, 28 dp for THICK and 16
                // dp for any other style, STANDARD and CIRCULAR included.
                SliderDefaults.Track(state, Modifier.height(if (style == SliderStyle.SIMPLE) 4.dp else if (style == SliderStyle.THICK) 28.dp else 16.dp))
            }
        },
    )
}
