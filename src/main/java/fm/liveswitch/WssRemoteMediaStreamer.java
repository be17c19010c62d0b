/*
 * Feeds media packets from the WebSocket demuxer into local audio and video streams, and relays
 * keyframe requests from the video stream back to the remote side. The constructor fixes stream
 * directions and creates per-stream frame statistics. start() subscribes onWssPacket to the
 * demuxer under each positive stream id, and stop() marks the instance stopped, unsubscribes and
 * drops the stream references. Each packet becomes an Opus audio frame or a VP8 video frame tagged
 * with its stream id. It is handed to the matching stream and counted in that stream's statistics,
 * which the rate and jitter getters read.
 */
package fm.liveswitch;

class WssRemoteMediaStreamer {

    private static ILog __log = Log.getLogger(WssRemoteMediaStreamer.class);

    /**
     * Shared by every instance and created on first use by opusFormat(), so all audio buffers
     * reference one format object.
     */
    private static AudioFormat __audioFormat;

    /**
     * Shared by every instance and created on first use by vp8Format(), so all video buffers
     * reference one format object.
     */
    private static VideoFormat __videoFormat;

    /**
     * Volatile so that a stop() on one thread is seen by onWssPacket calls running on other
     * threads.
     */
    private volatile boolean __stopped = false;

    /**
     * Time of the last keyframe request forwarded to the manager, in UTC milliseconds; starting at
     * 0 lets the first request pass the 5-second throttle.
     */
    private long __lastKeyFrameRequestMillis = 0;

    private AudioStream __audioStream;

    /**
     * Created only when an audio stream is given, so it stays null for a streamer without audio
     * and the audio getters then report 0.
     */
    private WssFrameStats __audioFrameStats;

    private VideoStream __videoStream;

    private WssFrameStats __videoFrameStats;

    private WssDemuxer __demuxer;

    private WssManager __manager;

    /**
     * The ids serve both as the synchronization source of built frames and as demuxer subscription
     * keys; only positive ids are subscribed.
     */
    private int __audioStreamId;

    private int __videoStreamId;

    /**
     * Decimal text of the ids, computed once in the constructor and set as the RTP stream id on
     * every frame built.
     */
    private String __audioStreamIdString;

    private String __videoStreamIdString;

    /**
     * Wraps the packet payload in an Opus-format audio buffer and tags the frame with the stream
     * id as both synchronization source and RTP stream id.
     */
    private static AudioFrame createAudioFrame(WssMediaPacket packet, int audioStreamId, String audioStreamIdString) {
        AudioBuffer audioBuffer = new AudioBuffer(packet.getPayload(), WssRemoteMediaStreamer.opusFormat());
        AudioFrame audioFrame = new AudioFrame(-1, audioBuffer);
        audioFrame.setSynchronizationSource(audioStreamId);
        audioFrame.setRtpStreamId(audioStreamIdString);
        return audioFrame;
    }

    /**
     * Builds a VP8 video frame around the packet payload, passing -1 for the two leading buffer
     * arguments, and tags it the same way as audio frames.
     */
    private static VideoFrame createVideoFrame(WssMediaPacket packet, int videoStreamId, String videoStreamIdString) {
        DataBuffer payload = packet.getPayload();
        VideoBuffer videoBuffer = new VideoBuffer(-1, -1, payload, WssRemoteMediaStreamer.vp8Format());
        VideoFrame videoFrame = new VideoFrame(videoBuffer);
        videoFrame.setSynchronizationSource(videoStreamId);
        videoFrame.setRtpStreamId(videoStreamIdString);
        return videoFrame;
    }

    /**
     * Lazily creates the shared Opus format on the first call and returns the cached one
     * afterwards.
     */
    private static AudioFormat opusFormat() {
        if (__audioFormat == null) {
            __audioFormat = new fm.liveswitch.opus.Format();
        }
        return __audioFormat;
    }

