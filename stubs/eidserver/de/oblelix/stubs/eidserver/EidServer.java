// Stand-in of the eService and the eID server for the tests: the eService serves TC tokens, the refresh and the communication-error address over HTTPS on 127.0.0.1, the eID server speaks PAOS over TLS 1.2 RSA-PSK (BSI TR-03124-1, TR-03112-7) with its own test certificates.
package de.oblelix.stubs.eidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.tls.Certificate;
import org.bouncycastle.tls.CipherSuite;
import org.bouncycastle.tls.PSKTlsServer;
import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsCredentialedDecryptor;
import org.bouncycastle.tls.TlsPSKIdentityManager;
import org.bouncycastle.tls.TlsServerProtocol;
import org.bouncycastle.tls.crypto.TlsCertificate;
import org.bouncycastle.tls.crypto.impl.bc.BcDefaultTlsCredentialedDecryptor;
import org.bouncycastle.tls.crypto.impl.bc.BcTlsCrypto;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A test starts it with {@code new EidServer()} (both servers on 127.0.0.1, ephemeral ports) and closes it; it hands
 * {@link #tcTokenUrl()} to the client and {@link #cvcaCertificate()} (or {@link #cvcaPublicPoint()} on
 * {@link #CVCA_CURVE} with {@link #CVCA_CHR}) to the card, and reads {@link #sessions} and {@link #calls} afterwards.
 */
public final class EidServer implements AutoCloseable {

    /** The CVCA's certificate holder reference, curve and public point (uncompressed), which the card trusts. */
    public static final String CVCA_CHR = TestPki.CVCA_CHR;
    public static final String CVCA_CURVE = "brainpoolP256r1";
    private static final int[] SUITES = {CipherSuite.TLS_RSA_PSK_WITH_AES_256_CBC_SHA384, CipherSuite.TLS_RSA_PSK_WITH_AES_128_CBC_SHA256,
            CipherSuite.TLS_RSA_PSK_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_PSK_WITH_AES_128_GCM_SHA256};

    /** A call of the refresh or communication-error address: its path and query parameters. */
    public record Call(String path, Map<String, String> query) {
    }

    /** When set, the eID server ends each session with StartPAOSResponse ResultMajor#error after reading the data. */
    public volatile boolean fail;
    /** The calls of the refresh and communication-error addresses, in order. */
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    /** The PAOS sessions, one per TC token handed out, in order. */
    public final List<PaosSession> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, PaosSession> byId = new ConcurrentHashMap<>();
    private final HttpsServer eService;
    private final ServerSocket eidServer;
    private final BcTlsCrypto crypto = new BcTlsCrypto(TestPki.RANDOM);
    private final byte[] description, terminal;
    private final TlsCredentialedDecryptor credentials;

    public EidServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null);
        char[] password = "stub".toCharArray();
        keys.setKeyEntry("tls", TestPki.TLS_KEY.getPrivate(), password, new java.security.cert.Certificate[]{TestPki.TLS_CERTIFICATE});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        eService = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        eService.setHttpsConfigurator(new HttpsConfigurator(context));
        eService.createContext("/", this::serve);
        eService.start();
        description = TestPki.description(serviceUrl());
        terminal = TestPki.terminal(description);
        credentials = new BcDefaultTlsCredentialedDecryptor(crypto, new Certificate(new TlsCertificate[]{
                crypto.createCertificate(TestPki.TLS_CERTIFICATE.getEncoded())}), PrivateKeyFactory.createKey(TestPki.TLS_KEY.getPrivate().getEncoded()));
        eidServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "eID server stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The CVCA's public point, uncompressed (04 || x || y) on brainpoolP256r1. */
    public static byte[] cvcaPublicPoint() {
        return ((ECPublicKeyParameters) TestPki.CVCA_KEY.getPublic()).getQ().getEncoded(false);
    }

    /** The CVCA's self-signed card-verifiable certificate. */
    public static byte[] cvcaCertificate() {
        return TestPki.CVCA.clone();
    }

    /** The eService's TLS certificate (DER). */
    public static byte[] tlsCertificate() throws Exception {
        return TestPki.TLS_CERTIFICATE.getEncoded();
    }

    /** The eService's origin, https://127.0.0.1:port (the certificate description's subject URL). */
    public String serviceUrl() {
        return "https://127.0.0.1:" + eService.getAddress().getPort();
    }

    /** The TC token URL: each GET hands out a new session. */
    public String tcTokenUrl() {
        return serviceUrl() + "/tctoken";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        PaosSession session = byId.get(String.valueOf(query.get("session")));
        switch (path) {
            case "/tctoken": {
                String id = Hex.toHexString(random(16)).toUpperCase(Locale.ROOT);
                byte[] psk = random(32);
                session = new PaosSession(this, id, psk, description, terminal);
                byId.put(id, session);
                sessions.add(session);
                send(exchange, 200, "text/xml", "<TCTokenType><ServerAddress>https://127.0.0.1:" + eidServer.getLocalPort()
                        + "/paos</ServerAddress><SessionIdentifier>" + id + "</SessionIdentifier><RefreshAddress>" + serviceUrl()
                        + "/refresh?session=" + id + "</RefreshAddress><CommunicationErrorAddress>" + serviceUrl() + "/error?session=" + id
                        + "</CommunicationErrorAddress><Binding>urn:liberty:paos:2006-08</Binding><PathSecurity-Protocol>urn:ietf:rfc:4279"
                        + "</PathSecurity-Protocol><PathSecurity-Parameters><PSK>" + Hex.toHexString(psk).toUpperCase(Locale.ROOT)
                        + "</PSK></PathSecurity-Parameters></TCTokenType>");
                return;
            }
            case "/refresh": {
                calls.add(new Call(path, query));
                boolean ok = session != null && PaosSession.OK.equals(session.result) && session.failure == null && !fail
                        && query.getOrDefault("ResultMajor", "ok").equals("ok");
                exchange.getResponseHeaders().set("Location", serviceUrl() + "/result?session=" + query.get("session")
                        + "&ResultMajor=" + (ok ? "ok" : "error"));
                send(exchange, 303, "text/plain", "");
                return;
            }
            case "/error":
                calls.add(new Call(path, query));
                send(exchange, 200, "text/plain", "communication error recorded");
                return;
            case "/result":
                send(exchange, 200, "text/plain", "result " + query.get("ResultMajor"));
                return;
            default:
                send(exchange, 404, "text/plain", "not found");
        }
    }

    private void accept() {
        while (!eidServer.isClosed()) {
            try {
                Socket socket = eidServer.accept();
                Thread connection = new Thread(() -> paos(socket), "eID server stand-in connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One TLS-PSK connection: HTTP/1.1 POSTs (keep-alive), each answered with the session's next PAOS message. */
    private void paos(Socket socket) {
        PaosSession[] session = new PaosSession[1];
        try (socket) {
            TlsServerProtocol protocol = new TlsServerProtocol(socket.getInputStream(), socket.getOutputStream());
            protocol.accept(new PSKTlsServer(crypto, new TlsPSKIdentityManager() {
                @Override
                public byte[] getHint() {
                    return null;
                }

                @Override
                public byte[] getPSK(byte[] identity) {
                    session[0] = byId.get(new String(identity, StandardCharsets.US_ASCII));
                    return session[0] == null ? null : session[0].psk.clone();
                }
            }) {
                @Override
                protected ProtocolVersion[] getSupportedVersions() {
                    return ProtocolVersion.TLSv12.only();
                }

                @Override
                protected int[] getSupportedCipherSuites() {
                    return SUITES;
                }

                @Override
                protected TlsCredentialedDecryptor getRSAEncryptionCredentials() {
                    return credentials;
                }
            });
            InputStream in = protocol.getInputStream();
            OutputStream out = protocol.getOutputStream();
            Map<String, String> headers = new LinkedHashMap<>();
            String requestLine;
            while ((requestLine = readHead(in, headers)) != null) {
                byte[] body = readBody(in, headers);
                byte[] answer;
                String status = "200 OK";
                if (!requestLine.startsWith("POST /paos ")) {
                    status = "404 Not Found";
                    answer = new byte[0];
                } else {
                    answer = session[0].answer(body, headers.get("paos")).getBytes(StandardCharsets.UTF_8);
                }
                out.write(Arrays.concatenate(("HTTP/1.1 " + status + "\r\nContent-Type: application/vnd.paos+xml; charset=utf-8\r\n"
                        + "Content-Length: " + answer.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII), answer));
                out.flush();
            }
            protocol.close();
        } catch (IOException | RuntimeException e) {
            if (session[0] != null && session[0].result == null) {
                System.err.println("eID server stand-in: connection of session " + session[0].id + " ended: " + e);
            }
        }
    }

    /** Reads the request line and the headers (names in lower case); null at the end of the stream. */
    private static String readHead(InputStream in, Map<String, String> headers) throws IOException {
        headers.clear();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return null;
        }
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return requestLine;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.writeBytes(in.readNBytes(size));
                readLine(in);
            }
            // Only the single line after the last chunk is consumed. An HTTP/1.1 message may carry
            // trailer fields there. If it does, the next trailer line would be read as the
            // following request line.
            readLine(in);
            return body.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.US_ASCII);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        TestPki.RANDOM.nextBytes(bytes);
        return bytes;
    }

    @Override
    public void close() throws IOException {
        eService.stop(0);
        eidServer.close();
    }
}
