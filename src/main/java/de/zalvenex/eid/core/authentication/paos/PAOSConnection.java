/*
 * Runs the client side of a PAOS exchange over one eID server connection. Each send wraps the
 * caller's body in a SOAP envelope with PAOS and WS-Addressing headers and POSTs it through an
 * HttpClient bound to that connection. It returns the first element in the answer's body, which is
 * the server's next request. The MessageID of each answer is kept and sent back as RelatesTo in
 * the next call, so sends must happen one after another on one instance. close closes the
 * underlying connection.
 */
package de.zalvenex.eid.core.authentication.paos;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.util.EntityUtils;
import de.zalvenex.eid.core.http.HttpClient;
import de.zalvenex.eid.core.http.HttpRequestBuilder;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.tls.EidServerConnection;
import de.zalvenex.eid.core.utils.XmlUtils;
import org.w3c.dom.Element;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PAOS binding (BSI TR-03112-7 3.1; liberty PAOS 2006-08) over the TLS-PSK channel: each client
 * message is a SOAP 1.1 envelope POSTed to the server address, and the answer carries the
 * server's next request. WS-Addressing RelatesTo names the message answered.
 */
public final class PAOSConnection implements java.io.Closeable {

  public static final String NS_SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final String NS_PAOS = "urn:liberty:paos:2006-08";
  public static final String NS_WSA = "http://www.w3.org/2005/03/addressing";
  public static final String NS_ISO = "urn:iso:std:iso-iec:24727:tech:schema";
  public static final String NS_DSS = "urn:oasis:names:tc:dss:1.0:core:schema";
  public static final String NS_XSI = "http://www.w3.org/2001/XMLSchema-instance";

  private static final Logger LOGGER = LoggerFactory.getLogger(PAOSConnection.class);

  private final EidServerConnection connection;
  private final HttpClient httpClient;
  private final URL serverAddress;
  /**
   * MessageID of the last accepted answer. It is null before the first send and after an answer
   * without a header, and then no RelatesTo is sent.
   */
  private String relatesTo;

  public PAOSConnection(final EidServerConnection connection, final URL serverAddress) {
    this.connection = connection;
    this.httpClient = new HttpClient(connection);
    this.serverAddress = serverAddress;
  }

  /** Sends a body element (XML text, iso prefix bound) and returns the body element of the answer. */
  public Element send(final String body) throws PAOSException {
    // body is inserted without escaping and must be well-formed XML that uses only the prefixes
    // declared here; each envelope gets a fresh random MessageID.
    final String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
        + "<soap:Envelope xmlns:soap=\"" + NS_SOAP + "\" xmlns:iso=\"" + NS_ISO + "\" xmlns:dss=\"" + NS_DSS
        + "\" xmlns:xsi=\"" + NS_XSI + "\" xmlns:paos=\"" + NS_PAOS + "\" xmlns:wsa=\"" + NS_WSA + "\">"
        + "<soap:Header>"
        + "<paos:PAOS soap:mustUnderstand=\"1\" soap:actor=\"http://schemas.xmlsoap.org/soap/actor/next\">"
        + "<paos:Version>" + NS_PAOS + "</paos:Version>"
        + "<paos:EndpointReference><paos:Address>http://www.projectliberty.org/2006/01/role/paos</paos:Address>"
        + "<paos:MetaData><paos:ServiceType>http://www.bsi.bund.de/ecard/api/1.1/PAOS/GetNextCommand</paos:ServiceType>"
        + "</paos:MetaData></paos:EndpointReference></paos:PAOS>"
        + "<wsa:ReplyTo><wsa:Address>http://www.projectliberty.org/2006/02/role/paos</wsa:Address></wsa:ReplyTo>"
        + (relatesTo == null ? "" : "<wsa:RelatesTo>" + PAOSUtils.escape(relatesTo) + "</wsa:RelatesTo>")
        + "<wsa:MessageID>urn:uuid:" + UUID.randomUUID() + "</wsa:MessageID>"
        + "</soap:Header><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    final byte[] answer;
    try {
      final HttpResponse response = httpClient.send(new HttpRequestBuilder().postMethod()
          .path(URLUtils.requestTarget(serverAddress))
          .putHeader("Content-Type", "application/vnd.paos+xml; charset=utf-8")
          .putHeader("Accept", "text/html; application/vnd.paos+xml")
          .putHeader("PAOS", "ver=\"" + NS_PAOS + "\"")
          .putHeader("Connection", "keep-alive")
          .body(Optional.of(envelope.getBytes(StandardCharsets.UTF_8)))
          .build());
      if (response.getStatusLine().getStatusCode() != 200 || response.getEntity() == null) {
        // PAOSException is not an IOException, so it leaves the try block without being wrapped by
        // the catch below; it carries no ResultMinor.
        throw new PAOSException("eID server answered HTTP " + response.getStatusLine().getStatusCode(), null);
      }
      answer = EntityUtils.toByteArray(response.getEntity());
    } catch (final IOException | HttpException e) {
      throw new PAOSException("PAOS transport failed", null, e);
    }
    final Element root;
    try {
      root = XmlUtils.parse(answer);
    } catch (final Exception e) {
      throw new PAOSException("PAOS answer is no XML document", null, e);
    }
    final Element header = PAOSUtils.child(root, "Header");
    final Element bodyElement = PAOSUtils.child(root, "Body");
    // The root's local name must be Envelope, and the body must hold at least one element; text
    // nodes alone do not count.
    if (!"Envelope".equals(PAOSUtils.localName(root)) || bodyElement == null || PAOSUtils.children(bodyElement, null).isEmpty()) {
      throw new PAOSException("PAOS answer is no SOAP envelope with a body", null);
    }
    // relatesTo is updated only after the answer has been validated, so a rejected answer leaves
    // the previous value in place.
    relatesTo = header == null ? null : PAOSUtils.text(header, "MessageID");
    // Any further elements in the body are ignored.
    final Element message = PAOSUtils.children(bodyElement, null).get(0);
    LOGGER.debug("PAOS received {}", PAOSUtils.localName(message));
    return message;
  }

  @Override
  public void close() throws IOException {
    connection.close();
  }
}
