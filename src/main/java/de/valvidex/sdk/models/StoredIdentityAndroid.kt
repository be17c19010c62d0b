package de.valvidex.sdk.models

/**
 * StoredIdentityAndroid is a model that is used internally on android to store agreements.
 */
internal data class StoredIdentityAndroid(val agreements: List<String>)
