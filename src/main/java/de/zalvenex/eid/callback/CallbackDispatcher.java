// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.callback;
public interface CallbackDispatcher { void dispatch(Runnable r); }
