/*
 * Builds the client's PAOS body strings and checks the server's messages. The builders concatenate
 * XML text and escape the session identifier, element texts and ResultMinor values. Each payload
 * follows a dss:Result, which is ok when no minor URI is given and otherwise an error carrying
 * that minor. On the receiving side, expect and protocolData confirm that an element from
 * PAOSConnection.send is the message the current step awaits. checkResult turns a non-ok Result
 * into a PAOSException carrying its minor, and hex decodes child text to bytes.
 */
package de.zalvenex.eid.core.authentication.paos;

import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Element;

import java.util.List;

/**
 * The client's PAOS messages (BSI TR-03112-7 3.2, TR-03112-4 EAC) as body XML with the prefixes
 * PAOSConnection binds (iso, dss, xsi), and the check of a server Result.
 */
public final class PAOSMessages {

  public static final String RESULT_MAJOR_OK = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#ok";
  public static final String RESULT_MAJOR_ERROR = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#error";
  /**
   * These ResultMinor values are for the client's error answers; hex also attaches
   * MINOR_INTERNAL_ERROR to its exception.
   */
  public static final String MINOR_INTERNAL_ERROR = "http://www.bsi.bund.de/ecard/api/1.1/resultminor/al/common#internalError";
  public static final String MINOR_CANCELLATION_BY_USER = "http://www.bsi.bund.de/ecard/api/1.1/resultminor/sal#cancellationByUser";
  public static final String MINOR_SECURITY_CONDITION_NOT_SATISFIED = "http://www.bsi.bund.de/ecard/api/1.1/resultminor/sal#securityConditionNotSatisfied";
  public static final String EAC_PROTOCOL = "urn:oid:1.3.162.15480.3.0.14.2";
  public static final String EID_APPLICATION = "e80704007f00070302";
  public static final String SLOT_HANDLE = "00";

  private PAOSMessages() {}

  /** dss:Result, ok when minor is null. */
  static String result(final String minor) {
    // With a null minor, only ResultMajor ok is written; otherwise ResultMajor error is followed
    // by the escaped minor.
    return minor == null
        ? "<dss:Result><dss:ResultMajor>" + RESULT_MAJOR_OK + "</dss:ResultMajor></dss:Result>"
        : "<dss:Result><dss:ResultMajor>" + RESULT_MAJOR_ERROR + "</dss:ResultMajor><dss:ResultMinor>"
            + PAOSUtils.escape(minor) + "</dss:ResultMinor></dss:Result>";
  }

  public static String startPAOS(final String sessionIdentifier) {
    return "<iso:StartPAOS><iso:SessionIdentifier>" + PAOSUtils.escape(sessionIdentifier) + "</iso:SessionIdentifier>"
        + "<iso:ConnectionHandle xsi:type=\"iso:ConnectionHandleType\"><iso:CardApplication>" + EID_APPLICATION
        + "</iso:CardApplication><iso:SlotHandle>" + SLOT_HANDLE + "</iso:SlotHandle></iso:ConnectionHandle>"
        + "<iso:UserAgent><iso:Name>Security eID client</iso:Name><iso:VersionMajor>1</iso:VersionMajor>"
        + "<iso:VersionMinor>0</iso:VersionMinor><iso:VersionSubminor>0</iso:VersionSubminor></iso:UserAgent>"
        + "<iso:SupportedAPIVersions><iso:Major>1</iso:Major><iso:Minor>1</iso:Minor><iso:Subminor>5</iso:Subminor>"
        + "</iso:SupportedAPIVersions></iso:StartPAOS>";
  }

  public static String initializeFrameworkResponse() {
    return "<iso:InitializeFrameworkResponse>" + result(null) + "<iso:Version><iso:Major>1</iso:Major><iso:Minor>1</iso:Minor>"
        + "<iso:SubMinor>5</iso:SubMinor></iso:Version></iso:InitializeFrameworkResponse>";
  }

