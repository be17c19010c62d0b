/*
 * Packs a signalling message as UTF-8 JSON into a WSS packet: a header, then a three-byte payload
 * length at offset 2, then the payload from offset 5. Construction serializes the message and
 * sizes the buffer for it. parseBuffer wraps a received buffer, and getMessage reads the length,
 * slices out the payload and parses the JSON back.
 */
package fm.liveswitch;

class WssSignallingMessage extends WssPacket {

    /**
     * Example: a 100-byte JSON encoding gives a 105-byte buffer, with the length at offsets 2 to 4
     * and the payload at offsets 5 to 104.
     */
    private static int _bufferOverheadNominal = 5;

    private static int _payloadLengthIndex = 2;

    private static int _payloadIndex = 5;

    public DataBuffer getInternalBuffer() {
        return getBuffer();
    }

    public fm.liveswitch.Message getMessage() {
        if (getPayload() == null) {
            return null;
        }
        DataBuffer payload = getPayload();
        return fm.liveswitch.Message.fromJson(Utf8.decode(payload));
    }

    public fm.liveswitch.DataBuffer getPayload() {
        // The length is read from the buffer on every call, so the slice always follows the most
        // recently stored length.
        int payloadLength = getBuffer().read24(WssSignallingMessage._payloadLengthIndex);
        return getBuffer().subset(WssSignallingMessage._payloadIndex, payloadLength);
    }

    private WssSignallingMessage(DataBuffer buffer) {
        setBuffer(buffer);
    }

    public static WssSignallingMessage parseBuffer(DataBuffer buffer) {
        return new WssSignallingMessage(buffer);
    }

    public fm.liveswitch.DataBuffer getBuffer() {
        return super.getBuffer();
    }

    public void setBuffer(fm.liveswitch.DataBuffer value) {
        super.setBuffer(value);
    }

    /**
     * Writes the payload before updating its length field, keeping the same layout the constructor
     * uses.
     */
    public void setPayload(fm.liveswitch.DataBuffer value) {
        getBuffer().write(value, WssSignallingMessage._payloadIndex);
        getBuffer().write24(value.getLength(), WssSignallingMessage._payloadLengthIndex);
    }

    public WssSignallingMessage(Message signallingMessage) {
        this(signallingMessage, null);
    }

    public WssSignallingMessage(Message signallingMessage, IFunction1<Integer, DataBuffer> bufferFactory) {
        byte[] payloadBytes = Utf8.encode(signallingMessage.toJson());
        int nominalLength = WssSignallingMessage._bufferOverheadNominal + ArrayExtensions.getLength(payloadBytes);
        if (bufferFactory == null) {
            setBuffer(fm.liveswitch.DataBuffer.allocate(nominalLength));
        }
        else {
            setBuffer(bufferFactory.invoke(nominalLength));
            // Only buffers obtained from the factory get tryKeep(); one from DataBuffer.allocate
            // does not.
            getBuffer().tryKeep();
        }
        super.setVersion(0);
        super.setPacketType(WssPacketType.SignallingMessage);
        // Version and type are set before the payload bytes; no stream id is set for signalling
        // messages.
        setPayloadBytes(payloadBytes);
    }

    public void setPayloadBytes(byte[] value) {
        getBuffer().writeBytes(value, WssSignallingMessage._payloadIndex);
        getBuffer().write24(ArrayExtensions.getLength(value), WssSignallingMessage._payloadLengthIndex);
    }
}
