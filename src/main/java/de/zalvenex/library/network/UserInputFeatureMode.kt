/*
 * Three cases for user input: allowed everywhere, forbidden everywhere, or allowed except for the
 * listed documents.
 */
package de.zalvenex.library.network

sealed class UserInputFeatureMode {
    object AllowedForAllDocuments : UserInputFeatureMode()
    object ForbiddenForAllDocuments : UserInputFeatureMode()
    data class AllowedButForbiddenForSomeDocuments(val disableUserEntryForDocuments: List<String>) :
        UserInputFeatureMode()
}
