/*
 * Asks the caller for missing data and reports authentication progress as a percentage.
 */
package de.zalvenex.library.api

interface SharedAuthenticationCallback {
    fun onAdditionalDataRequired(requiredData: RequiredData)

    fun onAuthenticationProgress(percentage: Int)
}
