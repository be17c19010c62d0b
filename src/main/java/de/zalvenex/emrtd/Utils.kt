/*
 * Parses trust material from ASN.1 streams: a certificate revocation list, and an ICAO CSCA master
 * list carried inside CMS SignedData. Each parser reads a single ASN.1 object from the stream. A
 * byte array extension converts Kotlin arrays into the imported immutable byte array type.
 */
package de.zalvenex.emrtd

import de.zalvenex.eid.card.api.ByteArray
import de.zalvenex.eid.card.api.ImmutableByteArray
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Object
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.cms.ContentInfo
import org.bouncycastle.asn1.cms.SignedData
import org.bouncycastle.asn1.icao.CscaMasterList
import org.bouncycastle.asn1.icao.ICAOObjectIdentifiers
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.provider.X509CRLParser
import org.bouncycastle.x509.util.StreamParsingException
import org.slf4j.LoggerFactory
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.X509CRL

object Utils {

    private val LOGGER = LoggerFactory.getLogger(Utils::class.java)

    private val BOUNCYCASTLE_PROVIDER = BouncyCastleProvider()


    @JvmStatic
    @Throws(StreamParsingException::class, IOException::class)
    fun retrieveCRLFromStream(inputStream: InputStream): X509CRL {
        // Only the first ASN.1 object is read, then re-encoded, so the CRL parser sees exactly
        // that object and any trailing bytes in the stream are ignored.
        val baseObject: ASN1Object = ASN1InputStream(inputStream).readObject()
        val x509CRLParser = X509CRLParser()
        x509CRLParser.engineInit(ByteArrayInputStream(baseObject.encoded))
        val result = x509CRLParser.engineRead()
        // The safe cast turns both a null result and a non-CRL object into the IOException.
        return result as? X509CRL ?: throw IOException("Could not parse Certificate Revocation List")
    }


    @JvmStatic
    @Throws(IOException::class)
    fun retrieveMasterListFromStream(inputStream: InputStream): CscaMasterList {
        val `object` = ASN1InputStream(inputStream).readObject()
        // These getInstance conversions throw the library's own exceptions, not IOException, when
        // the structure does not match.
        val signedData = ContentInfo.getInstance(ASN1Sequence.getInstance(`object`)).content
        val encapContentInfo = SignedData.getInstance(signedData).encapContentInfo
        // Signed content of any other type is rejected before its payload is interpreted as a
        // master list.
        if (encapContentInfo.contentType != ICAOObjectIdentifiers.id_icao_cscaMasterList) {
            throw IOException("No CscaMasterList object found in file!")
        }
        // The encapsulated content is an OCTET STRING whose bytes are the encoded master list
        // itself.
        val asn1OctetString = ASN1OctetString.getInstance(encapContentInfo.content)
        return CscaMasterList.getInstance(asn1OctetString.octets)
    }

    private const val TD1_MRZ_NUM_LINES = 3
    private const val TD3_MRZ_NUM_LINES = 2

    /**
     * In this file ByteArray means the imported type, so the receiver must be written as
     * kotlin.ByteArray.
     */
    fun kotlin.ByteArray.toImmutableByteArray(): ByteArray {
        return ImmutableByteArray.of(this)
    }


}
