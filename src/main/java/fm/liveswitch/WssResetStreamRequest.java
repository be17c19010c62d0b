/*
 * Builds or wraps a two-byte reset-stream packet whose stream id names the stream to reset, with 0
 * meaning every stream.
 */
package fm.liveswitch;

class WssResetStreamRequest extends WssPacket {

    /**
     * Buffer size for a new request; the packet holds only the header fields set by the
     * constructor.
     */
    private static int _bufferOverhead = 2;

    public boolean getAllStreams() {
        return getStreamId() == 0;
    }

    private WssResetStreamRequest(DataBuffer buffer) {
        setBuffer(buffer);
    }

    /**
     * Wraps the given buffer as is, with no length or type check.
     */
    public static WssResetStreamRequest parseBuffer(DataBuffer buffer) {
        return new WssResetStreamRequest(buffer);
    }

    public fm.liveswitch.DataBuffer getBuffer() {
        return super.getBuffer();
    }

    /**
     * Passing true sets stream id 0; passing false leaves the current id unchanged rather than
     * clearing the flag.
     */
    public void setAllStreams(boolean value) {
        if (value) {
            setStreamId(0);
        }
    }

    public void setBuffer(fm.liveswitch.DataBuffer value) {
        super.setBuffer(value);
    }

    public WssResetStreamRequest(int streamId) {
        this(streamId, null);
    }

    public WssResetStreamRequest(int streamId, IFunction1<Integer, DataBuffer> bufferFactory) {
        // The buffer is installed before version, type and stream id are set on it; a supplied
        // factory is asked for exactly two bytes.
        setBuffer(bufferFactory == null ? fm.liveswitch.DataBuffer.allocate(WssResetStreamRequest._bufferOverhead) : bufferFactory.invoke(WssResetStreamRequest._bufferOverhead));
        super.setVersion(0);
        super.setPacketType(WssPacketType.ResetStreamRequest);
        super.setStreamId(streamId);
    }
}
