/*
 * Converts an uploadable ID document, plus optional chip (eMRTD) results, into a RestDocumentData
 * and serializes it to JSON with Moshi. Each field becomes a RestDataValues entry. Values read
 * from the chip replace same-named entries from OCR or user input before the map is filled.
 */
package de.zalvenex.library.api.network

import de.zalvenex.library.api.document.FieldId
import de.zalvenex.library.document.FieldSource
import de.zalvenex.library.document.IdDocumentFieldContent
import de.zalvenex.library.document.UploadableIdDocumentWithFields
import de.zalvenex.library.network.model.RestChipCommunicationResult
import de.zalvenex.library.network.model.RestDataValues
import de.zalvenex.library.network.model.RestDocumentData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class IdDocumentToRestConverter {
    private fun toRestDataValues(
        fieldContent: IdDocumentFieldContent,
        valueReadByEmrtd: String? = null
    ): RestDataValues {
        // Null or blank chip values fall back to OCR and user input; otherwise only the chip value
        // is sent. The caller below never passes valueReadByEmrtd, so it always takes the first
        // branch.
        return if (valueReadByEmrtd.isNullOrBlank()) {
            val ocrSource = fieldContent[FieldSource.OCR]
            val userInputSource = fieldContent[FieldSource.USER_INPUT]
            RestDataValues(ocrSource, userInputSource, null)
        } else {
            RestDataValues(null, null, valueReadByEmrtd)
        }
    }

    private fun transformIdDocumentToBackendFormat(
        idDocument: UploadableIdDocumentWithFields,
        emrtdResult: RestChipCommunicationResult?,
        emrtdReadFields: Map<FieldId, String>?
    ): RestDocumentData {
        val restDocumentData = RestDocumentData(
            idDocument.documentType,
            mutableMapOf<String, RestDataValues>(),
            emrtdResult
        )

        val fieldNamesToValues =
            idDocument.fields.mapValues { (_, value) -> toRestDataValues(value) }
                .toMutableMap()

        val fieldNamesToEmrtdValues = emrtdReadFields?.mapValues { (_, value) ->
            RestDataValues(null, null, value)
        }.orEmpty()

        // putAll overwrites matching keys. A field read both by OCR and from the chip therefore
        // ends up with only the chip value.
        fieldNamesToValues.putAll(fieldNamesToEmrtdValues)

        // Keys are stored by their toString() form. Entries are only added when additionalData is
        // actually a MutableMap.
        fieldNamesToValues.forEach { (k, v) ->
            (restDocumentData.additionalData as? MutableMap<String, RestDataValues>)?.put(k.toString(), v)
        }

        return restDocumentData
    }

    fun getRestDocumentDataAsJson(
        idDocument: UploadableIdDocumentWithFields,
        emrtdResult: RestChipCommunicationResult?,
        emrtdReadFields: Map<FieldId, String>?
    ): String {
        // A new Moshi instance is built on each call. KotlinJsonAdapterFactory lets it reflect
        // over the Kotlin model classes.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(RestDocumentData::class.java).nonNull()
            .toJson(
                transformIdDocumentToBackendFormat(idDocument, emrtdResult, emrtdReadFields)
            )
    }
}
