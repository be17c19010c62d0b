// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.callback;
import de.zalvenex.eid.core.support.*;
public final class CallbackManager { public CallbackManager(long timeout, de.zalvenex.eid.callback.CallbackDispatcher d){} public <T> T call(Function<Consumer<T>, Runnable> f) throws de.zalvenex.eid.core.StopException, CallbackException {return null;} public void call(Runnable r){} public void stop(){} }
