/*
 * Turns an Annex B H.265 byte stream into RTP payloads and parses received payloads back into NAL
 * units. packetize walks the stream with Nalu.getNalu. It packs small units into an accumulator,
 * which is flushed as a single-unit packet or a type 48 aggregation packet. Units too large for
 * 1150 bytes are split into type 49 fragmentation units. wrap reverses this per payload, turning
 * each fragment into a Nalu with a rebuilt header plus start and end flags rather than
 * reassembling it. Bytes are built by packet type only when getBuffer is first called, then
 * cached.
 */
package fm.liveswitch.h265;

import fm.liveswitch.ArrayExtensions;
import fm.liveswitch.ArrayListExtensions;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.IntegerHolder;
import fm.liveswitch.Log;

import java.util.ArrayList;

public class Packet {
    /**
     * Filled by the first getBuffer call; setNalus does not clear it, so NALUs must be set before
     * that call.
     */
    private DataBuffer __buffer;
    private boolean _fragmentEnd;
    private boolean _fragmentStart;
    private int _naluType;
    private Nalu[] _nalus;

    public Packet() {
        this.setFragmentStart(false);
        this.setFragmentEnd(false);
    }

    /**
     * Fewer than two units is rejected, since a lone unit goes out through createSingleNaluPacket.
     */
    public static Packet createAggregationPacket(Nalu[] nalus) {
        if (nalus == null || ArrayExtensions.getLength(nalus) < 2) {
            throw new RuntimeException(new Exception("H.265 aggregation packet must have at least 2 nalus"));
        }

        Packet packet = new Packet();
        packet.setNaluType(48);
        packet.setNalus(nalus);
        return packet;
    }

    public static Packet[] createFragmentationUnits(Nalu nalu) {
        // 1150 minus 2 bytes of payload header and 1 byte of FU header leaves 1147 bytes of unit
        // payload per fragment.
        int maxFragmentSize = Packet.getMaxPacketSize() - 3;
        int position = 0;
        boolean end = false;
        ArrayList<Packet> packets = new ArrayList<Packet>();
        DataBuffer nalPayload = nalu.getPayload();

        // Throws when the payload fits in 1147 bytes, so callers must pass only oversized units.
        if (nalPayload.getLength() <= maxFragmentSize) {
            throw new RuntimeException(new Exception("H.265 fragmentation units cannot be created when nalu can be sent in a single-nalu packet"));
        }

        while (!end) {
            int payloadLength;
            // Example: a 2500-byte payload yields fragments of 1147, 1147 and 206 bytes. The
            // strict comparison lets a payload of an exact multiple end on a full fragment with no
            // empty one after it.
            if ((position + maxFragmentSize) < nalPayload.getLength()) {
                payloadLength = maxFragmentSize;
            }
            else {
                payloadLength = nalPayload.getLength() - position;
                end = true;
            }
            Nalu[] fragmentNalu = new Nalu[1];
            DataBuffer fuNaluData = DataBuffer.allocate(payloadLength + 2);

            // Each fragment is kept as a pseudo-unit whose header copies the original F bit, type,
            // layer id and tid, so getFragmentationPacketBytes can put the original type into the
            // FU header.
            fuNaluData.write16((nalu.getFBit() ? Nalu.getFBitMask() : 0 ) | (nalu.getType() << 9) | nalu.getLayerId() | nalu.getTid(), 0);
            fuNaluData.write(nalu.getPayload().subset(position, payloadLength), 2);

            Packet fuPacket = new Packet();
            fuPacket.setNaluType(49);
            fragmentNalu[0] = new Nalu(fuNaluData);
            fuPacket.setNalus(fragmentNalu);
            // Only the first fragment gets the start flag, and only the last gets the end flag.
            fuPacket.setFragmentStart(position == 0);
            fuPacket.setFragmentEnd(end);
            packets.add(fuPacket);

            position += payloadLength;
        }

        return packets.toArray(new Packet[0]);
    }

    public static Packet createSingleNaluPacket(Nalu nalu) {
        Packet packet = new Packet();
        packet.setNaluType(nalu.getType());
        packet.setNalus(new Nalu[]{nalu});
        return packet;
    }

    private static Packet flushNaluAccumulator(Nalu[] nalus) {
        // Callers never pass an empty array here.
        if (ArrayExtensions.getLength(nalus) == 1) {
            return Packet.createSingleNaluPacket(nalus[0]);
        }
        else {
            return Packet.createAggregationPacket(nalus);
        }
    }

