// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication;
public interface StartContext { java.net.URL getTCTokenURL(); de.zalvenex.eid.core.api.process.Config getConfig(); }
