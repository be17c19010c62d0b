// Stand-in of one eID server session for the tests: drives the client over PAOS (BSI TR-03112-7, TR-03124-1) through StartPAOS, InitializeFramework, DIDAuthenticate EAC1/EAC2/EACAdditionalInput, a Transmit of SM-wrapped reads of DG4/DG5 and StartPAOSResponse, checking each answer.
package de.oblelix.stubs.eidserver;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Each POST of the session comes to answer, which is synchronized and moves on one step per call,
 * so the n-th request must be the n-th message of the fixed run StartPAOS,
 * InitializeFrameworkResponse, three DIDAuthenticateResponses and TransmitResponse, and each
 * reply's new MessageID must come back as the next RelatesTo. State passes from step to step: the
 * ConnectionHandle copied from StartPAOS is put back into every DIDAuthenticate, and the IDPICC
 * and ephemeral key from the EAC1 step go into the terminal's signature. The EacCrypto that reads
 * EF.CardAccess and EF.CardSecurity also wraps the Transmit APDUs and unwraps their answers. Any
 * failed check throws, and answer catches it, keeps the first fault in failure and ends with an
 * error StartPAOSResponse; once result is set, every later message is itself a fault. The step
 * counter moves on even when that step fails. The texts of DG4 and DG5 go into dataGroups, and
 * server.fail turns an otherwise good end into ResultMajor error.
 */
public final class PaosSession {

    public static final String OK = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#ok";
    public static final String ERROR = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#error";
    public static final String INTERNAL_ERROR = "http://www.bsi.bund.de/ecard/api/1.1/resultminor/al/common#internalError";
    private static final String ISO = "urn:iso:std:iso-iec:24727:tech:schema";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final byte[] SELECT_EID = Hex.decode("E80704007F00070302");

    /** The session identifier (PSK identity) and the PSK. */
    public final String id;
    final byte[] psk;
    /** Why the server ended the session with an error (the first fault; null while none). */
    public volatile String failure;
    /** The ResultMajor of the StartPAOSResponse sent (null before). */
    public volatile String result;
    /** The text of the data groups read through Transmit, by number. */
    public final Map<Integer, String> dataGroups = new ConcurrentHashMap<>();
    private final EidServer server;
    private final byte[] description, terminal;
    private int step;
    private String lastMessageId, handle = "", slotHandle = "";
    private byte[] idPicc;
    private AsymmetricCipherKeyPair ephemeral;
    private final EacCrypto crypto = new EacCrypto();

    PaosSession(EidServer server, String id, byte[] psk, byte[] description, byte[] terminal) {
        this.server = server;
        this.id = id;
        this.psk = psk;
        this.description = description;
        this.terminal = terminal;
    }

