package de.zalvenex.emrtd.pa

import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.util.DigestFactory
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.DefaultAlgorithmNameFinder
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

/**
 * Crypto utility singleton class.
 */
object CryptoUtils {
    private val BOUNCYCASTLE_PROVIDER = BouncyCastleProvider()

    /**
     * Gets the digest (cryptographic hash function) for the given algorithm identifier,
     * falling back to SHA-1 for unrecognised algorithms.
     *
     * @param dgHashAlgorithmIdentifier the digest algorithm
     * @return the digest to use
     */
    fun getDigestForAlgorithmName(dgHashAlgorithmIdentifier: AlgorithmIdentifier): Digest {
        // Any algorithm name other than these four, SHA1 included, gets a new SHA-1 digest.
        val digestAlgorithmName = DefaultAlgorithmNameFinder().getAlgorithmName(dgHashAlgorithmIdentifier.algorithm)
        when (digestAlgorithmName) {
            "SHA224" -> return DigestFactory.createSHA224()
            "SHA256" -> return DigestFactory.createSHA256()
            "SHA384" -> return DigestFactory.createSHA384()
            "SHA512" -> return DigestFactory.createSHA512()
            else -> return DigestFactory.createSHA1()
        }
    }

    /**
     * Hashes data with the supplied digest
     *
     * @param digest the digest to hash with
     * @param data the data to hash
     * @return hash of data
     */
    fun hashData(digest: Digest, data: ByteArray): ByteArray {
        digest.update(data, 0, data.size)
        // Output length follows the digest, e.g. 32 bytes for SHA-256, 20 for SHA-1.
        val out = ByteArray(digest.digestSize)
        // doFinal also resets the digest, so the next call starts clean.
        digest.doFinal(out, 0)
        return out
    }

    /**
     * Hashes any N bytes of public key data with the SHA-1 algorithm,
     * returning the hash
     * @param publicKey the public key data
     * @return hash of public key data
     */
    fun hashPublicKey(publicKey: ByteArray): ByteArray {
        return hashData(DigestFactory.createSHA1(), publicKey)
    }

    @Throws(CertificateException::class)
    fun toX509Certificate(holder: X509CertificateHolder): X509Certificate {
        // Uses the BouncyCastle provider held by this object.
        return JcaX509CertificateConverter()
            .setProvider(BOUNCYCASTLE_PROVIDER).getCertificate(holder)
    }
}
