/*
 * Runs chip authentication over an existing secure messaging channel and returns a new adapter
 * keyed with freshly derived session keys. execute validates the info lists and takes the first
 * CAInfo with its matching chip public key. It then generates an ephemeral key pair on that key's
 * domain parameters and sends the ephemeral public key using the commands that fit the cipher,
 * 3DES or AES. Finally it derives the session keys locally from the ephemeral private key and the
 * chip's static key. IO, card and protocol errors are logged and surface as
 * ChipAuthenticationException.
 */
package de.zalvenex.emrtd.ca

import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.eid.card.api.ImmutableByteArray
import de.zalvenex.eid.card.asn1.ca.CAInfo
import de.zalvenex.eid.card.asn1.ca.EphemeralPublicKey
import de.zalvenex.eid.card.ca.ChipAuthenticationException
import de.zalvenex.eid.card.ca.apdus.GeneralAuthenticateBuilder
import de.zalvenex.eid.card.ca.apdus.GeneralAuthenticateCAVersion1Builder
import de.zalvenex.eid.card.ca.apdus.MSESetATBuilder
import de.zalvenex.eid.card.ca.apdus.MSESetKatBuilder
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm
import de.zalvenex.eid.card.crypto.keygeneration.KeyPairGenerator
import de.zalvenex.eid.card.crypto.keygeneration.SMKeyGenerator3DES
import de.zalvenex.eid.card.crypto.keygeneration.SMKeyGeneratorAES
import de.zalvenex.eid.card.sm.SMAdapter
import de.zalvenex.emrtd.Utils.toImmutableByteArray
import de.zalvenex.emrtd.asn1.ChipAuthenticationPublicKeyInfo
import org.bouncycastle.crypto.AsymmetricCipherKeyPair
import org.bouncycastle.crypto.params.DHPublicKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.util.PublicKeyFactory
import org.bouncycastle.util.BigIntegers

import java.io.IOException
import java.security.SecureRandom

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The commands go through smAdapter's current channel. Only its card is reused for the adapter
 * that execute returns.
 */
