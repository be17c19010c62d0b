/*
 * WebSocket-based connection that exposes its audio, video and data streams, supplies WebSocket
 * instances to its WssManager and assembles connection statistics. getStats fills sender stats at
 * once, while receiver stats arrive asynchronously. The returned future resolves once every
 * receiver lookup has finished. Sending and receiving capability are judged only from the base
 * class's audio and video streams.
 */
package fm.liveswitch;

import java.util.ArrayList;

class WssWebSocketConnection extends WssWebSocketConnectionBase<fm.liveswitch.WssWebSocketConnection, Stream, AudioStream, VideoStream, DataStream, DataChannel> {

    public AudioStream[] getAudioStreams() {
        return __audioStreams.toArray(new AudioStream[] {});
    }

    public DataStream[] getDataStreams() {
        return __dataStreams.toArray(new DataStream[] {});
    }

    /**
     * Concatenates the streams in a fixed order, audio then video then data, into an array sized
     * from the three counts first. Example: 1 audio, 2 video and 0 data streams give a length-3
     * array [audio, video, video].
     */
    public Stream[] getStreams() {
        int streamCount = ArrayListExtensions.getCount(__audioStreams);
        streamCount += ArrayListExtensions.getCount(__videoStreams);
        streamCount += ArrayListExtensions.getCount(__dataStreams);

        Stream[] streams = new Stream[streamCount];
        int index = 0;

        for (AudioStream audioStream : __audioStreams) {
            streams[index] = audioStream;
            index++;
        }

        for (VideoStream videoStream : __videoStreams) {
            streams[index] = videoStream;
            index++;
        }

        for (DataStream dataStream : __dataStreams) {
            streams[index] = dataStream;
            index++;
        }

        return streams;
    }

    public VideoStream[] getVideoStreams() {
        return __videoStreams.toArray(new VideoStream[] {});
    }

    public WssWebSocketConnection(java.lang.String tag, LocalMedia localMedia, LocalMedia proxiedLocalMedia, RemoteMedia remoteMedia, Stream[] streams) {
        super(tag, localMedia, proxiedLocalMedia, remoteMedia, streams);
    }

    /**
     * Fetches receiver stats for the stream's type from the base class. When they arrive, it
     * stores them as a one-element receiver array and resolves the given promise with null. The
     * same promise is returned so getStats can wait on it.
     */
    private Promise<Object> setReceiverStats(Stream stream, final MediaStreamStats mediaStreamStats, final Promise<Object> receiverStatsPromise) {
        super.getReceiverStats(stream.getType()).then(new IAction1<MediaReceiverStats>() {
            public void invoke(MediaReceiverStats rs) {
                mediaStreamStats.setReceivers(new MediaReceiverStats[] {
                    rs
                });
                receiverStatsPromise.resolve(null);
            }
        });
        return receiverStatsPromise;
    }

    public WebSocket createWebSocket(String url) {
        return new WebSocket(url);
    }

    /**
     * The delegate calls createWebSocket whenever the manager asks for a socket, so a subclass
     * override of createWebSocket decides which socket the manager uses.
     */
    public WssManager createWssManager(WssServiceOpenArgs state) {
        return new WssManager(state, this, new IFunctionDelegate1<String, IWebSocket>(){
            public WebSocket invoke(String url) {
                return createWebSocket(url);
            }
            public String getId() {
                return "fm.liveswitch.WssWebSocketConnection.createWebSocket";
            }
        });
    }

    /**
     * Only audio and video streams contribute media stats; data streams are iterated but produce
     * no entry.
     */
    public Future<ConnectionStats> getStats() {
        final Promise<ConnectionStats> promise = new Promise<ConnectionStats>();
        try {
            final ConnectionStats stats = new ConnectionStats();
            stats.setId(super.getId());
            stats.setState(super.getState());
            stats.setTimestamp(DateExtensions.getUtcNow());

            ArrayList<Future<Object>> receiverStatsPromises = new ArrayList<Future<Object>>();
            final ArrayList<MediaStreamStats> mediaStreams = new ArrayList<MediaStreamStats>();

            for (Stream stream : getStreams()) {
                MediaStreamStats mediaStreamStats = null;
                if (Global.equals(stream.getType(), StreamType.Audio)) {
                    AudioStream audioStream = (AudioStream)stream;
                    mediaStreamStats = audioStream.getStats();
                    mediaStreams.add(mediaStreamStats);
                }
                else if (Global.equals(stream.getType(), StreamType.Video)) {
                    VideoStream videoStream = (VideoStream)stream;
                    mediaStreamStats = videoStream.getStats();
                    mediaStreams.add(mediaStreamStats);
                }

                if (mediaStreamStats != null) {
                    // Send-capable directions get one sender stats entry for the stream type,
                    // filled synchronously.
                    if (Global.equals(stream.getDirection(), StreamDirection.SendOnly) || Global.equals(stream.getDirection(), StreamDirection.SendReceive)) {
                        ArrayList<MediaSenderStats> senderStats = new ArrayList<MediaSenderStats>();
                        senderStats.add(super.getSenderStats(stream.getType()));
                        mediaStreamStats.setSenders(senderStats.toArray(new MediaSenderStats[] {}));
                    }

                    // SendReceive streams get both sender and receiver stats; receiver stats are
                    // collected asynchronously and tracked for the join below.
                    if (Global.equals(stream.getDirection(), StreamDirection.ReceiveOnly) || Global.equals(stream.getDirection(), StreamDirection.SendReceive)) {
                        Promise<Object> receiverStatsPromise = this.setReceiverStats(stream, mediaStreamStats, new Promise<Object>());
                        receiverStatsPromises.add(receiverStatsPromise);
                    }

                    // Each audio or video stream gets transport stats from the base class, fetched
                    // without any stream argument.
                    mediaStreamStats.setTransport(super.getTransportStats());
                }
            }

            // Media stream stats are attached, and the future resolved, only after all receiver
            // promises complete, so the receiver entries are already filled when the caller sees
            // them.
            PromiseBase.all(receiverStatsPromises.toArray(new Promise[] {})).then(new IAction1<Object>() {
                public void invoke(Object o) {
                    stats.setMediaStreams(mediaStreams.toArray(new MediaStreamStats[] {}));
                    promise.resolve(stats);
                }
            });
        }
        catch (Exception e)
        {
            // Only exceptions thrown while the stats are being built reject the future; the
            // asynchronous callbacks run outside this try.
            promise.reject(e);
        }
        return promise;
    }

    /**
     * True if the base class's audio or video stream exists and can receive; data streams are not
     * considered.
     */
    public boolean isCapableOfReceiving() {
        AudioStream a = super.getAudioStream();
        VideoStream v = super.getVideoStream();
        return (a != null && a.getIsCapableOfReceiving()) || (v != null && v.getIsCapableOfReceiving());
    }

    /**
     * True if the base class's audio or video stream exists and can send; data streams are not
     * considered.
     */
    public boolean isCapableOfSending() {
        AudioStream a = super.getAudioStream();
        VideoStream v = super.getVideoStream();
        return (a != null && a.getIsCapableOfSending()) || (v != null && v.getIsCapableOfSending());
    }

}
