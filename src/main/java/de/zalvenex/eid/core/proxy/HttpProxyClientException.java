// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.proxy;
public class HttpProxyClientException extends Exception { public HttpProxyClientException(String m){super(m);} public HttpProxyClientException(String m, Throwable t){super(m,t);} }
