/*
 * Keeps the user's support tickets in two in-memory maps, each backed by a private
 * shared-preference file. Tool tickets are keyed by serial number in one file, and generic tickets
 * sit under a per-user key in another. Subclasses supply the online side: the ticket list, single
 * tickets and the contact. reloadTickets pulls the online list, splits it into the two maps and
 * persists them; if that fails, it falls back to the stored files and refreshes each stored ticket
 * online by id. Both maps load lazily through getToolTickets and getGenericTickets, and every add
 * or delete writes the whole map back and then reloads it from the file.
 */
package com.dranolix.mobile.app.service.ticket.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketContact;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketParser;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract: getOnlineTickets, getTicketContactSpecific and the TicketService methods
 * not defined here must come from a subclass.
 */
public abstract class TicketBaseService extends ServiceBase implements TicketService {

    protected static final String TAG = "TicketService";


    /**
     * TOOL Tickets
     */
    private static final String TOOL_TICKETS = "tickets_tool";

    /**
     * GENERIC Tickets
     */
    private static final String GENERIC_TICKETS = "tickets_generic";

    /**
     * Ticket contact data
     */
    private static final String CONTACT_DATA_TICKET = "ticket_contact_data";

    /**
     * Ticket Contact
     */
    private TicketContact ticketContact;

    /**
     * Map Generic Tickets map loaded online<br/>
     * {     "userId:30", [ticket2] }
     */
    private Map<String, List<Ticket>> genericTicketsMap;

    /**
     * Map Tool Tickets map loaded online<br/>
     * {  serial1, [ticket1] }<br/>
     * {  serial2, [ticket2] }<br/>
     * {  serial3, [ticket3] }<br/>
     * {  serial4, [ticket4] }<br/>
     * {  ... }
     */
    private Map<String, List<Ticket>> toolTicketsMap;


    protected TicketBaseService(final MainContext mainContext, final boolean enableDebug) {
        super(mainContext, enableDebug);
    }

    @Override
    public TicketContact getTicketContact(UserProfileBean userProfileBean) throws SupportTicketException {
        // The contact is fetched once and then reused on every later call, whatever profile is
        // passed. A null result is not kept, so the next call fetches again.
        if (ticketContact == null) {
            ticketContact = getTicketContactSpecific(userProfileBean);
        }
        return ticketContact;
    }

    protected abstract TicketContact getTicketContactSpecific(UserProfileBean userProfileBean) throws SupportTicketException;

    /**
     * Sync all online tickets into local storage
     */
    private void syncOnlineTickets() throws SupportTicketException, UserServiceException {
        boolean syncResultGeneric = false, syncResultTool = false;
        MainServices mainServices = mainContext.getMainServices();
        UserService userService = mainServices.getUserService();
        UserProfileService userProfileService = mainServices.getUserProfileService();
        UserBean userBean = userService.getCurrentUser();
        UserProfileBean userProfileBean = userProfileService.getUserProfile(userBean);
        // A SupportTicketException from the online fetch, or a UserServiceException from the user
        // lookup, propagates to reloadTickets, which then falls back to stored data.
        List<Ticket> onlineTicket = getOnlineTickets(userProfileBean);
        // Each sync starts from a fresh empty map, so tickets no longer returned online are gone
        // from memory. When a category has no online tickets, its file is not rewritten, while its
        // map stays empty and non-null.
        syncResultGeneric = syncOnlineGenericTicket(onlineTicket);
        syncResultTool = syncOnlineToolTicket(onlineTicket);

        // addGenericTicket and addToolTicket already save after each ticket, so these calls write
        // the final map once more.
        if (syncResultGeneric) {
            saveGenericTickets();
        }
        if (syncResultTool) {
            saveToolTickets();
        }
    }

    private boolean syncOnlineGenericTicket(List<Ticket> onlineTicket) {
        genericTicketsMap = new HashMap<>();

        boolean result = false;
        for (Ticket ticket : onlineTicket) {
            // A ticket is generic only if it has a generic type and no serial. A ticket with both,
            // or with neither, goes into neither map.
            if (ticket.getTicketGenericType() != TicketGenericType.NONE && !ticket.hasSerialNumber()) {
                addGenericTicket(ticket);
                result = true;
            }
        }
        return result;
    }

