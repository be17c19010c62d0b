package de.zalvenex.eid.core.tls;

/** TLS 1.2 to the eService (TC token, refresh address), server certificate checked by CertificateValidator. */
public interface EserviceConnection extends TlsConnection {}
