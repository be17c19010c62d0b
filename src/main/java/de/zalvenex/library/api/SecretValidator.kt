/*
 * Checks that a numeric secret has exactly the expected count of digits, each from 0 to 9, and
 * throws WrongSecretFormatException otherwise.
 */
package de.zalvenex.library.api

object SecretValidator {
    fun verifySecretProperlyFormatted(secret: IntArray, secretLength: Int, secretName: String) {

        var valid = secret.size == secretLength
        for (c in secret) {
            if (c < 0 || c >= 10) {
                valid = false
            }
        }

        if (!valid) {
            throw WrongSecretFormatException("$secretName object needs to consist of $secretLength integers in 0..9 range")
        }
    }
}
