/*
 * Turns a CertificateDescription into a map from display labels to the service provider's
 * certificate data, built once when the object is created. The initializer of certificateMap calls
 * constructCertificateMap. That method builds a German map and an English map with the same
 * values, keeps one based on the locale's language, and drops entries whose value is empty. Dates
 * are shown as text by inYrMntDateFormat. After that, the getter and setter only read or replace
 * the stored map; nothing rebuilds it from the description.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.callbacks.CertificateDescription

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Constructs a map of String key-value pairs from a received CertificateDescription object,
 * which represents information regarding the Server provider.
 *
 * @param certificateDescription The passed [CertificateDescription] object as it received from the core.
 * @param locale The target Locale for translation.
 */
class CertificateDescriptionTranslator(
    private val certificateDescription: CertificateDescription,
    private val locale: Locale = Locale.getDefault()
) {
    /**
     * Property initializers run after the constructor parameters are assigned, so
     * certificateDescription and locale are already set when this runs.
     */
    private var certificateMap = constructCertificateMap()

    /**
     * Constructs a map from translated display labels to the certificate data.
     */
    private fun constructCertificateMap(): HashMap<String, String> {
        // A missing field becomes EMPTY_STRING here instead of null, so the filter at the end can
        // drop that label entirely.
        val mapPair = Pair(
            hashMapOf(
                "Nutzungsbedingungen" to (certificateDescription.termsOfUsage ?: EMPTY_STRING),
                "Diensteanbieter" to (certificateDescription.subjectName ?: EMPTY_STRING),
                "URL des Diensteanbieters" to (certificateDescription.subjectUrl ?: EMPTY_STRING),
                "Zertifikatsaussteller" to (certificateDescription.issuerName ?: EMPTY_STRING),
                "URL des Zertifikatsausstellers" to (certificateDescription.issuerUrl ?: EMPTY_STRING),
                "Transaktionszweck" to (certificateDescription.transactionInfo.orElse(EMPTY_STRING)),
                "Beginn der Gültigkeit des Zertifikats" to (certificateDescription.effectiveDate?.let {
                    // The pattern gives a four-digit year, then a two-digit month and day, joined
                    // by hyphens.
                    inYrMntDateFormat(
                        it
                    )
                }
                    ?: EMPTY_STRING),
                "Ende der Gültigkeit des Zertifikats" to (certificateDescription.expirationDate?.let {
                    inYrMntDateFormat(
                        it
                    )
                }
                    ?: EMPTY_STRING)
            ),
            hashMapOf(
                "Terms of use" to (certificateDescription.termsOfUsage ?: EMPTY_STRING),
                "Service Provider" to (certificateDescription.subjectName ?: EMPTY_STRING),
                "URL of service provider" to (certificateDescription.subjectUrl ?: EMPTY_STRING),
                "Certificate issuer" to (certificateDescription.issuerName ?: EMPTY_STRING),
                "URL of certificate issuer" to (certificateDescription.issuerUrl ?: EMPTY_STRING),
                "Transaction info" to (certificateDescription.transactionInfo.orElse(EMPTY_STRING)),
                "Effective date of certificate" to (certificateDescription.effectiveDate?.let {
                    inYrMntDateFormat(
                        it
                    )
                }
                    ?: EMPTY_STRING),
                "Expiration date of certificate" to (certificateDescription.expirationDate?.let {
                    inYrMntDateFormat(
                        it
                    )
                }
                    ?: EMPTY_STRING),
            )
        )
        // Only the language code is compared, so every German region variant selects the German
        // labels. Any other language falls back to English.
        val language =
            if (locale.language == Locale.GERMAN.language) {
                mapPair.first
            } else {
                mapPair.second
            }
        // Drop entries without a value
        return language.filterValues { it != "" } as HashMap<String, String>
    }


    private fun inYrMntDateFormat(date: Date): String {
        return SimpleDateFormat(YMD_FORMAT, Locale.getDefault()).format(date)
    }

    /**
     * Returns the map from translated display labels to the certificate data.
     */
    fun getCertificateMap(): HashMap<String, String> {
        // This is the stored instance itself, not a copy, so changes a caller makes to it show up
        // in later calls.
        return certificateMap
    }

    /**
     * Sets the certificate data map.
     */
    fun setCertificateMap(certificateMap: HashMap<String, String>) {
        // Replaces the map as a whole. The certificate description is not read again.
        this.certificateMap = certificateMap
    }

    private companion object {

        const val EMPTY_STRING = ""
        const val YMD_FORMAT = "yyyy-MM-dd"
    }
}
