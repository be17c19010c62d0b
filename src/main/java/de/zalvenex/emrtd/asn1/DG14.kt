/*
 * Parses data group 14 as a tagged SET of security info sequences and sorts each entry by its
 * leading OID. Entries under the chip authentication DH or ECDH branches become CAInfo objects,
 * and entries under the EAC public-key branch become ChipAuthenticationPublicKeyInfo objects. All
 * other entries are skipped. Both lists are built once during construction.
 */
package de.zalvenex.emrtd.asn1

import de.zalvenex.eid.card.api.security.ObjectIdentifiers
import de.zalvenex.eid.card.asn1.ca.CAInfo
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.eac.EACObjectIdentifiers
import java.io.IOException

class DG14 @Throws(IOException::class) constructor(inputStream: ASN1InputStream) :
    DataGroup(inputStream.readObject(), DataGroupIdentifier.DG14) {

    val caInfos: List<CAInfo>
    val caPublicKeyInfos: List<ChipAuthenticationPublicKeyInfo>

    init {
        val obj = ASN1TaggedObject.getInstance(baseObject)
        val securityInfos = ASN1Set.getInstance(obj.baseObject)

        val caInfos = ArrayList<CAInfo>()
        val paInfos = ArrayList<ChipAuthenticationPublicKeyInfo>()

        securityInfos.forEach {
            val seq = ASN1Sequence.getInstance(it)

            val oid = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0))

            // on() matches only OIDs strictly below the given arc, so the bare arc itself does not
            // match.
            if (oid.on(ObjectIdentifiers.CA_PROTOCOL)){
                if (oid.on(ObjectIdentifiers.CA_ECDH_PROTOCOL) ||
                    oid.on(ObjectIdentifiers.CA_DH_PROTOCOL)){
                    val caInfo = CAInfo.getInstance(seq)
                    caInfos.add(caInfo)
                }
            }

            // This test is separate from the one above. An id_PK entry that is neither DH nor ECDH
            // makes getInstance throw IOException, which aborts the whole data group.
            if (oid.on(EACObjectIdentifiers.id_PK)){
                val paInfo = ChipAuthenticationPublicKeyInfo.getInstance(seq)
                paInfos.add(paInfo)
            }
        }
        // toList copies the working lists, so callers cannot change them through the exposed
        // references.
        this.caInfos = caInfos.toList()
        this.caPublicKeyInfos = paInfos.toList()
    }
}
