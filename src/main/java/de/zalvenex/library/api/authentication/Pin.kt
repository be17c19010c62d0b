/*
 * Holds a PIN as an IntArray and has SecretValidator check it, with a required size of 6, on
 * construction.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.SecretValidator

class Pin (val pin: IntArray) {
    init {
        SecretValidator.verifySecretProperlyFormatted(pin, PIN_SIZE, "PIN")
    }

    companion object {
        private const val PIN_SIZE = 6
    }
}
