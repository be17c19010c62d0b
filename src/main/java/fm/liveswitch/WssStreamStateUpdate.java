/*
 * Builds or wraps a three-byte packet that reports a connection state for one stream id, stored as
 * the state's assigned value in byte 2.
 */
package fm.liveswitch;

class WssStreamStateUpdate extends WssPacket {

    /**
     * Three bytes: the header fields plus one state byte at offset 2.
     */
    private static int _bufferOverhead = 3;

    public fm.liveswitch.ConnectionState getState() {
        // Maps byte 2 back to a ConnectionState through its assigned value.
        return fm.liveswitch.ConnectionState.getByAssignedValue(getBuffer().read8(2));
    }

    private WssStreamStateUpdate(DataBuffer buffer) {
        setBuffer(buffer);
    }

    /**
     * Wraps an existing buffer without validation; the state is decoded only when getState is
     * called.
     */
    public static WssStreamStateUpdate parseBuffer(DataBuffer buffer) {
        return new WssStreamStateUpdate(buffer);
    }

    public fm.liveswitch.DataBuffer getBuffer() {
        return super.getBuffer();
    }

    public void setBuffer(fm.liveswitch.DataBuffer value) {
        super.setBuffer(value);
    }

    /**
     * A null state throws NullPointerException on getAssignedValue before anything is written.
     */
    public void setState(ConnectionState value) {
        int assignedValue = (value).getAssignedValue();
        getBuffer().write8(assignedValue, 2);
    }

    public WssStreamStateUpdate(int streamId, ConnectionState state) {
        this(streamId, state, null);
    }

    public WssStreamStateUpdate(int streamId, ConnectionState state, IFunction1<Integer, DataBuffer> bufferFactory) {
        setBuffer(bufferFactory == null ? fm.liveswitch.DataBuffer.allocate(WssStreamStateUpdate._bufferOverhead) : bufferFactory.invoke(WssStreamStateUpdate._bufferOverhead));
        super.setVersion(0);
        super.setPacketType(WssPacketType.StreamStateUpdate);
        super.setStreamId(streamId);
        // The state is written last, into byte 2 of the buffer allocated above, after the header
        // fields.
        setState(state);
    }
}
