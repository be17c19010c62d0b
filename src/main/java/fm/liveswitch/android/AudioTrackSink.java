/*
 * Plays audio frames through a native AudioTrack-based sink built from the configured clock rate
 * and channel count. Frames reach doProcessFrame as raw bytes, and content type and usage settings
 * pass straight through to the native sink, which is destroyed in doDestroy.
 */
package fm.liveswitch.android;

import fm.liveswitch.AudioBuffer;
import fm.liveswitch.AudioConfig;
import fm.liveswitch.AudioFrame;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.IAudioOutput;
import fm.liveswitch.pcm.Format;
import fm.media.NativeAudioTrackSink;

/**
 * Plays an audio stream through an Android AudioTrack.
 */
public class AudioTrackSink extends fm.liveswitch.AudioSink {
	
	private final NativeAudioTrackSink nativeSink;
	
	public AudioTrackSink(AudioConfig config) {
		super(new Format(config));			
		int sampleRate = config.getClockRate();
		int channelCount = config.getChannelCount();
		nativeSink = new NativeAudioTrackSink(sampleRate, channelCount);
	}
	
	public AudioTrackSink(IAudioOutput audioOutput) {
		// Builds the sink from the output's config, then connects that output as the input.
		this(audioOutput.getConfig());
		addInput(audioOutput);
	}
	
	public AudioTrackSink(IAudioOutput[] audioOutputs) {
		// Takes the config from the first output only, so the array needs at least one element;
		// all outputs are then added as inputs.
		this(audioOutputs[0].getConfig());
		addInputs(audioOutputs);
	}
	
	public static int getBufferDelay(AudioConfig config) {
		int sampleRate = config.getClockRate();
		int channelCount = config.getChannelCount();
		return NativeAudioTrackSink.getBufferDelay(sampleRate, channelCount);
	}
	
	@Override
	public void doDestroy() {
		nativeSink.destroy();
	}
	
	public int getAudioContentType() {
		return nativeSink.getAudioContentType();
	}
	
	public int getAudioUsage() {
		return nativeSink.getAudioUsage();
	}
	
	/**
     * String describing the stream source.
     */
	@Override
	public String getLabel() {
		return "Android AudioTrack Sink";
	}
	
	public void setAudioContentType(int audioContentType) {
		nativeSink.setAudioContentType(audioContentType);
	}
	
	public void setAudioUsage(int audioUsage) {
		nativeSink.setAudioUsage(audioUsage);
	}
	
	@Override
	public void doProcessFrame(AudioFrame audioFrame, AudioBuffer audioBuffer) {				
    	DataBuffer rawBuffer = audioBuffer.getDataBuffer();    	
 		// Passes the byte array with its index and length, because the data buffer can be a slice
 		// that starts past offset 0 of its array.
 		nativeSink.processFrame(rawBuffer.getData(), rawBuffer.getIndex(), rawBuffer.getLength());
	}
}
