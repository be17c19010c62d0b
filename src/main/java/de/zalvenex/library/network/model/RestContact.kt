/*
 * Contact record where email and name are required, and other and phoneNumber may be null.
 */
package de.zalvenex.library.network.model

data class RestContact(
    val email: String,
    val name: String,
    val other: String?,
    val phoneNumber: String?,
)
