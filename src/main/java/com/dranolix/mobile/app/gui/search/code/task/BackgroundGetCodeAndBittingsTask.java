/*
 * Runs a code search for the card chosen in the search wizard and, when the code matches, applies
 * the match's bittings to that card's key data. In the background it first fetches the card's key
 * data from the CAD service and stores it in the wizard search service. It then looks up bittings
 * for the code in one series or in every series from the card filter, sends the first match's
 * bittings to the CAD service, and copies the returned image and the bittings into the stored key
 * data. Screen orientation is locked before the work and unlocked when it finishes or is
 * cancelled.
 */
package com.dranolix.mobile.app.gui.search.code.task;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyDataFactory;
import com.dranolix.mobile.app.data.key.KeyDataUtil;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCardFactory;
import com.dranolix.mobile.app.exception.KeyNotAppSupportedException;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.DialogInfoReview;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.search.code.wizard.GuiSearchCodeWizard;
import com.dranolix.mobile.app.key.KeyAppSupported;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class BackgroundGetCodeAndBittingsTask extends BackgroundAsyncTask<Void, Void, List<CodeMatchAndBittingsSDO>> {

    private static final String TAG = "BackgroundGetCodeAndBittingsTask";
    /**
     * inputCode and seriesId select the search, and a seriesId of -1 means every series from the
     * card filter.
     */
    String inputCode ;
    int seriesId;
    GuiSearchCodeWizard guiWizard;
    MainContext mainContext;
    KeyDataReturn keyDataReturn ;

    public interface CodeAndBittingsListener{
        void codeBittingsFoundListener(CodeMatchAndBittingsSDO codeMatchAndBittingsSDO);
    }
    CodeAndBittingsListener listener;

    public BackgroundGetCodeAndBittingsTask(MainContext mainContext, GuiSearchCodeWizard guiWizard, String inputCode, int seriesId, CodeAndBittingsListener listener) {
        super(mainContext);
        this.inputCode = inputCode;
        this.seriesId = seriesId;
        this.guiWizard = guiWizard;
        this.listener = listener;
        this.mainContext = mainContext;
    }

    /**
     * Locking orientation keeps a rotation from recreating the screen while the task runs;
     * onPostExecute and onCancelled unlock it again.
     */
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<CodeMatchAndBittingsSDO> doInBackground(Void... voids) {
        List<CodeMatchAndBittingsSDO> codeBittingsResultList = new ArrayList<>();
        try {
            Integer currentCardInstanceId = guiWizard.getWizardSearchService().getSerialNumberResult().getCardInstanceId();
            // A negative card instance id returns null, which onPostExecute turns into a null
            // match for the listener.
            if (currentCardInstanceId < 0) return null;
            // If this raises KeyNotAppSupportedException, the catch below returns the still-empty
            // list.
            KeyAppSupported.checkSupported(currentCardInstanceId);
            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            CadService cadService = machineContext.getServices().getCadService();
            SdkwMachineVariant machineVariant = machineContext.getMachineRemote().getMachineVariant();

            keyDataReturn = cadService.getKeyData(currentCardInstanceId, KeyDataViewUtil.getViewSize(mainContext.getContext()), machineVariant);

        LogListener.logMessage(Level.CONFIG, DialogInfoReview.getInfoData(machineContext));

        // Stop when the card has no usable key data
        if (keyDataReturn.getKeyDataKey() == null
                || keyDataReturn.getKeyDataKey().getKeyType() == null
                || keyDataReturn.getReturnType() == SdkwReturnType.ERROR_KEY_NOT_SUPPORTED) {
            return null;
                }

                // The key data has to be stored here, before the bittings step, because that step
                // reads it back through getKeyDataReturn to set the image and bittings.
                guiWizard.getWizardSearchService().setKeyDataReturn(KeyDataFactory.create(keyDataReturn));

            DataService dataService = machineContext.getServices().getDataService();
            // An empty code returns after the key data is already stored, so the listener gets
            // null while the wizard keeps the card's key data.
            if (inputCode.isEmpty() || inputCode.equals(""))
                return codeBittingsResultList;

            // -1 means no series chosen: try every series matching the current card filter
            if(seriesId == -1){
                SearchSnByCard searchSnByCard = SearchSnByCardFactory.create(machineContext.getServices().getWizardSearchService().getCardFilter());
                List<SerialNumberResultSDO> serialNumberNonPaged = new ArrayList<>();
                try {
                    serialNumberNonPaged = searchSnByCard.loadModel();
                } catch (ApiException | RemoteServiceException e) {
                    e.printStackTrace();
                }
                for (SerialNumberResultSDO sn : serialNumberNonPaged) {
                    CodeMatchAndBittingsSDO codeMatchAndBittings = dataService.getBittingsFromCode(inputCode, sn.getSeriesId());
                    if(codeMatchAndBittings != null && codeMatchAndBittings.getNormalizedCode()!=null)
                        codeBittingsResultList.add(codeMatchAndBittings);
                }
            }else{
                CodeMatchAndBittingsSDO codeMatchAndBittings = dataService.getBittingsFromCode(inputCode, seriesId);
                if(codeMatchAndBittings != null && codeMatchAndBittings.getNormalizedCode()!=null) {
                    codeBittingsResultList.add(codeMatchAndBittings);
                }
            }



            // Only the first match is applied; for example, with matches from two series, the
            // second one is never sent to the CAD service.
            if(codeBittingsResultList.size()>0) {
                String bittings = KeyDataUtil.bittingsStringFromArray(codeBittingsResultList.get(0).getBittingsArr());
                KeyDataReturn kdrOut = null;
                // Uses the serial number result's card instance id when that result is present,
                // and otherwise the card result's id.
                if(guiWizard.getWizardSearchService().getSerialNumberResult()!= null) {
                    kdrOut = cadService.setBittings(currentCardInstanceId, bittings, KeyDataViewUtil.getViewSize(mainContext.getContext()), machineVariant);
                }else{
                    kdrOut = cadService.setBittings(guiWizard.getWizardSearchService().getCardResult().getCardInstanceId(), bittings, KeyDataViewUtil.getViewSize(mainContext.getContext()), machineVariant);
                }
                guiWizard.getWizardSearchService().getKeyDataReturn().setImageData(kdrOut.getImageData());
                // The image data is always replaced, but the stored bittings change only when the
                // converted string is non-empty.
                if (!bittings.isEmpty()) {
                    guiWizard.getWizardSearchService().getKeyDataReturn().setBittings(bittings);

                }
            }
        } catch (RemoteServiceException | KeyNotAppSupportedException e) {
            // Errors are only printed, and any matches already collected are still returned.
            e.printStackTrace();

        }
        return codeBittingsResultList;
    }

    protected void onPostExecute(List<CodeMatchAndBittingsSDO> data) {
        closeWaiting();
        if (listener != null) {
            // Null and empty results both reach the listener as null, so it cannot tell a stopped
            // load from no match.
            if(data!=null && !data.isEmpty())
                listener.codeBittingsFoundListener(data.get(0));
            else
                listener.codeBittingsFoundListener(null);
        }
        MainContext.unLockCurrentOrientation();
    }

    protected void onCancelled() {
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
