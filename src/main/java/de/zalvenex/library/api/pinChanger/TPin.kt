/*
 * Holds a transport PIN, rejected at construction unless SecretValidator accepts it as five
 * digits.
 */
package de.zalvenex.library.api.pinChanger

import de.zalvenex.library.api.SecretValidator

class TPin(val tpin: IntArray) {
    companion object {
        private const val TPIN_SIZE = 5
    }
    init {
        SecretValidator.verifySecretProperlyFormatted(tpin, TPIN_SIZE, "Transport PIN")
    }
}
