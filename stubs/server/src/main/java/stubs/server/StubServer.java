// Stands in for the app's backend: one HTTP server on localhost serving the REST routes of NetworkService,
// OldNetworkService and SignupApiConfig, the GraphQL endpoint and the signed-URL upload target, all from an in-memory Store.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class StubServer {
    /** A route computes its answer (a JSON tree, an object Gson writes, or raw bytes) from the request and the store. */
    interface Route { Object handle(Req r) throws Exception; }

    /** Ends a request with an HTTP status and the app's error envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        store = new Store(this);
        Auth.register(this);
        Classes.register(this);
        Homework.register(this);
        Catalogue.register(this);
        Reports.register(this);
        Signup.register(this);
        Graph.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Back to the seed's data (tests start each from it); the log stays. */
    public void reset() { store.reset(); }

    /** Moves the server's clock on, as time passing would: tokens issued before may expire. */
    public void advanceClock(java.time.Duration by) { store.clockAhead += by.getSeconds(); }

    /** The server's log: one-time passwords and other notes, as also printed on stdout. */
    public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }

    void log(String line) { System.out.println(line); log.add(line); }

    void on(String method, String path, Route route) { routes.put(method + " " + path, route); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.log("stand-in server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = new Req(this, ex);
            Route route = routes.get(r.method + " " + r.path);
            for (int i = r.path.indexOf('/'); route == null && i > 0; i = r.path.indexOf('/', i + 1))
                route = routes.get(r.method + " " + r.path.substring(0, i + 1) + "*");   // "prefix/*" routes take the rest
            if (route == null && r.path.indexOf('/') > 0)   // SignupApiConfig's calls: the first segment names the server
                route = routes.get(r.method + " {server}" + r.path.substring(r.path.indexOf('/')));
            if (route == null) throw new Fail(404, "no route " + r.method + " " + r.path);
            out = route.handle(r);
        } catch (Fail f) {
            code = f.code;
            out = error(f.code, f.getMessage());
        } catch (Exception e) {
            code = 500;
            out = error(500, String.valueOf(e));
            e.printStackTrace();
        }
        byte[] bytes = out instanceof byte[] b ? b
                : (out instanceof JsonElement j ? j.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The app's envelope: {status, success, code, error: {message}, data}. */
    static JsonObject ok(Object data) {
        JsonObject o = envelope(true, 200);
        o.add("data", data instanceof JsonElement j ? j : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = envelope(false, code);
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        o.add("error", e);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject envelope(boolean ok, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("success", ok);
        o.addProperty("code", code);
        JsonObject e = new JsonObject();
        e.addProperty("message", "");
        o.add("error", e);
        return o;
    }

    /** One request: method, path without the leading slash, query, JSON body, raw body and the Authorization header. */
    static final class Req {
        final String method, path, auth, contentType;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final JsonObject body;
        private final StubServer server;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            method = ex.getRequestMethod();
            path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).strip().replaceAll("^/+|/+$", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            auth = ex.getRequestHeaders().getFirst("Authorization");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            raw = ex.getRequestBody().readAllBytes();
            JsonObject b = null;
            if (contentType.contains("json") && raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                b = e.isJsonObject() ? e.getAsJsonObject() : null;
            }
            body = b == null ? new JsonObject() : b;
        }

        String q(String name) { return query.get(name); }

        /** The signed-in user of the Authorization header; 401 if the token is missing, bad or expired. */
        JsonObject user() { return server.store.userOfToken(auth); }
    }
}
