/*
 * Serves key blank searches through the generated KeyBlankApi web client. Each method calls one
 * API operation with the base class's machine data as its last argument and turns the reply into
 * SDOs. Key blank lists and single key blanks go through DataWsAdapter, while serial numbers and
 * details are copied field by field here. Every ApiException is rethrown as requestDataError
 * carrying the HTTP code, response body, headers and message; other exceptions pass through.
 */
package com.dranolix.remote.service.search.keyblank.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.keyblank.domain.KeyBlankDetailsSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.keyblank.KeyBlankService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.KeyBlankApi;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDetailsDTO;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import java.util.ArrayList;
import java.util.List;

public class KeyBlankWsService extends WsSearchServiceBase implements KeyBlankService {

    private static final String TAG = "KeyBlankWsService";

    /**
     * Set once by the constructor and cleared only by destroy.
     */
    private KeyBlankApi api;

    public KeyBlankWsService(KeyBlankApi api, Logable logger) {
        super(logger);
        this.api = api;
    }

    @Override
    public List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter keyBlankFilter, boolean withImages) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getAllKeyBlank: withImges=" + withImages + " ", keyBlankFilter);

            // The filter must be non-null. Its machine set, key family set and region id become
            // the first three API arguments, and the fourth is passed as null.
            String machineset = keyBlankFilter.getMachineSet();
            String keyFamilySet = keyBlankFilter.getKeyFamilySet();
            Integer regionId = keyBlankFilter.getRegionId();


            // withImages is forwarded as the fifth API argument.
            return DataWsAdapter.adaptKeyBlanks(api.getAllKeyBlank(
                    machineset, keyFamilySet, regionId, null,
                    withImages, getMachineData()));
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getSerialNumberByKeyBlank:", serialNumberFilter);

            String machineset = serialNumberFilter.getMachineSet();
            String keyFamilySet = serialNumberFilter.getKeyFamilySet();
            Integer regionId = serialNumberFilter.getRegionId();
            Integer aliasType = serialNumberFilter.getAliasTypeId();
            // getKeyBlankName must return a non-null object, since only its id is sent as the key
            // blank argument.
            Integer keyBlankId = serialNumberFilter.getKeyBlankName().getId();

            List<SerialNumberDTO> serialNumberByKeyBlank = api.getSerialNumberByKeyBlank(
                    machineset, keyFamilySet, regionId, aliasType, keyBlankId, getMachineData());
            // Each DTO becomes one SerialNumberResultSDO in the same order, so an empty reply
            // gives an empty list.
            List<SerialNumberResultSDO> ris = new ArrayList<>();
            // Ten fields are copied one to one; a field added to SerialNumberResultSDO stays unset
            // unless it is copied here.
            for(SerialNumberDTO serialNumberDTO : serialNumberByKeyBlank) {
                SerialNumberResultSDO sn = new SerialNumberResultSDO();
                sn.setSeriesId(serialNumberDTO.getSeriesId());
                sn.setCardInstanceId(serialNumberDTO.getCardInstanceId());
                sn.setAliasTypeId(serialNumberDTO.getAliasTypeId());

                sn.setSerialNumberAlias(serialNumberDTO.getSerialNumberAlias());
                sn.setSeriesDescription(serialNumberDTO.getSeriesDescription());
                sn.setAxisCuts(serialNumberDTO.getAxisCuts());
                sn.setCardInstanceAlias(serialNumberDTO.getCardInstanceAlias());

                sn.setNotes(serialNumberDTO.getNotes());
                sn.setLockSystem(serialNumberDTO.getLockSystem());
                sn.setKeyTypeCode(serialNumberDTO.getKeyTypeCode());

                ris.add(sn);

            }
            return ris;
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    @Override
    public KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getKeyBlankDetails: keyBlankId=" + keyBlankId);
            // The reply must be non-null because its getters are called directly; five of its
            // fields are copied into the new details SDO.
            KeyBlankDetailsDTO d = api.getKeyBlankDetails(keyBlankId, getMachineData());
            KeyBlankDetailsSDO det = new KeyBlankDetailsSDO();
            det.setBlankId(d.getBlankId());
            det.setKeyApplicationId(d.getKeyApplicationId());
            det.setKeyBlankId(d.getKeyBlankId());
            det.setKeyBlankSKU(d.getKeyBlankSKU());
            det.setManufacturerName(d.getManufacturerName());
            return det;
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    @Override
    public KeyBlankSDO getKeyBlankById(Integer keyBlankId, Boolean withImages) throws RemoteServiceException {
        try {
            // Unlike the other methods, this one writes no debug log; the reply is adapted
            // directly by DataWsAdapter.
            return DataWsAdapter.adapt(api.getKeyBlankById(keyBlankId, withImages, getMachineData()));
        } catch (ApiException ae) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(ae.getCode(), ae.getResponseBody(), ae.getResponseHeaders(), ae.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Drops the API reference. Any call made after destroy dereferences a null api inside its
        // try block, and the ApiException handler does not catch that.
        this.api = null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
