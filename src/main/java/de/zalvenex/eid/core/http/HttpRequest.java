/*
 * Holds a request that cannot change and renders it as the exact bytes HttpClient writes. toBytes
 * emits the request line, then a Host header if the caller set none, then the caller's headers in
 * insertion order. It adds a Content-Length for any body, then the blank line and the body.
 */
package de.zalvenex.eid.core.http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP/1.1 request; built by HttpRequestBuilder, written by HttpClient. */
public final class HttpRequest {

  private final String method;
  private final String path;
  private final Map<String, String> headers;
  private final byte[] body;

  HttpRequest(final String method, final String path, final Map<String, String> headers, final byte[] body) {
    this.method = method;
    this.path = path;
    // The copy keeps insertion order and detaches the request from later changes to the builder's
    // map.
    this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    this.body = body;
  }

  public String getMethod() {
    return method;
  }

  public String getPath() {
    return path;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  /** The request on the wire; a Host header is added from the given authority unless set. */
  byte[] toBytes(final String authority) {
    final StringBuilder head = new StringBuilder(method).append(' ').append(path).append(" HTTP/1.1\r\n");
    if (!hasHeader("Host")) {
      // For CONNECT the path is the tunnel target, such as "host:443", so Host repeats it instead
      // of the connection's authority.
      head.append("Host: ").append("CONNECT".equals(method) ? path : authority).append("\r\n");
    }
    for (final Map.Entry<String, String> header : headers.entrySet()) {
      head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
    }
    // A null body adds no Content-Length; an empty array adds "Content-Length: 0".
    if (body != null) {
      head.append("Content-Length: ").append(body.length).append("\r\n");
    }
    head.append("\r\n");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // ISO-8859-1 turns each char of the head into exactly one byte.
    final byte[] headBytes = head.toString().getBytes(StandardCharsets.ISO_8859_1);
    out.write(headBytes, 0, headBytes.length);
    if (body != null) {
      out.write(body, 0, body.length);
    }
    return out.toByteArray();
  }

  private boolean hasHeader(final String name) {
    for (final String key : headers.keySet()) {
      if (key.equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }
}
