package de.zalvenex.eid.core.tls;

/** TLS 1.2 with the TC token's pre-shared key (RFC 4279) to the eID server. */
public interface EidServerConnection extends TlsConnection {}
