/*
 * Splits binary WebSocket messages from a relay port into typed packets and hands each one to
 * listeners registered per stream id or per connection id. onReceived runs the depacketizer,
 * counts bytes and messages per stream, then picks a raise method by packet type. Each raise
 * method looks up a snapshot array of listeners and queues every listener on
 * ManagedThread.dispatch. The add and remove methods change per-key lists under __lock and replace
 * the snapshot each time, so raising never takes the lock. Subclasses supply subscribe,
 * unsubscribe and the encoded-frame path. close detaches from the port and drops all listeners but
 * keeps the counters.
 */
package fm.liveswitch;

import java.util.ArrayList;

abstract class WssDemuxerBase {
    private static ILog __log = Log.getLogger(WssDemuxerBase.class);

    /**
     * Shared placeholder value stored in __connectionIds; only whether a key is present matters.
     */
    static Object __marker = new Object();
    /**
     * Guards every add, remove and close. The raise methods take no lock and read the Hash
     * snapshot maps instead.
     */
    Object __lock = new Object();
    /**
     * Each event kind uses a pair of maps. The ArrayList map holds the mutable list, edited under
     * __lock. The matching Hash map holds an array copy that is rebuilt after each edit, so a
     * raise method that already fetched the old array can keep iterating it while the list
     * changes.
     */
    ManagedConcurrentDictionary<String, ArrayList<IAction0>> __keyFrameRequestReceivers = new ManagedConcurrentDictionary<String, ArrayList<IAction0>>();
    ManagedConcurrentDictionary<String, IAction0[]> __keyFrameRequestReceiversHash = new ManagedConcurrentDictionary<String, IAction0[]>();
    ManagedConcurrentDictionary<String, ArrayList<IAction1<ConnectionState>>> __stateUpdateReceivers = new ManagedConcurrentDictionary<String, ArrayList<IAction1<ConnectionState>>>();
    ManagedConcurrentDictionary<String, IAction1<ConnectionState>[]> __stateUpdateReceiversHash = new ManagedConcurrentDictionary<String, IAction1<ConnectionState>[]>();
    ManagedConcurrentDictionary<String, ArrayList<IAction1<Message>>> __signallingMessageReceivers = new ManagedConcurrentDictionary<String, ArrayList<IAction1<Message>>>();
    ManagedConcurrentDictionary<String, IAction1<Message>[]> __signallingMessageReceiversHash = new ManagedConcurrentDictionary<String, IAction1<Message>[]>();
    ManagedConcurrentDictionary<String, ArrayList<IAction1<WssChangeMediaParametersRequest>>> __changeRequestReceivers = new ManagedConcurrentDictionary<String, ArrayList<IAction1<WssChangeMediaParametersRequest>>>();
    ManagedConcurrentDictionary<String, IAction1<WssChangeMediaParametersRequest>[]> __changeRequestReceiversHash = new ManagedConcurrentDictionary<String, IAction1<WssChangeMediaParametersRequest>[]>();
    ManagedConcurrentDictionary<String, ArrayList<IAction1<WssChangeMediaParametersResponse>>> __changeResponseReceivers = new ManagedConcurrentDictionary<String, ArrayList<IAction1<WssChangeMediaParametersResponse>>>();
    ManagedConcurrentDictionary<String, IAction1<WssChangeMediaParametersResponse>[]> __changeResponseReceiversHash = new ManagedConcurrentDictionary<String, IAction1<WssChangeMediaParametersResponse>[]>();
    /**
     * Connection ids that have ever had a state listener. addOnConnectionStateUpdate adds entries,
     * but neither removeOnConnectionStateUpdate nor close removes them. This stops
     * raiseConnectionStateUpdate from warning about connections whose listeners were all removed.
     */
    ManagedConcurrentDictionary<String, Object> __connectionIds = new ManagedConcurrentDictionary<String, Object>();
    /**
     * Per-stream counters keyed by the packet's integer stream id, while the listener maps use its
     * string form. trackStats fills them, and close leaves them untouched.
     */
    ManagedConcurrentDictionary<Integer, AtomicLong> _bytesReceivedPerStream = new ManagedConcurrentDictionary<Integer, AtomicLong>();
    ManagedConcurrentDictionary<Integer, AtomicLong> _messagesReceivedPerStream = new ManagedConcurrentDictionary<Integer, AtomicLong>();

    public abstract void subscribe(RelayPort port);
    public abstract void unsubscribe(RelayPort port);

