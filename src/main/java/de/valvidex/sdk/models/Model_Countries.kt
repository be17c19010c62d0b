package de.valvidex.sdk.models

/**
 * Model_Countries is a model that holds a list of countries.
 *
 * - countries is a list of Model_Country entries
 */
internal data class Model_Countries(val countries: List<Model_Country> = listOf())
