/*
 * Keeps recent frame arrival timestamps in a fixed-capacity ring buffer to report a frame rate
 * over the latest 1000-wide window and a smoothed inter-frame jitter that frameReceived updates on
 * each frame after the first.
 */
package fm.liveswitch;

class WssFrameStats {

    private long __lastTimestamp = -1;
    private long __currentJitter = 0;

    private RingBuffer<LongHolder> __ringBuffer;

    public WssFrameStats(int capacity) {

        __ringBuffer = new RingBuffer<LongHolder>(capacity, new IFunction1<Integer, LongHolder[]>()
        {
            @Override
            public LongHolder[] invoke(Integer size) {
                return new LongHolder[size];
            }
        });
    }

    /**
     * Moves the jitter a sixteenth of the way toward the absolute gap, using integer division.
     * Starting from 0, a gap of 33 gives 2; a second gap of 33 gives 2 + 31/16 = 3.
     */
    private long calculateJitter(long difference) {

        long jitterDifference = MathAssistant.abs(difference) - __currentJitter;
        return __currentJitter + (jitterDifference / 16);
    }

    /**
     * Walks back from the end of the buffered array, counting timestamps no more than 1000 before
     * the given timestamp, and stops at the first older one. The result is capped by the buffer
     * capacity.
     */
    public int frameRate(long timestamp) {

        int frameRate = 0;
        LongHolder[] frames = __ringBuffer.toArray();
        for (int i=ArrayExtensions.getLength(frames)-1; i>=0; i--) {

            if ((timestamp - frames[i].getValue()) <= 1000) {

                frameRate = frameRate + 1;
            }
            else {

                break;
            }
        }

        return frameRate;
    }

    public void frameReceived(long timestamp) {

        boolean frameSeen = false;
        if (__lastTimestamp == -1) {

            __lastTimestamp = timestamp;
        }
        else {

            frameSeen = true;
        }

        __ringBuffer.enqueue(new LongHolder(timestamp));

        if (frameSeen) {
            long difference = timestamp - __lastTimestamp;
            __lastTimestamp = timestamp;
            __currentJitter = calculateJitter(difference);
        }
    }

    public long getJitter() {
        return __currentJitter;
    }
}
