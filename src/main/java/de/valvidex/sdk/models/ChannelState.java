package de.valvidex.sdk.models;

/**
 * Model class for holding the state of a communication channel.
 */
public class ChannelState {
    /**
     * Both fields are final and have no setters, so an instance never changes after construction.
     */
    final String channel;
    final boolean enabled;

    public ChannelState(String channel, boolean enabled) {
        this.channel = channel;
        this.enabled = enabled;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
