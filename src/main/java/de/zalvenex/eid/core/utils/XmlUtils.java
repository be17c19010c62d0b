/*
 * Parses an XML byte array into a DOM and returns its root element.
 */
package de.zalvenex.eid.core.utils;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public final class XmlUtils {

  private XmlUtils() {}

  /** The root element of a namespace-aware parse that refuses DOCTYPE declarations. */
  public static Element parse(final byte[] xml) throws Exception {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    try {
      // If the parser does not know this feature, DOCTYPE declarations are accepted and only
      // entity references are left unexpanded; parse errors propagate as Exception.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    } catch (final Exception e) {
      factory.setExpandEntityReferences(false);
    }
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
  }
}
