/*
 * Carries a transaction's business use case, with an optional display name and light and dark logo
 * URLs.
 */
package de.zalvenex.library.api

data class TransactionInfo(
    val businessUseCase: String,
    /* Optional display name */
    val displayName: String? = null,
    val logo: Logo? = null
) {
    data class Logo(
        val url: String?,
        val darkModeUrl: String?
    )
}
