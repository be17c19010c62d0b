/*
 * Models one chip authentication public key entry: a protocol OID, the key as
 * SubjectPublicKeyInfo, and an optional integer key id. getInstance reads these fields by position
 * from an ASN.1 sequence. It accepts only the DH and ECDH public-key OIDs and throws IOException
 * for any other.
 */
package de.zalvenex.emrtd.asn1

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.eac.EACObjectIdentifiers
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import java.io.IOException

class ChipAuthenticationPublicKeyInfo(
    val protocolOid: ASN1ObjectIdentifier,
    val chipAuthenticationPublicKey: SubjectPublicKeyInfo,
    val keyId: Int? = null
) {
    companion object {

        private const val MIN_EXPECTED_SEQUENCE_SIZE = 2

        private val allowed_oids = arrayOf(
            EACObjectIdentifiers.id_PK_DH,
            EACObjectIdentifiers.id_PK_ECDH
        )

        @Throws(IOException::class)
        fun getInstance(seq: ASN1Sequence): ChipAuthenticationPublicKeyInfo {
            val oid = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0))
            // contains compares OIDs by equality, so sub-arcs of the allowed OIDs are rejected.
            if (allowed_oids.contains(oid)) {
                val chipAuthKey = SubjectPublicKeyInfo.getInstance(seq.getObjectAt(1))
                // A third element becomes the key id, while a two-element sequence leaves it null;
                // toInt keeps only the low 32 bits of larger values.
                val keyId = if (seq.size() > 2) {
                    ASN1Integer.getInstance(seq.getObjectAt(2)).value.toInt()
                } else {
                    null
                }
                return ChipAuthenticationPublicKeyInfo(oid, chipAuthKey, keyId)
            }
            throw IOException("No valid ChipAuthenticationPublicKeyInfo oid found")
        }
    }
}
