/*
 * Reports analytics events through an optional callback. With a null callback, nothing is sent.
 */
package de.zalvenex.library.util

import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.analytics.EventData
import de.zalvenex.library.document.FieldSource
import de.zalvenex.library.document.UploadableIdDocumentWithFields

class Analytics(private val analyticsCallback: AnalyticsCallback?) {
    /**
     * Reports whether the uploaded document carries any value read by OCR.
     */
    fun trackIfOcrResultsContainValues(document: UploadableIdDocumentWithFields?) {
        // A value counts only if its source is OCR and it is not blank. A null document or one
        // with no fields gives false.
        val withOcr = document?.fields?.values?.any { !it[FieldSource.OCR].isNullOrBlank() } == true
        // Each call sends exactly one event in the documents category, either present or missing,
        // when a callback is set.
        analyticsCallback?.onAnalyticsEvent(EventData(CATEGORY_DOCUMENTS, if (withOcr) "ocr_values_present" else "ocr_values_missing"))
    }

    private companion object {
        const val CATEGORY_DOCUMENTS = "documents"
    }
}
