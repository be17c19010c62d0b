/*
 * Runs Basic Access Control against an eMRTD chip. It selects the application, gets the chip's
 * challenge, then sends a token that is encrypted and MACed with keys derived from the MRZ secret.
 * It checks the chip's reply and derives new session keys from the XOR of both random key halves.
 * Card errors are wrapped as BasicAccessControlException, while InvalidSecretException passes
 * through so the caller can ask for another MRZ.
 */
package de.zalvenex.emrtd.bac

import de.zalvenex.eid.card.StatusWordException
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.eid.card.api.NoEMRTDCardException
import de.zalvenex.eid.card.bac.apdus.ExternalAuthenticateBuilder
import de.zalvenex.eid.card.bac.apdus.SelectEMRTDApplicationBuilder
import de.zalvenex.eid.card.crypto.DESCBCCipher
import de.zalvenex.eid.card.crypto.DESMac3
import de.zalvenex.eid.card.crypto.keygeneration.SMKeyGenerator3DES
import de.zalvenex.eid.card.pace.apdus.InvalidSecretException
import de.zalvenex.eid.card.ta.apdus.GetChallengeBuilder
import de.zalvenex.emrtd.Utils.toImmutableByteArray
import de.zalvenex.emrtd.exception.BasicAccessControlException
import org.bouncycastle.util.Arrays

import java.io.IOException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class BAC(private val bacContext: BACContext) {

    /**
     * Each call selects the application again and draws fresh random values, so a retry after a
     * failure sends a new token.
     */
    @Throws(
        BasicAccessControlException::class,
        CardLostException::class,
        InvalidSecretException::class,
        NoEMRTDCardException::class
    )
    fun process(): BACResult {
        try {
            //select eMRTD application
            bacContext.card.transceive(
                SelectEMRTDApplicationBuilder().build()
            )

        } catch (sw: StatusWordException) {
            // A status word error here is reported as a missing eMRTD application, not as a BAC
            // failure.
            throw NoEMRTDCardException("Could not select emrtd application", sw)
        }


        val rndICBytes: ByteArray = try {
/**********************************************************
I) Get a Challenge from the eMRTD chip with the GET CHALLENGE command
 **********************************************************/
            LOGGER.info("Retrieve challenge from card")
            // The whole response body serves as RND.IC. The later check compares it against the
            // first 8 decrypted bytes, so a challenge of any other length can never match.
            bacContext.card.transceive(GetChallengeBuilder().build()).bytes
        } catch (e: CardProcessingException) {
            throw BasicAccessControlException("Failed to retrieve challenge", e)
        }
        val rndIFD = ByteArray(NONCE_RND_IFD_LENGTH)
        bacContext.secureRandom.nextBytes(rndIFD)
        val kifd = ByteArray(K_IFD_LENGTH)
        bacContext.secureRandom.nextBytes(kifd)
        // The token plaintext S is RND.IFD || RND.IC || K.IFD; with an 8-byte challenge that is 8
        // + 8 + 16 = 32 bytes.
        val S = Arrays.concatenate(Arrays.concatenate(rndIFD, rndICBytes), kifd) // nonce

        // copyOf(16) keeps the first 16 bytes of a longer secret and pads a shorter one with zero
        // bytes.
        val smKSeed = bacContext.mrzInformation.bytes.copyOf(16)

        LOGGER.info("Generate K_ENC and K_MAC")
        val smKeys = SMKeyGenerator3DES(smKSeed.toImmutableByteArray()).generate()

        LOGGER.info("Generate Authentication Token")
        // Each run uses its own cipher, keyed with this run's K_ENC.
        val cipher = DESCBCCipher()
        cipher.init(smKeys.kENC)
        val eIfd = cipher.encrypt(S.toImmutableByteArray())

        val mac3 = DESMac3(smKeys.kMAC)
        val mIfd = mac3.generate(eIfd)
        try {
/**********************************************************
II) Authenticate with the eMRTD chip with the MUTUAL AUTHENTICATE command
 **********************************************************/
            LOGGER.info("Transceive Authentication Token")
            val result = bacContext.card.transceive(
                ExternalAuthenticateBuilder().data(Arrays.concatenate(eIfd.bytes, mIfd.bytes).toImmutableByteArray()).build()
            )
            // The MAC is checked before decrypting, so a reply with a bad MAC is rejected before
            // its plaintext is used.
            if (!Arrays.areEqual(mac3.generate(result.eICC()).bytes, result.mICC().bytes))
                throw BasicAccessControlException("mICC wrong")

            val response = cipher.decrypt(result.eICC())
            // The decrypted reply holds RND.IC in bytes 0–7, RND.IFD in bytes 8–15 and K.IC in
            // bytes 16–31, which is S with the two nonces swapped.
            val rndIC = Arrays.copyOfRange(response.bytes, 0, 8)

/**********************************************************
III) Check if the received S matches the send S
 **********************************************************/
            if (!Arrays.areEqual(rndIC, rndICBytes)) throw BasicAccessControlException("challenge wrong")
            if (!Arrays.areEqual(Arrays.copyOfRange(response.bytes, 8, 16), rndIFD)) throw BasicAccessControlException("RndIFD wrong")
            val kICFromResult = Arrays.copyOfRange(response.bytes, 16, 32)
            if (K_IFD_LENGTH != kICFromResult.size) throw BasicAccessControlException("kIFD.size != kICFromResult.size")
/**********************************************************
IV) Calculate the shared secret
 **********************************************************/
            val smKSeedWithIC = calcKSeedWithIC(kifd, kICFromResult)
            // The session keys come from the XOR seed, not the MRZ seed, so they change with every
            // run.
            val termSmKeys = SMKeyGenerator3DES(smKSeedWithIC.toImmutableByteArray()).generate()

            // The nonces are returned because the caller builds the send sequence counter from
            // them.
            return BACResult(termSmKeys, rndIC, rndIFD)
        } catch (e: InvalidSecretException) {
            // Rethrown unchanged so the caller can treat it as a wrong MRZ and retry.
            throw e
        } catch (e: CardProcessingException) {
            throw BasicAccessControlException("Error during mutual authentication", e)
        } catch (e: IOException) {
            throw BasicAccessControlException("Error during mutual authentication", e)
        }
    }

    /**
     * XORs the key halves byte by byte into an array of kIfd's length, so kIc must be at least
     * that long; for example, 0x0F xor 0xF0 gives 0xFF.
     */
    private fun calcKSeedWithIC(kIfd: ByteArray, kIc: ByteArray): ByteArray {
        val newKifd = ByteArray(kIfd.size)
        for (i in kIfd.indices) newKifd[i] = (kIfd[i].toInt() xor kIc[i].toInt()).toByte()
        return newKifd
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(BAC::class.java)
        private const val K_IFD_LENGTH = 16
        private const val NONCE_RND_IFD_LENGTH = 8
    }
}
