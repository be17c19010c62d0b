/*
 * Parses a DG2 data group's nested tagged ASN.1 structure down to one biometric record and
 * extracts the image embedded in it as an EMRTDImage. The init block walks the tags in a fixed
 * order, checking each one, then requires the format type entry and the record's two leading
 * 4-byte words. It then hex-encodes the record and uses the companion helpers to choose a media
 * type and to find where the image bytes start. Both steps search the same hex string for the same
 * markers, so they agree. Each explicit check throws IOException while the object is being
 * constructed.
 */
package de.zalvenex.emrtd.asn1

import de.zalvenex.eid.card.asn1.ASN1Utils
import de.zalvenex.emrtd.EMRTDImage
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.util.encoders.Hex

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

@Suppress("MagicNumber", "MatchingDeclarationName")
class DG2 internal constructor(
    inputStream: ASN1InputStream,
) : DataGroup(inputStream.readObject(), DataGroupIdentifier.DG2) {
    companion object {
        private const val BIOMETRIC_INFORMATION_TEMPLATE_GROUP_TEMPLATE_TAG = 0x61
        private const val BIOMETRIC_INFORMATION_TEMPLATE_TAG = 0x60
        private const val BIOMETRIC_FACIAL_RECORD_HEADER = 0x46414300
        private const val BIOMETRIC_VERSION_NUMBER = 0x30313000
        private const val JPEG_HEADER = "FFD8FF"
        private const val JPEG_2000_HEADER = "0000000C"
        private const val MIME_TYPE_JPEG = "image/jpeg"
        const val MIME_TYPE_JPEG2000 = "image/jp2"

        /**
         * JPEG is tested first. If a record holds byte-aligned markers of both kinds, it is
         * reported as JPEG.
         */
        private fun imageDataTypeAsMimeType(data: String) =
            when {
                indexOfByteAligned(data, JPEG_HEADER) >= 0 -> MIME_TYPE_JPEG
                indexOfByteAligned(data, JPEG_2000_HEADER) >= 0 -> MIME_TYPE_JPEG2000
                else -> throw IOException("Invalid DG2: imageDataType not recognized")
            }

        /**
         * Returns the index of a match only when it falls at an even hex-character offset, so a
         * marker that straddles two bytes is skipped. For example, in "0FFD8FF0" the match at
         * index 1 is rejected and the result is -1. The index counts hex characters, which is
         * twice the byte offset.
         */
        private fun indexOfByteAligned(
            data: String,
            marker: String,
        ): Int {
            var index = data.indexOf(marker, ignoreCase = true)
            while (index >= 0 && index % 2 != 0) {
                index = data.indexOf(marker, index + 1, ignoreCase = true)
            }
            return index
        }
    }

    val image: EMRTDImage

    init {
        // The DataGroup constructor has already checked baseObject's DG2 tag; its content is the
        // group template.
        val dg2Sequence = ASN1TaggedObject.getInstance(baseObject)
        val groupTemplate = ASN1TaggedObject.getInstance(dg2Sequence.baseObject)
        ASN1Utils.validateTag(groupTemplate, BIOMETRIC_INFORMATION_TEMPLATE_GROUP_TEMPLATE_TAG)

        // Only element 1 of the group template's sequence is read as the biometric template, so
        // just that one record is parsed.
        val biometricTemplate =
            ASN1TaggedObject.getInstance(
                ASN1Sequence.getInstance(groupTemplate.getBaseUniversal(false, 16))
                    .getObjectAt(1),
            )
        ASN1Utils.validateTag(biometricTemplate, BIOMETRIC_INFORMATION_TEMPLATE_TAG)

        // Element 0 of this sequence is the header template and element 1 is the biometric data
        // block.
        val beginning =
            ASN1Sequence.getInstance(biometricTemplate.getBaseUniversal(false, 16))

        val biometricHeaderTemplate = ASN1TaggedObject.getInstance(beginning.getObjectAt(0))
        ASN1Utils.validateTag(biometricHeaderTemplate, 0x01)

        val biometricHeaderTemplateSequence =
            ASN1Sequence.getInstance(biometricHeaderTemplate.getBaseUniversal(false, 16))
                .map { ASN1TaggedObject.getInstance(it) }

        // If a tag appears more than once, findLast keeps the last entry.
        val formatOwner =
            biometricHeaderTemplateSequence.findLast { it.tagNo == 0x07 }?.let {
                ASN1OctetString.getInstance(it.getBaseUniversal(false, 4))
            }
        val formatType =
            biometricHeaderTemplateSequence.findLast { it.tagNo == 0x08 }?.let {
                ASN1OctetString.getInstance(it.getBaseUniversal(false, 4))
            }

        // formatOwner is only checked for presence, and its value is never compared.
        if (formatOwner == null || formatType == null) {
            throw IOException("Invalid DG2: missing formatOwner or formatType")
        } else if (Hex.toHexString(formatType.octets) != "0008") {
            throw IOException("Invalid DG2: type of biometric data is not face data")
        }

        val biometricData = ASN1TaggedObject.getInstance(beginning.getObjectAt(1))
        val biometricDataAsBinary =
            ASN1OctetString.getInstance(biometricData.getBaseUniversal(false, 4))
                .octets

        // readInt reads big-endian and throws EOFException if the record is shorter than 4 bytes.
        val dataStream = DataInputStream(ByteArrayInputStream(biometricDataAsBinary))

        // read the first 4 bytes, that should contain the 'FAC\0' sequence
        if (dataStream.readInt() != BIOMETRIC_FACIAL_RECORD_HEADER) {
            throw IOException("Invalid DG2: biometric data contain invalid header")
        }
        // read next 4 bytes, that should contain version number
        if (dataStream.readInt() != BIOMETRIC_VERSION_NUMBER) {
            throw IOException("Invalid DG2: biometric data contain invalid version number")
        }

        // The marker search runs over the whole record, including the 8 header bytes already
        // checked. Everything from the match to the end is decoded, so any bytes after the image
        // stay in the result.
        val imageData = Hex.toHexString(biometricDataAsBinary)
        val imageMediaType = imageDataTypeAsMimeType(imageData)
        // The offset is always even, so the substring starts on a byte boundary and Hex.decode
        // gets whole bytes.
        val imageHexStart =
            if (imageMediaType == MIME_TYPE_JPEG2000) {
                indexOfByteAligned(imageData, JPEG_2000_HEADER)
            } else {
                indexOfByteAligned(imageData, JPEG_HEADER)
            }
        image =
            imageData
                .substring(imageHexStart)
                .let { Hex.decode(it) }
                .let { EMRTDImage(it, imageMediaType) }
    }
}
