/*
 * Serves the account calls as an in-memory HTTP handler: handle wraps each exchange with the /kct
 * prefix and runs route while holding the object's lock, so the user, token and machine maps are
 * changed by one request at a time, and a RuntimeException becomes a 500 GENERIC_ERROR reply.
 * route answers sign-in, registration, confirmation, the password recovery page and the console's
 * registration query without a token. For every other path it finds the caller through the bearer
 * token, or for /webapp/ paths through an authorization_token query value, in the tokens map, and
 * answers 401 when none matches. Users are keyed by lower-cased email and machines by serial, but
 * calls under /tools/{key} look the key up as a numeric machine id among the caller's own
 * machines, except link_by_serial, which looks it up as a serial. profileJson and toolJson copy
 * the stored JSON and add the fixed fields, so values a PATCH stores are echoed back in later
 * reads.
 */
package standin.kct;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud account API (not the maker's server): users, their sign-in tokens,
 * profiles and wallets, the machine models and the machines, each machine linked to at most one
 * user. It starts with the users and machines listed in {@link KctStandIn} and keeps in memory what
 * the app sends. Machines are only ever linked by serial to the user signed in, a machine of
 * another user stays refused, nothing is ever bought (no feature is active, the market has no
 * products, scratch codes and special USB keys are unknown) and wallets hold no tokens.
 */
final class CloudAccountStandIn implements HttpHandler {

    static final String PREFIX = "/kct";
    private static final String API = "/api/my/v1";
    private static final Pattern TOOL_PATH = Pattern.compile(API + "/tools/([^/]+)(/[a-z_]+)?");
    private static final String[] PROFILE_KEYS = {"firstName", "lastName", "company", "province", "state", "phone",
            "fax", "lang", "privacy", "whoAmI", "interestCategories", "hasKeylineTools", "hasOtherManufacturersTools",
            "otherManufacturersTools", "newsletter", "address", "zipcode", "mobile", "city", "eula", "latitude",
            "longitude", "vat_number", "mobile_verified", "registeredFrom"};
    private static final String[] TOOL_KEYS = {"address", "zipcode", "label", "state", "province", "city", "eula",
            "latitude", "longitude", "tool_id", "link_mobile_number"};

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<JsonObject> toolModels = new ArrayList<>();
    private final Map<String, Machine> machines = new LinkedHashMap<>();
    private long nextUserId = 1;
    private long nextMachineId = 101;

    private static final class User {
        long id;
        String email;
        String password;
        String confirmationToken;
        String confirmedAt;
        String createdAt;
        String updatedAt;
        String lastLogInAt;
        final JsonObject profile = new JsonObject();
    }

    private static final class Machine {
        long id;
        JsonObject model;
        User owner;
        String createdAt;
        String updatedAt;
        final JsonObject data = new JsonObject();
        /** The last statistics counters sent for the machine. */
        JsonArray kolStats = new JsonArray();
    }

    CloudAccountStandIn() {
        toolModels.add(toolModel(1, "007_console", "Key cutter 007 console", "3.2.0", "2024.10", true, false));
        toolModels.add(toolModel(2, "007", "Key cutter 007 (BI1007)", null, null, false, true));
        toolModels.add(toolModel(3, "994_gymkana_console", "Key cutter 994 console", "1.8.4", "2024.10", true, false));
        toolModels.add(toolModel(4, "994_gymkana", "Key cutter 1000", null, null, false, false));
        toolModels.add(toolModel(5, "messenger", "Key cutter 1001", null, null, false, false));

        User demo = addUser("demo@standin.example", "Demo-pass-1", true);
        fillProfile(demo, "Dana", "Demo", "Demo Keys Ltd", "IT", "Treviso", "Via Roma 1", "31100", "+390000000001");
        User other = addUser("other@standin.example", "Other-pass-2", true);
        fillProfile(other, "Olly", "Other", "Other Locks Srl", "IT", "Milano", "Corso Como 2", "20154", "+390000000002");

        addMachine("KL00000101", "007_console", null);
        // the Wi-Fi console stand-in (stubs/standin/console), the demo user's
        addMachine("C0070001", "007_console", demo);
        addMachine("KL00000103", "007", other);
        addMachine("KL00000104", "994_gymkana_console", null);
        // Bluetooth machines (stubs/standin/machine) and the app's own mock M1000 and M1001, free
        // until a user links them.
        addMachine("90000010001", "994_gymkana", null);
        addMachine("90000010002", "994_gymkana", null);
        addMachine("90000010003", "messenger", null);
        addMachine("90000001000", "994_gymkana", null);
        addMachine("90000001001", "messenger", null);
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
        // calls made before sign-in
        if (path.equals("/auth/local") && ex.method.equals("POST")) {
            signin(ex);
            return;
        }
        if (path.equals("/auth/local/register") && ex.method.equals("POST")) {
            register(ex);
            return;
        }
        if (path.equals("/users/resend_confirmation") && ex.method.equals("POST")) {
            resendConfirmation(ex);
            return;
        }
        if (path.equals("/users/confirm")) {
            confirm(ex);
            return;
        }
        if (path.equals("/tools/registration") && ex.method.equals("GET")) {
            registration(ex);
            return;
        }
        if (path.equals("/password_recovery")) {
            ex.sendText(200, "text/html; charset=utf-8", "<html><body>Password recovery is not available on the stand-in server.</body></html>");
            return;
        }

        User user = ex.bearerToken() != null ? tokens.get(ex.bearerToken()) : null;
        if (user == null && path.startsWith("/webapp/")) {
            user = tokens.get(ex.query.get("authorization_token"));
        }
        if (user == null) {
            ex.sendError(401, "NOT_AUTHORIZED", "Not authorized");
            return;
        }

        if (path.equals("/logout")) {
            tokens.remove(ex.bearerToken());
            ex.sendText(200, "text/plain", "OK");
        } else if (path.equals(API + "/user") && ex.method.equals("GET")) {
            ex.sendJson(200, profileJson(user));
        } else if (path.equals(API + "/user") && ex.method.equals("PATCH")) {
            JsonObject sent = ex.jsonBody();
            for (String key : PROFILE_KEYS) {
                if (sent.has(key)) {
                    user.profile.add(key, sent.get(key));
                }
            }
            user.updatedAt = StandInExchange.now();
            ex.sendJson(200, profileJson(user));
        } else if (path.equals("/users/myprofile") && ex.method.equals("POST")) {
            changePassword(ex, user);
        } else if (path.equals(API + "/wallet")) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("available_balance", 0);
            wallet.addProperty("account_balance", 0);
            ex.sendJson(200, wallet);
        } else if (path.equals("/wallet/details")) {
            JsonObject details = new JsonObject();
            details.addProperty("token_available_balance", 0);
            details.addProperty("token_account_balance", 0);
            details.add("token_transactions", new JsonArray());
            ex.sendJson(200, details);
        } else if (path.equals("/tool_models")) {
            JsonArray list = new JsonArray();
            toolModels.forEach(list::add);
            ex.sendJson(200, list);
        } else if (path.equals(API + "/tools") && ex.method.equals("GET")) {
            listTools(ex, user);
        } else if (path.startsWith(API + "/tools/")) {
            tool(ex, user);
        } else if (path.equals(API + "/util_urls")) {
            ex.sendJson(200, utilUrls(ex, ex.query.get("lang"), ex.query.get("group"), ex.query.get("code")));
        } else if (path.equals(API + "/market_products")
                || path.equals(API + "/key_comparative/autocomplete") || path.equals(API + "/key_comparative/search")) {
            // Nothing on sale and no comparative data on the stand-in.
            ex.sendJson(200, new JsonArray());
        } else if (path.startsWith(API + "/util_url/")) {
            // /util_url/{lang}/{group}/{code}
            String[] filter = path.substring((API + "/util_url/").length()).split("/");
            JsonArray found = filter.length == 3 ? utilUrls(ex, filter[0], filter[1], filter[2]) : new JsonArray();
            if (found.size() == 0) {
                ex.sendError(404, "NOT_FOUND", "Util url not found");
            } else {
                ex.sendJson(200, found.get(0));
            }
        } else if (path.equals(API + "/scratch_codes/burn")) {
            ex.sendError(404, "SCRATCH_CODE_NOT_FOUND", "Scratch code not found");
        } else if (path.equals(API + "/special_usb_keys/get_status")) {
            ex.sendError(404, "SPECIAL_USB_KEY_NOT_FOUND", "Special USB key not found");
        } else if (path.startsWith("/webapp/")) {
            ex.sendText(200, "text/html; charset=utf-8",
                    "<html><body>Nothing can be bought or chatted on the stand-in server.</body></html>");
        } else {
            ex.sendError(404, "NOT_FOUND", "No such path: " + path);
        }
    }

    // ---- users

    private void signin(StandInExchange ex) throws IOException {
        String email = ex.formField("identifier");
        String password = ex.formField("password");
        User user = email == null ? null : users.get(email.toLowerCase());
        if (user == null) {
            ex.sendError(401, "AUTH_USER_NOTFOUND", "User not found");
        } else if (!user.password.equals(password)) {
            ex.sendError(401, "AUTH_PASSWORD_WRONG", "Wrong password");
        } else if (user.confirmedAt == null) {
            ex.sendError(401, "AUTH_USER_NOT_CONFIRMED", "User not confirmed");
        } else {
            String token = newToken();
            tokens.put(token, user);
            user.lastLogInAt = StandInExchange.now();
            JsonObject json = new JsonObject();
            json.addProperty("ok", true);
            json.addProperty("email", user.email);
            json.addProperty("accessToken", token);
            ex.sendJson(200, json);
        }
    }

    private void register(StandInExchange ex) throws IOException {
        JsonObject sent = ex.jsonBody();
        String email = string(sent, "email");
        String password = string(sent, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ex.sendError(400, "EMAIL_NOT_VALID", "Email not valid");
        } else if (password == null || password.length() < 8) {
            ex.sendError(400, "PASSWORD_NOT_VALID", "Password not valid");
        } else if (users.containsKey(email.toLowerCase())) {
            ex.sendError(400, "AUTH_USER_EXISTS", "User already exists");
        } else {
            User user = addUser(email, password, false);
            for (String key : PROFILE_KEYS) {
                if (sent.has(key)) {
                    user.profile.add(key, sent.get(key));
                }
            }
            mailConfirmation(user);
            JsonObject json = new JsonObject();
            json.addProperty("ok", true);
            json.addProperty("email", user.email);
            ex.sendJson(200, json);
        }
    }

    private void resendConfirmation(StandInExchange ex) throws IOException {
        String email = ex.formField("email");
        User user = email == null ? null : users.get(email.toLowerCase());
        if (user == null) {
            ex.sendError(404, "USER_NOTFOUND", "User not found");
        } else if (user.confirmedAt != null) {
            ex.sendError(400, "AUTH_USER_ALREADY_CONFIRMED", "User already confirmed");
        } else {
            mailConfirmation(user);
            JsonObject json = new JsonObject();
            json.addProperty("ok", true);
            json.addProperty("email", user.email);
            ex.sendJson(200, json);
        }
    }

    /** The link the confirmation mail carries: GET /kct/users/confirm?email=..&token=.. */
    private void confirm(StandInExchange ex) throws IOException {
        User user = ex.query.get("email") == null ? null : users.get(ex.query.get("email").toLowerCase());
        if (user == null || user.confirmationToken == null || !user.confirmationToken.equals(ex.query.get("token"))) {
            ex.sendError(404, "NOT_FOUND", "Confirmation not found");
            return;
        }
        user.confirmationToken = null;
        user.confirmedAt = StandInExchange.now();
        ex.sendText(200, "text/html; charset=utf-8", "<html><body>Account confirmed.</body></html>");
    }

    /**
     * There is no mail on this machine: the confirmation link is written to the standard output,
     * where whoever registered can read it.
     */
    private void mailConfirmation(User user) {
        user.confirmationToken = newToken();
        System.out.println("Stand-in mail to " + user.email + ": confirm the account at " + PREFIX
                + "/users/confirm?email=" + user.email + "&token=" + user.confirmationToken);
    }

    private void changePassword(StandInExchange ex, User user) throws IOException {
        JsonObject sent = ex.jsonBody();
        String oldPassword = string(sent, "oldPassword");
        String password = string(sent, "password");
        JsonObject error = new JsonObject();
        if (!user.password.equals(oldPassword)) {
            error.addProperty("error", "OldPassword not match");
            error.addProperty("errorCode", "generic_error");
            error.addProperty("invalidAttributes", "{}");
            ex.sendJson(400, error);
        } else if (password == null || password.length() < 8) {
            error.addProperty("error", "Validation error");
            error.addProperty("errorCode", "E_VALIDATION");
            error.addProperty("invalidAttributes", "{\"password\":[{\"rule\":\"minLength\"}]}");
            ex.sendJson(400, error);
        } else {
            user.password = password;
            user.updatedAt = StandInExchange.now();
            ex.sendJson(200, profileJson(user));
        }
    }

    private JsonObject profileJson(User user) {
        JsonObject json = user.profile.deepCopy();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("createdAt", user.createdAt);
        json.addProperty("updatedAt", user.updatedAt);
        json.addProperty("registeredAt", user.createdAt);
        json.addProperty("lastLogInAt", user.lastLogInAt);
        json.addProperty("confirmedAt", user.confirmedAt);
        json.addProperty("profile_code", "user");
        if (!json.has("otherManufacturersTools")) {
            json.add("otherManufacturersTools", new JsonArray());
        }
        return json;
    }

    /**
     * The util links of the stand-in, on the stand-in itself: only the website's document box, in
     * English. Null filter values match every link.
     */
    private static JsonArray utilUrls(StandInExchange ex, String lang, String group, String code) {
        JsonObject box = new JsonObject();
        box.addProperty("id", 1);
        box.addProperty("group", "RESOURCES");
        box.addProperty("code", "KEYLINE_BOX");
        box.addProperty("name", "Document box");
        box.addProperty("url", "http://" + ex.header("Host") + WebsiteStandIn.PREFIX + "/box");
        box.addProperty("lang", "en");
        JsonArray found = new JsonArray();
        if ((lang == null || lang.equals(string(box, "lang"))) && (group == null || group.equals(string(box, "group")))
                && (code == null || code.equals(string(box, "code")))) {
            found.add(box);
        }
        return found;
    }

    // ---- machines

    private void listTools(StandInExchange ex, User user) throws IOException {
        List<Machine> owned = new ArrayList<>();
        for (Machine machine : machines.values()) {
            String serial = ex.query.get("serial");
            if (machine.owner == user && (serial == null || serial.equals(string(machine.data, "serial")))) {
                owned.add(machine);
            }
        }
        String sort = ex.query.getOrDefault("sort", "serial");
        Comparator<Machine> order = sort.startsWith("id")
                ? Comparator.comparingLong(m -> m.id)
                : Comparator.comparing(m -> string(m.data, "serial"));
        owned.sort(sort.toUpperCase().endsWith("DESC") ? order.reversed() : order);
        JsonArray list = new JsonArray();
        for (Machine machine : owned) {
            list.add(toolJson(machine));
        }
        ex.sendJson(200, list);
    }

    private void tool(StandInExchange ex, User user) throws IOException {
        Matcher matcher = TOOL_PATH.matcher(ex.path);
        if (!matcher.matches()) {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
            return;
        }
        String key = matcher.group(1);
        String action = matcher.group(2);
        if ("/link_by_serial".equals(action)) {
            link(ex, user, machines.get(key));
            return;
        }
        Machine machine = null;
        for (Machine candidate : machines.values()) {
            if (Long.toString(candidate.id).equals(key) && candidate.owner == user) {
                machine = candidate;
            }
        }
        if (machine == null) {
            // a machine that is not the user's is not shown to them
            ex.sendError(404, "TOOL_NOT_FOUND", "Tool not found");
        } else if (action == null && ex.method.equals("GET")) {
            ex.sendJson(200, toolJson(machine));
        } else if (action == null && ex.method.equals("PATCH")) {
            JsonObject sent = ex.jsonBody();
            for (String field : TOOL_KEYS) {
                if (sent.has(field)) {
                    machine.data.add(field, sent.get(field));
                }
            }
            machine.updatedAt = StandInExchange.now();
            ex.sendJson(200, toolJson(machine));
        } else if ("/unlink".equals(action)) {
            machine.owner = null;
            machine.updatedAt = StandInExchange.now();
            JsonObject json = new JsonObject();
            json.addProperty("ok", true);
            ex.sendJson(200, json);
        } else if ("/feature_groups".equals(action)) {
            JsonArray groups = new JsonArray();
            groups.add(featureGroup(1, "NONE", "Services"));
            groups.add(featureGroup(2, "RNSTANDARD", "Key data"));
            ex.sendJson(200, groups);
        } else if ("/features".equals(action)) {
            // active=true or active=false keeps the features in that state only
            String active = ex.query.get("active");
            JsonArray features = new JsonArray();
            for (JsonElement feature : features(ex.query.get("group_code"), ex.query.get("code"))) {
                if (active == null || active.equals(string(feature.getAsJsonObject(), "active"))) {
                    features.add(feature);
                }
            }
            ex.sendJson(200, features);
        } else if ("/get_status".equals(action)) {
            // the status digest of features none of which is active
            JsonObject status = new JsonObject();
            status.addProperty("md5", Integer.toHexString(features(null, null).toString().hashCode()));
            ex.sendJson(200, status);
        } else if ("/accessories".equals(action)) {
            ex.sendJson(200, new JsonArray());
        } else if ("/wholesaler".equals(action)) {
            ex.sendError(404, "NOT_FOUND", "No wholesaler for this tool");
        } else if ("/stats".equals(action)) {
            JsonObject stats = new JsonObject();
            stats.add("kol_stats", machine.kolStats);
            stats.add("cracks", new JsonArray());
            stats.add("precoding", new JsonArray());
            ex.sendJson(200, stats);
        } else if ("/kol_stats".equals(action) && ex.method.equals("POST")) {
            JsonObject sent = ex.jsonBody();
            if (sent.has("kol_stats") && sent.get("kol_stats").isJsonArray()) {
                machine.kolStats = sent.getAsJsonArray("kol_stats");
            }
            if (sent.has("sw_version")) {
                machine.data.add("fw_version", sent.get("sw_version"));
            }
            if (sent.has("db_version")) {
                machine.data.add("db_version", sent.get("db_version"));
            }
            machine.updatedAt = StandInExchange.now();
            JsonObject json = new JsonObject();
            json.addProperty("ok", true);
            ex.sendJson(200, json);
        } else {
            ex.sendError(404, "NOT_FOUND", "No such path: " + ex.path);
        }
    }

    /**
     * The app's registration step: a machine of the stand-in that nobody holds is linked to the
     * user who sends its serial. An unknown serial or a machine of another user is refused.
     */
    private void link(StandInExchange ex, User user, Machine machine) throws IOException {
        if (machine == null) {
            ex.sendError(404, "TOOL_NOT_FOUND", "Tool not found");
        } else if (machine.owner != null && machine.owner != user) {
            ex.sendError(403, "TOOL_ALREADY_LINKED", "Tool already linked to another user");
        } else {
            machine.owner = user;
            machine.updatedAt = StandInExchange.now();
            ex.sendJson(200, toolJson(machine));
        }
    }

    /**
     * A console's own question, asked with its serial and no user: it is registered while the
     * machine is linked to a user.
     */
    private void registration(StandInExchange ex) throws IOException {
        String serial = ex.query.get("serial");
        Machine machine = serial == null ? null : machines.get(serial);
        JsonObject json = new JsonObject();
        json.addProperty("serial", serial);
        json.addProperty("registered", machine != null && machine.owner != null);
        ex.sendJson(200, json);
    }

    private JsonObject toolJson(Machine machine) {
        JsonObject json = machine.data.deepCopy();
        json.addProperty("id", machine.id);
        json.addProperty("model", string(machine.model, "code"));
        json.addProperty("tool_model_id", machine.model.get("id").getAsLong());
        json.add("userId", machine.owner == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(machine.owner.id));
        json.addProperty("enabled", true);
        json.addProperty("updatable", machine.model.get("updatable").getAsBoolean());
        json.addProperty("createdAt", machine.createdAt);
        json.addProperty("updatedAt", machine.updatedAt);
        json.add("accessories", new JsonArray());
        return json;
    }

    /** Every feature of a machine, none bought: all inactive. */
    private JsonArray features(String groupCode, String code) {
        JsonArray all = new JsonArray();
        all.add(feature(1, 1, "NONE", "UPDATES", "Software updates"));
        all.add(feature(2, 2, "RNSTANDARD", "KL4.0", "Key data"));
        JsonArray selected = new JsonArray();
        for (JsonElement element : all) {
            JsonObject feature = element.getAsJsonObject();
            if ((groupCode == null || groupCode.equals(string(feature, "group_code")))
                    && (code == null || code.equals(string(feature, "code")))) {
                selected.add(feature);
            }
        }
        return selected;
    }

    private static JsonObject feature(long id, long groupId, String groupCode, String code, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("feature_id", id);
        json.addProperty("group_id", groupId);
        json.addProperty("group_code", groupCode);
        json.addProperty("code", code);
        json.addProperty("description", description);
        json.addProperty("active", false);
        return json;
    }

    private static JsonObject featureGroup(long id, String code, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("code", code);
        json.addProperty("description", description);
        return json;
    }

    // ---- data of its own

    private User addUser(String email, String password, boolean confirmed) {
        User user = new User();
        user.id = nextUserId++;
        user.email = email;
        user.password = password;
        user.createdAt = StandInExchange.now();
        user.updatedAt = user.createdAt;
        user.confirmedAt = confirmed ? user.createdAt : null;
        users.put(email.toLowerCase(), user);
        return user;
    }

    private static void fillProfile(User user, String firstName, String lastName, String company, String state,
                                    String city, String address, String zipcode, String mobile) {
        JsonObject profile = user.profile;
        profile.addProperty("firstName", firstName);
        profile.addProperty("lastName", lastName);
        profile.addProperty("company", company);
        profile.addProperty("state", state);
        profile.addProperty("city", city);
        profile.addProperty("address", address);
        profile.addProperty("zipcode", zipcode);
        profile.addProperty("mobile", mobile);
        profile.addProperty("lang", "en");
        profile.addProperty("whoAmI", "WhoAmI_Key_Specialist");
        profile.addProperty("privacy", true);
        profile.addProperty("eula", true);
        profile.addProperty("mobile_verified", true);
        profile.addProperty("newsletter", false);
        profile.addProperty("hasKeylineTools", true);
        profile.addProperty("hasOtherManufacturersTools", false);
        JsonArray interests = new JsonArray();
        interests.add("Interest_Keys");
        profile.add("interestCategories", interests);
        profile.add("otherManufacturersTools", new JsonArray());
    }

    private void addMachine(String serial, String modelCode, User owner) {
        Machine machine = new Machine();
        machine.id = nextMachineId++;
        for (JsonObject model : toolModels) {
            if (modelCode.equals(string(model, "code"))) {
                machine.model = model;
            }
        }
        machine.owner = owner;
        machine.createdAt = StandInExchange.now();
        machine.updatedAt = machine.createdAt;
        machine.data.addProperty("serial", serial);
        if (machine.model.has("fw_version")) {
            machine.data.addProperty("fw_version", string(machine.model, "fw_version"));
            machine.data.addProperty("db_version", string(machine.model, "db_version"));
        }
        if (owner != null) {
            machine.data.addProperty("state", string(owner.profile, "state"));
            machine.data.addProperty("city", string(owner.profile, "city"));
            machine.data.addProperty("address", string(owner.profile, "address"));
            machine.data.addProperty("zipcode", string(owner.profile, "zipcode"));
            machine.data.addProperty("eula", true);
        }
        machines.put(serial, machine);
    }

    private static JsonObject toolModel(long id, String code, String name, String fwVersion, String dbVersion,
                                        boolean updatable, boolean activableByPin) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("code", code);
        json.addProperty("name", name);
        if (fwVersion != null) {
            json.addProperty("fw_version", fwVersion);
            json.addProperty("db_version", dbVersion);
        }
        json.addProperty("updatable", updatable);
        json.addProperty("activable_by_pin", activableByPin);
        return json;
    }

    /** The models, for the help desk's products. */
    synchronized List<JsonObject> getToolModels() {
        return new ArrayList<>(toolModels);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
