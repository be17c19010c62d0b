/*
 * Mutable model tying one peer, given by ID and type, to a conference ID. It holds only getters
 * and setters.
 */
package de.valvidex.sdk.models;

public class ConferencePeer {

    public String getConferenceID() {
        return conferenceID;
    }

    public String getPeerID() {
        return peerID;
    }

    public String getPeerType() {
        return peerType;
    }

    public void setConferenceID(String conferenceID) {
        this.conferenceID = conferenceID;
    }

    public void setPeerID(String peerID) {
        this.peerID = peerID;
    }

    public void setPeerType(String peerType) {
        this.peerType = peerType;
    }

    String conferenceID;
    String peerType;
    String peerID;

    /**
     * Argument order is conferenceID, peerType, peerID; all three are Strings, so mixing them up
     * still compiles.
     */
    public ConferencePeer(String conferenceID, String peerType, String peerID) {
        this.conferenceID = conferenceID;
        this.peerType = peerType;
        this.peerID = peerID;
    }
}