    private boolean syncOnlineToolTicket(List<Ticket> onlineTicket) {
        toolTicketsMap = new HashMap<>();

        boolean result = false;
        for (Ticket ticket : onlineTicket) {
            // This is the exact complement of the generic test: no generic type and a serial
            // number present.
            if (ticket.getTicketGenericType() == TicketGenericType.NONE && ticket.hasSerialNumber()) {
                addToolTicket(ticket);
                result = true;
            }
        }
        return result;

    }

    protected abstract List<Ticket> getOnlineTickets(UserProfileBean userProfileBean) throws SupportTicketException;

    @Override
    public int ticketCount() {
        int count = 0;
        // The fields are checked, not the getters, so a map that was never loaded counts as zero
        // and counting never triggers a load from storage.
        if (toolTicketsMap != null) {
            for (Map.Entry<String, List<Ticket>> entry : getToolTickets().entrySet()) {
                count += entry.getValue().size();
            }
        }
        if (genericTicketsMap != null) {
            for (Map.Entry<String, List<Ticket>> entry : getGenericTickets().entrySet()) {
                count += entry.getValue().size();
            }
        }
        return count;
    }

    @Override
    public List<Ticket> getAllTicketsList() {
        // A new list is built on each call, so callers can change it without changing the cached
        // maps, although the Ticket objects are shared.
        List<Ticket> allTickets = new ArrayList<>();

        allTickets.addAll(getToolTicketsList());
        allTickets.addAll(getGenericTicketsList());

        return allTickets;
    }

    @Override
    public List<Ticket> getGenericTicketsList() {
        logDebug(TAG, "getGenericTicketsList");

        List<Ticket> allTickets = new ArrayList<>();
        for (Map.Entry<String, List<Ticket>> entry : getGenericTickets().entrySet()) {
            List<Ticket> tickets = entry.getValue();
            if (tickets.size() > 0) {
                allTickets.addAll(tickets);
            }
        }
        return allTickets;
    }

    private Map<String, List<Ticket>> getGenericTickets() {
        logDebug(TAG, "getGenericTickets");
        // The map loads lazily from the current user's stored key, followed by an online refresh
        // of each ticket. The second check guarantees a non-null map for every caller.
        if (genericTicketsMap == null) {
            genericTicketsMap = loadGenericTickets(false);
        }
        if (genericTicketsMap == null) {
            genericTicketsMap = new HashMap<>();
        }

        return genericTicketsMap;
    }

    @Override
    public List<Ticket> getToolTicketsList() {
        logDebug(TAG, "getToolTicketsList");

        List<Ticket> allTickets = new ArrayList<>();
        for (Map.Entry<String, List<Ticket>> entry : getToolTickets().entrySet()) {
            List<Ticket> tickets = entry.getValue();
            if (tickets.size() > 0) {
                allTickets.addAll(tickets);
            }
        }

        return allTickets;
    }

    protected Map<String, List<Ticket>> getToolTickets() {
        logDebug(TAG, "getToolTickets");
        // This is the same lazy pattern as the generic map; the load reads the tool file and
        // refreshes each ticket online.
        if (toolTicketsMap == null) {
            toolTicketsMap = loadToolTickets();
        }
        if (toolTicketsMap == null) {
            toolTicketsMap = new HashMap<>();
        }

        return toolTicketsMap;
    }

    private Map<String, List<Ticket>> loadToolTickets() {
        List<String> toolSerial = null;
        try {
            // A KctException while reading the profile's serials is swallowed. The resulting null
            // list makes loadToolTickets read every key in the tool file.
            toolSerial = getToolsSerial();
        } catch (KctException e) {
        }
        return loadToolTickets(toolSerial, false);
    }

    protected List<String> getToolsSerial() throws KctException {
        List<String> toolSerial = null;
        // Returns null when there is no main context; otherwise the profile tool service supplies
        // the serials of the user's tools.
        if (mainContext != null) {
            toolSerial = mainContext.getMainServices().getProfileToolService().getToolsSerialNumber();
        }
        return toolSerial;
    }

