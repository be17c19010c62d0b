/*
 * Builds or wraps a three-byte STUN request packet that carries a 16-bit transaction id at offsets
 * 1 and 2.
 */
package fm.liveswitch;

class WssStunRequest extends WssPacket {

    private static int _bufferOverhead = 3;

    /**
     * Largest transaction id that fits the two bytes at offsets 1 and 2.
     */
    public static int _maxTransactionId = 0xffff;

    public int getTransactionId() {
        return getBuffer().read16(1);
    }

    private WssStunRequest(DataBuffer buffer) {
        setBuffer(buffer);
    }

    /**
     * Wraps an existing buffer without validation; the id is read from it on each getTransactionId
     * call.
     */
    public static WssStunRequest parseBuffer(DataBuffer buffer) {
        return new WssStunRequest(buffer);
    }

    public fm.liveswitch.DataBuffer getBuffer() {
        return super.getBuffer();
    }

    public void setBuffer(fm.liveswitch.DataBuffer value) {
        super.setBuffer(value);
    }

    /**
     * Ids above 65535 throw a RuntimeException wrapping an Exception before the buffer is touched;
     * for example, 65535 is written but 65536 throws.
     */
    public void setTransactionId(int value) {
        if (value > WssStunRequest._maxTransactionId) {
            throw new RuntimeException(new Exception(StringExtensions.concat("Invalid TransactionId ", IntegerExtensions.toString(value))));
        }
        getBuffer().write16(value, 1);
    }

    public WssStunRequest(int transactionId) {
        this(transactionId, null);
    }

    public WssStunRequest(int transactionId, IFunction1<Integer, DataBuffer> bufferFactory) {
        setBuffer(bufferFactory == null ? fm.liveswitch.DataBuffer.allocate(WssStunRequest._bufferOverhead) : bufferFactory.invoke(WssStunRequest._bufferOverhead));
        super.setVersion(0);
        super.setPacketType(WssPacketType.StunRequest);
        // No stream id is set; the transaction id goes through the setter, so the constructor
        // applies the same range check.
        setTransactionId(transactionId);
    }
}
