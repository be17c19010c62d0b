/*
 * Sends one HTTP/1.1 request over an already open plain or TLS stream and reads the whole answer.
 * Both public constructors reduce their connection to host, port and the two streams. send writes
 * the request bytes and parses the status line and headers from a session buffer that lives as
 * long as the client. It then reads the body as chunked, as length-bound or until the stream
 * closes, and stores it as a byte array entity. Bytes the buffer read past one response stay in it
 * for the next send on the same client.
 */
package de.zalvenex.eid.core.http;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.impl.io.ChunkedInputStream;
import cz.msebera.android.httpclient.impl.io.ContentLengthInputStream;
import cz.msebera.android.httpclient.impl.io.DefaultHttpResponseParser;
import cz.msebera.android.httpclient.impl.io.HttpTransportMetricsImpl;
import cz.msebera.android.httpclient.impl.io.IdentityInputStream;
import cz.msebera.android.httpclient.impl.io.SessionInputBufferImpl;
import de.zalvenex.eid.core.Connection;
import de.zalvenex.eid.core.tls.TlsConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HTTP/1.1 over an open connection (plain socket or TLS). Requests on one client share the
 * connection and its input buffer, so keep-alive exchanges work; the body is read completely.
 */
public final class HttpClient {

  private final String authority;
  private final OutputStream out;
  private final SessionInputBufferImpl in;

  public HttpClient(final Connection connection) throws IOException {
    this(connection.getHost(), connection.getPort(), connection.getSocket().getInputStream(), connection.getSocket().getOutputStream());
  }

  public HttpClient(final TlsConnection connection) {
    this(connection.getHost(), connection.getPort(), connection.getInputStream(), connection.getOutputStream());
  }

  private HttpClient(final String host, final int port, final InputStream input, final OutputStream output) {
    // An IPv6 literal contains colons and is bracketed: host "::1" with port 8080 gives
    // "[::1]:8080", and "example.org" with 443 gives "example.org:443".
    authority = (host.contains(":") ? "[" + host + "]" : host) + ":" + port;
    out = output;
    in = new SessionInputBufferImpl(new HttpTransportMetricsImpl(), 8192);
    in.bind(input);
  }

  public HttpResponse send(final HttpRequest request) throws IOException, HttpException {
    out.write(request.toBytes(authority));
    out.flush();
    // The parser consumes only the status line and headers; the body is still waiting in the
    // buffer.
    final HttpResponse response = new DefaultHttpResponseParser(in).parse();
    final int status = response.getStatusLine().getStatusCode();
    // A CONNECT answer ends at its head: the tunnel follows. 1xx, 204 and 304 carry no body.
    if ("CONNECT".equals(request.getMethod()) || status < HttpStatus.SC_OK
        || status == HttpStatus.SC_NO_CONTENT || status == HttpStatus.SC_NOT_MODIFIED) {
      return response;
    }
    final Header transferEncoding = response.getFirstHeader("Transfer-Encoding");
    final Header contentLength = response.getFirstHeader("Content-Length");
    final InputStream body;
    // When both headers are present, chunked encoding takes precedence over Content-Length. The
    // test is a case-insensitive substring match, so "gzip, chunked" counts as chunked.
    if (transferEncoding != null && transferEncoding.getValue().toLowerCase().contains("chunked")) {
      body = new ChunkedInputStream(in);
    } else if (contentLength != null) {
      body = new ContentLengthInputStream(in, Long.parseLong(contentLength.getValue().trim()));
    } else {
      // With neither header the body runs until the peer closes the stream, so the read loop below
      // blocks until then.
      body = new IdentityInputStream(in);
    }
    final ByteArrayOutputStream content = new ByteArrayOutputStream();
    final byte[] buffer = new byte[4096];
    for (int n; (n = body.read(buffer)) != -1; ) {
      content.write(buffer, 0, n);
    }
    final Header contentType = response.getFirstHeader("Content-Type");
    response.setEntity(new ByteArrayEntity(content.toByteArray(),
        contentType == null ? null : ContentType.parse(contentType.getValue())));
    return response;
  }
}
