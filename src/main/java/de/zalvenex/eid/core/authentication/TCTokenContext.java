package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.core.authentication.tctoken.TCToken;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.tls.EserviceConnection;
import org.bouncycastle.tls.crypto.TlsCertificate;

import java.util.List;

/** A validated TC token (empty if invalid), the certificates of every hop that served it, and the eService connection in attached mode. */
public interface TCTokenContext {

  Optional<TCToken> getTCToken();

  List<TlsCertificate> getCertificates();

  Optional<EserviceConnection> getEserviceConnection();
}