    /** The answer to a POST: the next command, or StartPAOSResponse at the end or on a fault. */
    synchronized String answer(byte[] request, String paosHeader) {
        String relatesTo = null;
        try {
            Document document = parse(request);
            relatesTo = text(document.getDocumentElement(), "MessageID");
            Element message = firstElement(element(document.getDocumentElement(), "Body"));
            check(relatesTo != null, "no MessageID");
            check(paosHeader != null && paosHeader.contains("urn:liberty:paos:2006-08"), "no PAOS HTTP header");
            check(lastMessageId == null || lastMessageId.equals(text(document.getDocumentElement(), "RelatesTo")),
                    "RelatesTo is not " + lastMessageId);
            check(message != null && ISO.equals(message.getNamespaceURI()), "body element not in " + ISO);
            String name = message.getLocalName();
            check(result == null, name + " after StartPAOSResponse");
            switch (step++) {
                case 0:
                    check(name.equals("StartPAOS"), "expected StartPAOS, got " + name);
                    check(id.equals(text(message, "SessionIdentifier")), "StartPAOS SessionIdentifier is not " + id);
                    Element connectionHandle = element(message, "ConnectionHandle");
                    check(connectionHandle != null, "StartPAOS without ConnectionHandle");
                    handle = copy(connectionHandle);
                    slotHandle = text(connectionHandle, "SlotHandle") == null ? "" : text(connectionHandle, "SlotHandle");
                    return envelope(relatesTo, "<iso:InitializeFramework/>");
                case 1:
                    expect(message, "InitializeFrameworkResponse", null);
                    return envelope(relatesTo, didAuthenticate("EAC1InputType", certificate(TestPki.DV) + certificate(terminal)
                            + "<iso:CertificateDescription>" + hex(description) + "</iso:CertificateDescription>"
                            + "<iso:RequiredCHAT>" + hex(TestPki.encoded(TestPki.chat(TestPki.REQUIRED_RIGHTS))) + "</iso:RequiredCHAT>"
                            + "<iso:OptionalCHAT>" + hex(TestPki.encoded(TestPki.chat(TestPki.OPTIONAL_RIGHTS))) + "</iso:OptionalCHAT>"));
                case 2:
                    Element eac1 = expect(message, "DIDAuthenticateResponse", "EAC1OutputType");
                    check(texts(eac1, "CertificationAuthorityReference").contains(TestPki.CVCA_CHR),
                            "the card's CAR " + texts(eac1, "CertificationAuthorityReference") + " is not " + TestPki.CVCA_CHR);
                    checkChat(bytes(eac1, "CertificateHolderAuthorizationTemplate"));
                    idPicc = bytes(eac1, "IDPICC");
                    crypto.readCardAccess(bytes(eac1, "EFCardAccess"));
                    ephemeral = TestPki.ecKey(crypto.domain);
                    return envelope(relatesTo, didAuthenticate("EAC2InputType",
                            "<iso:EphemeralPublicKey>" + hex(TestPki.point(ephemeral)) + "</iso:EphemeralPublicKey>"));
                case 3:
                    Element challenge = expect(message, "DIDAuthenticateResponse", "EAC2OutputType");
                    ECPublicKeyParameters key = (ECPublicKeyParameters) ephemeral.getPublic();
                    byte[] x = BigIntegers.asUnsignedByteArray((crypto.domain.getCurve().getFieldSize() + 7) / 8,
                            key.getQ().normalize().getAffineXCoord().toBigInteger());
                    byte[] signature = TestPki.sign((ECPrivateKeyParameters) TestPki.TERMINAL_KEY.getPrivate(),
                            Arrays.concatenate(idPicc, bytes(challenge, "Challenge"), x));
                    return envelope(relatesTo, didAuthenticate("EACAdditionalInputType", "<iso:Signature>" + hex(signature) + "</iso:Signature>"));
                case 4:
                    Element eac2 = expect(message, "DIDAuthenticateResponse", "EAC2OutputType");
                    crypto.readCardSecurity(bytes(eac2, "EFCardSecurity"));
                    check(crypto.authenticate(((ECPrivateKeyParameters) ephemeral.getPrivate()).getD(), TestPki.point(ephemeral),
                            bytes(eac2, "Nonce"), bytes(eac2, "AuthenticationToken")), "the chip's AuthenticationToken is wrong");
                    return envelope(relatesTo, "<iso:Transmit><iso:SlotHandle>" + escape(slotHandle) + "</iso:SlotHandle>"
                            + apdu(crypto.wrap(Hex.decode("00A4040C"), SELECT_EID, -1, 1))
                            + apdu(crypto.wrap(Hex.decode("00B08400"), null, 0, 3))
                            + apdu(crypto.wrap(Hex.decode("00B08500"), null, 0, 5)) + "</iso:Transmit>");
                case 5:
                    List<String> outputs = texts(expect(message, "TransmitResponse", null), "OutputAPDU");
                    check(outputs.size() == 3, "TransmitResponse with " + outputs.size() + " OutputAPDU, not 3");
                    for (int i = 0; i < 3; i++) {
                        byte[] plain = crypto.unwrap(Hex.decode(outputs.get(i)), 2 * i + 2);
                        String sw = hex(Arrays.copyOfRange(plain, plain.length - 2, plain.length));
                        check(sw.equals("9000") || i > 0 && sw.equals("6282"), "APDU " + i + " of Transmit answered " + sw);
                        if (i > 0) {
                            dataGroups.put(i + 3, dataGroupText(Arrays.copyOf(plain, plain.length - 2)));
                        }
                    }
                    return server.fail ? end(relatesTo, ERROR, INTERNAL_ERROR) : end(relatesTo, OK, null);
                default:
                    throw new IllegalStateException("unexpected " + name);
            }
        } catch (RuntimeException e) {
            System.err.println("eID server stand-in: session " + id + ": " + e.getMessage());
            failure = failure == null ? String.valueOf(e.getMessage()) : failure;
            return end(relatesTo, ERROR, INTERNAL_ERROR);
        }
    }

