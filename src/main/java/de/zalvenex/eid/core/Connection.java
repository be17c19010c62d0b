// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core;
public abstract class Connection { public abstract String getHost(); public abstract int getPort(); public abstract java.net.Socket getSocket(); public boolean isConnected(){return getSocket().isConnected();} }
