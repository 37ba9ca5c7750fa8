/*
 * Fetches alias types from the web-service AliasTypeApi, passing getMachineData with each request.
 * The id, code and description of each returned DTO are copied into a new AliasTypeSDO. An
 * ApiException is rethrown as requestDataError carrying the HTTP code, response body, headers and
 * message. getAliasTypeById searches the result of getAliasType, so it goes through any subclass
 * override. destroy drops the api reference, so after it this instance has no API left to call.
 */
package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.AliasTypeApi;
import com.dranolix.ws.data.client.swagger.model.AliasTypeDTO;

import java.util.ArrayList;
import java.util.List;

public class AliasTypeWsService extends WsSearchServiceBase implements AliasTypeService {

    private final static String TAG="AliasTypeWsService";
    private AliasTypeApi api;

    public AliasTypeWsService(AliasTypeApi api, Logable logManager) {
        super(logManager);
        this.api=api;
    }

    @Override
    public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
        // Declared outside the loop but given a fresh object on each pass, so every list entry is
        // a distinct SDO.
        AliasTypeSDO aliasType;
        try {
            logDebug(getTAG(),"getAliasType");
            List<AliasTypeDTO> aliasTypeDTOList=api.getAliasType(getMachineData());
            List<AliasTypeSDO> resultList= new ArrayList<>();
            // The DTO order is kept. An empty DTO list gives an empty result, not null.
            for(AliasTypeDTO at: aliasTypeDTOList){
                aliasType=new AliasTypeSDO();
                aliasType.setId(at.getId());
                aliasType.setCode(at.getCode());
                aliasType.setDescription(at.getDescription());
                resultList.add(aliasType);
            }
            return resultList;
        } catch (ApiException e) {
            // The response code, body, headers and message are attached before the throw, so
            // callers can see why the HTTP call failed.
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public AliasTypeSDO getAliasTypeById(int aliasTypeId) throws RemoteServiceException {
        logDebug(getTAG(),"getAliasType: aliasTypeId="+aliasTypeId);
        // The first entry whose id matches is returned, and null comes back when none matches.
        // Each call fetches the list again unless a subclass keeps it.
        for(AliasTypeSDO at: getAliasType()){
            if(at.getId()==aliasTypeId) return at;
        }
        return null;
    }

    @Override
    public void destroy() {
        api=null;
    }

    @Override
    public boolean resetCache() {
        return true;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
