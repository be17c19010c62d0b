// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.http;
public final class HttpRequestBuilder { public HttpRequestBuilder connectMethod(){return this;} public HttpRequestBuilder path(String p){return this;} public HttpRequestBuilder putHeader(String k, String v){return this;} public HttpRequestBuilder body(de.zalvenex.eid.core.support.Optional<? extends Object> b){return this;} public HttpRequest build(){return null;} }
