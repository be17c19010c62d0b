package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.chat.CHAT

import java.util.Locale

/**
 * Retrieves translations in the application's preferred language for the received CHAT data from the core library.
 *
 * @param chat - a [CHAT] object containing the required authorizations for the server provider.
 * @param locale - the preferred locale for translation.
 */
class ChatDataTranslator(private val chat: CHAT, private val locale: Locale = Locale.getDefault()) {
    /**
     * Assigned in the init block at the end of the class. Initializers run in declaration order,
     * so dataGroupMap is already set by then; moving the init block above it would leave the
     * lookup table null.
     */
    private var translatedChat: Array<String>
    private val dataGroupMap = getDataGroupMap()

    // Extract names of data groups from the CHAT object
    private fun extractElementNames(chat: CHAT): Array<String> {
        // Optional rights come first, then required ones. The output keeps this order, and a right
        // present in both lists appears twice.
        return (chat.optionalRights.map { it.name } + chat.requiredRights.map { it.name }).toTypedArray()
    }

    /**
     * Returns the mapping of Data group codes/names to their translations
     * in the language of the given locale.
     */
    private fun getDataGroupMap(): Map<String, String> {
        // Only used for key lookup, so the output order follows the CHAT, not this table. The
        // expiry label contains literal quote characters.
        var dataGroup = linkedMapOf(
            "DOCUMENT_TYPE" to "Dokumentenart",
            "ISSUING_STATE" to "Ausstellender Staat",
            "DATE_OF_EXPIRY" to "\"Gültig bis\"",
            "GIVEN_NAMES" to "Vorname(n)",
            "FAMILY_NAMES" to "Familienname",
            "ARTISTIC_NAME" to "Ordens-/Künstlername",
            "ACADEMIC_TITLE" to "Doktorgrad",
            "DATE_OF_BIRTH" to "Geburtsdatum",
            "PLACE_OF_BIRTH" to "Geburtsort",
            "NATIONALITY" to "Staatsangehörigkeit",
            "BIRTH_NAME" to "Geburtsname",
            "PLACE_OF_RESIDENCE" to "Anschrift",
            "RESTRICTED_ID" to "Pseudonym",
            "PLACE_VERIFICATION" to "Wohnortbestätigung",
            "AGE_VERIFICATION" to "Altersbestätigung",
            "RESIDENCE_PERMIT_I" to "Nebenbestimmungen"
        )

        val dataGroup1 = linkedMapOf(
            "DOCUMENT_TYPE" to "Document type",
            "ISSUING_STATE" to "Issuing country",
            "DATE_OF_EXPIRY" to "\"Valid until\"",
            "GIVEN_NAMES" to "Given name(s)",
            "FAMILY_NAMES" to "Family name",
            "ARTISTIC_NAME" to "Religious/artistic name",
            "ACADEMIC_TITLE" to "Doctoral degree",
            "DATE_OF_BIRTH" to "Date of birth",
            "PLACE_OF_BIRTH" to "Place of birth",
            "NATIONALITY" to "Nationality",
            "BIRTH_NAME" to "Birth name",
            "PLACE_OF_RESIDENCE" to "Address",
            "RESTRICTED_ID" to "Pseudonym",
            "PLACE_VERIFICATION" to "Address verification",
            "AGE_VERIFICATION" to "Age verification",
            "RESIDENCE_PERMIT_I" to "Auxiliary conditions"
        )

        // Only the language part is compared; any non-German locale gets the English labels.
        dataGroup = if (locale.language == Locale.GERMAN.language) {
            dataGroup
        } else {
            dataGroup1
        }

        return dataGroup
    }

    // Translate data group names to clear text
    private fun translateToClearText(): Array<String> {
        val namesArray = extractElementNames(chat)
        val translatedNames = mutableListOf<String>()

        for (name in namesArray) {
            // Rights without an entry in the table are skipped, so the result can be shorter than
            // the number of rights.
            val translation = dataGroupMap[name]
            if (translation != null) {
                translatedNames.add(translation)
            }
        }

        return translatedNames.toTypedArray()
    }

    /**
     * Returns String array with translated CHAT data.
     */
    fun getTranslatedChat(): Array<String> {
        return translatedChat
    }

    /**
     * Sets String array with translated CHAT data.
     */
    fun setTranslatedChat(translatedChat: Array<String>) {
        this.translatedChat = translatedChat
    }

    init {
        translatedChat = translateToClearText()
    }
}
