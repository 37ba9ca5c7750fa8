/*
 * Persists one RCStatus per machine as Gson JSON in a private SharedPreferences file. load reads
 * and parses the entry for the current machine, then hands the result to the subclass's
 * loadSpecific, which may fill in defaults and call save.
 */
package com.dranolix.mobile.app.service.cam.client.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCStatus;

public abstract class RcHardwareSetPersistenceManagerAndroidBase implements RCStatusPersistenceManager {

    private static final String RC_STATUS_CONFIGURATION = "RcStatus";
    private final Context context;
    private final MachineRemote machineRemote;


    protected RcHardwareSetPersistenceManagerAndroidBase( Context context, MachineRemote machineRemote) {
        this.context = context;
        this.machineRemote = machineRemote;
    }

    /**
     * The key is the variant's string form, a dash, then the device serial number, so each
     * physical machine keeps its own entry. It is rebuilt on every call.
     */
    private String getCurrentRcStatusKey() {
        return machineRemote.getRCMachineVariant().toString() + "-" + machineRemote.getRemoteDevice().getSerialNumber();
    }

    @Override
    public RCStatus load() {
        Gson gson = new Gson();

        SharedPreferences sharedPreferences = this.context.getSharedPreferences(RC_STATUS_CONFIGURATION, Context.MODE_PRIVATE);
        // A missing entry defaults to an empty string, which Gson parses to null; that null is
        // what tells loadSpecific to create defaults.
        String currentRcStatusJson = sharedPreferences.getString(getCurrentRcStatusKey(), "");
        RCStatus ret = gson.fromJson(currentRcStatusJson, RCStatus.class);
        return loadSpecific(ret);
    }

    protected abstract RCStatus loadSpecific(RCStatus ret);

    @Override
    public boolean save(RCStatus rcStatus) {
        Gson gson = new Gson();
        String rcStatusJson = gson.toJson(rcStatus);
        SharedPreferences.Editor editor = this.context.getSharedPreferences(RC_STATUS_CONFIGURATION, Context.MODE_PRIVATE).edit();
        // Remove then put in one editor leaves only the new value. commit writes synchronously and
        // returns whether it succeeded.
        editor.remove(getCurrentRcStatusKey());
        editor.putString(getCurrentRcStatusKey(), rcStatusJson);
        return editor.commit();
    }

}
