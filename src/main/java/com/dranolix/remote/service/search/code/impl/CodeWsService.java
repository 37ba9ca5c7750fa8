/*
 * Implements code and bitting searches through the generated CodeApi REST client. Each method logs
 * its inputs and calls the matching CodeApi operation with its arguments in the same order, plus
 * getMachineData from WsSearchServiceBase. It then converts the response with a DataWsAdapter
 * method. An ApiException from any call becomes requestDataError carrying the HTTP code, response
 * body, headers and message, and destroy clears the CodeApi reference.
 */
package com.dranolix.remote.service.search.code.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.code.CodeService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.CodeApi;

import java.util.List;

public class CodeWsService extends WsSearchServiceBase implements CodeService {

    private static final String TAG = "CodeWsService";
    private CodeApi codeApi;

    /**
     * Every search uses codeApi as given, and the logger goes to WsSearchServiceBase for logDebug.
     */
    public CodeWsService(CodeApi codeApi, Logable logger) {
        super(logger);
        this.codeApi = codeApi;
    }

    @Override
    public CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer seriesId) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getBittingsFromCode: code="+code+" seriesId="+seriesId);
            // Only ApiException is caught. An exception thrown by the adapter while converting the
            // response reaches the caller as it is.
            return DataWsAdapter.adapt(codeApi.bittingsFromCode(code, seriesId, getMachineData()));
        }catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(),e.getResponseBody(),e.getResponseHeaders(),e.getMessage());
        }
    }

    @Override
    public List<BittingValidMatchSDO> getCodeFromBittings(String bittings, Integer seriesId) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getCodeFromBittings: bittings="+bittings+" seriesId="+seriesId);
            return DataWsAdapter.adaptBittingValidMatches(codeApi.codeFromBittings(bittings, seriesId, getMachineData()));
        }catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(),e.getResponseBody(),e.getResponseHeaders(),e.getMessage());
        }
    }

    @Override
    public List<CodeMatchAndSerialNumberSDO> codeSearch(String code, String ms, String kf, Integer regionId, Integer aliasTypeId, Integer seriesId) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "codeSearch: code="+code+" ms="+ms+" regionId="+regionId+" aliasTypeId="+aliasTypeId+" seriesId="+seriesId);
            // The key family kf is forwarded to codeSearch between ms and regionId but is not
            // written to the debug log.
            return DataWsAdapter.adaptCodeMatchAndSerialiNumbers(codeApi.codeSearch(code, ms, kf, regionId, aliasTypeId, seriesId, getMachineData()));
        }catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(),e.getResponseBody(),e.getResponseHeaders(),e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Once codeApi is null, any later search throws NullPointerException at the API call,
        // outside the ApiException handling, so destroy must come last.
        codeApi = null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
