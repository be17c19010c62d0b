/*
 * Document record with a required documentIdentifier, additionalData mapping keys to
 * RestDataValues, and chipCommunication defaulting to null.
 */
package de.zalvenex.library.network.model

data class RestDocumentData(
    val documentIdentifier: String,
    val additionalData: Map<String, RestDataValues>?,
    val chipCommunication: RestChipCommunicationResult? = null
)
