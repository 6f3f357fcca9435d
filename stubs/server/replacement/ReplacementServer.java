// Replacement for the app's backend, which can't be had: a small HTTP server on this machine that speaks the
// app's response envelope and serves the endpoints the app calls, doing the work on what it is sent (kept in
// memory). assets/config.properties points every base URL at it (http://127.0.0.1:18080/).
// Start it alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=replacement.ReplacementServer
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReplacementServer {
    public static final int PORT = 18080;

    /** One call: the decoded path, its query and form or JSON body, the calling user's token. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public String token;
        /** The request body as sent, its Content-Type and the Host it was sent to (uploads, file URLs). */
        public byte[] raw = new byte[0];
        public String contentType;
        public String host;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** An answer in the error form of the envelope. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as is, outside the envelope (outside APIs the app calls, e.g. WeChat's OAuth). */
    public static class Raw {
        final Object body;
        final String contentType;

        public Raw(Object body) {
            this(body, null);
        }

        /** Bytes sent with their own Content-Type (files the server stores and serves back). */
        public Raw(byte[] bytes, String contentType) {
            this((Object) bytes, contentType);
        }

        private Raw(Object body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Service settings the app reads at start (customer service contact). */
    public final Map<String, String> customer = new ConcurrentHashMap<>();
    /** Login tokens the server issued, each to its user id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private HttpServer http;
    /** Off, calls are answered one at a time in order; a test turns it on to hold one answer back while others go on. */
    public volatile boolean parallel;
    /** The H5 test pages and their task-centre data (WebRoutes). */
    public WebRoutes web;

    public ReplacementServer() {
        customer.put("weChat", "sg-service");
        customer.put("telephone", "400-000-0000");
        route("api/customer/info", call -> customer);
        UbtUpgradeRoutes.register(this);
        UserCenterRoutes.register(this);
        AfterSaleRoutes.register(this);
        OrderRoutes.register(this);
        AddressRoutes.register(this);
        WebRoutes.register(this);
        ShoppingRoutes.register(this);
        ShareRoutes.register(this);
    }

    public String issueToken(String userId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The calling user's id, from the token it sends (header Ddc-User-Token, or token); 1012 when unknown. */
    public String requireUser(Call call) {
        String userId = call.token == null ? null : tokens.get(call.token);
        if (userId == null) {
            throw new ApiError(1012, "login expired");
        }
        return userId;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route serving path (a test may wrap it to hold an answer back). */
    public Route routeAt(String path) {
        return routes.get(path);
    }

    private static ReplacementServer shared;

    /** The one server of this JVM, started on first use (the tests and the start runner share it). */
    public static synchronized ReplacementServer shared(int port) throws IOException {
        if (shared == null) {
            shared = new ReplacementServer().start(port);
        }
        return shared;
    }

    public ReplacementServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(task -> {
            if (parallel) {
                new Thread(task).start();
            } else {
                task.run();
            }
        });
        http.start();
        log("listening on http://127.0.0.1:" + port + "/");
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Second paths are sent as %2F inside a path segment: decode before routing.
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").replaceAll("/+", "/");
        Call call = new Call(exchange.getRequestMethod(), path.startsWith("/") ? path.substring(1) : path);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, call.params);
        }
        call.raw = readAll(exchange.getRequestBody());
        String body = new String(call.raw, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        call.contentType = type;
        call.host = exchange.getRequestHeaders().getFirst("Host");
        if (body.startsWith("{")) {
            call.body = JsonParser.parseString(body).getAsJsonObject();
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, call.params);
        }
        call.token = exchange.getRequestHeaders().getFirst("Ddc-User-Token");
        if (call.token == null || call.token.isEmpty()) {
            call.token = call.param("token");
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(call.path);
        try {
            if (route == null) {
                throw new ApiError(404, "no such endpoint: " + call.path);
            }
            Object data = route.handle(call);
            if (data instanceof Raw) {
                log(call.method + " /" + call.path + " -> raw");
                Raw raw = (Raw) data;
                if (raw.body instanceof byte[]) {
                    exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                    exchange.sendResponseHeaders(200, ((byte[]) raw.body).length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write((byte[]) raw.body);
                    }
                    return;
                }
                send(exchange, GSON.toJson(raw.body));
                return;
            }
            envelope.put("code", 0);
            envelope.put("success", true);
            envelope.put("statusText", "success");
            envelope.put("message", "ok");
            envelope.put("data", data == null ? new JsonObject() : data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("success", false);
            envelope.put("message", e.getMessage());
        } catch (Exception e) {
            envelope.put("code", 500);
            envelope.put("success", false);
            envelope.put("message", String.valueOf(e));
        }
        log(call.method + " /" + call.path + " -> " + envelope.get("code"));
        send(exchange, GSON.toJson(envelope));
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    public static void main(String[] args) throws Exception {
        new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
    }
}