    /**
     * Layout: a two-byte header, then for each unit its two-byte length and its bytes. The header
     * carries type 48 with the smallest layer id and smallest tid over all units. Those values
     * keep their bit positions, so the minimum and the OR both work on them unshifted.
     */
    private DataBuffer getAggregationPacketBytes() {
        int layerId, minLayerId;
        layerId = minLayerId = Integer.MAX_VALUE;
        int tid, minTid;
        tid = minTid = Integer.MAX_VALUE;
        DataBuffer aggregationPacketBuffer = DataBuffer.allocate(2);

        for (int i = 0; i < ArrayExtensions.getLength(this.getNalus()); i++) {
            layerId = this.getNalus()[i].getLayerId();
            if (layerId < minLayerId) {
                minLayerId = layerId;
            }

            tid = this.getNalus()[i].getTid();
            if (tid < minTid) {
                minTid = tid;
            }

            aggregationPacketBuffer.append(this.getNalus()[i].getShortLength());
            aggregationPacketBuffer.append(this.getNalus()[i].getBuffer());
        }
        // Written last because the minima are known only after the loop; it fills the two bytes
        // allocated before it.
        aggregationPacketBuffer.write16(((48 << 9) | minLayerId | minTid), 0);

        return aggregationPacketBuffer;
    }

    private DataBuffer getBytes() {
        if (this.getNalus() == null || ArrayExtensions.getLength(this.getNalus()) == 0) {
            Log.warn("H265 packet has no NALUs");
            return DataBuffer.getEmpty();
        }
        else if (this.getNaluType() == 48) {
            return this.getAggregationPacketBytes();
        }
        else if (this.getNaluType() == 49) {
            return this.getFragmentationPacketBytes();
        }
        else {
            // Any other type is a single-unit packet whose bytes are the unit's own buffer, header
            // included.
            return this.getNalus()[0].getBuffer();
        }
    }

    private DataBuffer getFragmentationPacketBytes() {
        int payloadLength = this.getNalus()[0].getPayload().getLength();
        // Three extra bytes: two for the payload header and one for the FU header. The FU header
        // holds S in bit 7, E in bit 6 and the original type below them, so a starting fragment of
        // type 19 gives 0x93.
        DataBuffer fragmentationPacketBuffer = DataBuffer.allocate(payloadLength + 3);

        fragmentationPacketBuffer.write16((this.getNalus()[0].getFBit() ? Nalu.getFBitMask() : 0) | (49 << 9) | this.getNalus()[0].getLayerId() | this.getNalus()[0].getTid(), 0);
        fragmentationPacketBuffer.write8(((this.getFragmentStart() ? 1 : 0) << 7) | ((this.getFragmentEnd() ? 1 : 0) << 6) | this.getNalus()[0].getType(), 2);
        fragmentationPacketBuffer.write(this.getNalus()[0].getPayload(), 3);

        return fragmentationPacketBuffer;
    }

    public static int getFuHeaderEBitMask() {
        return 0x01 << 6;
    }

    public static int getFuHeaderSBitMask() {
        return 0x01 << 7;
    }

    public static int getFuHeaderTypeBitMask() {
        return 0x3f;
    }

    public static int getMaxPacketSize() {
        return 1150;
    }

    public static Packet[] packetize(DataBuffer nalStream) {
        // 1150 minus the 2-byte aggregation header; a unit whose payload exceeds 1148 bytes is
        // fragmented.
        int maxPacketSize = Packet.getMaxPacketSize() - 2;
        int nextNaluStart = Nalu.findNextNalu(nalStream, 0);
        int startCodeLength = 0;
        int accumulatorSize = 0;
        ArrayList<Nalu> naluAccumulator = new ArrayList<Nalu>();
        ArrayList<Packet> packets = new ArrayList<Packet>();

        while (nextNaluStart < nalStream.getLength()) {

            // get Nalu from stream
            IntegerHolder startCodeLengthReference = new IntegerHolder(startCodeLength);
            Nalu nextNalu = Nalu.getNalu(nalStream, nextNaluStart, startCodeLengthReference);
            // The holder value steps nextNaluStart past this unit and the following start code.
            // For the last unit it holds the unit's start offset, so the sum reaches at least the
            // stream length and the loop ends.
            startCodeLength = startCodeLengthReference.getValue();

            // getNalu returns null when no valid unit remains, for example after skipping invalid
            // units up to the end.
            if (nextNalu == null) {
                break;
            }

            if (nextNalu.getPayload().getLength() <= maxPacketSize) {
                // nalu can be fit in a single or aggregation nalu packet
                if (accumulatorSize == 0 || (nextNalu.getBuffer().getLength() + 2 + accumulatorSize) <= maxPacketSize) {
                    // nalu can fit in payload alongside other nalus already in accumulator
                    naluAccumulator.add(nextNalu);
                    // Each accumulated unit costs its size plus a 2-byte length prefix, and the
                    // first unit is always accepted whatever its size.
                    accumulatorSize += nextNalu.getBuffer().getLength() + 2;
                }
                else {
                    // nalu cannot fit in payload alongside other nalus already in accumulator
                    packets.add(Packet.flushNaluAccumulator(naluAccumulator.toArray(new Nalu[0])));
                    // Example: units of 600 and 500 bytes total 602 + 502 = 1104. A 100-byte unit
                    // would reach 1206 > 1148, so the first two go out as an aggregation packet
                    // and the accumulator restarts at 102.
                    naluAccumulator.clear();
                    naluAccumulator.add(nextNalu);
                    accumulatorSize = nextNalu.getBuffer().getLength() + 2;
                }
            }
            else {
                // nalu must be fragmented
                if (ArrayListExtensions.getCount(naluAccumulator) > 0) {
                    // packetize nalu accumulator
                    packets.add(Packet.flushNaluAccumulator(naluAccumulator.toArray(new Nalu[0])));
                    // Flushing before fragmenting keeps the packets in stream order.
                    naluAccumulator.clear();
                    accumulatorSize = 0;
                }

                // packetize nalu
                ArrayListExtensions.addRange(packets, Packet.createFragmentationUnits(nextNalu));
            }

            // get start of next Nalu
            nextNaluStart += startCodeLength + nextNalu.getBuffer().getLength();
        }

        if (ArrayListExtensions.getCount(naluAccumulator) > 0) {
            // packetize nalu accumulator
            packets.add(Packet.flushNaluAccumulator(naluAccumulator.toArray(new Nalu[0])));
        }

        // Returns null rather than an empty array when nothing was produced.
        if (ArrayListExtensions.getCount(packets) == 0) {
            Log.error("Cannot packetize data.");
            return null;
        }

        return packets.toArray(new Packet[0]);
    }

