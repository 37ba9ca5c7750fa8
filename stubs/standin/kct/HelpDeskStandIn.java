/*
 * Serves the help-desk paths from in-memory maps. Each request is parsed into a StandInExchange
 * and handled under the instance lock, so the ID counters and maps change one request at a time. A
 * RuntimeException becomes a 500 error body. The route method checks the two headers, except for
 * attachment-content links. It then sends contacts, products, ticket creation and ticket search to
 * their branches, and hands everything else under /tickets/{id} to the ticket method, which looks
 * at the part and the HTTP method. Contacts, tickets, replies, comments and attachments all take
 * their IDs from one counter starting at 1000, while ticket numbers count separately from 1001.
 */
package standin.kct;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the help-desk API (not the help desk's own server): contacts, tickets and their
 * replies (threads), comments and attachments, kept in memory from what the app sends. The
 * products are the machine models of the cloud account stand-in, one department each. Comments
 * and attachments sent through the API are written by the API's own agent, whose id the app
 * recognises as its own; replies are written by the ticket's contact. Requests must carry the
 * Authorization and orgId headers, whatever their values.
 */
final class HelpDeskStandIn implements HttpHandler {

    static final String PREFIX = "/helpdesk";
    private static final String API = "/api/v1";
    private static final Pattern TICKET_PATH = Pattern.compile(API + "/tickets/([^/]+)(?:/([a-zA-Z]+)(?:/([^/]+)(/content)?)?)?");
    /** The id of the agent the API token belongs to. */
    private static final String API_AGENT_ID = "17475000003520001";
    /** The custom fields of the help desk's contacts. */
    private static final String[] CONTACT_CUSTOM_FIELDS = {"Company Name", "VAT ID"};

    private final CloudAccountStandIn cloudAccount;
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private long nextId = 1000;
    private long nextTicketNumber = 1001;

    private static final class Ticket {
        JsonObject data;
        final List<JsonObject> threads = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        final List<JsonObject> attachments = new ArrayList<>();
        final Map<String, byte[]> attachmentContents = new LinkedHashMap<>();
    }

    HelpDeskStandIn(CloudAccountStandIn cloudAccount) {
        this.cloudAccount = cloudAccount;
    }

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        StandInExchange exchange = new StandInExchange(httpExchange, PREFIX);
        synchronized (this) {
            try {
                route(exchange);
            } catch (RuntimeException e) {
                exchange.sendError(500, "GENERIC_ERROR", String.valueOf(e.getMessage()));
            }
        }
    }

    private void route(StandInExchange ex) throws IOException {
        String path = ex.path;
        Matcher ticketPath = TICKET_PATH.matcher(path);
        boolean attachmentContent = ticketPath.matches() && ticketPath.group(4) != null;
        // attachment contents are fetched by their link, without the API headers
        if (!attachmentContent && (isEmpty(ex.header("Authorization")) || isEmpty(ex.header("orgId")))) {
            ex.sendError(401, "UNAUTHORIZED", "Missing Authorization or orgId");
            return;
        }
        if (path.equals(API + "/products")) {
            products(ex);
        } else if (path.equals(API + "/contacts") && ex.method.equals("POST")) {
            JsonObject contact = ex.jsonBody();
            // the help desk answers every custom field of a contact, null when not given
            JsonObject customFields = contact.has("customFields") && contact.get("customFields").isJsonObject()
                    ? contact.getAsJsonObject("customFields") : new JsonObject();
            for (String field : CONTACT_CUSTOM_FIELDS) {
                if (!customFields.has(field)) {
                    customFields.add(field, JsonNull.INSTANCE);
                }
            }
            contact.add("customFields", customFields);
            contact.addProperty("id", newId());
            contact.addProperty("createdTime", StandInExchange.now());
            contacts.put(contact.get("id").getAsString(), contact);
            ex.sendJson(200, contact);
        } else if (path.equals(API + "/contacts/search")) {
            JsonArray found = new JsonArray();
            for (JsonObject contact : contacts.values()) {
                if (ex.query.get("email") != null && ex.query.get("email").equalsIgnoreCase(string(contact, "email"))) {
                    found.add(contact);
                }
            }
            if (found.size() == 0) {
                ex.sendEmpty(204);
            } else {
                ex.sendJson(200, data(found));
            }
        } else if (path.startsWith(API + "/contacts/")) {
            JsonObject contact = contacts.get(path.substring((API + "/contacts/").length()));
            if (contact == null) {
                ex.sendEmpty(204);
            } else {
                ex.sendJson(200, contact);
            }
        } else if (path.equals(API + "/tickets") && ex.method.equals("POST")) {
            newTicket(ex);
        } else if (path.equals(API + "/tickets/search")) {
            JsonArray found = new JsonArray();
            for (Ticket ticket : tickets.values()) {
                if (ex.query.get("email") != null && ex.query.get("email").equalsIgnoreCase(string(ticket.data, "email"))) {
                    found.add(ticket.data);
                }
            }
            JsonObject result = data(found);
            result.addProperty("count", found.size());
            ex.sendJson(200, result);
        } else if (ticketPath.matches()) {
            ticket(ex, tickets.get(ticketPath.group(1)), ticketPath.group(2), ticketPath.group(3), attachmentContent);
        } else {
            ex.sendError(404, "NOT_FOUND", "No such path: " + path);
        }
    }

    private void products(StandInExchange ex) throws IOException {
        JsonArray products = new JsonArray();
        for (JsonObject model : cloudAccount.getToolModels()) {
            JsonObject product = new JsonObject();
            product.addProperty("id", "P" + model.get("id").getAsString());
            product.addProperty("productName", model.get("name").getAsString());
            product.addProperty("productCode", model.get("code").getAsString());
            JsonArray departments = new JsonArray();
            departments.add("D" + model.get("id").getAsString());
            product.add("departmentIds", departments);
            products.add(product);
        }
        ex.sendJson(200, data(products));
    }

    /** Keeps the ticket as sent, with its number, id, times and status added. */
    private void newTicket(StandInExchange ex) throws IOException {
        JsonObject sent = ex.jsonBody();
        if (isEmpty(string(sent, "contactId")) || isEmpty(string(sent, "subject"))) {
            ex.sendError(422, "UNPROCESSABLE_ENTITY", "contactId and subject are required");
            return;
        }
        Ticket ticket = new Ticket();
        ticket.data = sent;
        sent.addProperty("id", newId());
        sent.addProperty("ticketNumber", Long.toString(nextTicketNumber++));
        sent.addProperty("createdTime", StandInExchange.now());
        sent.addProperty("modifiedTime", sent.get("createdTime").getAsString());
        sent.addProperty("statusType", "Open");
        if (!sent.has("status")) {
            sent.addProperty("status", "Open");
        }
        sent.addProperty("attachmentCount", "0");
        tickets.put(sent.get("id").getAsString(), ticket);
        ex.sendJson(200, sent);
    }

    private void ticket(StandInExchange ex, Ticket ticket, String part, String partId, boolean content) throws IOException {
        if (ticket == null) {
            ex.sendError(404, "NOT_FOUND", "Ticket not found");
            return;
        }
        String now = StandInExchange.now();
        if (part == null && ex.method.equals("GET")) {
            ex.sendJson(200, ticket.data);
        } else if (part == null && ex.method.equals("PATCH")) {
            JsonObject sent = ex.jsonBody();
            for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
                if (!entry.getKey().equals("id") && !entry.getKey().equals("ticketNumber")) {
                    ticket.data.add(entry.getKey(), entry.getValue());
                }
            }
            ticket.data.addProperty("modifiedTime", now);
            ex.sendJson(200, ticket.data);
        } else if ("sendReply".equals(part) && ex.method.equals("POST")) {
            JsonObject sent = ex.jsonBody();
            JsonObject thread = new JsonObject();
            thread.addProperty("id", newId());
            thread.addProperty("channel", string(sent, "channel"));
            thread.addProperty("content", string(sent, "content") == null ? "" : string(sent, "content"));
            thread.addProperty("status", "SUCCESS");
            thread.addProperty("direction", "in");
            thread.addProperty("canReply", true);
            thread.addProperty("createdTime", now);
            thread.addProperty("attachmentCount", "0");
            thread.addProperty("fromEmailAddress", string(ticket.data, "email"));
            JsonObject author = new JsonObject();
            author.addProperty("id", string(ticket.data, "contactId"));
            author.addProperty("email", string(ticket.data, "email"));
            thread.add("author", author);
            ticket.threads.add(thread);
            ticket.data.addProperty("modifiedTime", now);
            ex.sendJson(200, thread);
        } else if ("threads".equals(part) && partId == null) {
            ex.sendJson(200, data(list(ticket.threads)));
        } else if ("threads".equals(part)) {
            JsonObject thread = find(ticket.threads, partId);
            if (thread == null) {
                ex.sendError(404, "NOT_FOUND", "Thread not found");
            } else {
                ex.sendJson(200, thread);
            }
        } else if ("comments".equals(part) && ex.method.equals("POST")) {
            JsonObject sent = ex.jsonBody();
            if (isEmpty(string(sent, "content"))) {
                ex.sendError(422, "UNPROCESSABLE_ENTITY", "content is required");
                return;
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", newId());
            comment.addProperty("content", string(sent, "content"));
            comment.addProperty("contentType", string(sent, "contentType"));
            comment.addProperty("isPublic", sent.has("isPublic") && sent.get("isPublic").getAsBoolean());
            comment.addProperty("commentedTime", now);
            comment.addProperty("commenterId", API_AGENT_ID);
            comment.add("commenter", apiAgent());
            ticket.comments.add(comment);
            ticket.data.addProperty("modifiedTime", now);
            ex.sendJson(200, comment);
        } else if ("comments".equals(part)) {
            ex.sendJson(200, data(list(ticket.comments)));
        } else if ("attachments".equals(part) && ex.method.equals("POST")) {
            StandInExchange.MultipartPart file = ex.multipart().get("file");
            if (file == null || file.fileName == null) {
                ex.sendError(422, "UNPROCESSABLE_ENTITY", "file is required");
                return;
            }
            String id = newId();
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", id);
            attachment.addProperty("name", file.fileName);
            attachment.addProperty("size", Integer.toString(file.content.length));
            attachment.addProperty("createdTime", now);
            attachment.addProperty("isPublic", true);
            attachment.addProperty("creatorId", API_AGENT_ID);
            attachment.add("creator", apiAgent());
            attachment.addProperty("href", "http://" + ex.header("Host") + PREFIX + API + "/tickets/"
                    + string(ticket.data, "id") + "/attachments/" + id + "/content");
            ticket.attachments.add(attachment);
            ticket.attachmentContents.put(id, file.content);
            ticket.data.addProperty("attachmentCount", Integer.toString(ticket.attachments.size()));
            ticket.data.addProperty("modifiedTime", now);
            ex.sendJson(200, attachment);
        } else if ("attachments".equals(part) && partId == null) {
            ex.sendJson(200, data(list(ticket.attachments)));
        } else if ("attachments".equals(part) && content && ticket.attachmentContents.containsKey(partId)) {
            ex.send(200, "application/octet-stream", ticket.attachmentContents.get(partId));
        } else {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
        }
    }

    private static JsonObject apiAgent() {
        JsonObject agent = new JsonObject();
        agent.addProperty("id", API_AGENT_ID);
        agent.addProperty("firstName", "App");
        agent.addProperty("lastName", "Integration");
        return agent;
    }

    private static JsonObject data(JsonArray array) {
        JsonObject json = new JsonObject();
        json.add("data", array);
        return json;
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (id.equals(string(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    private String newId() {
        return Long.toString(nextId++);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
