package de.zalvenex.library.network.model

/**
 * What a passport chip read gave: data groups and EF.SOD, base64 encoded.
 */
data class RestChipCommunicationResult(
    val dataGroups: Map<String, String>?,
    val efSod: String?
)
