/*
 * Regenerates the key image after the bittings in a KeyModifier change and also looks up the
 * matching key code. getInstance keeps one static task and cancels the previous one. start runs a
 * delayed reload that waits about a second so that stop can end it first, while forceReload
 * reloads at once. The new key goes to a DirectKeyView and the code to a CodeListener. The
 * orientation stays locked from onPreExecute until onPostExecute or onCancelled.
 */
package com.dranolix.mobile.app.gui.direct.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.direct.DirectKeyView;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.List;

public class BackgroundReloadImageTask extends BackgroundAsyncTask<Boolean, Void, KDTReturn> {
    /**
     * Waiting window in milliseconds for a delayed reload, polled in steps of TIME_OUT_STEP.
     */
    private static final long TIME_OUT_RELOAD = 1000;
    private static final long TIME_OUT_STEP = 100;
    private static final String TAG = "BackgroundReloadImageTask";
    private DirectKeyView directKeyView;
    private KeyData keyNew;
    private KeyModifier keyModifier;
    /**
     * Milliseconds waited so far in the delayed path; reset to 0 in onPostExecute.
     */
    private long currentTimeOut = 0;
    /**
     * volatile because stop sets it on the main thread while doInBackground polls it on the worker
     * thread.
     */
    private volatile boolean forceStop = false;
    private WizardSearchService wizardSearchService;
    private CodeListener codeListener;
    private String code = "";

    private BackgroundReloadImageTask(MainContext mainContext, KeyModifier keyModifier, DirectKeyView directKeyView) {
        super(mainContext);
        this.directKeyView = directKeyView;
        this.keyModifier = keyModifier;

    }

    private BackgroundReloadImageTask(MainContext mainContext, KeyModifier keyModifier, DirectKeyView directKeyView, CodeListener codeListener) {
        super(mainContext);
        this.directKeyView = directKeyView;
        this.keyModifier = keyModifier;
        this.codeListener = codeListener;

    }

    private static BackgroundReloadImageTask instance;

    public static BackgroundReloadImageTask getInstance(MainContext mainContext, KeyModifier keyModifier, DirectKeyView directKeyView, CodeListener codeListener) {
        if (instance != null) {
            instance.cancel(true);
        }
        instance = new BackgroundReloadImageTask(mainContext, keyModifier, directKeyView, codeListener);
        return instance;
    }

    public void forceReload() {
        KLog.d(getTAG(), "Key Image: FORCE RELOAD");
        // Acts on the static instance, the latest created task, and skips it while it is already
        // running.
        if (instance.getStatus() != Status.RUNNING) {
            instance.execute(true);
        }
    }

    public void start() {
        KLog.d(getTAG(), "Key Image: START");
        // Clears any earlier stop so the wait loop runs; the false argument selects the delayed
        // path in doInBackground.
        forceStop = false;
        instance.execute(false);
    }

