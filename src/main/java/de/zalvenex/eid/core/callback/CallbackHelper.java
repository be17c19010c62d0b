// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.callback;
public class CallbackHelper { public CallbackHelper(CallbackManager m, de.zalvenex.eid.core.api.process.BaseContext<? extends de.zalvenex.eid.core.api.callbacks.ResultCallback> c){} public void callError(){} public void callStopped(){} public void callDone(){} public void callExtendedLengthNotSupported(){} public void cardDeactivated(){} }
