/*
 * Maps a validated chip authentication protocol identifier to the symmetric cipher used for the
 * secure messaging keys. The DH and ECDH variants of each cipher map to the same algorithm.
 */
package de.zalvenex.emrtd.ca

import de.zalvenex.eid.card.asn1.ca.ObjectIdentifiers
import de.zalvenex.eid.card.crypto.keygeneration.CipherAlgorithm
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.eac.EACObjectIdentifiers

import java.io.IOException

object CAUtils {
    @Throws(IOException::class)
    fun getCipherAlgorithm(oid: ASN1ObjectIdentifier): CipherAlgorithm {
        // when compares by equality. Any identifier outside the eight listed throws IOException;
        // these are the same eight that CAInfoObjectsValidator accepts.
        return when (oid) {
            EACObjectIdentifiers.id_CA_DH_3DES_CBC_CBC, EACObjectIdentifiers.id_CA_ECDH_3DES_CBC_CBC -> CipherAlgorithm.DESede
            CAInfoObjectsValidator.ID_CA_DH_AES_CBC_CMAC_128, ObjectIdentifiers.ID_CA_ECDH_AES_CBC_CMAC_128 -> CipherAlgorithm.AES128
            CAInfoObjectsValidator.ID_CA_DH_AES_CBC_CMAC_192, CAInfoObjectsValidator.ID_CA_ECDH_AES_CBC_CMAC_192 -> CipherAlgorithm.AES192
            CAInfoObjectsValidator.ID_CA_DH_AES_CBC_CMAC_256, CAInfoObjectsValidator.ID_CA_ECDH_AES_CBC_CMAC_256 -> CipherAlgorithm.AES256
            else -> throw IOException("Invalid cipher algorithm")
        }
    }
}
