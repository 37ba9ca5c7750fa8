/*
 * Looks up the normalized key code for the bittings held by a KeyModifier on a background thread
 * and hands it to a CodeListener on the main thread. getInstance keeps one static task and cancels
 * the previous one. The orientation stays locked from onPreExecute to onPostExecute, or until
 * getInstance cancels a running task. The search needs the serial number result and key data
 * already stored in the wizard search service.
 */
package com.dranolix.mobile.app.gui.direct.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;

public class BackgroundLoadCodeTask extends BackgroundAsyncTask<Boolean, Void, KDTReturn> {

    private static final String TAG = "BackgroundLoadCodeTask";
    private CodeListener codeListener;
    private KeyModifier keyModifier;
    private WizardSearchService wizardSearchService;
    /**
     * Stays empty unless exactly one match is found, so the listener gets an empty string when the
     * lookup fails or is ambiguous.
     */
    private String code = "";

    private BackgroundLoadCodeTask(MainContext mainContext, KeyModifier keyModifier, CodeListener codeListener) {
        super(mainContext);
        this.codeListener = codeListener;
        this.keyModifier = keyModifier;

    }

    private static BackgroundLoadCodeTask instance;

    public static BackgroundLoadCodeTask getInstance(MainContext mainContext, KeyModifier keyModifier, CodeListener codeListener) {
        if (instance != null) {
            // A running task has locked the orientation and will not reach onPostExecute once
            // cancelled, so its lock is released here.
            boolean lockHeld = instance.getStatus() == Status.RUNNING;
            if (instance.cancel(true) && lockHeld) {
                MainContext.unLockCurrentOrientation();
            }
        }
        instance = new BackgroundLoadCodeTask(mainContext, keyModifier, codeListener);
        return instance;
    }


    public void forceReload() {
        KLog.d(getTAG(), "Key Image: FORCE RELOAD");
        // Acts on the static instance, which is the most recently created task, and skips it while
        // it is already running.
        if (instance.getStatus() != Status.RUNNING) {
            instance.execute(true);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected KDTReturn doInBackground(Boolean... params) {
        return reload();
    }

    private KDTReturn reload() {
        KLog.d(getTAG(), "RELOAD");
        KDTReturn serviceReturn = new KDTReturn(SdkwReturnType.OK);

        MainContext mainContext = MainContext.getInstance();
        MachineContext machineContext = mainContext.getCurrentMachineContext();

        wizardSearchService = machineContext.getServices().getWizardSearchService();
        // Without a serial number result there is no series id to search in, so the task returns
        // OK with the code unchanged.
        if (null != wizardSearchService.getSerialNumberResult()) {
            DataService dataService = machineContext.getServices().getDataService();
            List<BittingValidMatchSDO> bittingValidMatch;
            try {
                // The stored KeyDataReturn converts the modifier's bittings into the form the code
                // search takes, searched within this series.
                int seriedId = wizardSearchService.getSerialNumberResult().getSeriesId();

                bittingValidMatch = dataService.getCodeFromBittings(
                        wizardSearchService.getKeyDataReturn().getBittingsForCodeSearch(keyModifier.getBittings()), seriedId);

                // A match is kept only when the search returns exactly one; it is stored on the
                // wizard service and read back before the first entry's normalized code is taken.
                if ((bittingValidMatch != null) && (bittingValidMatch.size() == 1)) {
                    wizardSearchService.setBittingValidMatch(bittingValidMatch);

                    bittingValidMatch = wizardSearchService.getBittingValidMatch();
                    if ((bittingValidMatch != null) && (bittingValidMatch.size() > 0)) {
                        code = bittingValidMatch.get(0).getNormalizedCode();
                    }
                }

            } catch (RemoteServiceException e1) {
                // A remote failure is only printed and the return stays OK, so the listener still
                // receives the earlier code value.
                e1.printStackTrace();
            }
        }

        return serviceReturn;
    }


    @Override
    protected void onPostExecute(KDTReturn kdtReturn) {
        super.onPostExecute(kdtReturn);
        // Reached only when the task was not cancelled, which is why getInstance releases the lock
        // itself for a cancelled running task.
        codeListener.onCodeFound(code);
        MainContext.unLockCurrentOrientation();
    }


    @Override
    protected String getTAG() {
        return TAG;
    }

    public interface CodeListener {
        void onCodeFound(String code);
    }
}
