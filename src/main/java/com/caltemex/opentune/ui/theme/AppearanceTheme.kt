package com.caltemex.opentune.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.caltemex.opentune.constants.CustomThemeKey
import com.caltemex.opentune.constants.DynamicThemeKey
import com.caltemex.opentune.constants.PureBlackKey
import com.caltemex.opentune.constants.RandomThemeOnStartupKey
import com.caltemex.opentune.constants.UseSystemFontKey
import com.caltemex.opentune.utils.rememberPreference
import kotlin.random.Random

/**
 * OpenTuneTheme as the Appearance settings set it: dynamic colours, else the random palette of this start
 * (random theme on startup), else the theme editor's palette, else the default seed.
 */
@Composable
fun AppearanceTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
) {
    val dynamicTheme by rememberPreference(DynamicThemeKey, true)
    val pureBlack by rememberPreference(PureBlackKey, false)
    val useSystemFont by rememberPreference(UseSystemFontKey, false)
    val customTheme by rememberPreference(CustomThemeKey, "")
    val randomThemeOnStartup by rememberPreference(RandomThemeOnStartupKey, false)
    // Drawn once a start, so the palette stays until the next one.
    val randomPalette = remember {
        if (randomThemeOnStartup) ThemeSeedPalette.fromSeed(Color.hsv(Random.nextFloat() * 360f, 0.7f, 0.8f)) else null
    }
    OpenTuneTheme(
        darkTheme = darkTheme,
        palette = randomPalette ?: ThemeSeedPaletteCodec.decodeFromJson(customTheme) ?: ThemeSeedPalette.fromSeed(defaultThemeColor),
        dynamicColor = dynamicTheme,
        pureBlack = pureBlack,
        useSystemFont = useSystemFont,
        content = content,
    )
}
