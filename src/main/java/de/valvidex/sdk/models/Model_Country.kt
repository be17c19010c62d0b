package de.valvidex.sdk.models

/**
 * Model_Country is a model used to describe a single country.
 *
 * It holds:
 * - name - the country name
 * - dial_code - the country dial_code
 * - code - the country code
 */
internal data class Model_Country(val name: String = "", val dial_code: String = "", val code: String = "")