    @Override
    public List<Ticket> getToolTicketsBySerial(String serial) {
        logDebug(TAG, "getTicketsBySerial serial [" + serial + "]");

        if (toolTicketsMap == null) {
            // getToolTickets always returns a map, so the lookup below always has one to read.
            toolTicketsMap = getToolTickets();
        }
        List<Ticket> toolTickets = toolTicketsMap.get(serial);

        // An unknown serial gives a new empty list that is not cached. A found list is the cached
        // list itself, so changes to it reach the cache.
        return toolTickets == null ? new ArrayList<Ticket>() : toolTickets;
    }

    @Override
    public void reloadTickets() {
        try {
            syncOnlineTickets();
        } catch (SupportTicketException | UserServiceException e) {
            e.printStackTrace();
            // The fallback reloads both maps from storage with onlyLocal false, so every stored
            // ticket is still fetched again online by id.
            reloadGenericTickets(false);
            reloadToolTickets(false);
        }
    }

    protected String loadContactId() {
        String result = null;
        Context ctx = mainContext.getContext();
        SharedPreferences settings = ctx.getSharedPreferences(CONTACT_DATA_TICKET, Context.MODE_PRIVATE);
        // Reads the contact_id written by saveContactData, or null when none is stored.
        result = settings.getString("contact_id", null);
        return result;
    }

    protected Map<String, List<Ticket>> reloadToolTickets(boolean onlyLocal) {
        logDebug(TAG, "reloadTickets");
        List<String> toolSerial = null;
        try {
            toolSerial = getToolsSerial();
        } catch (KctException e) {
            e.printStackTrace();
        }
        // Replaces the in-memory tool map. With onlyLocal true, the map comes from the file alone;
        // addToolTicket and deleteTicket use this right after saving.
        toolTicketsMap = loadToolTickets(toolSerial, onlyLocal);

        return toolTicketsMap;
    }

    protected Map<String, List<Ticket>> reloadGenericTickets(boolean onlyLocal) {
        logDebug(TAG, "reloadGenericTickets");
        genericTicketsMap = loadGenericTickets(onlyLocal);
        return genericTicketsMap;
    }

