/*
 * One handler serves the whole prefix. The actuator paths answer with fixed JSON to any method,
 * while the rest need POST and pick a CamPrograms method by path once the body is read as
 * RCInputData. A runtime failure, such as unreadable JSON, gives 400.
 */
package standin.cam;

import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCReturn;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import standin.StandInServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's CAM service (api/v1/cam), which is not at hand here: it answers the
 * app's section requests (POST section/cut, section/decode, section/operation with the request as
 * JSON) with the next section of machine commands, worked out by {@link CamPrograms}, and its
 * actuator health and info.
 */
public final class CamStandIn {
    private static final String PREFIX = "/api/v1/cam";

    private CamStandIn() {
    }

    public static void install(StandInServer server) {
        CamPrograms programs = new CamPrograms();
        Gson gson = new Gson();
        server.register(PREFIX, exchange -> {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            try {
                if (path.equals("/actuator/health")) {
                    send(exchange, 200, "{\"status\":\"UP\"}");
                } else if (path.equals("/actuator/info")) {
                    send(exchange, 200, "{\"app\":{\"name\":\"cam\",\"description\":\"CAM stand-in on this machine\",\"version\":\"1.0.0\"}}");
                } else if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "{\"error\":\"method not allowed\"}");
                } else {
                    RCInputData input;
                    try (InputStream in = exchange.getRequestBody()) {
                        input = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), RCInputData.class);
                    }
                    RCReturn answer;
                    switch (path) {
                        case "/section/cut":
                            answer = programs.cut(input);
                            break;
                        case "/section/decode":
                            answer = programs.decode(input);
                            break;
                        case "/section/operation":
                            answer = programs.operation(input);
                            break;
                        default:
                            send(exchange, 404, "{\"error\":\"" + path + "\"}");
                            return;
                    }
                    send(exchange, 200, gson.toJson(answer));
                }
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"error\":\"bad request\"}");
            }
        });
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