class ChipAuthenticationExecutor(private val smAdapter: SMAdapter, private val secureRandom: SecureRandom, private val caInfos : List<CAInfo>, private val caPublicKeyInfos : List<ChipAuthenticationPublicKeyInfo>) {
    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(ChipAuthenticationExecutor::class.java)
    }

    @Throws(IOException::class)
    private fun generateEphemeralPublicKey(keyPair: AsymmetricCipherKeyPair): EphemeralPublicKey {
        val publicKey = keyPair.public
        if (publicKey is ECPublicKeyParameters) {
            // The EC public key is sent as an uncompressed point, carrying both coordinates.
            val encodedPublicKey = publicKey.q.getEncoded(false)
            return EphemeralPublicKey(encodedPublicKey.toImmutableByteArray())
        } else if (publicKey is DHPublicKeyParameters) {
            // Y is encoded unsigned and left-padded with zeros to the byte length of the
            // modulus.
            val encodedPublicKey = BigIntegers.asUnsignedByteArray((publicKey.parameters.p.bitLength() + 7) / 8, publicKey.y)
            return EphemeralPublicKey(encodedPublicKey.toImmutableByteArray())
        }
        // Key pairs that are neither EC nor DH are rejected before any command is sent.
        throw IOException("Generated keypair has unsupported format")
    }

    @Throws(CardProcessingException::class, IOException::class)
    private fun sendMSESetATAndGeneralAuth(caInfo: CAInfo, publicKey: EphemeralPublicKey) {

        // MSE:Set AT selects the protocol and, when present, the key id. It must go out before
        // General Authenticate, which relies on that selection.
        val mseSetAT = MSESetATBuilder()
            .cryptographicMechanismReference(caInfo.cryptographicMechanismReference)
            .caParameterId(caInfo.keyId)
            .build()
        smAdapter.transceive(mseSetAT)

        // The General Authenticate encoding is chosen by the CAInfo version.
        val generalAuthenticate = if (caInfo.version == 1) {
            GeneralAuthenticateCAVersion1Builder()
                .ephemeralPublicKey(publicKey)
                .build()
        } else {
            GeneralAuthenticateBuilder()
                .ephemeralPublicKey(publicKey)
                .build()
        }
        // Response handling and error signalling are left to transceive. Card failures surface as
        // CardProcessingException.
        smAdapter.transceive(generalAuthenticate)
    }


    @Throws(CardProcessingException::class, IOException::class)
    private fun sendMSESetKat(caInfo: CAInfo, publicKey: EphemeralPublicKey) {
        // On the 3DES path a single MSE:Set KAT carries the ephemeral key itself, and no General
        // Authenticate follows.
        val mseSetKAT = MSESetKatBuilder()
            .ephemeralPublicKey(publicKey)
            .caParameterId(caInfo.keyId)
            .build()
        smAdapter.transceive(mseSetKAT)
    }

    @Throws(ChipAuthenticationException::class)
    private fun sendPublicKeyToCard(cipherAlgorithm: CipherAlgorithm, caInfo: CAInfo, keyPair: AsymmetricCipherKeyPair) {
        // The key is encoded before branching, so an unsupported key type fails before any command
        // reaches the card.
        val ephemeralPublicKey = generateEphemeralPublicKey(keyPair)
        when (cipherAlgorithm) {
            CipherAlgorithm.DESede -> sendMSESetKat(caInfo, ephemeralPublicKey)
            // Any other CipherAlgorithm value is rejected here rather than sent.
            CipherAlgorithm.AES128, CipherAlgorithm.AES192, CipherAlgorithm.AES256 -> sendMSESetATAndGeneralAuth(caInfo, ephemeralPublicKey)
            else -> throw ChipAuthenticationException("Invalid cipher algorithm")
        }
    }

    /**
     * Precondition: caInfos is non-empty. The adapter passed in is left unchanged, and a new
     * SMAdapter on the same card is returned.
     */
    fun execute(): SMAdapter {
        LOGGER.trace("Number of ChipAuthenticationInfo entries: " + caInfos.size)
        try {
            LOGGER.info("Validate ChipAuthenticationInfo and ChipAuthenticationPublicKeyInfo objects")
            CAInfoObjectsValidator.validateCAInfos(caInfos, caPublicKeyInfos)

            // Only the first CAInfo drives the protocol. Any others are validated but not used. An
            // empty list makes first() throw NoSuchElementException, which none of the handlers
            // below catch.
            val caInfo: CAInfo = caInfos.first()
            // A single public key info is used whatever its key id. With more than one, validation
            // has already ensured that caInfo carries a key id to match on.
            val caPublicKeyInfo: ChipAuthenticationPublicKeyInfo = if (caPublicKeyInfos.size != 1) {
                caPublicKeyInfos.firstOrNull { it.keyId == caInfo.keyId.get().parameterId } ?:throw ChipAuthenticationException("No matching keyID found in ChipAuthenticationPublicKeyInfo")
            } else {
                caPublicKeyInfos.first()
            }
            // The ephemeral pair is generated on the chip key's own domain parameters, so that
            // both sides' key agreement works in the same group.
            val parameters = PublicKeyFactory.createKey(caPublicKeyInfo.chipAuthenticationPublicKey)
            val keyPair = KeyPairGenerator().generateKeyPair(parameters, secureRandom)
            // The protocol identifier was checked by the validator, so this mapping only throws
            // for identifiers missing from CAUtils.
            val cipherAlgorithm = CAUtils.getCipherAlgorithm(caInfo.protocolOid)
            sendPublicKeyToCard(cipherAlgorithm, caInfo, keyPair)
            // The session keys come from the ephemeral private key and the chip's static public
            // key. The chip derives the same keys from the ephemeral public key it received.
            val smKeyGenerator = if (cipherAlgorithm != CipherAlgorithm.DESede) SMKeyGeneratorAES(keyPair.private, parameters, cipherAlgorithm) else SMKeyGenerator3DES(
                keyPair.private,
                parameters
            )
            val smKeys = smKeyGenerator.generate()

            // Only the 3DES adapter is additionally given a single zero byte. The AES adapter gets
            // the keys alone.
            return  if (cipherAlgorithm != CipherAlgorithm.DESede) SMAdapter(smAdapter.card, smKeys) else SMAdapter(smAdapter.card, smKeys, ImmutableByteArray.of(byteArrayOf(0)))
        } catch (ex: IOException) {
            LOGGER.error("error during Chip Authentication", ex)
            throw ChipAuthenticationException("Error during IO operation", ex)
        } catch (ex: ChipAuthenticationException) {
            LOGGER.error("error during Chip Authentication", ex)
            throw ex
        } catch (ex: CardProcessingException) {
            LOGGER.error("error during Chip Authentication", ex)
            throw ChipAuthenticationException("Error during MSESetAT/GeneralAuthenticate or MSESetKAT", ex)
        }
    }
}
