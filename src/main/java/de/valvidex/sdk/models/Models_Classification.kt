package de.valvidex.sdk.models

/** Models_Classification is a model class for holding minimal information of an id document. */
internal data class Models_Classification(
    val country: String = "",
    val idType: String = "",
    val idSubtype: String = "",
)
