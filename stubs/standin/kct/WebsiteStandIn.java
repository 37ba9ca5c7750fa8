package standin.kct;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the maker's website (not its own server): the legal pages (/website/{lang}/eula,
 * privacy and terms-and-conditions, in English and Italian, short pages of its own under the
 * headings the app looks for) and the document box (/website/box, which the account stand-in's
 * util URL names). The box lists a folder as {"dirs": [...], "files": [...]}: "tools" holds one
 * folder per machine model (the account stand-in's models, console tag removed), each holding a
 * "manuals" folder with two small documents made up for the stand-in, served at their own path.
 */
final class WebsiteStandIn implements HttpHandler {

    static final String PREFIX = "/website";
    private static final String BOX = "/box";
    private static final String CONSOLE_TAG = "_console";

    private final CloudAccountStandIn cloudAccount;

    WebsiteStandIn(CloudAccountStandIn cloudAccount) {
        this.cloudAccount = cloudAccount;
    }

    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        StandInExchange ex = new StandInExchange(httpExchange, PREFIX);
        String[] parts = ex.path.replaceAll("^/+|/+$", "").split("/+");
        if (ex.path.startsWith(BOX)) {
            box(ex, parts);
        } else if (parts.length == 2 && legalPage(parts[0], parts[1]) != null) {
            ex.sendText(200, "text/html; charset=utf-8", "<html><body><div><p><strong><span>"
                    + legalPage(parts[0], parts[1]) + "</span></strong></p><p>"
                    + (parts[0].equals("it") ? "Pagina di prova del server sostitutivo." : "A test page of the stand-in server.")
                    + "</p></div></body></html>");
        } else {
            ex.sendError(404, "NOT_FOUND", "No such page: " + ex.path);
        }
    }

    /** The heading of a legal page, or null when the website has no such page. */
    private static String legalPage(String lang, String page) {
        boolean it = lang.equals("it");
        if (!it && !lang.equals("en")) {
            return null;
        }
        switch (page) {
            case "eula":
                return it ? "CONDIZIONI GENERALI DI LICENZA" : "GENERAL TERMS AND CONDITIONS of licence";
            case "privacy":
                return it ? "Informativa sulla Privacy" : "Privacy Statement";
            case "terms-and-conditions":
                return it ? "CONDIZIONI GENERALI DI UTILIZZO" : "GENERAL TERMS AND CONDITIONS of use";
            default:
                return null;
        }
    }

    private void box(StandInExchange ex, String[] parts) throws IOException {
        Set<String> models = new LinkedHashSet<>();
        for (JsonObject model : cloudAccount.getToolModels()) {
            models.add(model.get("code").getAsString().replace(CONSOLE_TAG, ""));
        }
        JsonArray dirs = new JsonArray();
        JsonArray files = new JsonArray();
        int depth = parts.length;
        if (depth == 1) {
            dirs.add(entry("tools", "dir"));
        } else if (depth == 2 && parts[1].equals("tools")) {
            models.forEach(model -> dirs.add(entry(model, "dir")));
        } else if (depth >= 3 && parts[1].equals("tools") && models.contains(parts[2])) {
            String model = parts[2];
            String[] documents = {"1-" + model + "-manual-en.html", "2-" + model + "-quickstart-en.txt"};
            if (depth == 3) {
                dirs.add(entry("manuals", "dir"));
            } else if (depth == 4 && parts[3].equals("manuals")) {
                for (String document : documents) {
                    files.add(entry(document, "file"));
                }
            } else if (depth == 5 && parts[3].equals("manuals") && parts[4].equals(documents[0])) {
                ex.sendText(200, "text/html; charset=utf-8", "<html><body><h1>Manual of the " + model
                        + "</h1><p>A document of the stand-in server.</p></body></html>");
                return;
            } else if (depth == 5 && parts[3].equals("manuals") && parts[4].equals(documents[1])) {
                ex.sendText(200, "text/plain; charset=utf-8", "Quick start of the " + model + ": a document of the stand-in server.");
                return;
            }
        }
        if (dirs.size() == 0 && files.size() == 0) {
            ex.sendError(404, "NOT_FOUND", "No such folder: " + ex.path);
            return;
        }
        JsonObject listing = new JsonObject();
        listing.add("dirs", dirs);
        listing.add("files", files);
        ex.sendJson(200, listing);
    }

    /** A folder (counting the two documents below it) or a file of a listing. */
    private static JsonObject entry(String name, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("type", type);
        if (type.equals("dir")) {
            json.addProperty("count_files", 2);
        }
        return json;
    }
}