    protected Map<String, List<Ticket>> loadToolTickets(List<String> toolSerial, boolean onlyLocal) {
        List<Ticket> ticketItems = null;
        Map<String, List<Ticket>> ticketMap = new HashMap<>();
        Context ctx = mainContext.getContext();
        SharedPreferences settings = ctx.getSharedPreferences(TOOL_TICKETS, Context.MODE_PRIVATE);
        List<String> serials = new ArrayList<>();
        // With no serial list, every key in the tool file is tried.
        if (toolSerial == null) {
            serials.addAll(settings.getAll().keySet());
            toolSerial = serials;
        }

        if (toolSerial != null) {
            for (String serial : toolSerial) {
                String json = settings.getString(serial, null);
                // Keys containing a colon are skipped, which keeps per-user keys such as userId:30
                // out of the tool map. A key whose JSON fails to parse is logged and left out, and
                // lists that parse to no tickets are not added.
                if (false == serial.contains(":") && json != null) {
                    try {
                        ticketItems = ticketsFromJson(json);
                        if (ticketItems != null && ticketItems.size() > 0) {
                            ticketMap.put(serial, ticketItems);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!onlyLocal) {
            // Unless onlyLocal is set, each stored ticket is replaced by its online copy.
            ticketMap = updateToolTickets(ticketMap);
        }

        return ticketMap;
    }

    protected Map<String, List<Ticket>> loadGenericTickets(boolean onlyLocal) {
        List<Ticket> ticketItems = null;
        Map<String, List<Ticket>> ticketMap = new HashMap<>();
        Context ctx = mainContext.getContext();
        SharedPreferences settings = ctx.getSharedPreferences(GENERIC_TICKETS, Context.MODE_PRIVATE);
        // Only the current user's key is read, e.g. userId:30, so generic tickets stored under
        // another user's key are not loaded.
        String genericTicketKey = getGenericTicketKey();

        String json = settings.getString(genericTicketKey, null);

        if (json != null) {
            try {
                ticketItems = ticketsFromJson(json);
                if (ticketItems != null && ticketItems.size() > 0) {
                    ticketMap.put(genericTicketKey, ticketItems);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!onlyLocal) {
            // The online refresh goes through updateToolTickets as well; that method works per key
            // and never looks at the ticket category.
            ticketMap = updateToolTickets(ticketMap);
        }

        return ticketMap;
    }

    /**
     * Returns a new map with the same keys, where each ticket is replaced by the result of
     * getTicket for its id; a null input returns null. Tickets without an id are dropped. Results
     * are inserted at their original index, so once one ticket is skipped, any later add lands
     * past the new list's size and throws an IndexOutOfBoundsException, which is caught, and that
     * ticket is dropped too. For example, [A, B with no id, C] becomes [A'], and every key is kept
     * even if its list ends up empty.
     */
    protected Map<String, List<Ticket>> updateToolTickets(Map<String, List<Ticket>> ticketsLocalGeneric_entry) {
        Map<String, List<Ticket>> onlineTicket = null;
        if (ticketsLocalGeneric_entry != null) {
            onlineTicket = new HashMap<>();

            for (Map.Entry<String, List<Ticket>> ticketsLocalGeneric : ticketsLocalGeneric_entry.entrySet()) {
                List<Ticket> onlineToolTicket = new ArrayList<>();
                for (int i = 0; i < ticketsLocalGeneric.getValue().size(); i++) {
                    try {
                        String ticketId = ticketsLocalGeneric.getValue().get(i).getId();
                        if (ticketId != null) {
                            Ticket ticket = getTicket(ticketId);
                            onlineToolTicket.add(i, ticket);
                        }
                    } catch (SupportTicketException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                onlineTicket.put(ticketsLocalGeneric.getKey(), onlineToolTicket);
            }
        }
        return onlineTicket;
    }

    protected boolean saveContactData(String contact_id) {
        boolean result = false;
        Context ctx = mainContext.getContext();
        SharedPreferences settings = ctx.getSharedPreferences(CONTACT_DATA_TICKET, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Clearing first means a null id leaves the contact file empty. commit writes
        // synchronously and reports whether the write succeeded.
        editor.clear();
        if (contact_id != null) {
            editor.putString("contact_id", contact_id);
        }

        result = editor.commit();
        return result;
    }

    protected boolean saveToolTickets() {
        return saveTickets(TOOL_TICKETS, getToolTickets());
    }

    protected boolean saveGenericTickets() {
        return saveTickets(GENERIC_TICKETS, getGenericTickets());
    }

    protected boolean saveTickets(String fileName, Map<String, List<Ticket>> ticketMap) {
        boolean result = false;
        Context ctx = mainContext.getContext();
        SharedPreferences settings = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The whole file is cleared before writing, so keys missing from the map, or holding empty
        // lists, are removed from storage, and a null map simply empties the file. Each key stores
        // its tickets as one JSON array string.
        editor.clear();
        if (ticketMap != null) {
            for (Map.Entry<String, List<Ticket>> ticketEntry : ticketMap.entrySet()) {
                String key = ticketEntry.getKey();
                List<Ticket> ticketValue = ticketEntry.getValue();
                if (key != null && ticketValue != null && ticketValue.size() > 0) {
                    editor.putString(key, ticketsToJson(ticketValue).toString());
                }
            }
        }

        result = editor.commit();
        return result;
    }

    private JSONArray ticketsToJson(List<Ticket> tickets) {
        JSONArray jsonArray = new JSONArray();

        for (Ticket ticket : tickets) {
            jsonArray.put(ticketToJson(ticket));
        }
        return jsonArray;
    }

    private JSONObject ticketToJson(Ticket ticket) {
        JSONObject jsonObject = null;
        try {
            // The object is created before any put, so if a put throws, the partly filled object
            // is still returned. The cf sub-object and the generic type code are part of the
            // stored record that ticketsFromJson later passes to TicketParser.parseTicket.
            jsonObject = new JSONObject();
            jsonObject.put("ticketNumber", ticket.getTicketNumber());
            jsonObject.put("modifiedTime", ticket.getModifiedTime());
            jsonObject.put("statusType", ticket.getStatusType());
            jsonObject.put("status", ticket.getStatus());
            jsonObject.put("resolution", ticket.getResolution());
            jsonObject.put("productId", ticket.getProductId());
            jsonObject.put("subject", ticket.getSubject());
            jsonObject.put("createdTime", ticket.getCreatedTime());
            jsonObject.put("id", ticket.getId());
            jsonObject.put("phone", ticket.getPhone());
            jsonObject.put("description", ticket.getDescription());
            jsonObject.put("email", ticket.getEmail());
            JSONObject jsonObjectCf = new JSONObject();
            jsonObjectCf.put("cf_matricola", ticket.getTicketCfFields().getCf_matricola());
            jsonObjectCf.put("cf_firmware_ver", ticket.getTicketCfFields().getCf_firmware_ver());
            jsonObjectCf.put("cf_database_ver", ticket.getTicketCfFields().getCf_database_ver());
            jsonObjectCf.put("cf_prodotto", ticket.getTicketCfFields().getCf_prodotto());
            jsonObject.put("cf", jsonObjectCf);
            jsonObject.put("ticketGenericType", ticket.getTicketGenericType().getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private List<Ticket> ticketsFromJson(String json) throws JSONException {
        List<Ticket> ticketList = new ArrayList<Ticket>();

        // Malformed JSON throws a JSONException to the caller, which then leaves that key out.
        // Tickets that the parser returns as null are skipped.
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            Ticket ticket = ticketFromJson(jsonArray.getJSONObject(i));
            if (ticket != null) {
                ticketList.add(ticket);
            }
        }
        return ticketList;
    }

    private Ticket ticketFromJson(JSONObject jsonObject) {
        return TicketParser.parseTicket(jsonObject);
    }

    protected void addToolTicket(Ticket ticketItem) {
        // Tickets without a serial number are ignored entirely.
        if (ticketItem.hasSerialNumber()) {
            String serial = ticketItem.getSerialNumber();
            if (getToolTickets().containsKey(serial) == false) {
                List<Ticket> ticketsList = new ArrayList<>();
                ticketsList.add(ticketItem);
                getToolTickets().put(serial, ticketsList);
            } else {
                List<Ticket> ticketsLocal = getToolTickets().get(serial);
                // A ticket with the same number replaces the stored one and moves to the end, so
                // [T1, T2] plus a new T1 gives [T2, T1]. Otherwise the ticket is appended.
                if (existTicket(ticketsLocal, ticketItem)) {
                    //refresh ticketsLocal information
                    List<Ticket> ticketsList = new ArrayList<>();
                    for (Ticket ticket : ticketsLocal) {
                        if (false == ((ticket.getTicketNumber()).equals(ticketItem.getTicketNumber()))) {
                            ticketsList.add(ticket);
                        }
                    }
                    ticketsList.add(ticketItem);
                    getToolTickets().remove(serial); //remove
                    getToolTickets().put(serial, ticketsList); //add
                } else {
                    //append current item
                    ticketsLocal.add(ticketItem);
                    getToolTickets().put(serial, ticketsLocal);
                }
            }
            // Every add writes the whole tool map and then reloads it from the file only. After
            // that reload, only serials returned by getToolsSerial remain, or every key without a
            // colon when that list is null.
            if (saveToolTickets()) {
                reloadToolTickets(true);
            }
        }
    }

    protected void addGenericTicket(Ticket ticketItem) {
        // Generic tickets are stored under the current user's key and follow the same
        // replace-or-append rule as addToolTicket, including a save and a local reload after each
        // add.
        if (ticketItem.getTicketGenericType() != TicketGenericType.NONE) {
            String genericTicketKey = getGenericTicketKey();

            if (getGenericTickets().containsKey(genericTicketKey) == false) {
                List<Ticket> ticketsList = new ArrayList<>();
                ticketsList.add(ticketItem);
                getGenericTickets().put(genericTicketKey, ticketsList);
            } else {

                List<Ticket> ticketsLocal = getGenericTickets().get(genericTicketKey);
                if (existTicket(ticketsLocal, ticketItem)) {

                    //refresh ticketsLocal information
                    List<Ticket> ticketsList = new ArrayList<>();
                    for (Ticket ticket : ticketsLocal) {
                        if (false == ((ticket.getTicketNumber()).equals(ticketItem.getTicketNumber()))) {
                            ticketsList.add(ticket);
                        }
                    }
                    ticketsList.add(ticketItem);

                    getGenericTickets().remove(genericTicketKey); //remove
                    getGenericTickets().put(genericTicketKey, ticketsList); //add


                } else {

                    //append current item
                    ticketsLocal.add(ticketItem);
                    getGenericTickets().put(genericTicketKey, ticketsLocal);
                }
            }
            if (saveGenericTickets()) {
                reloadGenericTickets(true);
            }
        }
    }

    private String getGenericTicketKey() {

        Long userId = null;

        //user profile ID
        try {
            MainServices mainServices = mainContext.getMainServices();
            UserService userService = mainServices.getUserService();
            UserBean userBean = userService.getCurrentUser();

            if (userBean != null) {
                UserProfileService userProfileService = mainServices.getUserProfileService();
                UserProfileBean userProfileBean = userProfileService.getUserProfile(userBean);
                userId = userProfileBean.getId();
            }
        } catch (UserServiceException e) {
            e.printStackTrace();
        }

        // A profile id of 30 gives userId:30. When there is no current user, or the user lookup
        // throws, the key falls back to userId:0.
        return "userId:" + (userId != null ? Long.toString(userId) : "0");
    }

    private boolean existTicket(List<Ticket> tickets, Ticket ticketItem) {
        boolean result = false;

        for (Ticket ticket : tickets) {
            // Tickets are matched by ticket number alone, so two ticket objects with the same
            // number count as one.
            if ((ticket.getTicketNumber()).equals(ticketItem.getTicketNumber())) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean deleteTicket(final Ticket ticket) {

        String serial = null;
        // The key is the ticket's serial number or, for a generic ticket without one, the current
        // user's key. Both the lookup and the removal below go through the tool ticket map.
        if (ticket.hasSerialNumber()) {
            serial = ticket.getSerialNumber();
        } else if (ticket.getTicketGenericType() != TicketGenericType.NONE) {
            serial = getGenericTicketKey();
        }

        if (serial != null && getToolTickets().containsKey(serial) == true) {
            List<Ticket> tickets = getToolTickets().get(serial);

            if (existTicket(tickets, ticket)) {

                List<Ticket> ticketsNew = new ArrayList<>();

                for (Ticket ticketLoop : tickets) {
                    if (false == ((ticketLoop.getTicketNumber()).equals(ticket.getTicketNumber()))) {
                        ticketsNew.add(ticketLoop);
                    }
                }

                getToolTickets().remove(serial);
                // A list emptied by the removal takes its key out entirely instead of leaving an
                // empty entry.
                if (ticketsNew.size() > 0) {
                    getToolTickets().put(serial, ticketsNew);
                }

                boolean deleteResult = saveToolTickets();
                reloadToolTickets(true);

                return deleteResult;
            }
        }

        // Returns true when no stored entry or matching ticket is found, and in that case nothing
        // is written.
        return true;
    }

    @Override
    public boolean deleteAllTicket() {


        // Empties both maps and rewrites both files as empty. The value returned is the result of
        // the generic save alone.
        toolTicketsMap = new HashMap<>();
        genericTicketsMap = new HashMap<>();

        boolean deleteResult = saveToolTickets();

        if (deleteResult) {
            getToolTickets();
        }

        deleteResult = saveGenericTickets();

        if (deleteResult) {
            getGenericTickets();
        }

        return deleteResult;
    }


    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCache() {

        // Drops both maps and clears both files; toolTicketsMap is already null here, so both save
        // calls empty their file. The next access reloads from the now empty files.
        genericTicketsMap = null;
        toolTicketsMap = null;

        saveTickets(GENERIC_TICKETS, null);
        saveTickets(TOOL_TICKETS, toolTicketsMap);
    }

    @Override
    public void deleteSavedData() {

        //delete the ticket shared preferences
        Context context = mainContext.getMainActivity();
        // Deletes the preference files straight from the app's shared_prefs directory by name
        // prefix, which removes the contact file as well. The in-memory maps and the cached
        // contact are not reset.
        File sharedPrefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory()) {
            for (File shPF : sharedPrefsDir.listFiles()) {
                if (shPF.getName().startsWith(TOOL_TICKETS)
                        || shPF.getName().startsWith(GENERIC_TICKETS)
                        || shPF.getName().startsWith(CONTACT_DATA_TICKET)) {
                    shPF.delete();
                }
            }
        }

    }
}
