/*
 * Captures microphone audio through a native recorder and turns each captured buffer into an
 * AudioFrame raised by this audio source. The native object is created in the constructor with the
 * configured clock rate and channel count plus an event object that forwards log messages to Log,
 * wraps buffers into frames and forces a timestamp reset when the communication device switches.
 * Start and stop run on a ManagedThread and report completion through a Promise. Effect and input
 * settings are read and written straight through on the native recorder.
 */
package fm.liveswitch.android;

import android.content.Context;

import fm.liveswitch.AudioBuffer;
import fm.liveswitch.AudioConfig;
import fm.liveswitch.AudioFrame;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.Future;
import fm.liveswitch.Log;
import fm.liveswitch.ManagedThread;
import fm.liveswitch.Promise;
import fm.liveswitch.pcm.Format;
import fm.media.NativeAudioRecordEvent;
import fm.media.NativeAudioRecordSource2;

/**
 * Provides user's microphone as audio source.
 */
public class AudioRecordSource2 extends fm.liveswitch.AudioSource {

    /**
     * Native recorder that owns capture and the echo, gain and noise effect settings.
     */
    private final NativeAudioRecordSource2 nativeSource;

    /** Please migrate to the new AudioRecordSource2(Context context, AudioConfig config) constructor to minimise lipsync issues. */
    @Deprecated
    public AudioRecordSource2(AudioConfig config) {
        // Delegates with a null Context, so the native recorder is built without one.
        this(null, config);
        Log.warn("Please migrate to the new AudioRecordSource2(Context context, AudioConfig config) constructor to minimise lipsync issues.");
    }

    public AudioRecordSource2(Context context, AudioConfig config) {
        super(new Format(config));

        // Callbacks from the native recorder; captured buffers arrive here and leave as raised
        // frames.
        NativeAudioRecordEvent nativeEvent = new NativeAudioRecordEvent() {
            @Override
            public void onDebugMessageLogged(String message) {
                Log.debug(message);
            }

            @Override
            public void onDebugMessageLogged(String message, Exception exception) {
                Log.debug(message, exception);
            }

            @Override
            public void onBufferCaptured(byte[] buffer, int length, long timestamp) {
                // Wraps the first length bytes of the native buffer starting at offset 0, and sets
                // its byte order to match the output format so samples are read the same way the
                // format describes.
                DataBuffer rawBuffer = DataBuffer.wrap(buffer, 0, length);
                rawBuffer.setLittleEndian(getOutputFormat().getLittleEndian());
                AudioBuffer audioBuffer = new AudioBuffer(rawBuffer, getOutputFormat());
                // Frame duration is derived from the byte count through calculateDuration, and the
                // native timestamp is attached as the system timestamp before the frame is raised.
                AudioFrame audioFrame = new AudioFrame(calculateDuration(rawBuffer.getLength()), audioBuffer);
                audioFrame.setSystemTimestamp(timestamp);
                raiseFrame(audioFrame);
            }

            @Override
            public void onCommunicationDeviceSwitch() {
                // After the native side reports a communication device switch, the next frames are
                // flagged for a timestamp reset.
                setForceTimestampReset(true);
            }

            @Override
            public void onErrorMessageLogged(String message) {
                Log.error(message);
            }

            @Override
            public void onErrorMessageLogged(String message, Exception exception) {
                Log.error(message, exception);
            }

            @Override
            public void onFatalMessageLogged(String message) {
                Log.fatal(message);
            }

            @Override
            public void onInfoMessageLogged(String message) {
                Log.info(message);
            }

            @Override
            public void onReceive() {

            }

            @Override
            public void onWarnMessageLogged(String message) {
                Log.warn(message);
            }
        };

        // The config's clock rate is passed to the native recorder as its sample rate.
        int sampleRate = config.getClockRate();
        int channelCount = config.getChannelCount();
        nativeSource = new NativeAudioRecordSource2(sampleRate, channelCount, nativeEvent, context);
    }

    /**
     * Static, so the delay can be queried from a config before any source exists; the native
     * recorder computes it from sample rate and channel count.
     */
    public static int getBufferDelay(AudioConfig config) {
        int sampleRate = config.getClockRate();
        int channelCount = config.getChannelCount();
        return NativeAudioRecordSource2.getBufferDelay(sampleRate, channelCount);
    }

    @Override
    public Future<Object> doStart() {
        final Promise<Object> promise = new Promise<>();

        // Starting runs on a ManagedThread; the promise resolves with null on success or rejects
        // with the thrown exception.
        ManagedThread.dispatch(() -> {
            try {
                nativeSource.start();
                promise.resolve(null);
            } catch (Exception ex) {
                promise.reject(ex);
            }
        });

        return promise;
    }

    @Override
    public Future<Object> doStop() {
        final Promise<Object> promise = new Promise<>();

        // Stopping follows the same dispatch-and-settle pattern as starting.
        ManagedThread.dispatch(() -> {
            try {
                nativeSource.stop();
                promise.resolve(null);
            } catch (Exception ex) {
                promise.reject(ex);
            }
        });

        return promise;
    }

    /**
     * Get the audio source.
     */
    public int getAudioSource() {
        return nativeSource.getAudioSource();
    }

    /**
     * String describing the stream source.
     */
    @Override
    public String getLabel() {
        return "AudioRecordSource2";
    }

    /**
     * Gets whether the AudioRecord object should
     * use an AcousticEchoCanceler effect (if available).
     */
    public boolean getUseAcousticEchoCanceler() {
        return nativeSource.getUseAcousticEchoCanceler();
    }

    public boolean getUseAutomaticGainControl() {
        return nativeSource.getUseAutomaticGainControl();
    }

    /**
     * Gets whether the AudioRecord object should
     * use a NoiseSuppressor effect (if available).
     */
    public boolean getUseNoiseSuppressor() {
        return nativeSource.getUseNoiseSuppressor();
    }

    /**
     * Set the audio source.
     */
    public void setAudioSource(int audioSource) {
        // Passes the value to the native recorder unchanged; no range check is made here.
        nativeSource.setAudioSource(audioSource);
    }

    public void setUseAcousticEchoCanceler(boolean value) {
        nativeSource.setUseAcousticEchoCanceler(value);
    }

    public void setUseAutomaticGainControl(boolean value) {
        nativeSource.setUseAutomaticGainControl(value);
    }

    public void setUseNoiseSuppressor(boolean value) {
        nativeSource.setUseNoiseSuppressor(value);
    }
}
