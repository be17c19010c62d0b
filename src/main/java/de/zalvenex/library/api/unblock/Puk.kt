package de.zalvenex.library.api.unblock

import de.zalvenex.library.api.SecretValidator

/**
 * PUK used to unblock the PIN.
 *
 * @param puk the ten digit puk
 */
class Puk(val puk: IntArray) {
    companion object {
        private const val PUK_SIZE = 10
    }

    /**
     * The PUK_SIZE check runs on construction, before any card access.
     */
    init {
        SecretValidator.verifySecretProperlyFormatted(puk, PUK_SIZE, "PUK")
    }
}
