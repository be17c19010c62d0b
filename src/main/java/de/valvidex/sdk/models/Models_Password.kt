package de.valvidex.sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Models_Password is a model class for password requests.
 *
 * It contains:
 * - password
 * - confirmedPassword
 */
internal data class Models_Password(
    @SerializedName("password") val password: String,
    @SerializedName("confirmedPassword") val confirmedPassword: String,
)