    /**
     * Media packets skip the listener maps and go straight to the subclass, which receives the
     * stream id already converted to a string.
     */
    public abstract void raiseEncodedFrameReceived(String streamId, WssMediaPacket packet);

    RelayPort __relayPort;
    WssDepacketizer __depacketizer;

    /**
     * Java runs this body before the subclass's field initializers and constructor body, so a
     * subclass override of subscribe sees its own fields still unset. __depacketizer is assigned
     * only after subscribe returns; until then onReceived finds it null and drops incoming
     * messages.
     */
    public WssDemuxerBase(RelayPort relayPort, WssDepacketizer depacketizer) {
        super();
        __relayPort = relayPort;
        this.subscribe(relayPort);
        __depacketizer = depacketizer;
    }

    /**
     * Records connectionId in __connectionIds, then gets or creates its list, appends the action
     * and republishes the array snapshot. ArrayList allows duplicates, so adding the same action
     * twice makes it fire twice per update until it is removed twice.
     */
    public void addOnConnectionStateUpdate(String connectionId, IAction1<ConnectionState> action) {
        synchronized (__lock) {
            __connectionIds.addOrUpdate(connectionId, __marker);

            Holder<ArrayList<IAction1<ConnectionState>>> holder = new Holder<ArrayList<IAction1<ConnectionState>>>(null);
            boolean added = __stateUpdateReceivers.tryGetValue(connectionId, holder);
            ArrayList<IAction1<ConnectionState>> actions = holder.getValue();

            if (!added) {
                actions = new ArrayList<IAction1<ConnectionState>>();
                __stateUpdateReceivers.tryAdd(connectionId, actions);
            }

            if (actions != null) {
                actions.add(action);
                __stateUpdateReceiversHash.addOrUpdate(connectionId, actions.toArray(new IAction1[0]));
            }
            else {
                __stateUpdateReceiversHash.tryRemove(connectionId);
            }
        }
    }

