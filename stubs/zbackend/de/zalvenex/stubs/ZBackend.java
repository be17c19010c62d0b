// Stand-in for the ID-card library's backend (stubs/zbackend, see README): HTTPS on 127.0.0.1 with its own key, serving the paths of BackendCommunicatorImpl.
package de.zalvenex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Paths under /eservice/v3/api/mobile/{token}/: GET context (the session of the known token: eID by
 * PIN with the TC token URL given at construction, the return URL, and as the test sets them the
 * defect-fields and document features; 400 {"errorCode":"INVALID_MOBILE_TOKEN"} for another token,
 * NEW_MOBILE_TOKEN_NEEDED once its TC token tries are used), POST eid/tctoken-used (one try less),
 * GET eid/complete?refreshAddress= (the eID step's end: the document type), POST eid/defect-fields,
 * POST documents/data and documents/images/{id}, GET finish (a new result token, only once every
 * completion condition was met). It records what it receives.
 */
public final class ZBackend implements AutoCloseable {

    private static final char[] PASSWORD = "zbackend".toCharArray();

    // One key and certificate for every instance: the REST client's TLS settings outlive a test
    private static final KeyPair KEYS;
    private static final X509Certificate CERTIFICATE;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
            X500Name name = new X500Name("CN=library backend stand-in");
            long now = System.currentTimeMillis();
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86_400_000L),
                    new Date(now + 86_400_000L), name, KEYS.getPublic());
            builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
            CERTIFICATE = new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(KEYS.getPrivate())));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final HttpsServer server;
    private final X509Certificate certificate = CERTIFICATE;
    private final String knownToken;
    private final String tcTokenUrl;

    /** The session's settings, as a test sets them before the library starts. */
    public volatile boolean defectFields;
    public volatile boolean documents;
    public volatile String documentType = "ID";
    public volatile String returnUrl = "https://example.org/return";
    public volatile int tcTokenTriesLeft = 3;

    /** What the library sent: "METHOD path" per call, the refresh address, the uploads. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public volatile String refreshAddress;
    public volatile String defectFieldsJson;
    public volatile String documentJson;
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** The result token of the last finish. */
    public volatile String resultToken;

    public ZBackend(String knownToken, String tcTokenUrl) throws Exception {
        this.knownToken = knownToken;
        this.tcTokenUrl = tcTokenUrl;
        KeyPair keys = KEYS;
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null);
        store.setKeyEntry("server", keys.getPrivate(), PASSWORD, new X509Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/eservice/v3/api/mobile/", this::answer);
        server.start();
    }

    /** The library config's endpoint. */
    public String endpoint() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/eservice/v3/api/";
    }

    public X509Certificate certificate() {
        return certificate;
    }

    /** The pin of the server's key, as the library config's certHashes take it. */
    public String pin() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
        return "sha256/" + Base64.getEncoder().encodeToString(hash);
    }

    private String context() {
        String document = documents
                ? ",\"document\":{\"userEntry\":false,\"fields\":[\"FIRST_NAME\",\"LAST_NAME\"],\"allowedImages\":[\"FRONT\"],\"documents\":[\"" + documentType + "\"]}"
                : "";
        String conditions = documents ? "[[\"EID\",\"DOCUMENT_IMAGES\"]]" : "[[\"EID\"]]";
        return "{\"featureContexts\":{\"eid\":{\"accessType\":\"PIN\",\"tcTokenUrl\":\"" + tcTokenUrl + "\",\"tcTokenTriesLeft\":" + tcTokenTriesLeft
                + ",\"enterDefectFields\":" + defectFields + ",\"userEntry\":true},\"transactionInfo\":{\"businessUseCase\":\"Kontoeroeffnung\"}"
                + document + "},\"completionConditions\":" + conditions + ",\"deeplink\":{\"returnURL\":\"" + returnUrl + "\"}}";
    }

    private boolean complete() {
        return refreshAddress != null && (!documents || (documentJson != null && !images.isEmpty()));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rest = exchange.getRequestURI().getRawPath().substring("/eservice/v3/api/mobile/".length());
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        calls.add(method + " " + rest);
        int slash = rest.indexOf('/');
        String token = URLDecoder.decode(rest.substring(0, Math.max(slash, 0)), StandardCharsets.UTF_8);
        String call = rest.substring(slash + 1);
        if (!token.equals(knownToken)) {
            send(exchange, 400, "{\"errorCode\":\"INVALID_MOBILE_TOKEN\",\"message\":\"unknown mobile token\"}");
        } else if (method.equals("GET") && call.equals("context")) {
            if (tcTokenTriesLeft > 0) send(exchange, 200, context());
            else send(exchange, 400, "{\"errorCode\":\"NEW_MOBILE_TOKEN_NEEDED\"}");
        } else if (method.equals("POST") && call.equals("eid/tctoken-used")) {
            tcTokenTriesLeft--;
            send(exchange, 204, null);
        } else if (method.equals("GET") && call.equals("eid/complete") && query != null && query.startsWith("refreshAddress=https")) {
            refreshAddress = URLDecoder.decode(query.substring("refreshAddress=".length()), StandardCharsets.UTF_8);
            send(exchange, 200, "{\"documentType\":\"" + documentType + "\"}");
        } else if (method.equals("POST") && call.equals("eid/defect-fields") && refreshAddress != null) {
            defectFieldsJson = new String(body, StandardCharsets.UTF_8);
            send(exchange, 204, null);
        } else if (method.equals("POST") && call.equals("documents/data") && documents && refreshAddress != null) {
            documentJson = new String(body, StandardCharsets.UTF_8);
            send(exchange, 204, null);
        } else if (method.equals("POST") && call.startsWith("documents/images/") && documents && refreshAddress != null) {
            images.put(call.substring("documents/images/".length()), body);
            send(exchange, 204, null);
        } else if (method.equals("GET") && call.equals("finish") && complete()) {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            resultToken = HexFormat.of().formatHex(random);
            send(exchange, 200, "{\"resultToken\":\"" + resultToken + "\"}");
        } else {
            send(exchange, 400, "{\"errorCode\":\"INVALID_PROCESS_REQUIREMENTS\",\"message\":\"" + method + " " + call + " not possible now\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
