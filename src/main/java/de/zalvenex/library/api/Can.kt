package de.zalvenex.library.api

/**
 * Card Access Number
@param can numbers array of 6 numbers
 */
class Can (val can: IntArray) {

    init {
        // Rejects anything other than exactly six digits, each in 0..9.
        SecretValidator.verifySecretProperlyFormatted(can, CAN_SIZE, "CAN")
    }

    companion object {
        private const val CAN_SIZE = 6
    }
}
