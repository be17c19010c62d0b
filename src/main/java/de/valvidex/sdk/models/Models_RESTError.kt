/*
 * Carries the fields of a REST error, with id defaulting to -1 and text fields to empty.
 */
package de.valvidex.sdk.models

data class Models_RESTError(
    val id: Int = -1,
    val cause: String = "",
    val errorType: String = "",
    val key: String = "",
    val message: String = "",
)
