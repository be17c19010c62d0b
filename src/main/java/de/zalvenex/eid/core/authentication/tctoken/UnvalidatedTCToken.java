/*
 * Parses a TC token document into raw string fields without checking them, leaving validation and
 * conversion to a later step. parse requires the root element to be TCTokenType. It reads each
 * field from the first direct child with that local name, and leaves a field null where no such
 * child exists.
 */
package de.zalvenex.eid.core.authentication.tctoken;

import de.zalvenex.eid.core.utils.XmlUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;


/**
 * The TCTokenType document (BSI TR-03124-1 2.4) as served, element by local name, text trimmed;
 * an absent element is null.
 */
public final class UnvalidatedTCToken {

  private String serverAddress;
  private String sessionIdentifier;
  private String refreshAddress;
  private String communicationErrorAddress;
  private String binding;
  private String protocol;
  private boolean hasParameters;
  private String psk;

  public static UnvalidatedTCToken parse(final byte[] xml) throws IOException {
    final Element root;
    try {
      root = XmlUtils.parse(xml);
    } catch (final Exception e) {
      throw new IOException("TC token is no XML document", e);
    }
    if (!"TCTokenType".equals(localName(root))) {
      throw new IOException("No TC token: " + localName(root));
    }
    final UnvalidatedTCToken token = new UnvalidatedTCToken();
    token.serverAddress = text(root, "ServerAddress");
    token.sessionIdentifier = text(root, "SessionIdentifier");
    token.refreshAddress = text(root, "RefreshAddress");
    token.communicationErrorAddress = text(root, "CommunicationErrorAddress");
    token.binding = text(root, "Binding");
    token.protocol = text(root, "PathSecurity-Protocol");
    final Element parameters = child(root, "PathSecurity-Parameters");
    // hasParameters records whether the element is present on its own, since psk is null both when
    // the parameters are absent and when they hold no PSK.
    token.hasParameters = parameters != null;
    token.psk = parameters == null ? null : text(parameters, "PSK");
    return token;
  }

  private static String localName(final Node node) {
    // Falls back to the node name when the node has no local name, as with a parser not set up for
    // namespaces.
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  private static Element child(final Element parent, final String name) {
    final NodeList nodes = parent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      // Only direct children are searched and the first match wins, so deeper or repeated elements
      // of the same name are ignored.
      if (nodes.item(i) instanceof Element && name.equals(localName(nodes.item(i)))) {
        return (Element) nodes.item(i);
      }
    }
    return null;
  }

  private static String text(final Element parent, final String name) {
    final Element element = child(parent, name);
    // Whitespace around a value is dropped, and an element holding only whitespace gives an empty
    // string, not null.
    return element == null ? null : element.getTextContent().trim();
  }

  public String getServerAddress() {
    return serverAddress;
  }

  public String getSessionIdentifier() {
    return sessionIdentifier;
  }

  public String getRefreshAddress() {
    return refreshAddress;
  }

  public String getCommunicationErrorAddress() {
    return communicationErrorAddress;
  }

  public String getBinding() {
    return binding;
  }

  public String getProtocol() {
    return protocol;
  }

  public boolean getHasParameters() {
    return hasParameters;
  }

  public String getPsk() {
    return psk;
  }
}
