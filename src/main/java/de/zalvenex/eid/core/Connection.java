package de.zalvenex.eid.core;

import java.net.Socket;

/**
 * A TCP connection to host:port. With a proxy the socket is connected to the proxy, and host and
 * port still name the target.
 */
public abstract class Connection {

  public abstract String getHost();

  public abstract int getPort();

  public abstract Socket getSocket();

  public boolean isConnected() {
    return getSocket().isConnected() && !getSocket().isClosed();
  }
}
