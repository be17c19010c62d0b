/*
 * Collects method, path, headers and body for an HttpRequest. It starts as GET on "/" with no
 * headers and no body; each setter returns the builder for chaining.
 */
package de.zalvenex.eid.core.http;

import de.zalvenex.eid.core.support.Optional;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequestBuilder {

  private String method = "GET";
  private String path = "/";
  private final Map<String, String> headers = new LinkedHashMap<>();
  private byte[] body;

  public HttpRequestBuilder connectMethod() {
    method = "CONNECT";
    return this;
  }

  public HttpRequestBuilder getMethod() {
    method = "GET";
    return this;
  }

  public HttpRequestBuilder postMethod() {
    method = "POST";
    return this;
  }

  public HttpRequestBuilder path(final String path) {
    this.path = path;
    return this;
  }

  public HttpRequestBuilder putHeader(final String name, final String value) {
    // Names are map keys exactly as given, so "Host" and "host" are two entries, while the same
    // name twice keeps the last value.
    headers.put(name, value);
    return this;
  }

  /** A byte[] body is sent as is, anything else as the UTF-8 bytes of its string form. */
  public HttpRequestBuilder body(final Optional<? extends Object> body) {
    // The byte[] is cloned, so later changes to the caller's array do not reach the request; an
    // empty Optional clears a body set earlier.
    this.body = body.isPresent()
        ? (body.get() instanceof byte[] ? ((byte[]) body.get()).clone() : body.get().toString().getBytes(StandardCharsets.UTF_8))
        : null;
    return this;
  }

  public HttpRequest build() {
    return new HttpRequest(method, path, headers, body);
  }
}
