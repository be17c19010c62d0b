// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.pace;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback.TriesLeft;
public final class PacePasswordSupplier<P> implements PacePasswordCallbacks<P> {
  public interface Ask<P> { P get() throws de.zalvenex.eid.core.StopException, de.zalvenex.eid.core.callback.CallbackException; }
  public interface Wrong<P> { P get(TriesLeft t) throws de.zalvenex.eid.core.StopException, de.zalvenex.eid.core.callback.CallbackException; }
  public PacePasswordSupplier(Ask<P> a, Wrong<P> w){}
  public P password(){return null;} public P wrongPassword(TriesLeft t){return null;}
}