    private Element expect(Element message, String name, String type) {
        check(name.equals(message.getLocalName()), "expected " + name + ", got " + message.getLocalName());
        Element result = element(message, "Result");
        String major = result == null ? null : text(result, "ResultMajor");
        check(OK.equals(major), name + " with ResultMajor " + major + " " + (result == null ? "" : text(result, "ResultMinor")));
        if (type == null) {
            return message;
        }
        Element data = element(message, "AuthenticationProtocolData");
        String xsiType = data == null ? null : data.getAttributeNS(XSI, "type");
        check(xsiType != null && (xsiType.equals(type) || xsiType.endsWith(":" + type)), name + " of type " + xsiType + ", not " + type);
        return data;
    }

    private void checkChat(byte[] chat) {
        byte[] rights = EacCrypto.tlvs(EacCrypto.tlvs(chat).get(0x7F4C)).get(0x53);
        for (int i = 0; i < 5; i++) {
            check((rights[i] & TestPki.REQUIRED_RIGHTS[i]) == TestPki.REQUIRED_RIGHTS[i]
                    && (rights[i] & ~(TestPki.REQUIRED_RIGHTS[i] | TestPki.OPTIONAL_RIGHTS[i])) == 0, "CHAT " + hex(chat) + " does not fit");
        }
    }

    private String end(String relatesTo, String major, String minor) {
        result = major;
        return envelope(relatesTo, "<iso:StartPAOSResponse><dss:Result><dss:ResultMajor>" + major + "</dss:ResultMajor>"
                + (minor == null ? "" : "<dss:ResultMinor>" + minor + "</dss:ResultMinor>") + "</dss:Result></iso:StartPAOSResponse>");
    }

    private String envelope(String relatesTo, String body) {
        lastMessageId = "urn:uuid:" + UUID.randomUUID();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:wsa=\"http://www.w3.org/2005/03/addressing\" xmlns:iso=\"" + ISO + "\""
                + " xmlns:dss=\"urn:oasis:names:tc:dss:1.0:core:schema\" xmlns:xsi=\"" + XSI + "\"><soap:Header>"
                + (relatesTo == null ? "" : "<wsa:RelatesTo>" + escape(relatesTo) + "</wsa:RelatesTo>")
                + "<wsa:MessageID>" + lastMessageId + "</wsa:MessageID></soap:Header><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private String didAuthenticate(String type, String data) {
        return "<iso:DIDAuthenticate>" + handle + "<iso:DIDName>PIN</iso:DIDName>"
                + "<iso:AuthenticationProtocolData Protocol=\"urn:oid:1.3.162.15480.3.0.14.2\" xsi:type=\"iso:" + type + "\">"
                + data + "</iso:AuthenticationProtocolData></iso:DIDAuthenticate>";
    }

    private static String certificate(byte[] cvc) {
        return "<iso:Certificate>" + hex(cvc) + "</iso:Certificate>";
    }

    private static String apdu(byte[] apdu) {
        return "<iso:InputAPDUInfo><iso:InputAPDU>" + hex(apdu) + "</iso:InputAPDU></iso:InputAPDUInfo>";
    }

    private static String dataGroupText(byte[] dataGroup) {
        for (byte[] value : EacCrypto.tlvs(dataGroup).values()) {
            byte[] text = EacCrypto.tlvs(value).get(0x0C);
            if (text != null) {
                return new String(text, StandardCharsets.UTF_8);
            }
        }
        return hex(dataGroup);
    }

    /** The element with its descendants, in the iso namespace. */
    private static String copy(Element element) {
        StringBuilder out = new StringBuilder("<iso:").append(element.getLocalName()).append('>');
        boolean elements = false;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                out.append(copy((Element) child));
                elements = true;
            }
        }
        if (!elements) {
            out.append(escape(element.getTextContent().trim()));
        }
        return out.append("</iso:").append(element.getLocalName()).append('>').toString();
    }

    private static Document parse(byte[] xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            throw new IllegalStateException("not XML: " + new String(xml, StandardCharsets.UTF_8), e);
        }
    }

    private static Element element(Element parent, String localName) {
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    private static Element firstElement(Element parent) {
        check(parent != null, "no SOAP Body");
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String text(Element parent, String localName) {
        Element element = element(parent, localName);
        return element == null ? null : element.getTextContent().trim();
    }

    private static List<String> texts(Element parent, String localName) {
        List<String> texts = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < nodes.getLength(); i++) {
            texts.add(nodes.item(i).getTextContent().trim());
        }
        return texts;
    }

    private static byte[] bytes(Element parent, String localName) {
        String text = text(parent, localName);
        check(text != null && !text.isEmpty(), "no " + localName);
        return Hex.decode(text);
    }

    private static void check(boolean condition, String fault) {
        if (!condition) {
            throw new IllegalStateException(fault);
        }
    }

    private static String hex(byte[] data) {
        return EacCrypto.hex(data);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
