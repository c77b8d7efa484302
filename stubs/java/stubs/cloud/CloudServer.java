/*
 * Stand-in for the cloud back end (the operation server and the SDK's cloud menu), which can't be had here.
 * A small HTTP server on 127.0.0.1 that answers only the requests the presenters send, each answer computed
 * from a data file of its own in stubs/cloud/. Every answer is the envelope {"code":0,"msg":"","data":...};
 * a code other than 0 is a failure whose msg the app shows.
 */
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class CloudServer {

    /** One request: its query parameters in, the data of the answer out. */
    public interface Api {
        JsonElement answer(Map<String, String> params) throws Exception;
    }

    /** Starts the server on the port, once per JVM: a port already bound means it runs. */
    public static void start(int port) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException running) {
            return;
        }
        // One route per request that the app sends.
        route(server, "/operation/maintainPlantList", new PlantApi());
        route(server, "/sdk/menu", new MenuApi());
        route(server, "/operation/myOpOrderList", new OrderApi.MyOrders());
        route(server, "/operation/orderDetailReceive", new OrderApi.ReceiveDetail());
        route(server, "/operation/waitForConfirmedList", new OrderApi.WaitForConfirmed());
        route(server, "/operation/opOfficeList", new OfficeApi());
        server.start();
    }

    private static void route(HttpServer server, String path, Api api) {
        server.createContext(path, exchange -> {
            JsonObject body = new JsonObject();
            try {
                body.add("data", api.answer(query(exchange)));
                body.addProperty("code", 0);
                body.addProperty("msg", "");
            } catch (Exception e) {
                body.addProperty("code", 1);
                body.addProperty("msg", String.valueOf(e.getMessage()));
            }
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Reads a data file of stubs/cloud/. */
    public static JsonElement data(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/cloud", name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
