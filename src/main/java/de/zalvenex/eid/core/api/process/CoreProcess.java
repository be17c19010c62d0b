// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface CoreProcess { boolean isRunning(); void start(); void stop(); }