    private void setFragmentEnd(boolean value) {
        _fragmentEnd = value;
    }

    private void setFragmentStart(boolean value) {
        _fragmentStart = value;
    }

    private void setNaluType(int value) {
        _naluType = value;
    }

    /**
     * Parses one received payload by the type in its first two bytes. Malformed aggregation
     * packets and unsupported types log an error and return null.
     */
    public static Packet wrap(DataBuffer payload) {
        Packet packet = new Packet();
        int naluLength;
        ArrayList<Nalu> nalus = new ArrayList<Nalu>();

        // get Nalu type
        packet.setNaluType(NaluType.getNaluType(payload.read16(0)));
        packet.setFragmentStart(false);
        packet.setFragmentEnd(false);
        int startIndex = 2;

        if (packet.getNaluType() == 48) {
            // Each entry is a two-byte length followed by that many bytes, and i moves to the byte
            // after each entry. Fewer than two bytes left, or a length past what remains, rejects
            // the whole packet.
            for (int i = startIndex; i < payload.getLength(); i = startIndex + naluLength) {
                if (payload.getLength() - i < 2) {
                    Log.error("Malformed H.265 aggregation packet");
                    return null;
                }

                IntegerHolder startIndexHolder = new IntegerHolder(i);
                naluLength = payload.read16(i, startIndexHolder);
                // The holder index after reading the length marks the unit's first byte.
                startIndex = startIndexHolder.getValue();

                if (naluLength < 0 || naluLength > payload.getLength() - startIndex) {
                    Log.error("Malformed H.265 aggregation packet");
                    return null;
                }

                Nalu newNalu = new Nalu(payload.subset(startIndex, naluLength));
                nalus.add(newNalu);
            }
        }
        else if (packet.getNaluType() == 49) {
            // The FU header is the third byte; S and E mark the first and last fragment of a unit.
            int fuHeader = payload.read8(2);

            if ((Packet.getFuHeaderSBitMask() & fuHeader) > 0) {
                packet.setFragmentStart(true);
            }

            if ((fuHeader & Packet.getFuHeaderEBitMask()) > 0) {
                packet.setFragmentEnd(true);
            }

            // reformat fu header into nalu header
            DataBuffer fuNalu = DataBuffer.allocate(payload.getLength() - 1);
            // The rebuilt unit drops the one-byte FU header. F, layer id and tid come from the
            // payload header, and the type comes from the FU header's low six bits moved into bits
            // 9-14. A 1150-byte payload becomes a 1149-byte unit.
            fuNalu.write16((payload.read16(0) & Nalu.getFBitMask()) | ((payload.read8(2) & Packet.getFuHeaderTypeBitMask()) << 9) | (payload.read16(0) & Nalu.getLayerIdMask()) | (payload.read16(0) & Nalu.getTidMask()), 0);

            // write fu payload
            fuNalu.write(payload.subset(3), 2);

            // create nalu
            Nalu newNalu = new Nalu(fuNalu);
            nalus.add(newNalu);
        }
        else if (NaluType.isSingleNalu(packet.getNaluType())) {
            Nalu newNalu = new Nalu(payload);
            nalus.add(newNalu);
        }
        else {
            // unsupported nalu type
            Log.error("Unsupported H.265 Nalu Type");
            return null;
        }

        packet.setNalus(nalus.toArray(new Nalu[0]));

        return packet;
    }

    /**
     * Builds the bytes on the first call and returns the cached buffer after that.
     */
    public DataBuffer getBuffer() {
        if (__buffer == null) {
            __buffer = this.getBytes();
        }
        return __buffer;
    }

    public boolean getFragmentEnd() {
        return _fragmentEnd;
    }

    public boolean getFragmentStart() {
        return _fragmentStart;
    }

    public int getNaluType() {
        return _naluType;
    }

    public Nalu[] getNalus() {
        return _nalus;
    }
    public void setNalus(Nalu[] value) {
        _nalus = value;
    }
}
