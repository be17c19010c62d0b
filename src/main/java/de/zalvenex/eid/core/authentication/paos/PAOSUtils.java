/*
 * Provides small DOM, escaping and hashing helpers for the PAOS classes. child and text build on
 * children, which matches direct child elements by local name.
 */
package de.zalvenex.eid.core.authentication.paos;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PAOSUtils {

  private PAOSUtils() {}

  /** Hash of the certificate's DER encoding, as commCertificates of the certificate description hold it. */
  public static ByteArray hash(final Digest digest, final TlsCertificate certificate) throws IOException {
    return ImmutableByteArray.of(hash(digest, certificate.getEncoded()));
  }

  public static byte[] hash(final Digest digest, final byte[] data) {
    final byte[] out = new byte[digest.getDigestSize()];
    // The digest is reset first, so one reused across calls carries no earlier input; the output
    // length comes from the digest, e.g. 32 bytes for SHA-256.
    digest.reset();
    digest.update(data, 0, data.length);
    digest.doFinal(out, 0);
    return out;
  }

  public static String escape(final String text) {
    // Ampersands are replaced first; done later, the entities made by the other replacements would
    // turn into &amp;lt; and the like.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  public static String localName(final Node node) {
    // Falls back to the node name when the DOM was built without namespaces; that name keeps its
    // prefix, so soap:Body would not match Body.
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  public static List<Element> children(final Element parent, final String name) {
    final List<Element> result = new ArrayList<>();
    final NodeList nodes = parent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      // Only direct children are examined. A null name matches every element, and text and comment
      // nodes are skipped.
      if (nodes.item(i) instanceof Element && (name == null || name.equals(localName(nodes.item(i))))) {
        result.add((Element) nodes.item(i));
      }
    }
    return result;
  }

  /** The first child element with the local name, or null. */
  public static Element child(final Element parent, final String name) {
    final List<Element> found = children(parent, name);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Trimmed text of the first child element with the local name, or null. */
  public static String text(final Element parent, final String name) {
    final Element element = child(parent, name);
    return element == null ? null : element.getTextContent().trim();
  }
}
