package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.core.authentication.tctoken.UnvalidatedTCToken;
import de.zalvenex.eid.core.tls.EserviceConnection;
import org.bouncycastle.tls.crypto.TlsCertificate;

import java.util.List;

/** The TC token as fetched, with the TLS certificate of every hop and the last hop's connection. */
public abstract class UnvalidatedTCTokenContext {

  public abstract UnvalidatedTCToken getUnvalidatedTCToken();

  public abstract List<TlsCertificate> getCertificates();

  public abstract EserviceConnection getEserviceConnection();
}
