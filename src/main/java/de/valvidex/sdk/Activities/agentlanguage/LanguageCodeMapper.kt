package de.valvidex.sdk.Activities.agentlanguage

import java.util.Locale

class LanguageCodeMapper {
    /**
     * Only "en" is remapped, to "gb"; every other code passes through unchanged, e.g. "de" stays
     * "de".
     */
    companion object {
        /**
         * Translates Locale.getDefault().language to country code
         * @return A string containing the code of the language
         */
        fun toCountryCode(
            language: String = Locale.getDefault().language
        ) = when (language) {
            "en" -> "gb"
            else -> language
        }
    }
}
