/*
 * Builds eID secrets from arrays of digits, taking a fresh object from the library's password
 * factory on each call. The helpers chain: the six-digit helper fills five digits and then the
 * sixth, and the ten-digit helper builds on the six-digit one. Array index i always becomes digit
 * i+1. Arrays shorter than the secret throw ArrayIndexOutOfBoundsException, and extra elements are
 * ignored. Digit values are not range-checked here.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.FactoryProvider
import de.zalvenex.eid.core.api.passwords.CardAccessNumber
import de.zalvenex.eid.core.api.passwords.FiveDigitPassword
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey
import de.zalvenex.eid.core.api.passwords.SixDigitPassword
import de.zalvenex.eid.core.api.passwords.TransportPIN

object SecretGenerator {
    /**
     * CAN and PIN both take six digits; for example, an array of 1,2,3,4,5,6 sets digits one to
     * six in that order.
     */
    fun canFromIntArray(canIntArray: IntArray): CardAccessNumber {
        val can = FactoryProvider.createPasswordFactory().can()
        setDigitsForSixDigitSecret(can, canIntArray)
        return can
    }

    fun pinFromIntArray(pinIntArray: IntArray): PersonalIdentificationNumber {
        val pin = FactoryProvider.createPasswordFactory().pin()
        setDigitsForSixDigitSecret(pin, pinIntArray)
        return pin
    }

    /**
     * The PUK needs at least ten elements, of which indices 0 to 5 go through the six-digit
     * helper.
     */
    fun pukFromIntArray(pukIntArray: IntArray): PinUnblockingKey {
        val puk = FactoryProvider.createPasswordFactory().puk()
        setDigitsForTenDigitSecret(puk, pukIntArray)
        return puk
    }

    /**
     * A transport PIN reads only the first five elements.
     */
    fun transportPinFromIntArray(pinIntArray: IntArray): TransportPIN {
        val pin = FactoryProvider.createPasswordFactory().transportPIN()
        setDigitsForFiveDigitSecret(pin, pinIntArray)
        return pin
    }

    private fun setDigitsForFiveDigitSecret(secret: FiveDigitPassword, intArray: IntArray) {
        secret.setFirstDigit(intArray[0])
        secret.setSecondDigit(intArray[1])
        secret.setThirdDigit(intArray[2])
        secret.setFourthDigit(intArray[3])
        secret.setFifthDigit(intArray[4])
    }

    private fun setDigitsForTenDigitSecret(secret: PinUnblockingKey, intArray: IntArray) {
        // The call compiles only because PinUnblockingKey is a SixDigitPassword, so its first six
        // digits are shared with the six-digit path.
        setDigitsForSixDigitSecret(secret, intArray)
        secret.setSeventhDigit(intArray[6])
        secret.setEighthDigit(intArray[7])
        secret.setNinthDigit(intArray[8])
        secret.setTenthDigit(intArray[9])
    }

    private fun setDigitsForSixDigitSecret(secret: SixDigitPassword, intArray: IntArray) {
        setDigitsForFiveDigitSecret(secret, intArray)
        secret.setSixthDigit(intArray[5])
    }
}
