/*
 * Stands in for the app's server, which is not on these machines: a small HTTP server on this
 * machine that serves the realtime-database JSON tree (GET /rtdb/<path>.json, from
 * stubs/server/data/rtdb.json) the way the app's Realtime Database stand-in reads it.
 * Start: see README.md. The port comes from the first argument (default 18085, the port of the
 * app's settings in src/main/res/values/settings.xml).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int DEFAULT_PORT = 18085;

    private final HttpServer server;
    private final JsonObject tree;
    private final Gson gson = new Gson();

    public StubServer(int port, Path dataDir) throws IOException {
        tree = JsonParser.parseString(Files.readString(dataDir.resolve("rtdb.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/rtdb/", this::rtdb);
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
