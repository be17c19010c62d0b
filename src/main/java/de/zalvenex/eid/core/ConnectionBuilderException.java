// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core;
public class ConnectionBuilderException extends Exception { public ConnectionBuilderException(String m, Throwable t){super(m,t);} }
