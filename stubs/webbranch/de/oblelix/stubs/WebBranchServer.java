/*
 * Stand-in for the web branch's server (stubs/, see README): serves the login URL, the start page
 * and the password-recovery page on this machine, over plain HTTP. The login data arrive as the
 * app builds them: RSA-OAEP (SHA-1) with the public key of R.string.pub_key, hex-encoded in
 * login.security.data; they are decrypted with the private half (private_key.pem beside this file)
 * and checked against the accounts the server was given.
 */
package de.oblelix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public final class WebBranchServer implements AutoCloseable {

    public static final String START_PAGE = "/start";

    private final HttpServer server;
    private final PrivateKey privateKey;
    private final Map<String, String> accounts;
    /** The requests received, path and query, in order. */
    public final List<String> requests = new ArrayList<>();
    /** The login parameters of the last login that could be decrypted. */
    public volatile Map<String, String> lastLogin;

    public WebBranchServer(Path privateKeyPem, Map<String, String> accounts) throws Exception {
        this.privateKey = readPrivateKey(privateKeyPem);
        this.accounts = accounts;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, ending with "/", as the app's environment setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The text of the page at the URL, as a browser would show it; the app reads it from there. */
    public String fetch(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(query == null ? path : path + "?" + query);
        }
        String body;
        String type = "text/html; charset=utf-8";
        if (path.equals("/login")) {
            body = login(parse(query, false));
            type = "application/json; charset=utf-8";
        } else if (path.equals(START_PAGE)) {
            body = "<html><body><h1>Overview</h1></body></html>";
        } else if (path.endsWith("passwordRecoveryFormAction.do")) {
            body = "<html><body><h1>Password recovery</h1></body></html>";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String login(Map<String, String> query) {
        Map<String, String> data;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(hex(query.getOrDefault("login.security.data", "")));
            data = parse(new String(plain, StandardCharsets.UTF_8), true);
        } catch (Exception e) {
            return answer("fail", "", "99", "The login data could not be read");
        }
        lastLogin = data;
        String password = accounts.get(data.get("id"));
        if (password == null || !password.equals(data.get("p"))) {
            return answer("fail", "", "18", "Customer number or password is wrong");
        }
        return answer("success", START_PAGE, "", "");
    }

    private static String answer(String status, String target, String error, String errorText) {
        return String.format("{\"status\":\"%s\",\"target\":\"%s\",\"error\":\"%s\",\"errorText\":\"%s\"}",
                status, target, error, errorText);
    }

    private static Map<String, String> parse(String query, boolean decode) {
        Map<String, String> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                map.put(pair.substring(0, eq), decode ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
            }
        }
        return map;
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static PrivateKey readPrivateKey(Path pem) throws Exception {
        String base64 = Files.readString(pem).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
