// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.proxy;
public final class ProxySettings { public static final class BasicAuth { public String getUser(){return null;} public String getPassword(){return null;} } public static de.zalvenex.eid.core.support.Optional<ProxySettings> fromSystemProperties(){return null;} public BasicAuth getBasicAuth(){return null;} public java.net.InetSocketAddress getInetSocketAddress(){return null;} }
