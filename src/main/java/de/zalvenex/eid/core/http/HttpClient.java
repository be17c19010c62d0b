// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.http;
public final class HttpClient { public HttpClient(de.zalvenex.eid.core.Connection c){} public cz.msebera.android.httpclient.HttpResponse send(HttpRequest r) throws java.io.IOException, cz.msebera.android.httpclient.HttpException {return null;} }
