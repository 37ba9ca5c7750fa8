/*
 * Loads, off the main thread, the bittings that match a typed code, either for one series or for
 * every series returned by the current card filter's serial-number search. The search runs again
 * each time the loader starts. The result is always a list, never null, and it holds only matches
 * whose normalized code is set.
 */
package com.dranolix.mobile.app.gui.search.code.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCardFactory;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CodeLoader extends AsyncTaskLoader<List<CodeMatchAndBittingsSDO>> {

    private String inputCode ;
    private int seriesId;

    public CodeLoader(Context context, String inputCode, int seriesId) {
        super(context);
        this.inputCode = inputCode;
        this.seriesId = seriesId;
    }

    @Override
    protected List<CodeMatchAndBittingsSDO> onLoadInBackground() {
        // Only delegates to the base class, which in turn runs loadInBackground.
        return super.onLoadInBackground();
    }

    @Override
    protected void onStartLoading() {
        // Forces a fresh load on every start, so no earlier result is kept or delivered first.
        forceLoad();
    }

    @Override
    public List<CodeMatchAndBittingsSDO> loadInBackground() {
        List<CodeMatchAndBittingsSDO> codeBittingsResultList = new ArrayList<>();
        try {
            MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
            DataService dataService = machineContext.getServices().getDataService();
            // An empty code skips every remote call and yields an empty list.
            if (inputCode.isEmpty() || inputCode.equals(""))
                return codeBittingsResultList;

            // -1 means no series chosen: try every series matching the current card filter
            if(seriesId == -1){
                SearchSnByCard searchSnByCard = SearchSnByCardFactory.create(machineContext.getServices().getWizardSearchService().getCardFilter());
                List<SerialNumberResultSDO> serialNumberNonPaged = new ArrayList<>();
                try {
                    // If the serial-number search fails, the list stays empty, so the loop below
                    // makes no calls and the result is empty.
                    serialNumberNonPaged = searchSnByCard.loadModel();
                } catch (ApiException | RemoteServiceException e) {
                    e.printStackTrace();
                }
                for (SerialNumberResultSDO sn : serialNumberNonPaged) {
                    CodeMatchAndBittingsSDO codeMatchAndBittings = dataService.getBittingsFromCode(inputCode, sn.getSeriesId());
                    // A null result, or one without a normalized code, counts as no match for that
                    // series.
                    if(codeMatchAndBittings != null && codeMatchAndBittings.getNormalizedCode()!=null)
                        codeBittingsResultList.add(codeMatchAndBittings);
                }
            }else{
                CodeMatchAndBittingsSDO codeMatchAndBittings = dataService.getBittingsFromCode(inputCode, seriesId);
                if(codeMatchAndBittings != null && codeMatchAndBittings.getNormalizedCode()!=null) {
                    codeBittingsResultList.add(codeMatchAndBittings);
                }
            }


        } catch (RemoteServiceException e) {
            // A remote failure ends the search early, and any matches already added are still
            // returned.
            e.printStackTrace();
        }
        return codeBittingsResultList;
    }

}
