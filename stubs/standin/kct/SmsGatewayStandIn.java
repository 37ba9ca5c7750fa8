package standin.kct;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SMS gateway (not the gateway's own server): it accepts a message for a number
 * in international form (+ and 6 to 15 digits) and keeps it in an outbox instead of sending it.
 * The outbox plays the phone's inbox: GET /sms/api/v1/messages?to=+39... lists what the number got.
 */
final class SmsGatewayStandIn implements HttpHandler {

    static final String PREFIX = "/sms";

    private final List<String[]> outbox = new ArrayList<>();

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        StandInExchange ex = new StandInExchange(httpExchange, PREFIX);
        if (!ex.path.equals("/api/v1/messages")) {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
        } else if (ex.method.equals("POST")) {
            send(ex);
        } else {
            JsonArray received = new JsonArray();
            synchronized (outbox) {
                for (String[] message : outbox) {
                    if (message[0].equals(ex.query.get("to"))) {
                        received.add(json(message[0], message[1]));
                    }
                }
            }
            JsonObject json = new JsonObject();
            json.add("data", received);
            ex.sendJson(200, json);
        }
    }

    private void send(StandInExchange ex) throws IOException {
        JsonObject sent = ex.jsonBody();
        String to = sent.has("to") ? sent.get("to").getAsString().replace(" ", "") : "";
        String text = sent.has("text") ? sent.get("text").getAsString() : "";
        if (!to.matches("\\+[0-9]{6,15}") || text.isEmpty()) {
            ex.sendError(400, "BAD_REQUEST", "A number in international form and a text are required");
            return;
        }
        synchronized (outbox) {
            outbox.add(new String[]{to, text});
        }
        JsonObject json = json(to, text);
        json.addProperty("status", "queued");
        ex.sendJson(201, json);
    }

    private static JsonObject json(String to, String text) {
        JsonObject json = new JsonObject();
        json.addProperty("to", to);
        json.addProperty("text", text);
        return json;
    }
}
