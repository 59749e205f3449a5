// Stand-in for the translation service: translates English text word by word into Spanish,
// French or German from a small dictionary; words it doesn't know stay as they are, and another
// target language fails as the service fails for a language it lacks.
package com.caltemex.opentune.lyrics

object Translator {
    private val dictionary = mapOf(
        "es" to "in:en the:la evening:tarde light:luz i:yo keep:sigo on:en hearing:oyendo hold:aférrate to:a all:todo way:camino",
        "fr" to "in:dans the:la evening:soir light:lumière i:je keep:continue on:à hearing:entendre hold:tiens to:à all:tout way:chemin",
        "de" to "in:im the:das evening:abend light:licht i:ich keep:höre on:weiter hearing:immer hold:halt to:an all:den way:weg",
    ).mapValues { (_, words) -> words.split(' ').associate { it.substringBefore(':') to it.substringAfter(':') } }

    fun translate(text: String, targetLanguage: String): Result<String> = runCatching {
        val words = dictionary[targetLanguage.trim().lowercase()] ?: error("No translation into $targetLanguage")
        text.split(' ').joinToString(" ") { word ->
            val translated = words[word.lowercase()] ?: return@joinToString word
            if (word.first().isUpperCase()) translated.replaceFirstChar(Char::uppercaseChar) else translated
        }
    }
}
