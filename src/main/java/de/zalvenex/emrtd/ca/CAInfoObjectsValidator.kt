/*
 * Checks the chip authentication info entries read from the chip against one supported version and
 * a fixed set of protocol identifiers, then cross-checks their key identifiers against those of
 * the public key info entries. A failed check throws IOException, and nothing is returned or
 * modified. The AES identifiers built here are public because CAUtils compares against the same
 * values when it picks a cipher.
 */
package de.zalvenex.emrtd.ca

import de.zalvenex.eid.card.api.security.ObjectIdentifiers
import de.zalvenex.eid.card.asn1.ca.CAInfo
import de.zalvenex.emrtd.asn1.ChipAuthenticationPublicKeyInfo
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.eac.EACObjectIdentifiers

import java.io.IOException

import de.zalvenex.eid.card.asn1.ca.ObjectIdentifiers as CAObjectIdentifiers

object CAInfoObjectsValidator {
    private const val SUPPORTED_CA_VERSION = 1

    /**
     * Each identifier appends a final arc to the DH or ECDH protocol arc. CAUtils matches these
     * exact objects, so any identifier accepted here must also appear in its mapping.
     */
    val ID_CA_DH_AES_CBC_CMAC_128 = ObjectIdentifiers.CA_DH_PROTOCOL.branch("2")
    val ID_CA_DH_AES_CBC_CMAC_192 = ObjectIdentifiers.CA_DH_PROTOCOL.branch("3")
    val ID_CA_DH_AES_CBC_CMAC_256 = ObjectIdentifiers.CA_DH_PROTOCOL.branch("4")
    /**
     * The ECDH AES-128 identifier is not built here. It is taken from CAObjectIdentifiers, both in
     * validOIDs and in CAUtils.
     */
    val ID_CA_ECDH_AES_CBC_CMAC_192 = ObjectIdentifiers.CA_ECDH_PROTOCOL.branch("3")
    val ID_CA_ECDH_AES_CBC_CMAC_256 = ObjectIdentifiers.CA_ECDH_PROTOCOL.branch("4")

    /**
     * Membership uses contains, which relies on ASN1ObjectIdentifier equality, so identifiers
     * parsed from the chip match by value.
     */
    private val validOIDs = arrayOf(
        EACObjectIdentifiers.id_CA_DH_3DES_CBC_CBC,
        ID_CA_DH_AES_CBC_CMAC_128,
        ID_CA_DH_AES_CBC_CMAC_192,
        ID_CA_DH_AES_CBC_CMAC_256,
        EACObjectIdentifiers.id_CA_ECDH_3DES_CBC_CBC,
        CAObjectIdentifiers.ID_CA_ECDH_AES_CBC_CMAC_128,
        ID_CA_ECDH_AES_CBC_CMAC_192,
        ID_CA_ECDH_AES_CBC_CMAC_256
    )

    @Throws(IOException::class)
    fun validateCAInfos(caInfos: List<CAInfo>, caPublicKeyInfos: List<ChipAuthenticationPublicKeyInfo>) {
        // all returns true on an empty list, so an empty caInfos passes every check in this
        // method.
        if (!caInfos.all { it.version == SUPPORTED_CA_VERSION }) {
            throw IOException("Only version $SUPPORTED_CA_VERSION is supported for ChipAuthenticationInfo")
        }
        if (!caInfos.all { validOIDs.contains(it.protocolOid) }) {
            throw IOException("Invalid oid for cainfo")
        }

        // With zero or one public key info, key ids are optional. With two or more, every public
        // key info and every CAInfo must carry one, so that the caller can pair them by id.
        if (caPublicKeyInfos.size > 1) {
            if (!caPublicKeyInfos.all { it.keyId != null }) {
                throw IOException("Contains invalid ChipAuthenticationPublicKeyInfo")
            }
            if (!caInfos.all {
                    it.keyId.isPresent
                }) {
                throw IOException("KeyId must be present in any ChipAuthenticationInfo if there are multiple ChipAuthenticationPublicKeyInfo")
            }
        }

        // For example, CAInfo key ids 1 and 2 against public key ids 1 and 3 throw, because 2 is
        // missing. A CAInfo without a key id adds nothing to the list, so it always passes this
        // check.
        val keyIdsInCaInfos = caInfos.mapNotNull { caInfo: CAInfo -> if (caInfo.keyId.isPresent) caInfo.keyId.get().parameterId else null }
        val keyIdsInPublicKeyInfos = caPublicKeyInfos.mapNotNull { caPublicKeyInfo: ChipAuthenticationPublicKeyInfo -> caPublicKeyInfo.keyId }

        if (!keyIdsInPublicKeyInfos.containsAll(keyIdsInCaInfos)) {
            throw IOException("Local key identifier(s) not disclosed in ChipAuthenticationPublicKeyInfo")
        }
    }
}
