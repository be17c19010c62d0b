package de.zalvenex.eid.core.tls;

import org.bouncycastle.tls.crypto.TlsCertificate;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/** An established TLS channel; close() ends the TLS session and the socket. */
public interface TlsConnection extends Closeable {

	TlsCertificate getPeerCertificate();

	String getHost();

	int getPort();

	InputStream getInputStream();

	OutputStream getOutputStream();
}
