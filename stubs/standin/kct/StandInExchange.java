package standin.kct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in helper (not the maker's code): one request of the cloud account, help-desk, address
 * and SMS stand-ins, with its path below the area prefix, its query, body and form fields, and
 * the ways to answer it.
 */
final class StandInExchange {

    final HttpExchange exchange;
    /** Path after the area prefix, e.g. "/api/my/v1/user" for "/kct/api/my/v1/user". */
    final String path;
    final String method;
    final Map<String, String> query;
    final byte[] body;

    StandInExchange(HttpExchange exchange, String prefix) throws IOException {
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath().substring(prefix.length());
        this.method = exchange.getRequestMethod();
        this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            this.body = out.toByteArray();
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON object sent, or an empty one when the body is empty or not an object. */
    JsonObject jsonBody() {
        try {
            JsonElement element = JsonParser.parseString(bodyText());
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The Bearer token of the Authorization header, or null. */
    String bearerToken() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return authorization.substring("Bearer ".length()).trim();
    }

    /** The parts of a multipart/form-data body, by field name: text values, or file names. */
    Map<String, MultipartPart> multipart() {
        Map<String, MultipartPart> parts = new LinkedHashMap<>();
        String contentType = header("Content-Type");
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so file contents are cut out unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name != null) {
                parts.put(name, new MultipartPart(attribute(headers, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        return parts;
    }

    /** A form field's text, or null when it was not sent. */
    String formField(String name) {
        MultipartPart part = multipart().get(name);
        return part == null ? null : new String(part.content, StandardCharsets.UTF_8);
    }

    void sendJson(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** An error body in the form the app's response parser reads: ok false, error and errorCode. */
    void sendError(int status, String errorCode, String error) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("ok", false);
        json.addProperty("error", error);
        json.addProperty("errorCode", errorCode);
        sendJson(status, json);
    }

    void sendEmpty(int status) throws IOException {
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    void send(int status, String contentType, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        if (content.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    /** Now, in the form the app reads server times: 2024-05-02T10:15:30Z. */
    static String now() {
        // seconds always written, as the app's date patterns need them (toString drops ":00")
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int start = headers.indexOf(key);
        if (start < 0) {
            key = ";" + name + "=\"";
            start = headers.indexOf(key);
        }
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** One part of a multipart body. */
    static final class MultipartPart {
        final String fileName;
        final byte[] content;

        MultipartPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