    /**
     * Reacts to control frames raised by the video stream: the first FIR, PLI or LRR frame in the
     * array triggers at most one remote keyframe request, subject to the throttle. Null or empty
     * arrays are ignored.
     */
    private void videoStreamOnRaiseControlFrames(MediaControlFrame[] controlFrames) {
        if (controlFrames != null) {
            if (ArrayExtensions.getLength(controlFrames) > 0) {
                long utcNowMillis = UnixTimestamp.getUtcNowMillis();
                int index = 0;
                // The loop ends after the first keyframe-request frame, so several such frames in
                // one batch produce at most one request; other frame types are skipped.
                for (boolean remoteKeyFrameRequested = true; remoteKeyFrameRequested && index < ArrayExtensions.getLength(controlFrames); index++) {
                    MediaControlFrame controlFrame = controlFrames[index];
                    if (controlFrame instanceof FirControlFrame ||
                            controlFrame instanceof PliControlFrame ||
                            controlFrame instanceof LrrControlFrame) {
                        // Throttle remote keyframe requests to one every 5 seconds.
                        if ((utcNowMillis - (__lastKeyFrameRequestMillis)) > 5000) {
                            // Example: a request forwarded at 10,000 ms blocks one at 14,000 ms
                            // (gap 4,000) and also one at exactly 15,000 ms, since the gap must
                            // exceed 5,000; one at 15,001 ms is forwarded.
                            __log.debug("Keyframe requested from stream, requesting from remote.");
                            __lastKeyFrameRequestMillis = utcNowMillis;
                            __manager.requestRemoteKeyFrame(__videoStreamId);
                        }
                        // Set even when the throttle suppressed the request, so a throttled
                        // request still ends the scan.
                        remoteKeyFrameRequested = false;
                    }
                }
            }
        }
    }

    private static VideoFormat vp8Format() {
        if (__videoFormat == null) {
            __videoFormat = new fm.liveswitch.vp8.Format();
        }
        return __videoFormat;
    }

    /**
     * Received audio frame rate, computed by the stats object against the current UTC time; 0 when
     * there is no audio.
     */
    public long getAudioFrameRate() {
        if (__audioFrameStats != null) {
            return __audioFrameStats.frameRate(UnixTimestamp.getUtcNowMillis());
        }
        return 0;
    }

    /**
     * Jitter reported by the audio stats, or 0 without audio.
     */
    public long getAudioJitter() {
        if (__audioFrameStats != null) {
            return __audioFrameStats.getJitter();
        }
        return 0;
    }

    /**
     * Received video frame rate, computed against the current UTC time; 0 when there is no video.
     */
    public long getVideoFrameRate() {
        if (__videoFrameStats != null) {
            return __videoFrameStats.frameRate(UnixTimestamp.getUtcNowMillis());
        }
        return 0;
    }

    /**
     * Jitter reported by the video stats, or 0 without video.
     */
    public long getVideoJitter() {
        if (__videoFrameStats != null) {
            return __videoFrameStats.getJitter();
        }
        return 0;
    }

    /**
     * Dispatches one demuxed packet by its stream id. Audio is checked first, so if audio and
     * video share an id the packet goes to audio. Packets arriving after stop() are dropped
     * silently, and a packet matching neither held stream is logged as a warning.
     */
    public void onWssPacket(WssMediaPacket mediaPacket) {
        if (!__stopped) {
            // Reads the stream fields once into locals, so the null checks and the receiveFrame
            // calls use the same references even if stop() clears the fields meanwhile.
            MediaStream audioStream = __audioStream;
            MediaStream videoStream = __videoStream;
            boolean handled = false;
            if (audioStream != null) {
                if (mediaPacket.getStreamId() == __audioStreamId) {
                    AudioFrame audioFrame = WssRemoteMediaStreamer.createAudioFrame(mediaPacket, __audioStreamId, __audioStreamIdString);
                    audioStream.receiveFrame(audioFrame);
                    // Stats were created whenever the stream was non-null at construction, so a
                    // non-null local stream means this stats object exists.
                    __audioFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
                    handled = true;
                }
            }

            if (!handled) {
                if (videoStream != null && mediaPacket.getStreamId() == __videoStreamId) {
                    VideoFrame videoFrame = WssRemoteMediaStreamer.createVideoFrame(mediaPacket, __videoStreamId, __videoStreamIdString);
                    videoStream.receiveFrame(videoFrame);
                    __videoFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
                    handled = true;
                }
            }

            // Reached when the id matches no stream still held by this streamer.
            if (!handled) {
                __log.warn(StringExtensions.concat("Unknown mediaPacket for StreamId ", IntegerExtensions.toString(mediaPacket.getStreamId())));
            }
        }
    }

