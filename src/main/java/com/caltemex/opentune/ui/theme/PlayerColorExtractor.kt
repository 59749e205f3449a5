/*
 * Turns a Palette taken from artwork into a list of one to six distinct, saturated colors,
 * computed on Dispatchers.Default. extractGradientColors converts each named swatch to a Compose
 * Color and keeps each one that isSimilarToAny does not match, after boosting it with
 * enhanceVividness. It then tops the list up to six with hue-shifted, brightness-tuned variants
 * (hueShift plus tuneForMesh), again rejecting near-duplicates. All colour math round-trips
 * through android.graphics.Color HSV arrays, with hue in degrees and saturation and value on a 0–1
 * scale.
 */
package com.caltemex.opentune.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlayerColorExtractor {
    /**
     * Tuning constants for the helpers below; saturation and brightness limits are on the HSV 0–1
     * scale, and some limits are written as literals inside the functions instead.
     */
    object Config {
        const val BITMAP_AREA = 8000
        const val IMAGE_SIZE = 200
        const val MAX_COLOR_COUNT = 32
        const val VIBRANT_SATURATION_THRESHOLD = 0.25f
        const val VIBRANT_BRIGHTNESS_MIN = 0.2f
        const val VIBRANT_BRIGHTNESS_MAX = 0.9f
        const val DEFAULT_SATURATION_FACTOR = 1.4f
        const val VIBRANT_SATURATION_FACTOR = 1.3f
        const val FALLBACK_SATURATION_FACTOR = 1.1f
        const val DARKER_VARIANT_FACTOR = 0.5f
        const val BRIGHTNESS_MIN = 0.32f
        const val BRIGHTNESS_MAX = 0.88f
        const val BRIGHTNESS_MULTIPLIER = 0.92f
        const val POPULATION_WEIGHT_MULTIPLIER = 2.0f
        const val VIBRANCY_THRESHOLD_SATURATION = 0.3f
        const val VIBRANCY_THRESHOLD_BRIGHTNESS = 0.3f
        const val VIBRANCY_BONUS = 1.5f
    }

    suspend fun extractGradientColors(
        palette: Palette,
        fallbackColor: Int
    ): List<Color> = withContext(Dispatchers.Default) {
        // Any swatch can be null when Palette found no match; addIfUnique skips nulls, so missing
        // swatches simply add nothing.
        val vibrantSwatch: Color? = (palette.vibrantSwatch)?.let { Color(it.rgb) }
        val darkVibrantSwatch: Color? = (palette.darkVibrantSwatch)?.let { Color(it.rgb) }
        val lightVibrantSwatch: Color? = (palette.lightVibrantSwatch)?.let { Color(it.rgb) }
        val dominantSwatch: Color? = (palette.dominantSwatch)?.let { Color(it.rgb) }
        val mutedSwatch: Color? = (palette.mutedSwatch)?.let { Color(it.rgb) }
        val darkMutedSwatch: Color? = (palette.darkMutedSwatch)?.let { Color(it.rgb) }
        val lightMutedSwatch: Color? = (palette.lightMutedSwatch)?.let { Color(it.rgb) }

        // The similarity test uses the raw swatch, but the list stores the enhanced color, so a
        // later swatch is compared against boosted versions of earlier ones.
        fun MutableList<Color>.addIfUnique(color: Color?, saturationFactor: Float) {
            if (color != null && !isSimilarToAny(color, this)) {
                add(color.enhanceVividness(saturationFactor))
            }
        }

        val colors = mutableListOf<Color>()

        // Call order sets priority: vibrant goes first, so when present it becomes colors.first()
        // and thus the seed; a later swatch close to an earlier one is dropped.
        colors.addIfUnique(vibrantSwatch, Config.VIBRANT_SATURATION_FACTOR)
        colors.addIfUnique(lightVibrantSwatch, 1.25f)
        colors.addIfUnique(darkVibrantSwatch, 1.2f)
        colors.addIfUnique(dominantSwatch, Config.FALLBACK_SATURATION_FACTOR)
        colors.addIfUnique(mutedSwatch, 1.0f)
        colors.addIfUnique(darkMutedSwatch, 0.9f)
        colors.addIfUnique(lightMutedSwatch, 1.0f)

        // A fallback whose saturation or brightness is below 0.08 is replaced by
        // defaultThemeColor.
        val fallbackTheme = Color(fallbackColor).takeIf { !it.isNearGray() } ?: defaultThemeColor

        val seed = (colors.firstOrNull() ?: fallbackTheme)

        val hueOffsets = listOf(25f, -25f, 55f, -55f, 120f, -120f, 180f, 150f, -150f)
        val targetBrightness = floatArrayOf(0.82f, 0.74f, 0.68f, 0.60f, 0.86f, 0.70f)

        // Fill up to six colors with hue-shifted variants of the pool, within a bounded number of attempts.
        val pool = (colors.toList() + seed).distinct()
        // offsetIdx and attempts advance together, so each try pairs pool[i % pool.size] with
        // hueOffsets[i % 9]; the loop runs at most 41 times (0..40).
        var attempts = 0
        var offsetIdx = 0
        while (colors.size < 6 && attempts <= 40) {
            // pool always holds at least the seed, so the modulo never divides by zero; e.g. with
            // three pool colors, attempt 4 uses pool[1] shifted by 120°.
            val base = pool[attempts % pool.size]
            val offset = hueOffsets[offsetIdx % hueOffsets.size]
            // Target brightness depends on how many colors are already kept, e.g. with three
            // colors the target is 0.60.
            val desiredValue = targetBrightness[colors.size % targetBrightness.size]

            val shifted = base.hueShift(offset)
            val tuned = shifted.tuneForMesh(
                satFloor = 0.62f,
                satBoost = 1.08f,
                targetBright = desiredValue,
                minBright = 0.38f,
                maxBright = 0.90f
            )

            // With an empty list isSimilarToAny returns false, so the first variant is always
            // accepted.
            if (!isSimilarToAny(tuned, colors)) {
                colors.add(tuned)
            }
            attempts++
            offsetIdx++
        }

        if (colors.isEmpty()) {
            colors.add(seed.tuneForMesh(0.62f, 1.08f, 0.75f, 0.38f, 0.90f))
        }

        return@withContext colors
    }

    /**
     * True when saturation is above 0.25 and brightness lies strictly between 0.2 and 0.82.
     */
    private fun Color.isVibrant(): Boolean {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        val saturation = hsv[1]
        val brightness = hsv[2]
        return saturation > Config.VIBRANT_SATURATION_THRESHOLD &&
                brightness > Config.VIBRANT_BRIGHTNESS_MIN &&
                brightness < 0.82f
    }

    /**
     * Saturation is scaled, then clamped to [0.55, 1]; e.g. 0.3 × 1.3 = 0.39 is raised to 0.55.
     * Brightness gains 2% and is clamped to [0.32, 0.88].
     */
    private fun Color.enhanceVividness(saturationFactor: Float = Config.DEFAULT_SATURATION_FACTOR): Color {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        hsv[1] = (hsv[1] * saturationFactor).coerceAtMost(1f).coerceAtLeast(0.55f)
        hsv[2] = (hsv[2] * 1.02f).coerceIn(Config.BRIGHTNESS_MIN, Config.BRIGHTNESS_MAX)
        return Color(android.graphics.Color.HSVToColor(hsv))
    }

    /**
     * Caps HSV value at the limit; the same instance is returned when the color is already at or
     * below it.
     */
    private fun Color.darkenIfTooBright(maxAllowedBrightness: Float = 0.78f): Color {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        if (hsv[2] > maxAllowedBrightness) {
            hsv[2] = maxAllowedBrightness
            return Color(android.graphics.Color.HSVToColor(hsv))
        }
        return this
    }

    /**
     * Weight = population × 2 × bonus × mean(saturation, value); e.g. population 100, sat 0.5,
     * value 0.6 gives 200 × 1.5 × 1.1 / 2 = 165. A null swatch weighs 0.
     */
    private fun calculateColorWeight(swatch: Palette.Swatch?): Float {
        if (swatch == null) return 0f
        val populationWeight = swatch.population.toFloat() * Config.POPULATION_WEIGHT_MULTIPLIER
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(Color(swatch.rgb).toArgb(), hsv)
        val saturationValue = hsv[1]
        val brightnessValue = hsv[2]
        val vibrancyBonus =
            if (saturationValue > Config.VIBRANCY_THRESHOLD_SATURATION && brightnessValue > Config.VIBRANCY_THRESHOLD_BRIGHTNESS) Config.VIBRANCY_BONUS else 1f
        return populationWeight * vibrancyBonus * (saturationValue + brightnessValue) / 2f
    }

    /**
     * Either test is enough to call two colors similar: close in HSV, or every 0–255 RGB channel
     * within 27. Hue distance wraps, so 355° and 5° differ by 10°.
     */
    private fun isSimilarColor(color1: Color?, color2: Color?): Boolean {
        if (color1 == null || color2 == null) return false
        val hsv1 = FloatArray(3)
        val hsv2 = FloatArray(3)
        android.graphics.Color.colorToHSV(color1.toArgb(), hsv1)
        android.graphics.Color.colorToHSV(color2.toArgb(), hsv2)
        val hueDifference = abs(hsv1[0] - hsv2[0])
        val minHueDifference = minOf(hueDifference, 360f - hueDifference)
        val saturationDifference = abs(hsv1[1] - hsv2[1])
        val brightnessDifference = abs(hsv1[2] - hsv2[2])
        if (minHueDifference < 12f && saturationDifference < 0.12f && brightnessDifference < 0.12f) return true
        val r1 = (color1.red * 255).toInt();
        val g1 = (color1.green * 255).toInt();
        val b1 = (color1.blue * 255).toInt()
        val r2 = (color2.red * 255).toInt();
        val g2 = (color2.green * 255).toInt();
        val b2 = (color2.blue * 255).toInt()
        val rgbThreshold = 28
        return abs(r1 - r2) < rgbThreshold && abs(g1 - g2) < rgbThreshold && abs(b1 - b2) < rgbThreshold
    }

    /**
     * Linear scan that stops at the first match.
     */
    private fun isSimilarToAny(color: Color, colors: List<Color>): Boolean {
        if (colors.isEmpty()) return false
        for (c in colors) if (isSimilarColor(color, c)) return true
        return false
    }

    /**
     * Scales only the RGB channels by factor; alpha is kept.
     */
    private fun darkenColor(color: Color, factor: Float): Color = color.copy(
        red = (color.red * factor).coerceAtLeast(0f),
        green = (color.green * factor).coerceAtLeast(0f),
        blue = (color.blue * factor).coerceAtLeast(0f)
    )

    private fun Color.hueShift(degrees: Float): Color {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        // The double modulo keeps negative results in range: 10 + (-25) = -15, -15 % 360 = -15,
        // +360 = 345.
        hsv[0] = ((hsv[0] + degrees) % 360f + 360f) % 360f
        return Color(android.graphics.Color.HSVToColor(hsv))
    }

    private fun Color.tuneForMesh(
        satFloor: Float,
        satBoost: Float,
        targetBright: Float,
        minBright: Float,
        maxBright: Float
    ): Color {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        // Saturation is first raised to the floor, then boosted, so with 0.62 and 1.08 the result
        // is at least 0.6696.
        hsv[1] = (hsv[1].coerceAtLeast(satFloor) * satBoost).coerceIn(0f, 1f)
        // Value moves 15% toward the target, then is clamped; e.g. 0.2 with target 0.82 gives
        // 0.293, raised to 0.38.
        hsv[2] = (hsv[2] * 0.85f + targetBright * 0.15f).coerceIn(minBright, maxBright)
        return Color(android.graphics.Color.HSVToColor(hsv))
    }

    /**
     * Counts as gray when nearly unsaturated or nearly black, even if the hue is strong.
     */
    private fun Color.isNearGray(): Boolean {
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(this.toArgb(), hsv)
        val satLow = hsv[1] < 0.08f
        val briLow = hsv[2] < 0.08f
        return satLow || briLow
    }
}
