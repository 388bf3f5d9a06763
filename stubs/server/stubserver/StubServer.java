/*
 * Stands in for the app's server, which is not on these machines: a small HTTP server on this
 * machine that serves the realtime-database JSON tree (GET /rtdb/<path>.json, from
 * stubs/server/data/rtdb.json, with the latest, events and livestream nodes computed from the
 * catalogue) the way the app's Realtime Database stand-in reads it, the REST API under /api/
 * (Api) and /peak/ (Peak), and empty media files under /media/.
 * Start: see README.md. The port comes from the first argument (default 18085, the port of the
 * app's settings in src/main/res/values/settings.xml).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int DEFAULT_PORT = 18085;

    private final HttpServer server;
    private final JsonObject tree;
    private final Api api;
    private final Peak peak;
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: verb, path below the prefix, body fields and query parameters, bearer token. */
    static final class Req {
        final String verb, path, token, smsToken;
        final JsonObject p;

        Req(String verb, String path, JsonObject p, String token, String smsToken) {
            this.verb = verb; this.path = path; this.p = p; this.token = token; this.smsToken = smsToken;
        }
    }

    interface H { Object run(Req r); }

    /** A refused request: status ("400", "401", "404", ...) and the message the app shows. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) { super(msg, null, false, false); this.status = status; }
    }

    public StubServer(int port, Path dataDir) throws IOException {
        tree = read(dataDir.resolve("rtdb.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        api = new Api(base, read(dataDir.resolve("catalogue.json")), tree);
        peak = new Peak(base, read(dataDir.resolve("peak.json")), api);
        for (Map.Entry<String, JsonElement> lang : tree.entrySet()) {
            if (!lang.getValue().isJsonObject() || !lang.getValue().getAsJsonObject().has("getintialdata")) continue;
            lang.getValue().getAsJsonObject().add("latest", api.guestList(1));
            lang.getValue().getAsJsonObject().add("events", api.guestList(2));
            lang.getValue().getAsJsonObject().add("livestream", api.liveStream());
        }
        server.createContext("/rtdb/", this::rtdb);
        server.createContext("/api/", ex -> serve(ex, "/api/", api.routes, false));
        server.createContext("/peak/", ex -> serve(ex, "/peak/", peak.routes, true));
        server.createContext("/media/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
    }

    static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /** Starts a server on the default port with the data files of this folder. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer(DEFAULT_PORT, Paths.get("stubs", "server", "data"));
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** A node of the tree by its slash-separated path; null when absent. */
    synchronized JsonElement node(String path) {
        JsonElement at = tree;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (at == null || !at.isJsonObject()) return null;
            at = at.getAsJsonObject().get(key);
        }
        return at;
    }

    private void rtdb(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/rtdb/".length());
        if (path.endsWith(".json")) path = path.substring(0, path.length() - ".json".length());
        send(exchange, 200, gson.toJson(node(path)));
    }

    /** Routes one REST call; a GET under /api/ that no endpoint takes answers the tree node of its path (full-URL calls). */
    private void serve(HttpExchange ex, String prefix, Map<String, H> routes, boolean isPeak) throws IOException {
        String path = ex.getRequestURI().getPath().substring(prefix.length());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        H h = routes.get(ex.getRequestMethod() + " " + path);
        Object out;
        synchronized (this) {
            try {
                JsonElement json = body.isBlank() ? null : JsonParser.parseString(body);
                JsonObject p = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                if (json != null && !json.isJsonObject()) p.add("body", json);
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    p.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                if (h == null) {
                    JsonElement n = isPeak || !ex.getRequestMethod().equals("GET") ? null : node(path.replaceAll("\\.json$", ""));
                    send(ex, n == null ? 404 : 200, n == null ? gson.toJson(isPeak ? Peak.env(404, "Not found", null) : Api.resp(false, "404", "Not found", null)) : gson.toJson(n));
                    return;
                }
                out = h.run(new Req(ex.getRequestMethod(), path, p, token, ex.getRequestHeaders().getFirst("smstoken")));
            } catch (Fail f) {
                out = isPeak ? Peak.env(Integer.parseInt(f.status), f.getMessage(), null) : Api.resp(false, f.status, f.getMessage(), null);
            } catch (RuntimeException e) {
                System.err.println("stand-in server: " + path + ": " + e);
                out = isPeak ? Peak.env(400, "Bad request", null) : Api.resp(false, "400", "Bad request", null);
            }
        }
        send(ex, 200, gson.toJson(out));
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(port, Paths.get("stubs", "server", "data")).server.start();
        System.out.println("stand-in server listening on http://127.0.0.1:" + port);
    }
}
