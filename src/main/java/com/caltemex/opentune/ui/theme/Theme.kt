/*
 * Turns either the device's dynamic colours or a four-seed palette into a Material 3 colour
 * scheme, optionally blackening the dark background, and picks the system or the bundled font.
 * Each seed becomes a tone function that keeps its hue and saturation and uses the tone as HSL
 * lightness. The light and dark schemes then read fixed tones from those functions.
 */
package com.caltemex.opentune.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.core.graphics.ColorUtils
import com.caltemex.opentune.R

/**
 * Fallback seed used when no palette is given or none can be decoded.
 */
val defaultThemeColor = Color(0xFFED5564)

/**
 * An explicit palette wins over themeColor, which only feeds the palette's default; dynamicColor
 * wins over both on Android 12 and later.
 */
@Composable
fun OpenTuneTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    themeColor: Color = defaultThemeColor,
    palette: ThemeSeedPalette = ThemeSeedPalette.fromSeed(themeColor),
    // The system's wallpaper colours (Android 12 and later) in place of the palette.
    dynamicColor: Boolean = false,
    pureBlack: Boolean = false,
    useSystemFont: Boolean = true,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt only when one of the four keys changes; the palette is a data class, so an equal
    // palette decoded again reuses the scheme. Pure black applies only in dark mode and replaces
    // just background and surface, leaving the surface container tones as built.
    val colorScheme = remember(palette, darkTheme, dynamicColor, pureBlack) {
        when {
            // Below Android 12 the flag is ignored and the palette is used.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            else -> palette.toColorScheme(darkTheme)
        }.let { if (darkTheme && pureBlack) it.copy(background = Color.Black, surface = Color.Black) else it }
    }
    val typography = remember(useSystemFont) {
        // The bundled font is applied to all fifteen text styles; the system font keeps Material's
        // defaults.
        if (useSystemFont) Typography() else Typography().withFontFamily(FontFamily(Font(R.font.poppins)))
    }
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}

/**
 * Copies each style, changing only the font family, so sizes, weights and spacing stay as Material
 * sets them.
 */
private fun Typography.withFontFamily(fontFamily: FontFamily) = Typography(
    displayLarge = displayLarge.copy(fontFamily = fontFamily),
    displayMedium = displayMedium.copy(fontFamily = fontFamily),
    displaySmall = displaySmall.copy(fontFamily = fontFamily),
    headlineLarge = headlineLarge.copy(fontFamily = fontFamily),
    headlineMedium = headlineMedium.copy(fontFamily = fontFamily),
    headlineSmall = headlineSmall.copy(fontFamily = fontFamily),
    titleLarge = titleLarge.copy(fontFamily = fontFamily),
    titleMedium = titleMedium.copy(fontFamily = fontFamily),
    titleSmall = titleSmall.copy(fontFamily = fontFamily),
    bodyLarge = bodyLarge.copy(fontFamily = fontFamily),
    bodyMedium = bodyMedium.copy(fontFamily = fontFamily),
    bodySmall = bodySmall.copy(fontFamily = fontFamily),
    labelLarge = labelLarge.copy(fontFamily = fontFamily),
    labelMedium = labelMedium.copy(fontFamily = fontFamily),
    labelSmall = labelSmall.copy(fontFamily = fontFamily),
)

/**
 * Tones of one hue: tone 0 is black, 100 white, with the seed's saturation scaled by chroma.
 */
private fun Color.tones(chroma: Float, hueShift: Float = 0f): (Int) -> Color {
    // colorToHSL fills hue in degrees, and saturation and lightness from 0 to 1.
    val hsl = FloatArray(3).also { ColorUtils.colorToHSL(toArgb(), it) }
    // The shift wraps past 360, e.g. hue 330 shifted by 60 gives 30.
    val hue = (hsl[0] + hueShift) % 360f
    // Scaled saturation is capped at 1, so a large chroma on an already saturated seed adds
    // nothing more.
    val saturation = (hsl[1] * chroma).coerceIn(0f, 1f)
    // The seed's own lightness is dropped and the tone alone sets it, e.g. tone 40 gives lightness
    // 0.4.
    return { tone -> Color.hsl(hue, saturation, tone / 100f) }
}

/**
 * A Material 3 scheme from the four seeds: each role's tones keep its seed's hue and saturation, and
 * the surface variants are a little more saturated than the neutral seed.
 */
private fun ThemeSeedPalette.toColorScheme(darkTheme: Boolean): ColorScheme {
    val p = primary.tones(1f)
    val s = secondary.tones(1f)
    val t = tertiary.tones(1f)
    val n = neutral.tones(1f)
    // For a neutral made by fromSeed, this scale undoes its 0.06 and applies 0.14: a seed with
    // saturation 0.8 gives a neutral of 0.048 and variants of about 0.112.
    val nv = neutral.tones(0.14f / 0.06f)
    // Dark roles use light tones (80) on near-black surfaces (6), with containers at 30 and their
    // text at 90.
    return if (darkTheme) {
        darkColorScheme(
            primary = p(80), onPrimary = p(20), primaryContainer = p(30), onPrimaryContainer = p(90),
            inversePrimary = p(40), surfaceTint = p(80),
            secondary = s(80), onSecondary = s(20), secondaryContainer = s(30), onSecondaryContainer = s(90),
            tertiary = t(80), onTertiary = t(20), tertiaryContainer = t(30), onTertiaryContainer = t(90),
            background = n(6), onBackground = n(90), surface = n(6), onSurface = n(90),
            surfaceVariant = nv(30), onSurfaceVariant = nv(80), outline = nv(60), outlineVariant = nv(30),
            inverseSurface = n(90), inverseOnSurface = n(20),
            surfaceDim = n(6), surfaceBright = n(24), surfaceContainerLowest = n(4), surfaceContainerLow = n(10),
            surfaceContainer = n(12), surfaceContainerHigh = n(17), surfaceContainerHighest = n(22),
        )
    } else {
        // The light scheme mirrors it: roles at 40 with white text (100), containers at 90, and
        // surfaces near white at 98.
        lightColorScheme(
            primary = p(40), onPrimary = p(100), primaryContainer = p(90), onPrimaryContainer = p(10),
            inversePrimary = p(80), surfaceTint = p(40),
            secondary = s(40), onSecondary = s(100), secondaryContainer = s(90), onSecondaryContainer = s(10),
            tertiary = t(40), onTertiary = t(100), tertiaryContainer = t(90), onTertiaryContainer = t(10),
            background = n(98), onBackground = n(10), surface = n(98), onSurface = n(10),
            surfaceVariant = nv(90), onSurfaceVariant = nv(30), outline = nv(50), outlineVariant = nv(80),
            inverseSurface = n(20), inverseOnSurface = n(95),
            surfaceDim = n(87), surfaceBright = n(98), surfaceContainerLowest = n(100), surfaceContainerLow = n(96),
            surfaceContainer = n(94), surfaceContainerHigh = n(92), surfaceContainerHighest = n(90),
        )
    }
}
