// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.api.process;
public interface AuthContext extends BaseContext<de.zalvenex.eid.core.api.callbacks.ResultCallback> { java.net.URL getTCTokenURL(); }