    /**
     * Uses the same get-or-create-then-snapshot steps as addOnConnectionStateUpdate but records
     * nothing in __connectionIds. The key must be the decimal string of the packet's integer
     * stream id, because onReceived builds lookup keys with IntegerExtensions.toString.
     */
    public void addOnKeyFrameRequestReceived(String streamId, IAction0 action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction0>> holder = new Holder<ArrayList<IAction0>>(null);
            boolean added = __keyFrameRequestReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction0> actions = holder.getValue();

            if (!added) {
                actions = new ArrayList<IAction0>();
                __keyFrameRequestReceivers.tryAdd(streamId, actions);
            }

            if (actions != null) {
                actions.add(action);
                __keyFrameRequestReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction0[0]));
            }
            else {
                __keyFrameRequestReceiversHash.tryRemove(streamId);
            }
        }
    }

    /**
     * Registers a listener for change-media-parameters requests on one stream, using the same
     * list-plus-snapshot update under __lock.
     */
    public void addOnMediaChangeRequest(String streamId, IAction1<WssChangeMediaParametersRequest> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<WssChangeMediaParametersRequest>>> holder = new Holder<ArrayList<IAction1<WssChangeMediaParametersRequest>>>(null);
            boolean added = __changeRequestReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction1<WssChangeMediaParametersRequest>> actions = holder.getValue();

            if (!added) {
                actions = new ArrayList<IAction1<WssChangeMediaParametersRequest>>();
                __changeRequestReceivers.tryAdd(streamId, actions);
            }

            if (actions != null) {
                actions.add(action);
                __changeRequestReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction1[0]));
            }
            else {
                __changeRequestReceiversHash.tryRemove(streamId);
            }
        }
    }

    /**
     * Registers a listener for change-media-parameters responses on one stream, using the same
     * list-plus-snapshot update under __lock.
     */
    public void addOnMediaChangeResponse(String streamId, IAction1<WssChangeMediaParametersResponse> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<WssChangeMediaParametersResponse>>> holder = new Holder<ArrayList<IAction1<WssChangeMediaParametersResponse>>>(null);
            boolean added = __changeResponseReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction1<WssChangeMediaParametersResponse>> actions = holder.getValue();

            if (!added) {
                actions = new ArrayList<IAction1<WssChangeMediaParametersResponse>>();
                __changeResponseReceivers.tryAdd(streamId, actions);
            }

            if (actions != null) {
                actions.add(action);
                __changeResponseReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction1[0]));
            }
            else {
                __changeResponseReceiversHash.tryRemove(streamId);
            }
        }
    }

    /**
     * Keyed by connection id because raiseSignallingMessage looks up listeners by the message's
     * connection id, not by stream.
     */
    public void addOnSignallingMessage(String connectionId, IAction1<Message> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<Message>>> holder = new Holder<ArrayList<IAction1<Message>>>(null);
            boolean added = __signallingMessageReceivers.tryGetValue(connectionId, holder);
            ArrayList<IAction1<Message>> actions = holder.getValue();

            if (!added) {
                actions = new ArrayList<IAction1<Message>>();
                __signallingMessageReceivers.tryAdd(connectionId, actions);
            }

            if (actions != null) {
                actions.add(action);
                __signallingMessageReceiversHash.addOrUpdate(connectionId, actions.toArray(new IAction1[0]));
            }
            else {
                __signallingMessageReceiversHash.tryRemove(connectionId);
            }
        }
    }

    /**
     * Returns the running byte total for a stream, as summed by trackStats, or 0 for a stream
     * never seen. The contained flag decides the result; the AtomicLong preset in the holder is
     * never read on a miss.
     */
    public long bytesReceived(int streamId) {
        Holder<AtomicLong> holder = new Holder<AtomicLong>(new AtomicLong());
        boolean contained = _bytesReceivedPerStream.tryGetValue(streamId, holder);
        AtomicLong bytesReceived = holder.getValue();

        if (contained) {
            return bytesReceived.getValue();
        }
        else {
            return 0;
        }
    }

    /**
     * Unsubscribes from the stored port, nulls __depacketizer so later onReceived calls do
     * nothing, and empties every listener map. The counters and __connectionIds survive, so
     * bytesReceived and messagesReceived still report totals afterwards. Tasks already handed to
     * ManagedThread.dispatch still run.
     */
    public void close() {
        synchronized (__lock) {
            this.unsubscribe(__relayPort);
            __depacketizer = null;
            __keyFrameRequestReceivers.clear();
            __keyFrameRequestReceiversHash.clear();
            __stateUpdateReceivers.clear();
            __stateUpdateReceiversHash.clear();
            __signallingMessageReceivers.clear();
            __signallingMessageReceiversHash.clear();
            __changeRequestReceivers.clear();
            __changeRequestReceiversHash.clear();
            __changeResponseReceivers.clear();
            __changeResponseReceiversHash.clear();
        }
    }

    /**
     * Same lookup as bytesReceived, but returns the number of messages: one per onReceived call
     * that reached trackStats for this stream.
     */
    public long messagesReceived(int streamId) {
        Holder<AtomicLong> holder = new Holder<AtomicLong>(new AtomicLong());
        boolean contained = _messagesReceivedPerStream.tryGetValue(streamId, holder);
        AtomicLong messagesReceived = holder.getValue();

        if (contained) {
            return messagesReceived.getValue();
        }
        else {
            return 0;
        }
    }

    public void onReceived(WebSocketReceiveArgs args) {
        // Reads the field once into a local, so a concurrent close that sets it to null cannot
        // take effect between the null check and processBytes.
        WssDepacketizer depacketizer = __depacketizer;

        if (depacketizer != null) {
            WssPacket packet = depacketizer.processBytes(args.getBinaryMessage());
            // Stats are taken before dispatch and for every packet type, so key frame requests and
            // control packets count toward a stream's totals too. For example, messages of 100, 20
            // and 30 bytes on stream 5 leave bytesReceived(5) at 150 and messagesReceived(5) at 3.
            this.trackStats(packet.getStreamId(), args);

            if (Global.equals(packet.getPacketType(), WssPacketType.WssMediaPacket)) {
                WssMediaPacket mediaPacket = (WssMediaPacket)packet;
                this.raiseEncodedFrameReceived(IntegerExtensions.toString(mediaPacket.getStreamId()), mediaPacket);
            }
            else if (Global.equals(packet.getPacketType(), WssPacketType.KeyFrameRequest)) {
                this.raiseKeyFrameRequestReceived(IntegerExtensions.toString(packet.getStreamId()));
            }
            else if (Global.equals(packet.getPacketType(), WssPacketType.ConnectionStateUpdate)) {
                // Connection state updates and signalling messages are routed by connection id,
                // not by the packet's stream id.
                WssConnectionStateUpdate connectionStateUpdate = (WssConnectionStateUpdate)packet;
                this.raiseConnectionStateUpdate(connectionStateUpdate.getConnectionId(), connectionStateUpdate.getState());
            }
            else if (Global.equals(packet.getPacketType(), WssPacketType.SignallingMessage)) {
                WssSignallingMessage signallingMessage = (WssSignallingMessage)packet;
                this.raiseSignallingMessage(signallingMessage.getMessage());
            }
            else if (Global.equals(packet.getPacketType(), WssPacketType.ChangeMediaParametersRequest)) {
                this.raiseMediaChangeRequest(IntegerExtensions.toString(packet.getStreamId()), (WssChangeMediaParametersRequest)packet);
            }
            else if (Global.equals(packet.getPacketType(), WssPacketType.ChangeMediaParametersResponse)) {
                this.raiseMediaChangeResponse(IntegerExtensions.toString(packet.getStreamId()), (WssChangeMediaParametersResponse)packet);
            }
            else {
                // Any other packet type is only logged; its stats were already counted above.
                __log.warn(StringExtensions.format("Unexepcted packet type {0}", packet.getPacketType().toString()));
            }
        }
    }

    /**
     * Queues each snapshot listener separately with the new state. When the id has no snapshot, a
     * warning is logged only if the id is also absent from __connectionIds.
     */
    public void raiseConnectionStateUpdate(String connectionId, ConnectionState state) {
        __log.debug(StringExtensions.concat("Receiving state update for connection ", connectionId, " to state ", state.toString(), "."));

        Holder<IAction1<ConnectionState>[]> holder = new Holder<IAction1<ConnectionState>[]>(null);
        boolean contained = __stateUpdateReceiversHash.tryGetValue(connectionId, holder);
        IAction1<ConnectionState>[] actions = holder.getValue();

        if (contained) {
            if (actions != null) {
                for (int i=0; i<ArrayExtensions.getLength(actions); i++) {
                    IAction1<ConnectionState> actionRef = actions[i];

                    if (actionRef != null) {
                        final IAction1<ConnectionState> receiver = actionRef;

                        // Each listener runs as its own dispatched task with its own try/catch, so
                        // an exception in one listener is logged and does not affect the others.
                        ManagedThread.dispatch(new IAction0() {
                            @Override
                            public void invoke() {
                                try {
                                    receiver.invoke(state);
                                }
                                catch (java.lang.Exception ex) {
                                    WssDemuxerBase.__log.error("Exception dispatching connection state.", ex);
                                }
                            }
                        });
                    }
                }
            }
        }
        else {
            // There are no listeners, so this checks whether the connection ever had one. If it
            // did, nothing is logged, because removing the last listener deletes the snapshot but
            // leaves the id in __connectionIds.
            Holder<Object> holder2 = new Holder<Object>(null);
            contained = __connectionIds.tryGetValue(connectionId, holder2);
            holder2.getValue();

            if (!contained) {
                __log.warn(StringExtensions.concat("Cannot find a listener for the connection state update for connection Id ", connectionId, "."));
            }
        }
    }

    /**
     * Dispatches a key frame request to each listener on the stream. A stream with no entry is
     * ignored without logging; the warning below runs only when an entry exists but its array is
     * null.
     */
    public void raiseKeyFrameRequestReceived(String streamId) {
        __log.debug(StringExtensions.concat("Receiving keyframe request for stream Id ", streamId, "."));

        Holder<IAction0[]> holder = new Holder<IAction0[]>(null);
        boolean contained = __keyFrameRequestReceiversHash.tryGetValue(streamId, holder);
        IAction0[] actions = holder.getValue();

        if (contained) {
            if (actions != null) {
                for (int i=0; i<ArrayExtensions.getLength(actions); i++) {
                    IAction0 actionRef = actions[i];

                    if (actionRef != null) {
                        final IAction0 receiver = actionRef;

                        ManagedThread.dispatch(new IAction0() {
                            @Override
                            public void invoke() {
                                try {
                                    receiver.invoke();
                                }
                                catch (java.lang.Exception ex) {
                                    WssDemuxerBase.__log.error(StringExtensions.concat("Exception raising key frame request for stream Id", streamId, "."), ex);
                                }
                            }
                        });
                    }
                }
            }
            else {
                __log.warn(StringExtensions.concat("Cannot find a listener for the keyframe request for stream Id ", streamId, "."));
            }
        }
    }

    /**
     * Sends a change request to each of the stream's listeners. If the stream has no listeners,
     * the request is dropped without logging.
     */
    public void raiseMediaChangeRequest(String streamId, WssChangeMediaParametersRequest changeMediaRequest) {
        Holder<IAction1<WssChangeMediaParametersRequest>[]> holder = new Holder<IAction1<WssChangeMediaParametersRequest>[]>(null);
        boolean contained = __changeRequestReceiversHash.tryGetValue(streamId, holder);
        IAction1<WssChangeMediaParametersRequest>[] actions = holder.getValue();

        if (contained && actions != null) {
            for (int i=0; i<ArrayExtensions.getLength(actions); i++) {
                IAction1<WssChangeMediaParametersRequest> actionRef = actions[i];

                if (actionRef != null) {
                    final IAction1<WssChangeMediaParametersRequest> receiver = actionRef;

                    ManagedThread.dispatch(new IAction0() {
                        @Override
                        public void invoke() {
                            try {
                                receiver.invoke(changeMediaRequest);
                            }
                            catch (java.lang.Exception ex) {
                                WssDemuxerBase.__log.error("Exception dispatching signalling message.", ex);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends a change response to each of the stream's listeners. If the stream has no listeners,
     * the response is dropped without logging.
     */
    public void raiseMediaChangeResponse(String streamId, WssChangeMediaParametersResponse changeMediaResponse) {
        Holder<IAction1<WssChangeMediaParametersResponse>[]> holder = new Holder<IAction1<WssChangeMediaParametersResponse>[]>(null);
        boolean contained = __changeResponseReceiversHash.tryGetValue(streamId, holder);
        IAction1<WssChangeMediaParametersResponse>[] actions = holder.getValue();

        if (contained && actions != null) {
            for (int i=0; i<ArrayExtensions.getLength(actions); i++) {
                IAction1<WssChangeMediaParametersResponse> actionRef = actions[i];

                if (actionRef != null) {
                    final IAction1<WssChangeMediaParametersResponse> receiver = actionRef;

                    ManagedThread.dispatch(new IAction0() {
                        @Override
                        public void invoke() {
                            try {
                                receiver.invoke(changeMediaResponse);
                            }
                            catch (java.lang.Exception ex) {
                                WssDemuxerBase.__log.error("Exception dispatching signalling message.", ex);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks up listeners by message.getConnectionId(). A message whose connection has no listeners
     * is dropped without logging.
     */
    public void raiseSignallingMessage(Message message) {
        Holder<IAction1<Message>[]> holder = new Holder<IAction1<Message>[]>(null);
        boolean contained = __signallingMessageReceiversHash.tryGetValue(message.getConnectionId(), holder);
        IAction1<Message>[] actions = holder.getValue();

        if (contained && actions != null) {
            for (int i=0; i<ArrayExtensions.getLength(actions); i++) {
                IAction1<Message> actionRef = actions[i];

                if (actionRef != null) {
                    final IAction1<Message> receiver = actionRef;

                    ManagedThread.dispatch(new IAction0() {
                        @Override
                        public void invoke() {
                            try {
                                receiver.invoke(message);
                            }
                            catch (java.lang.Exception ex) {
                                WssDemuxerBase.__log.error("Exception dispatching signalling message.", ex);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Removes the first occurrence that equals the action. If the list becomes empty, both map
     * entries are deleted; otherwise a shorter snapshot is republished. An unknown id is ignored,
     * and __connectionIds keeps the id either way.
     */
    public void removeOnConnectionStateUpdate(String connectionId, IAction1<ConnectionState> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<ConnectionState>>> holder = new Holder<ArrayList<IAction1<ConnectionState>>>(null);
            boolean removed = __stateUpdateReceivers.tryGetValue(connectionId, holder);
            ArrayList<IAction1<ConnectionState>> actions = holder.getValue();

            if (removed) {
                actions.remove(action);

                if (ArrayListExtensions.getCount(actions) == 0) {
                    __stateUpdateReceivers.tryRemove(connectionId);
                    __stateUpdateReceiversHash.tryRemove(connectionId);
                }
                else {
                    __stateUpdateReceiversHash.addOrUpdate(connectionId, actions.toArray(new IAction1[0]));
                }
            }
        }
    }

    /**
     * Removes a key frame listener from a stream. Removing an action that was never added leaves
     * the list unchanged but still rebuilds the snapshot.
     */
    public void removeOnKeyFrameRequestReceived(String streamId, IAction0 action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction0>> holder = new Holder<ArrayList<IAction0>>(null);
            boolean removed = __keyFrameRequestReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction0> actions = holder.getValue();

            if (removed) {
                actions.remove(action);

                if (ArrayListExtensions.getCount(actions) == 0) {
                    __keyFrameRequestReceivers.tryRemove(streamId);
                    __keyFrameRequestReceiversHash.tryRemove(streamId);
                }
                else {
                    __keyFrameRequestReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction0[0]));
                }
            }
        }
    }

    /**
     * Same removal steps for change-request listeners; deleting the last listener removes the
     * stream key from both maps.
     */
    public void removeOnMediaChangeRequest(String streamId, IAction1<WssChangeMediaParametersRequest> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<WssChangeMediaParametersRequest>>> holder = new Holder<ArrayList<IAction1<WssChangeMediaParametersRequest>>>(null);
            boolean removed = __changeRequestReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction1<WssChangeMediaParametersRequest>> actions = holder.getValue();

            if (removed) {
                actions.remove(action);

                if (ArrayListExtensions.getCount(actions) == 0) {
                    __changeRequestReceivers.tryRemove(streamId);
                    __changeRequestReceiversHash.tryRemove(streamId);
                }
                else {
                    __changeRequestReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction1[0]));
                }
            }
        }
    }

    /**
     * Same removal steps for change-response listeners; deleting the last listener removes the
     * stream key from both maps.
     */
    public void removeOnMediaChangeResponse(String streamId, IAction1<WssChangeMediaParametersResponse> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<WssChangeMediaParametersResponse>>> holder = new Holder<ArrayList<IAction1<WssChangeMediaParametersResponse>>>(null);
            boolean removed = __changeResponseReceivers.tryGetValue(streamId, holder);
            ArrayList<IAction1<WssChangeMediaParametersResponse>> actions = holder.getValue();

            if (removed) {
                actions.remove(action);

                if (ArrayListExtensions.getCount(actions) == 0) {
                    __changeResponseReceivers.tryRemove(streamId);
                    __changeResponseReceiversHash.tryRemove(streamId);
                }
                else {
                    __changeResponseReceiversHash.addOrUpdate(streamId, actions.toArray(new IAction1[0]));
                }
            }
        }
    }

    /**
     * Same removal steps for signalling listeners, keyed by connection id.
     */
    public void removeOnSignallingMessage(String connectionId, IAction1<Message> action) {
        synchronized (__lock) {
            Holder<ArrayList<IAction1<Message>>> holder = new Holder<ArrayList<IAction1<Message>>>(null);
            boolean removed = __signallingMessageReceivers.tryGetValue(connectionId, holder);
            ArrayList<IAction1<Message>> actions = holder.getValue();

            if (removed) {
                actions.remove(action);

                if (ArrayListExtensions.getCount(actions) == 0) {
                    __signallingMessageReceivers.tryRemove(connectionId);
                    __signallingMessageReceiversHash.tryRemove(connectionId);
                }
                else {
                    __signallingMessageReceiversHash.addOrUpdate(connectionId, actions.toArray(new IAction1[0]));
                }
            }
        }
    }

    /**
     * Gets or creates the stream's byte and message counters, then adds the message's byte count
     * and increments the message count. The AtomicLong preset in each holder is replaced by either
     * the lookup result or a fresh counter. This method runs without __lock.
     */
    public void trackStats(int streamId, WebSocketReceiveArgs args) {
        Holder<AtomicLong> holder1 = new Holder<AtomicLong>(new AtomicLong());
        boolean contained = _bytesReceivedPerStream.tryGetValue(streamId, holder1);
        AtomicLong bytesReceived = holder1.getValue();

        if (!contained) {
            bytesReceived = new AtomicLong();
            _bytesReceivedPerStream.tryAdd(streamId, bytesReceived);
        }

        // The byte count comes from the receive args, not from the parsed packet.
        bytesReceived.add(args.getByteCount());

        Holder<AtomicLong> holder2 = new Holder<AtomicLong>(new AtomicLong());
        contained = _messagesReceivedPerStream.tryGetValue(streamId, holder2);
        AtomicLong messagesReceived = holder2.getValue();

        if (!contained) {
            messagesReceived = new AtomicLong();
            _messagesReceivedPerStream.tryAdd(streamId, messagesReceived);
        }

        messagesReceived.increment();
    }
}