    public void stop() {
        KLog.d(getTAG(), "Key Image: STOP");
        // Set before cancelling so the wait loop ends and, if onPostExecute is reached, the view
        // update is skipped.
        forceStop = true;
        instance.cancel(true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }


    @Override
    protected KDTReturn doInBackground(Boolean... params) {
        boolean forceReload = false;
        // Calling with no argument is treated as a forced reload.
        if ((params != null) && (params.length > 0)) {
            forceReload = params[0];
        } else {
            forceReload = true;
        }
        if (forceReload) {
            KLog.d(getTAG(), "Key Image: BK TASK - FORCE RELOAD");
            return reload();
        } else {
            // Wait until stopped or the timeout expires before reloading
            while (!forceStop && currentTimeOut <= TIME_OUT_RELOAD) {
                try {
                    Thread.sleep(TIME_OUT_STEP);
                } catch (InterruptedException e) {
                }
                currentTimeOut += TIME_OUT_STEP;
                KLog.d(getTAG(), "Key Image: BK TASK - TIMEOUT:" + currentTimeOut);
            }
            // Stopped within the window means finishing with OK and no reload; otherwise the wait
            // expired and the image is reloaded.
            if (forceStop && currentTimeOut <= TIME_OUT_RELOAD) {
                KLog.d(getTAG(), "BK TASK - FORCE RELOAD 2");
                return new KDTReturn(SdkwReturnType.OK);
            } else {
                KLog.d(getTAG(), "Key Image: BK TASK - FORCE TIMEOUT");
                return reload();
            }
        }
    }

    private KDTReturn reload() {
        KLog.d(getTAG(), "RELOAD");
        KDTReturn serviceReturn = new KDTReturn(SdkwReturnType.OK);

        MainContext mainContext = MainContext.getInstance();
        MachineContext machineContext = mainContext.getCurrentMachineContext();

        SdkwMachineVariant machineVariant = machineContext.getMachineRemote().getMachineVariant();

        wizardSearchService = machineContext.getServices().getWizardSearchService();


        SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();
        // The card instance comes from the serial number result when present, otherwise from the
        // card result.
        int cardInstanceId = serialNumberResult != null ? serialNumberResult.getCardInstanceId() : wizardSearchService.getCardResult().getCardInstanceId();


        CadService cadService = machineContext.getServices().getCadService();

        // The code is searched within the serial number's series and kept only for exactly one
        // match, which is stored on the wizard service and read back; remote failures are only
        // printed.
        if (null != wizardSearchService.getSerialNumberResult()) {
            DataService dataService = machineContext.getServices().getDataService();
            List<BittingValidMatchSDO> bittingValidMatch;
            try {
                int seriedId = wizardSearchService.getSerialNumberResult().getSeriesId();

                bittingValidMatch = dataService.getCodeFromBittings(
                        wizardSearchService.getKeyDataReturn().getBittingsForCodeSearch(keyModifier.getBittings()), seriedId);

                if ((bittingValidMatch != null) && (bittingValidMatch.size() == 1)) {
                    wizardSearchService.setBittingValidMatch(bittingValidMatch);

                    bittingValidMatch = wizardSearchService.getBittingValidMatch();
                    if ((bittingValidMatch != null) && (bittingValidMatch.size() > 0)) {
                        code = bittingValidMatch.get(0).getNormalizedCode();
                    }
                }

            } catch (RemoteServiceException e1) {
                e1.printStackTrace();
            }
        }

        try {

            // Asks the CAD service to render the key for the current bittings at the view's size
            // for this machine variant.
            KeyDataReturn kdr = cadService.setBittings(cardInstanceId, keyModifier.getBittings(), KeyDataViewUtil.getViewSize(getMainContext().getContext()), machineVariant);

            if (kdr != null) {
                // Builds new key data from the CAD return type, the modifier's key and any image
                // data, and stores it in the wizard service so later code searches use it.
                KeyDataReturn kdrNew = new KeyDataReturn(kdr.getReturnType(), keyModifier.getKey(), null);
                if (kdr.getImageData() != null) {
                    kdrNew.setImageData(kdr.getImageData());
                }

                keyNew = KeyDataFactory.create(kdrNew);
                wizardSearchService.setKeyDataReturn(keyNew);
            }

        } catch (RemoteServiceException e) {
            e.printStackTrace();

            // A CAD failure becomes a GENERIC_ERROR carrying the exception message, which
            // onPostExecute shows in an error dialog.
            serviceReturn = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, e.getMessage());
        }
        return serviceReturn;
    }


    @Override
    protected void onPostExecute(KDTReturn kdtReturn) {
        super.onPostExecute(kdtReturn);
        // The code is reported even when the task was stopped, and it is empty if no single match
        // was found.
        codeListener.onCodeFound(code);
        // After stop, neither the view update nor the error dialog happens.
        if (!forceStop) {
            if (keyNew != null) {
                directKeyView.udapteKey(keyNew);
            }

            // A null result counts as a generic error, so the check below still shows a dialog.
            if (kdtReturn == null) {
                kdtReturn = new KDTReturn(SdkwReturnType.GENERIC_ERROR);
            }

            if (kdtReturn.getKdtReturnType() != KDTReturnType.OK) {
                // The dialog text is the translation of the message held in the return's property.
                CustomMessageDialog.showError(getMainContext().getContext(), "",
                        TranslationUtil.getStringByMessageId(kdtReturn.getProperty()));
            }
        }

        // Clears the stop flag and wait counter before releasing the orientation lock taken in
        // onPreExecute.
        forceStop = false;
        currentTimeOut = 0;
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
