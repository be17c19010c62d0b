/*
 * Represents one H.265 NAL unit as a buffer holding its two-byte header and its payload, and
 * splits Annex B byte streams into such units. findNextNalu scans for a 00 00 01 start code.
 * getNalu uses that scan to find where the current unit ends, cuts the unit out as a subset, and
 * reports the following start code's length through an IntegerHolder so a caller can step to the
 * next unit. The header accessors mask fields out of the first 16 bits without shifting them.
 */
package fm.liveswitch.h265;

import fm.liveswitch.Binary;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.IntegerHolder;

public class Nalu {
    private static DataBuffer __startCode;
    private DataBuffer _buffer;

    static {
        byte[] data = new byte[4];
        data[3] = 1;
        __startCode = DataBuffer.wrap(data);
    }

    public Nalu() {
    }

    public static Nalu getNalu(DataBuffer buffer) {
        IntegerHolder offset = new IntegerHolder(0);
        Nalu nalu = Nalu.getNalu(buffer, 0, offset);
        offset.getValue();
        return nalu;
    }

    public Nalu(DataBuffer buffer) {
        this.setBuffer(buffer);
    }

    /**
     * Expects start to be the index just past a start code. The holder returns the length (3 or 4)
     * of the start code after this unit, start itself when no later start code exists, or 0 when
     * start lies past the buffer.
     */
    public static Nalu getNalu(DataBuffer buffer, int start, IntegerHolder startCodeLength) {
        if (start > buffer.getLength()) {
            startCodeLength.setValue(0);
            return null;
        }

        // find next Nalu
        int nextNaluStart = findNextNalu(buffer, start);

        // get length of first start code
        startCodeLength.setValue(start);
        int naluLength;
        // Without a later start code the unit runs to the buffer end; naluLength serves as an end
        // index, not a length, in the subset below.
        if (nextNaluStart < 0) {
            naluLength = buffer.getLength();
        }
        else {
            // A zero byte just before 00 00 01 means a four-byte start code. Example: 00 00 00 01,
            // 10 bytes, 00 00 00 01, 5 bytes gives a next start of 18; byte 14 is zero, so the end
            // index is 14 and the unit is subset(4, 10).
            if (buffer.read8(nextNaluStart - 4) == 0) {
                startCodeLength.setValue(4);
            }
            else {
                startCodeLength.setValue(3);
            }
            naluLength = nextNaluStart - startCodeLength.getValue();
        }

        // get Nalu
        Nalu nalu = new Nalu(buffer.subset(start, naluLength - start));

        // check for invalid Nalu
        if (nalu.getFBit() || nalu.getType() == -1) {
            // Units with the F bit set or a type of -1 are skipped by recursing from the end index
            // plus the start code length, just past the following start code.
            return getNalu(buffer, startCodeLength.getValue() + naluLength, startCodeLength);
        }
        else {
            return nalu;
        }
    }

    public static int findNalu(DataBuffer b) {
        return findNextNalu(b, 0);
    }

    /**
     * Returns the index just past the first 00 00 01 at or after offset, or -1. With 00 00 00 01
     * in front, read24 gives 0 at offset 0 and 1 at offset 1, so 4 is returned. A match at the
     * initial offset counts only if that offset is below the length minus 3.
     */
    public static int findNextNalu(DataBuffer b, int offset) {
        int length = b.getLength() - 3;
        boolean end = offset >= length;
        boolean naluFound = false;

        // check for start code at inital offset
        if (b.read24(offset) == 1) {
            naluFound = true;
        }

        while (!end && !naluFound) {
            offset++;
            if (offset >= length) {
                end = true;
            }
            else {
                end = false;
            }

            if (b.read24(offset) == 1) {
                naluFound = true;
            }
        }

        if (end) {
            return -1;
        }

        // return 1 past start code
        offset += 3;
        return offset;
    }

    /**
     * The masks follow the H.265 NAL unit header: F in bit 15, type in bits 9-14, layer id in bits
     * 3-8, temporal id in bits 0-2.
     */
    public static int getFBitMask() {
        return 0x8000;
    }

    public static int getLayerIdMask() {
        return 0x3f << 3;
    }

    public static DataBuffer getStartCode() {
        return __startCode;
    }

    public static int getTidMask() {
        return 0x7;
    }

    public static int getTypeMask() {
        return 0x3f << 9;
    }

    private void setBuffer(DataBuffer buffer) {
        _buffer = buffer;
    }

    public DataBuffer getBuffer() {
        return _buffer;
    }

    public DataBuffer getBytes() {
        return this.getBuffer();
    }

    public boolean getFBit() {
        return (this.getBuffer().read16(0) & Nalu.getFBitMask()) != 0;
    }

    /**
     * Only types 0 to 31 can give true; the flag is read as one bit from byte 2, the first byte
     * after the header.
     */
    public boolean getFirstSliceSegmentInPicFlag() {
        return this.getType() <= 31 && this.getBuffer().read1(2, 0);
    }

    /**
     * Stays in bits 3-8, as the tid stays in bits 0-2, so Packet ORs both straight into rebuilt
     * headers.
     */
    public int getLayerId() {
        return this.getBuffer().read16(0) & Nalu.getLayerIdMask();
    }

    public DataBuffer getPayload() {
        return this.getBuffer().subset(2);
    }

    /**
     * Two-byte size of the whole unit, header included, used as the length prefix in aggregation
     * packets.
     */
    public DataBuffer getShortLength() {
        return DataBuffer.wrap(Binary.toBytes16((int)this.getBuffer().getLength(), false));
    }

    public int getTid() {
        return this.getBuffer().read16(0) & Nalu.getTidMask();
    }

    public int getType() {
        return NaluType.getNaluType(this.getBuffer().read16(0));
    }
}
