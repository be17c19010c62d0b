/*
 * Stand-in for the video-identification SDK's backend (stubs/, see README), on this machine over
 * plain HTTP: POST /api/v1/{company}/identifications/{token}/start answers a video session for a
 * known token (with the agents' languages that the test sets), 403 with the error body
 * {"errorType":"tokenBlocked"} for a blocked one and 401 with {"errorType":"invalidToken"} for
 * any other; GET .../status answers {"status":...} with the known
 * token's status, which the test sets (waiting, esign, esignCompleted, documentPicture,
 * selfiePicture, completed).
 */
package de.oblelix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkBackend implements AutoCloseable {

    private final HttpServer server;
    private final String knownToken;
    private final String blockedToken;
    /** The calls received: method, path and body, one string each, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The agents' languages that the start answer offers, as JSON (none by default). */
    public volatile String agentLanguages = "null";
    /** The known token's status that the status call answers. */
    public volatile String status = "started";

    public SdkBackend(String knownToken, String blockedToken) throws IOException {
        this.knownToken = knownToken;
        this.blockedToken = blockedToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/", this::answer);
        server.start();
    }

    /** The URL the SDK's backend setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(exchange.getRequestMethod() + " " + path + " " + body);
        String[] parts = path.split("/");
        String token = parts.length > 5 ? parts[5] : "";
        String call = parts.length > 6 ? parts[6] : "";
        if (token.equals(blockedToken)) {
            send(exchange, 403, "{\"id\":403,\"errorType\":\"tokenBlocked\",\"key\":\"js.error.token.blocked\",\"message\":\"token blocked\"}");
        } else if (!token.equals(knownToken)) {
            send(exchange, 401, "{\"id\":401,\"errorType\":\"invalidToken\",\"key\":\"js.error.token.invalid\",\"message\":\"unknown token\"}");
        } else if (call.equals("start")) {
            send(exchange, 200, "{\"sessionId\":\"session-1\",\"userVideoSessionToken\":\"video-1\",\"agentLanguages\":" + agentLanguages + "}");
        } else {
            send(exchange, 200, "{\"status\":\"" + status + "\"}");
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