    /**
     * Sets each given stream's local direction to its own capabilities and mirrors it for the
     * remote side. ReceiveOnly becomes remote SendOnly, SendReceive stays SendReceive, and any
     * other capability leaves the remote direction unchanged. A null stream is skipped, together
     * with its stats and, for video, the control-frame handler.
     */
    public WssRemoteMediaStreamer(AudioStream audioStream, VideoStream videoStream, WssDemuxer demuxer, WssManager manager, int audioStreamId, int videoStreamId) {
        if ((__audioStream = audioStream) != null) {
            __audioStream.setLocalDirection(__audioStream.getDirectionCapabilities());
            if (StreamDirection.ReceiveOnly.equals(__audioStream.getDirectionCapabilities())) {
                __audioStream.setRemoteDirection(StreamDirection.SendOnly);
            }
            else if (StreamDirection.SendReceive.equals(__audioStream.getDirectionCapabilities())) {
                __audioStream.setRemoteDirection(StreamDirection.SendReceive);
            }
            __audioFrameStats = new WssFrameStats(120);
        }
        if ((__videoStream = videoStream) != null) {
            __videoStream.setLocalDirection(__videoStream.getDirectionCapabilities());
            if (StreamDirection.ReceiveOnly.equals(__videoStream.getDirectionCapabilities())) {
                __videoStream.setRemoteDirection(StreamDirection.SendOnly);
            }
            else if (StreamDirection.SendReceive.equals(__videoStream.getDirectionCapabilities())) {
                __videoStream.setRemoteDirection(StreamDirection.SendReceive);
            }
            // Subscribes the keyframe relay so that FIR, PLI and LRR frames raised by the video
            // stream reach the manager; the delegate's getId string matches the one passed to
            // removal in stop().
            __videoStream.addOnRaiseControlFrames(new IActionDelegate1<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] controlFrames) {
                    videoStreamOnRaiseControlFrames(controlFrames);
                }
                public String getId() {
                    return "fm.liveswitch.WssRemoteMediaStreamer.videoStreamOnRaiseControlFrames";
                }
            });
            __videoFrameStats = new WssFrameStats(120);
        }
        // The demuxer is only subscribed to in start(), so packets are delivered only after
        // start() is called.
        __demuxer = demuxer;
        __manager = manager;
        __audioStreamId = audioStreamId;
        __videoStreamId = videoStreamId;
        // Example: ids 3 and 4 give the strings "3" and "4", used as RTP stream ids.
        __audioStreamIdString = IntegerExtensions.toString(__audioStreamId);
        __videoStreamIdString = IntegerExtensions.toString(__videoStreamId);
    }

    /**
     * Subscribes onWssPacket to the demuxer, keyed by each id's decimal text; ids of zero or
     * below, such as the negative assignment codes, get no subscription.
     */
    public void start() {
        if (__audioStreamId > 0) {
            __demuxer.addOnEncodedFrameReceived(IntegerExtensions.toString(__audioStreamId), new IActionDelegate1<WssMediaPacket>(){
                public void invoke(WssMediaPacket packet) {
                    onWssPacket(packet);
                }
                public String getId() {
                    return "fm.liveswitch.WssRemoteMediaStreamer.onWssPacket";
                }
            });
        }
        if (__videoStreamId > 0) {
            __demuxer.addOnEncodedFrameReceived(IntegerExtensions.toString(__videoStreamId), new IActionDelegate1<WssMediaPacket>(){
                public void invoke(WssMediaPacket packet) {
                    onWssPacket(packet);
                }
                public String getId() {
                    return "fm.liveswitch.WssRemoteMediaStreamer.onWssPacket";
                }
            });
        }
    }

    /**
     * Sets the stopped flag first so packets already being delivered are ignored. It then removes
     * the demuxer subscriptions using delegates whose getId strings match those added in start(),
     * and finally releases both streams.
     */
    public void stop() {
        __stopped = true;
        if (__demuxer != null) {
            if (__audioStreamId > 0) {
                __demuxer.removeOnEncodedFrameReceived(IntegerExtensions.toString(__audioStreamId), new IActionDelegate1<WssMediaPacket>(){
                    public void invoke(WssMediaPacket packet) {
                        onWssPacket(packet);
                    }
                    public String getId() {
                        return "fm.liveswitch.WssRemoteMediaStreamer.onWssPacket";
                    }
                });
            }
            if (__videoStreamId > 0) {
                __demuxer.removeOnEncodedFrameReceived(IntegerExtensions.toString(__videoStreamId), new IActionDelegate1<WssMediaPacket>(){
                    public void invoke(WssMediaPacket packet) {
                        onWssPacket(packet);
                    }
                    public String getId() {
                        return "fm.liveswitch.WssRemoteMediaStreamer.onWssPacket";
                    }
                });
            }
        }
        // No handler was registered on the audio stream, so it is only dropped; the frame stats
        // are kept, so the rate and jitter getters still work after stop().
        __audioStream = null;
        if (__videoStream != null) {
            // Passes a delegate with the same getId string as the one added in the constructor,
            // before the reference is dropped.
            __videoStream.removeOnRaiseControlFrames(new IActionDelegate1<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] controlFrames) {
                    videoStreamOnRaiseControlFrames(controlFrames);
                }
                public String getId() {
                    return "fm.liveswitch.WssRemoteMediaStreamer.videoStreamOnRaiseControlFrames";
                }
            });
            __videoStream = null;
        }
    }
}
