/*
 * Implements code and bitting searches over the Sdkw remote client. Each method builds request
 * data with a DataSdkwFilterAdapter method specific to its search and sends it to
 * processRequestData under the matching KLRemoteAvailableRequest name. On an OK return, it
 * converts the data with the matching DataSdkwObjectAdapter method. All three searches share one
 * failure path: checkReturnType is called with the failed type, then requestDataError is thrown.
 * No search returns a partial or default result on failure.
 */
package com.dranolix.remote.service.search.code.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.code.CodeService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class CodeSdkwService extends SdkwSearchServiceBase implements CodeService {

    private static final String TAG = "CodeSdkwService";

    /**
     * Costruttore
     * @param client
     * @param logger
     */
    public CodeSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
        // The client and logger are handed to SdkwSearchServiceBase, which keeps them for
        // getClient and logDebug.
        super(client, logger);
    }

    @Override
    public CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer seriesId) throws RemoteSdkwServiceException {
        // The parameters are concatenated into one string, so a null code or seriesId appears in
        // the log as the text null.
        logDebug(getTAG(), "getBittingsFromCode: code=" + code + " seriesId=" + seriesId);
        // Esecuzione richiesta
        SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.GET_BITTINGS_FROM_CODE.name(), DataSdkwFilterAdapter.adaptBittingsFromCodeFilter(code,seriesId));
        // Test errore
        if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
            // checkReturnType runs before the generic exception. If it throws for this return
            // type, its exception is the one the caller sees.
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        //Adattamento risultato
        return DataSdkwObjectAdapter.adaptCodeMatchAndBittings(sr.getData());
    }

    @Override
    public List<BittingValidMatchSDO> getCodeFromBittings(String bittings, Integer seriesId) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "getCodeFromBittings: bittings="+bittings+" seriesId="+seriesId);
        // As in the other two searches, a non-OK return here throws requestDataError.
        // The caller receives this empty list only on an OK return with no data.
        List<BittingValidMatchSDO> result = new ArrayList<BittingValidMatchSDO>();
        // Esecuzione richiesta
        SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.GET_CODE_FROM_BITTINGS.name(), DataSdkwFilterAdapter.adaptCodeFromBittingsFilter(bittings,seriesId));
        // Test errore
        if (sr.getSdkwReturnType() == SdkwReturnType.OK) {
            //Adattamento risultato
            result = DataSdkwObjectAdapter.adaptBittingValidMatch(sr.getData());
        }else{
            // On OK, the caller receives exactly the list the adapter returns, whatever it holds.
            // Otherwise checkReturnType runs and requestDataError is thrown.
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        return result;
    }

    @Override
    public List<CodeMatchAndSerialNumberSDO> codeSearch(String code, String ms, String kf, Integer regionId, Integer aliasTypeId, Integer seriesId) throws RemoteSdkwServiceException {
        // kf is sent in the request but is left out of this log line.
        logDebug(getTAG(), "codeSearch: code="+code+" ms="+ms+" regionId="+regionId+" aliasTypeId="+aliasTypeId+" seriesId="+seriesId);
        List<CodeMatchAndSerialNumberSDO> result = new ArrayList<CodeMatchAndSerialNumberSDO>();
        // Esecuzione richiesta
        SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.CODE_SEARCH.name(), DataSdkwFilterAdapter.adaptCodeSearchFilter(code, ms, kf, regionId, aliasTypeId, seriesId));
        // Test errore
        if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
            // Here a non-OK return ends in an exception, as in getCodeFromBittings.
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        //Adattamento risultato
        return DataSdkwObjectAdapter.adaptCodeMatchAndSerialNumber(sr.getData());
    }

    @Override
    public String getTAG() {
        // The tag returned here is the one passed to logDebug by every search in this class.
        return TAG;
    }
}
