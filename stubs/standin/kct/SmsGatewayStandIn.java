package standin.kct;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SMS gateway (not the gateway's own server): it accepts a message for a number
 * in international form (+ and 6 to 15 digits) and keeps it in an outbox instead of sending it.
 */
final class SmsGatewayStandIn implements HttpHandler {

    static final String PREFIX = "/sms";

    private final List<String[]> outbox = new ArrayList<>();

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        StandInExchange ex = new StandInExchange(httpExchange, PREFIX);
        if (!ex.path.equals("/api/v1/messages") || !ex.method.equals("POST")) {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
            return;
        }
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
        JsonObject json = new JsonObject();
        json.addProperty("to", to);
        json.addProperty("status", "queued");
        ex.sendJson(201, json);
    }

    /** The text of the last message kept for the number, or null. */
    String lastMessageTo(String number) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i)[0].equals(number)) {
                    return outbox.get(i)[1];
                }
            }
        }
        return null;
    }
}
