package server;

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
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server (it can't be had): answers api/queryConfigByKey, a form
 * POST, with the entry of the data file named by the request's "key" field; an unknown key gets
 * code 0. Listens on 127.0.0.1 at the given port.
 * Run: ConfigServer PORT [DATA_FILE], the data file being stubs/config.json by default.
 */
public class ConfigServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("api/queryConfigByKey")) {
            send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        String key = "";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && "key".equals(URLDecoder.decode(parts[0], "UTF-8"))) {
                key = URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        if (data.has(key)) {
            send(exchange, 200, data.get(key).toString());
        } else {
            send(exchange, 200, "{\"code\":0,\"msg\":\"unknown key\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/config.json");
        System.out.println("config server on 127.0.0.1:" + args[0]);
    }
}
