/*
 * Builds or wraps the fixed two-byte packet that onReceived routes to key frame listeners;
 * version, type and stream id are written through WssPacket setters.
 */
package fm.liveswitch;

class WssKeyFrameRequest extends WssPacket {
	private static int _bufferOverhead = 2;

	/**
	 * Used by parseBuffer to wrap received bytes without rewriting any header field.
	 */
	private WssKeyFrameRequest(DataBuffer buffer) {
		super();
		setBuffer(buffer);
	}

	public WssKeyFrameRequest(int streamId) {
		this(streamId, null);
	}

	/**
	 * Uses the caller's allocator when one is given, otherwise DataBuffer.allocate. setBuffer runs
	 * first so the setters below act on the new buffer.
	 */
	public WssKeyFrameRequest(int streamId, IFunction1<Integer, DataBuffer> allocateBuffer) {
		super();

		DataBuffer buffer;
		if (allocateBuffer == null) {
			buffer = DataBuffer.allocate(_bufferOverhead);
		}
		else {
			buffer = allocateBuffer.invoke(_bufferOverhead);
		}
		setBuffer(buffer);

		super.setVersion(0);
		super.setPacketType(WssPacketType.KeyFrameRequest);
		super.setStreamId(streamId);
	}

	public static WssKeyFrameRequest parseBuffer(DataBuffer src) {
		return new WssKeyFrameRequest(src);
	}

	@Override
	public DataBuffer getBuffer() {
		return super.getBuffer();
	}

	@Override
	public void setBuffer(DataBuffer buffer) {
		super.setBuffer(buffer);
	}
}
