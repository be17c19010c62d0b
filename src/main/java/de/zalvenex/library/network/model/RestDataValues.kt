/*
 * Groups three nullable strings, ocr, user and chip, and any or all of them may be absent.
 */
package de.zalvenex.library.network.model

data class RestDataValues(
    val ocr: String?,
    val user: String?,
    val chip: String?
)
