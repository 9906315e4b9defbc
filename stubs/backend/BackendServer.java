package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the app's backend (not reachable here), on 127.0.0.1: GET init answers the app
 * config, GET categories the categories and their servers, both from backend-data.json beside
 * this file; POST report keeps each body it receives and acknowledges it. The port is the
 * backend.port setting (8080 by default; 0 picks a free one).
 */
public final class BackendServer {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    public static BackendServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/init", exchange -> answer(exchange, data.get("init").toString()));
        http.createContext("/categories", exchange -> answer(exchange, data.get("categories").toString()));
        http.createContext("/report", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                backend.reports.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            answer(exchange, "{\"success\":true,\"message\":\"Received\"}");
        });
        http.start();
        return backend;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The base URL the app's api_base_url setting takes to reach this server.
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend replacement at " + backend.url());
    }
}
