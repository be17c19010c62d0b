/*
 * Mutable model pairing a session ID with a user's video session token.
 */
package de.valvidex.sdk.models;

public class VideoSession {

    public String getSessionId() {
        return sessionId;
    }

    public String getUserVideoSessionToken() {
        return userVideoSessionToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserVideoSessionToken(String userVideoSessionToken) {
        this.userVideoSessionToken = userVideoSessionToken;
    }

    /**
     * Both fields are private, so code in this package reaches them only through the accessors.
     */
    private String sessionId;
    private String userVideoSessionToken;

    public VideoSession(String sessionId, String userVideoSessionToken) {
        this.sessionId = sessionId;
        this.userVideoSessionToken = userVideoSessionToken;
    }

}
