/*
 * Plays 16-bit PCM through an AudioTrack that is built and started in the constructor.
 * processFrame writes each frame without blocking and grows the active buffer after new underruns.
 * Changing usage or content type stops and releases the track, then builds a new one with the same
 * format. destroy releases the track, after which processFrame throws. getBufferDelay estimates
 * output latency from the platform minimum buffer size.
 */
package fm.media;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Process;

public class NativeAudioTrackSink {
    private AudioTrack audioTrack;

    private int audioUsage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
    private int audioContentType = AudioAttributes.CONTENT_TYPE_SPEECH;
    private int previousUnderRunCount = 0;
    private long firstFrameTimestamp = 0;
    private int underRunWaitPeriodInMilliseconds = 1000;
    int bufferSize;
    int channelConfig;
    int clockRate;

    public NativeAudioTrackSink(int clockRate, int channels) {
        this.clockRate = clockRate;
        // Any channel count other than 1 is treated as stereo.
        this.channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // This is the platform minimum in bytes; startup allocates four times this amount.
        this.bufferSize = AudioTrack.getMinBufferSize(clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        startup();

    }

    /**
     * The null check makes repeated calls harmless, and clearing the field makes later
     * processFrame calls throw.
     */
    private void shutdown() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    private void startup() {
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(getAudioUsage())
                        .setContentType(getAudioContentType())
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(clockRate)
                        .setChannelMask(channelConfig)
                        .build())
                .setBufferSizeInBytes(bufferSize * 4)
                .build();

        // The active size starts at a quarter of capacity, close to the minimum, which keeps
        // latency low and leaves room for processFrame to grow it.
        audioTrack.setBufferSizeInFrames(audioTrack.getBufferCapacityInFrames() / 4);

        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            throw new RuntimeException("Device does not support requested audio format.");
        }

        audioTrack.play();
    }

    public void destroy() {
        shutdown();
    }

    public int getAudioContentType() {
        return this.audioContentType;
    }

    public int getAudioUsage() {
        return this.audioUsage;
    }

    public String getLabel() {
        return "Native Android AudioTrack Sink";
    }

    public void processFrame(byte[] buffer, int offset, int length) {

        if (audioTrack == null) {
            throw new RuntimeException("AudioTrackSink must be opened before a frame can be processed!");
        }

        // Set only on the first frame, this starts the one-second period during which underruns
        // are counted but do not grow the buffer.
        if (firstFrameTimestamp <= 0) {
            firstFrameTimestamp = System.currentTimeMillis();
        }

        // Raises the calling thread's priority once, because later calls find it already set.
        if (Process.getThreadPriority(Process.myTid()) != Process.THREAD_PRIORITY_URGENT_AUDIO) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        }

        // A non-blocking write returns at once even when the buffer cannot take all of length
        // bytes.
        audioTrack.write(buffer, offset, length, AudioTrack.WRITE_NON_BLOCKING);

        // After new underruns (past the initial wait period), grow the buffer by 25% up to its capacity.
        if (audioTrack.getUnderrunCount() > previousUnderRunCount) {
            // Recording the count means that only underruns newer than the last check can trigger
            // growth.
            previousUnderRunCount = audioTrack.getUnderrunCount();
            if (System.currentTimeMillis() - firstFrameTimestamp > underRunWaitPeriodInMilliseconds) {
                // For example, 960 frames grows to 1200, and the result is capped at the track's
                // capacity.
                double proposal = audioTrack.getBufferSizeInFrames() + audioTrack.getBufferSizeInFrames() * .25;
                int proposalInt = (int) proposal;
                if (proposalInt <= audioTrack.getBufferCapacityInFrames()) {
                    audioTrack.setBufferSizeInFrames(proposalInt);
                } else {
                    audioTrack.setBufferSizeInFrames(audioTrack.getBufferCapacityInFrames());
                }
            }
        }
    }

    /**
     * The track is rebuilt because attributes are fixed when the AudioTrack is built.
     */
    public void setAudioContentType(int contentType) {
        audioContentType = contentType;
        shutdown();
        startup();
    }

    public void setAudioUsage(int usage) {
        audioUsage = usage;
        shutdown();
        startup();
    }

    /**
     * For example, at 48000 Hz mono with a 3840-byte minimum buffer, the rate is 96 bytes per ms
     * and the delay is 40 ms, truncated by integer division. If clockRate times channels times 2
     * is below 1000, bytes_per_ms is zero and the division throws ArithmeticException.
     */
    public static int getBufferDelay(int clockRate, int channels) {
        int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int bufferSize = AudioTrack.getMinBufferSize(clockRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        int bytes_per_sec = clockRate * channels * 2;
        int bytes_per_ms = bytes_per_sec / 1000;
        int delay = bufferSize / bytes_per_ms;
        return delay;
    }
}
