/*
 * Parses data group 1 by reading one ASN.1 object and unwrapping two tagged layers. The inner
 * layer must carry MRZ_DATA_OBJECT_TAG, and its OCTET STRING content is decoded as a UTF-8 MRZ
 * string.
 */
package de.zalvenex.emrtd.asn1

import de.zalvenex.eid.card.asn1.ASN1Utils
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.BERTags
import java.io.IOException
import java.nio.charset.StandardCharsets

class DG1 @Throws(IOException::class) constructor(inputStream: ASN1InputStream) :
    DataGroup(inputStream.readObject(), DataGroupIdentifier.DG1) {
    val mrzString: String

    init {
        val obj = ASN1TaggedObject.getInstance(this.baseObject)
        val mrzDataObject = ASN1TaggedObject.getInstance(obj.baseObject)
        ASN1Utils.validateTag(mrzDataObject, MRZ_DATA_OBJECT_TAG)
        // Passing false treats the tag as implicit, so its content is read directly as an OCTET
        // STRING.
        val byteArray = ASN1OctetString.getInstance(mrzDataObject.getBaseUniversal(false, BERTags.OCTET_STRING)).octets
        mrzString = String(byteArray, StandardCharsets.UTF_8)
    }

    companion object {
        private const val MRZ_DATA_OBJECT_TAG: Int = 0x1F
    }
}
