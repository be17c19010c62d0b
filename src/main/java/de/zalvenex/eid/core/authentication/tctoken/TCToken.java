/*
 * Holds a TC token's fields in checked form: the addresses as parsed URLs, the session identifier,
 * the attached flag and the pre-shared key. It is a plain mutable holder with no checks of its
 * own, so whoever fills it sets each field through its setter.
 */
package de.zalvenex.eid.core.authentication.tctoken;

import de.zalvenex.eid.card.api.ByteArray;

import java.net.URL;

/** A TC token whose fields passed ValidateTCTokenStep. */
public final class TCToken {

  private URL serverAddress;
  private URL refreshAddress;
  private URL communicationErrorAddress;
  private String sessionIdentifier;
  /**
   * A plain boolean, so it reads false until setAttached is called.
   */
  private boolean attached;
  /**
   * Null until setPsk is called.
   */
  private ByteArray psk;

  public URL getServerAddress() {
    return serverAddress;
  }

  public void setServerAddress(final URL serverAddress) {
    this.serverAddress = serverAddress;
  }

  public URL getRefreshAddress() {
    return refreshAddress;
  }

  public void setRefreshAddress(final URL refreshAddress) {
    this.refreshAddress = refreshAddress;
  }

  /** Null when the token names none. */
  public URL getCommunicationErrorAddress() {
    return communicationErrorAddress;
  }

  public void setCommunicationErrorAddress(final URL communicationErrorAddress) {
    this.communicationErrorAddress = communicationErrorAddress;
  }

  public String getSessionIdentifier() {
    return sessionIdentifier;
  }

  public void setSessionIdentifier(final String sessionIdentifier) {
    this.sessionIdentifier = sessionIdentifier;
  }

  public boolean isAttached() {
    return attached;
  }

  public void setAttached(final boolean attached) {
    this.attached = attached;
  }

  public ByteArray getPsk() {
    return psk;
  }

  public void setPsk(final ByteArray psk) {
    this.psk = psk;
  }
}
