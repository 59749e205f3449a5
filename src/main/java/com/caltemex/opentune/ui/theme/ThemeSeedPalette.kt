package com.caltemex.opentune.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The four seed colours a theme's colour scheme is made from.
 */
data class ThemeSeedPalette(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val neutral: Color,
) {
    companion object {
        /**
         * The palette of one seed: a muted copy for secondary, a hue 60 degrees away for tertiary and a
         * nearly grey one for neutral.
         */
        fun fromSeed(seed: Color) = ThemeSeedPalette(
            primary = seed,
            secondary = seed.scaled(0.35f),
            tertiary = seed.scaled(0.6f, hueShift = 60f),
            neutral = seed.scaled(0.06f),
        )
    }
}

internal fun Color.scaled(chroma: Float, hueShift: Float = 0f): Color {
    val hsl = FloatArray(3).also { ColorUtils.colorToHSL(toArgb(), it) }
    return Color.hsl((hsl[0] + hueShift) % 360f, (hsl[1] * chroma).coerceIn(0f, 1f), hsl[2])
}

/**
 * A palette as a JSON object {"name", "primary", "secondary", "tertiary", "neutral"} with "#RRGGBB"
 * colours; the name is left out when there is none.
 */
object ThemeSeedPaletteCodec {
    private val pretty = Json { prettyPrint = true }

    fun encodeAsJson(palette: ThemeSeedPalette, name: String?): String =
        pretty.encodeToString(JsonObject.serializer(), toJson(palette, name))

    // The stored form is the same object on one line, so decodeFromJson reads it back.
    fun encodeForPreference(palette: ThemeSeedPalette, name: String?): String = toJson(palette, name).toString()

    /**
     * Null unless json is an object with all four colours.
     */
    fun decodeFromJson(json: String): ThemeSeedPalette? {
        val obj = parse(json) ?: return null
        return ThemeSeedPalette(
            primary = obj.color("primary") ?: return null,
            secondary = obj.color("secondary") ?: return null,
            tertiary = obj.color("tertiary") ?: return null,
            neutral = obj.color("neutral") ?: return null,
        )
    }

    fun extractNameFromJsonOrNull(json: String): String? =
        (parse(json)?.get("name") as? JsonPrimitive)?.takeIf { it.isString }?.content?.ifBlank { null }

    private fun toJson(palette: ThemeSeedPalette, name: String?) = buildJsonObject {
        if (name != null) put("name", name)
        put("primary", palette.primary.hex())
        put("secondary", palette.secondary.hex())
        put("tertiary", palette.tertiary.hex())
        put("neutral", palette.neutral.hex())
    }

    private fun parse(json: String): JsonObject? = runCatching { Json.parseToJsonElement(json).jsonObject }.getOrNull()

    private fun Color.hex() = "#%06X".format(toArgb() and 0xFFFFFF)

    private fun JsonObject.color(name: String): Color? {
        val value = (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return null
        return parseHexColor(value)
    }
}

/**
 * "#RRGGBB" or "#AARRGGBB" (the # may be left out) as a colour; null for anything else.
 */
fun parseHexColor(text: String): Color? {
    val digits = text.trim().removePrefix("#")
    if (digits.length != 6 && digits.length != 8) return null
    val value = digits.toLongOrNull(16) ?: return null
    return Color(if (digits.length == 6) value or 0xFF000000 else value)
}
