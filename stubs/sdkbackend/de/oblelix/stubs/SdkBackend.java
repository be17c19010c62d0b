/*
 * Stand-in for the video-identification SDK's backend (stubs/, see README), on this machine over
 * plain HTTP: POST /api/v1/{company}/identifications/{token}/start answers a video session for a
 * known token, 403 with the error body {"errorType":"tokenBlocked"} for a blocked one and 401
 * with {"errorType":"invalidToken"} for any other, or 500 for any token where a test makes the
 * start fail; GET .../status answers {"status":...} with the known token's status and the
 * agents' languages, both as the test sets them (waiting, esign, esignCompleted,
 * documentPicture, selfiePicture, completed). Over TLS (tls.p12: the server's key for 127.0.0.1
 * and a client's key, password "stubpass") it asks for the client's certificate.
 */
package de.oblelix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public final class SdkBackend implements AutoCloseable {

    private final HttpServer server;
    private final String knownToken;
    /** The blocked token; a test unblocks it by setting another (or null). */
    public volatile String blockedToken;
    /** The calls received: method, path and body, one string each, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The agents' languages that the status answer offers, as JSON (none by default). */
    public volatile String agentLanguages = "null";
    /** Set, the start call answers 500 (the server's own fault) whatever the token. */
    public volatile boolean startFails;
    /** The known token's status that the status call answers. */
    public volatile String status = "started";

    public SdkBackend(String knownToken, String blockedToken) throws IOException {
        this(knownToken, blockedToken, HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    /**
     * Over TLS with the key store's "server" key, answering only a client that shows the
     * certificate of its "client" entry (mutual TLS).
     */
    public SdkBackend(String knownToken, String blockedToken, KeyStore keys, char[] password) throws Exception {
        this(knownToken, blockedToken, https(keys, password));
    }

    private SdkBackend(String knownToken, String blockedToken, HttpServer server) {
        this.knownToken = knownToken;
        this.blockedToken = blockedToken;
        this.server = server;
        server.createContext("/api/v1/", this::answer);
        server.start();
    }

    private static HttpsServer https(KeyStore keys, char[] password) throws Exception {
        KeyStore own = KeyStore.getInstance("PKCS12");
        own.load(null);
        own.setKeyEntry("server", keys.getKey("server", password), password, keys.getCertificateChain("server"));
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(own, password);
        KeyStore clients = KeyStore.getInstance("PKCS12");
        clients.load(null);
        clients.setCertificateEntry("client", keys.getCertificate("client"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(clients);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters parameters = context.getDefaultSSLParameters();
                parameters.setNeedClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        return server;
    }

    /** The URL the SDK's backend setting takes. */
    public String url() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(exchange.getRequestMethod() + " " + path + " " + body);
        String[] parts = path.split("/");
        String token = parts.length > 5 ? parts[5] : "";
        String call = parts.length > 6 ? parts[6] : "";
        if (call.equals("start") && startFails) {
            send(exchange, 500, "{\"id\":500,\"errorType\":\"internalServerError\",\"message\":\"internal error\"}");
        } else if (token.equals(blockedToken)) {
            send(exchange, 403, "{\"id\":403,\"errorType\":\"tokenBlocked\",\"key\":\"js.error.token.blocked\",\"message\":\"token blocked\"}");
        } else if (!token.equals(knownToken)) {
            send(exchange, 401, "{\"id\":401,\"errorType\":\"invalidToken\",\"key\":\"js.error.token.invalid\",\"message\":\"unknown token\"}");
        } else if (call.equals("start")) {
            send(exchange, 200, "{\"sessionId\":\"session-1\",\"userVideoSessionToken\":\"video-1\"}");
        } else {
            send(exchange, 200, "{\"status\":\"" + status + "\",\"agentLanguages\":" + agentLanguages + "}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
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
