/*
 * Parses the raw bytes of an EF.COM file into the LDS version, the Unicode version and the list of
 * present data groups. It keeps the original bytes for later re-export. getInstance checks the
 * outer tag and finds the LDS version element by searching the hex text. It then walks the
 * remaining fixed-layout elements by computing each offset from the previous element's size. Each
 * element is read by a helper that checks its tag and length and throws IOException on a mismatch.
 */
package de.zalvenex.emrtd.asn1

import org.bouncycastle.util.encoders.Hex

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Representation of the EF.COM file
 */
public data class EFCom(private val source: ByteArray,
                 public val ldsVersionNumber: String,
                 public val unicodeVersionNumber: String,
                 public val dataGroupList: List<DataGroupIdentifier>) {

    /**
     * Returns the exact array passed to getInstance, not a re-encoding.
     */
    public fun getASN1Encoded(): ByteArray = source

    public companion object {
        /**
         * Expected first byte of the input; anything else is rejected before any offset is
         * computed.
         */
        private const val EF_COM_TAG_ID = 0x60

        /**
         * Second byte of the two-byte tags 5F01 and 5F36; the leading 5F is checked separately in
         * getVersionNumberObject.
         */
        private const val LDS_VERSION_NUMBER_TAG = 0x01
        private const val UNICODE_VERSION_NUMBER_TAG = 0x36
        private const val DG_TAG_LIST_TAG = 0x5C

        /**
         * Searched for in the hex text so that any number of length bytes after the outer tag can
         * be skipped.
         */
        private const val LDS_VERSION_NUMBER_TAG_STRING = "5F01"
        /**
         * Required content lengths; the element's length byte must equal these exactly.
         */
        private const val LDS_VERSION_NUMBER_LENGTH = 4
        private const val UNICODE_VERSION_NUMBER_LENGTH = 6

        @Throws(IOException::class)
        public fun getInstance(bytes: ByteArray): EFCom {
            if (bytes[0] != EF_COM_TAG_ID.toByte()) {
                throw IOException("Invalid tag")
            }

            // Two hex characters per byte, so halving this index gives the byte position of 5F01
            // when the match starts on an even character.
            val indexOfLdsVersionTag = Hex.toHexString(bytes)
                    .toUpperCase(Locale.ROOT)
                    .indexOf(LDS_VERSION_NUMBER_TAG_STRING)
            // Counts the bytes between the outer tag and 5F01; for 60 16 5F 01 …, 5F01 is at
            // character 4, byte 2, so this is 1 and the LDS element is read at byte 2.
            val unicodeVersionNumberOffset = bytes.slice(1..indexOfLdsVersionTag/2 - 1).size

            val ldsVersion = getVersionNumberObject(LDS_VERSION_NUMBER_TAG, LDS_VERSION_NUMBER_LENGTH,
                    bytes, unicodeVersionNumberOffset + 1)
            // Continuing the example, 4 + 1 + 1 + 2 = 8 and the Unicode element is read at byte 9,
            // which is 2 + 3 header bytes + 4 content bytes.
            val unicodeVersionOffset = ldsVersion.size + unicodeVersionNumberOffset + 1 + 2
            val unicodeVersion = getVersionNumberObject(UNICODE_VERSION_NUMBER_TAG, UNICODE_VERSION_NUMBER_LENGTH,
                   bytes, unicodeVersionOffset + 1)
            // In the example, 6 + 8 + 1 + 2 = 17, so the list is read at byte 18, which is 9 + 3 +
            // 6.
            val dataGroupListOffset = unicodeVersion.size + unicodeVersionOffset + 1 + 2
            val dataGroupListObject = getDataGroupList(bytes, dataGroupListOffset + 1)

            return EFCom(
                    source = bytes,
                    ldsVersionNumber = String(ldsVersion, StandardCharsets.UTF_8),
                    unicodeVersionNumber = String(unicodeVersion, StandardCharsets.UTF_8),
                    dataGroupList = dataGroupListObject.mapNotNull { DataGroupIdentifier.values().find { id -> id.tagIdByte == it } },
            )

        }

        @Throws(IOException::class)
        private fun getVersionNumberObject(
            tagToCheck: Int,
            versionNumberLength: Int,
            bytes: ByteArray,
            offset: Int,
        ): ByteArray {
            // The element layout is 5F, tag, one length byte, then content.
            if (bytes[offset] != 0x5F.toByte() || bytes[offset + 1] != tagToCheck.toByte()) {
                throw IOException("Invalid tag")
            }
            val lengthByte = bytes[offset + 2]
            if (lengthByte != versionNumberLength.toByte()) {
                throw IOException("Invalid length for version number tag $tagToCheck")
            }
            // With offset 2 and length 4, this takes bytes 5..8.
            return bytes.slice(offset + 3..offset + 3 + lengthByte - 1).toByteArray()
        }

        @Throws(IOException::class)
        private fun getDataGroupList(bytes: ByteArray, offset: Int): List<Byte> {
            if (bytes[offset] != DG_TAG_LIST_TAG.toByte()) {
                throw IOException("Invalid tag")
            }
            val lengthByte = bytes[offset + 1]
            // The single length byte gives the number of tag bytes that follow, with one byte per
            // data group.
            return bytes.slice(offset + 2..offset + 2 + lengthByte - 1)
        }
    }
}
