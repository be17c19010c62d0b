// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core;
import de.zalvenex.eid.core.CoreProcessImpl.ProcessContext; import org.bouncycastle.asn1.ASN1ObjectIdentifier; import org.bouncycastle.asn1.x9.X9ECParameters; import java.util.*;
public abstract class AuthProcess extends CardLoopingRunnable {
  public AuthProcess(ProcessContext pc, de.zalvenex.eid.core.api.process.AuthContext ctx, de.zalvenex.eid.card.asn1.pace.UserSecretType t){ super(pc, ctx); }
  public abstract de.zalvenex.eid.core.authentication.paos.steps.PAOSContext.PaceExecutorSupplier createPaceExecutor(ProcessContext pc, List<ASN1ObjectIdentifier> oids, Map<Integer, X9ECParameters> curves);
  public static Object mapTcToken(de.zalvenex.eid.core.authentication.tctoken.TCToken t){return null;}
  public static Object mapUrl(java.net.URL u){return null;}
  public void clearPassword(){} public void loop() throws de.zalvenex.eid.card.api.CardLostException, StopException {}
}
