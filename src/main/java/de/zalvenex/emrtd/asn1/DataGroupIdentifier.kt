package de.zalvenex.emrtd.asn1

import org.bouncycastle.asn1.ASN1InputStream

/**
 * Identifier of a data group
 * @param[tagId] Integer representation of the hex tag id
 * @param[tagIdByte] byte representation of the data group tag
 * @param[dgNumber] Number of the data group
 * @property[creator] A creator function returning the DataGroup instance for the data group read from the stream
 */
enum class DataGroupIdentifier(val tagId: Int, val tagIdByte: Byte, val dgNumber: Int, val creator: (ASN1InputStream) -> DataGroup) {
    /**
     * Every tagIdByte equals 0x60 plus tagId, e.g. 0x60 + 0x01 = 0x61; keep both in step.
     */
    DG1(tagId = 0x01, tagIdByte = 0x61, dgNumber = 1, ::DG1),
    /**
     * tagId differs from dgNumber here and for DG4: 0x15 maps to tag byte 0x75.
     */
    DG2(0x15, 0x75.toByte(), 2, ::DG2),
    DG3(0x03, 0x63.toByte(), 3, ::DG3),
    DG4(0x16, 0x76.toByte(), 4, ::DG4),
    DG5(0x05, 0x65.toByte(), 5, ::DG5),
    DG7(0x07, 0x67.toByte(), 7, ::DG7),
    DG11(0x0B, 0x6B.toByte(), 11, ::DG11),
    DG12(0x0C, 0x6C.toByte(), 12, ::DG12),
    DG13(0x0D, 0x6D.toByte(), 13, ::DG13),
    DG14(0x0E, 0x6E.toByte(), 14, ::DG14),
    DG15(0x0F, 0x6F.toByte(), 15, ::DG15),
    DG16(0x10, 0x70.toByte(), 16, ::DG16),
}