  /** DIDAuthenticateResponse with the output type's elements ({name, text}) in the order given; an error sends none. */
  public static String didAuthenticateResponse(final String outputType, final List<String[]> elements, final String errorMinor) {
    final StringBuilder data = new StringBuilder();
    if (errorMinor == null) {
      // Element names go in unescaped and only the texts are escaped; e.g. {"Signature", "ab"}
      // yields <iso:Signature>ab</iso:Signature>. On error, AuthenticationProtocolData is still
      // sent with the same xsi:type, only empty.
      for (final String[] element : elements) {
        data.append("<iso:").append(element[0]).append('>').append(PAOSUtils.escape(element[1]))
            .append("</iso:").append(element[0]).append('>');
      }
    }
    return "<iso:DIDAuthenticateResponse>" + result(errorMinor) + "<iso:AuthenticationProtocolData Protocol=\"" + EAC_PROTOCOL
        + "\" xsi:type=\"iso:" + outputType + "\">" + data + "</iso:AuthenticationProtocolData></iso:DIDAuthenticateResponse>";
  }

  public static String transmitResponse(final List<byte[]> outputs, final String errorMinor) {
    final StringBuilder data = new StringBuilder("<iso:TransmitResponse>").append(result(errorMinor));
    for (final byte[] output : outputs) {
      // Each response APDU becomes one OutputAPDU in lowercase hex, in list order; outputs are
      // written even when an error minor is given.
      data.append("<iso:OutputAPDU>").append(Hex.toHexString(output)).append("</iso:OutputAPDU>");
    }
    return data.append("</iso:TransmitResponse>").toString();
  }

  /** Throws unless the message's dss:Result (if any) is ok. */
  public static void checkResult(final Element message) throws PAOSException {
    final Element result = PAOSUtils.child(message, "Result");
    // A message without a Result passes. A Result whose major is not exactly the ok URI fails, and
    // its minor, which may be null, goes into the exception.
    if (result != null && !RESULT_MAJOR_OK.equals(PAOSUtils.text(result, "ResultMajor"))) {
      throw new PAOSException("eID server reports " + PAOSUtils.text(result, "ResultMajor") + " " + PAOSUtils.text(result, "ResultMinor")
          + " (" + PAOSUtils.text(result, "ResultMessage") + ")", PAOSUtils.text(result, "ResultMinor"));
    }
  }

  /** Throws unless the message has the expected local name; a StartPAOSResponse ends the exchange with its result. */
  public static Element expect(final Element message, final String name) throws PAOSException {
    if ("StartPAOSResponse".equals(PAOSUtils.localName(message)) && !"StartPAOSResponse".equals(name)) {
      // An early StartPAOSResponse is checked first, so a server error surfaces with its own
      // minor; only an ok result leads to the generic ended-before error.
      checkResult(message);
      throw new PAOSException("eID server ended PAOS before " + name, null);
    }
    if (!name.equals(PAOSUtils.localName(message))) {
      throw new PAOSException("Expected " + name + ", eID server sent " + PAOSUtils.localName(message), null);
    }
    return message;
  }

  /** The AuthenticationProtocolData of a DIDAuthenticate, checking its xsi:type local part. */
  public static Element protocolData(final Element didAuthenticate, final String inputType) throws PAOSException {
    final Element data = PAOSUtils.child(expect(didAuthenticate, "DIDAuthenticate"), "AuthenticationProtocolData");
    // getAttributeNS returns an empty string, not null, for a missing attribute, so a missing type
    // also fails the check below.
    final String type = data == null ? null : data.getAttributeNS(PAOSConnection.NS_XSI, "type");
    // The type matches without a prefix or with any prefix, e.g. iso:EAC1InputType is accepted for
    // EAC1InputType.
    if (type == null || !(type.equals(inputType) || type.endsWith(":" + inputType))) {
      throw new PAOSException("Expected DIDAuthenticate with " + inputType + ", got " + type, null);
    }
    return data;
  }

  public static byte[] hex(final Element parent, final String name) throws PAOSException {
    final String text = PAOSUtils.text(parent, name);
    // A missing element yields null rather than an exception.
    if (text == null) {
      return null;
    }
    try {
      return Hex.decode(text);
    } catch (final RuntimeException e) {
      throw new PAOSException(name + " is no hex", MINOR_INTERNAL_ERROR, e);
    }
  }
}
