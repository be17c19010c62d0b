/*
 * Parses an EF.SOD into its CMS signed data, the embedded LDS security object and a document
 * signer certificate, and answers data-group hash lookups against it. getInstance unwraps a tagged
 * object into a CMS ContentInfo. It requires the signed content to be an LDS security object and
 * picks the first certificate in the store. The hash methods then search the object's data-group
 * hash entries by number.
 */
package de.zalvenex.emrtd.asn1

import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Object
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.cms.ContentInfo
import org.bouncycastle.asn1.icao.DataGroupHash
import org.bouncycastle.asn1.icao.ICAOObjectIdentifiers
import org.bouncycastle.asn1.icao.LDSSecurityObject
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.util.CollectionStore

import java.io.IOException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Representation of the EF.SOD file
 */
public data class EFSod(private val source: ByteArray,
                 private val ldsSecurityObject: LDSSecurityObject,
                 public val signedData: CMSSignedData,
                 public val documentSignerCertificate: X509CertificateHolder)
{
    /**
     * Returns the encoding produced from the parsed top-level object, not bytes copied from the
     * stream.
     */
    public fun getASN1Encoded(): ByteArray = source

    /**
     * Returns the Hash Algorithm used for the sodFile.
     */
	public val dGHashAlgorithmIdentifier: AlgorithmIdentifier
		get() = ldsSecurityObject.digestAlgorithmIdentifier

    /**
     * Finds the DataGroupHash object matching the passed dataGroupNumber, and returns the hash value as a byte array.
     */
	public fun getHashForDataGroup(dataGroupNumber: Int): ByteArray? =
        ldsSecurityObject.datagroupHash
            .find { it.dataGroupNumber == dataGroupNumber }
            ?.let { it.dataGroupHashValue?.octets }

	/**
	 * Checks whether this EF.SOD contains the given hash in the [DataGroupHash] for the given data group number.
	 */
	@Throws(IOException::class)
	public fun verifyContainsDataGroupHash(dgNumber: Int, dgHash: ByteArray) {
		// Any single matching entry is enough, so duplicates for one number don't matter.
		for(dgHashObj in ldsSecurityObject.datagroupHash) {
			if(dgHashObj.dataGroupNumber == dgNumber && dgHashObj.dataGroupHashValue.octets.contentEquals(dgHash)) {
				return
			}
		}
		// Reached when no entry has both the number and equal hash bytes, including when the
		// number is present with a different hash.
		throw IOException("EF.SOD does not contain hash for DataGroup $dgNumber")
	}

    public companion object {
        public val LOGGER: Logger = LoggerFactory.getLogger(EFSod::class.java)

	    /**
	     * Reads the Sod data structure from the given [ASN1InputStream].
	     */
        public fun getInstance(inputStream: ASN1InputStream): EFSod {
            // Reads exactly one object; the tagged wrapper's inner object must be a ContentInfo.
            val sequence: ASN1Object = inputStream.readObject()
            val envelopedData: ASN1TaggedObject = ASN1TaggedObject.getInstance(sequence)
            val contentInfo: ContentInfo = ContentInfo.getInstance(envelopedData.baseObject)

            val sod = CMSSignedData(contentInfo)
            // Any other content type is rejected before the content is parsed as an LDS security
            // object.
            if (sod.signedContent.contentType != ICAOObjectIdentifiers.id_icao_ldsSecurityObject) {
                throw IOException("No LDS security object found in EF.SOD!")
            }

            val ldsSecObject = LDSSecurityObject.getInstance(sod.signedContent.content)
            // Only version 1 gets the count checks and the warning; other versions still fail at
            // the next step if the store is empty.
            if (ldsSecObject.version == 1) {
                if ((sod.certificates as CollectionStore<X509CertificateHolder?>).count() <= 0) {
                    throw IOException("No certificates found in EF.SOD!")
                }
                if ((sod.certificates as CollectionStore<X509CertificateHolder?>).count() != 1) {
                    LOGGER.warn("More than one certificate in EF.SOD LDSSecurityObject")
                }
            }

            // The first certificate in store order is taken as the document signer.
            val documentSignerCertificate = (sod.certificates as CollectionStore<X509CertificateHolder>).firstOrNull() as X509CertificateHolder? ?: throw IOException("No document signer certificate found")

            return EFSod(sequence.encoded, ldsSecObject, sod, documentSignerCertificate)
        }
    }
}
