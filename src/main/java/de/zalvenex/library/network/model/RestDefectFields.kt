/*
 * Pairs nullable RestDataValues for birthName and nationality, and either one may be missing.
 */
package de.zalvenex.library.network.model

data class RestDefectFields(
    val birthName: RestDataValues?,
    val nationality: RestDataValues?
)
