/*
 * Serves serial-number searches through four web-service APIs, one per query kind, and passes
 * getMachineData on each call. Each method unpacks its filter into the separate arguments its API
 * takes, and DataWsAdapter turns the answers into SDO objects. An ApiException in any working
 * query becomes requestDataError with the HTTP code, body, headers and message attached. The
 * key-blank, filter, profile and series lookups return null without calling an API. destroy nulls
 * all four API references.
 */
package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.sn.SerialNumberService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.SerialNumberApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumberByCardApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumberByCylinderApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumbersApi;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SerialNumberWsService extends WsSearchServiceBase implements SerialNumberService {
    private final static String TAG="SerialNumberWsService";

    /**
     * Each API serves one query. serialNumberApi serves findSerialNumberById,
     * serialNumberByCylinderApi serves getSerialNumberByCylinder, serialNumbersApi serves
     * getAllSerialNumber, and serialNumberByCardApi serves getSerialNumberByCard.
     */
    private SerialNumberApi serialNumberApi;
    private SerialNumberByCylinderApi serialNumberByCylinderApi;
    private SerialNumbersApi serialNumbersApi;
    private SerialNumberByCardApi serialNumberByCardApi;

    public SerialNumberWsService(SerialNumberApi serialNumberApi, SerialNumberByCylinderApi serialNumberByCylinderApi, SerialNumbersApi serialNumbersApi, SerialNumberByCardApi serialNumberByCardApi, Logable logManager) {
        super(logManager);
        this.serialNumberApi = serialNumberApi;
        this.serialNumberByCylinderApi = serialNumberByCylinderApi;
        this.serialNumbersApi = serialNumbersApi;
        this.serialNumberByCardApi = serialNumberByCardApi;
    }

    @Override
    public List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getAllSerialNumber:", serialNumberFilter);
            // Sends the machine set, key family set and alias type id from the filter, with null
            // in the fourth position. The whole DTO list is adapted in one call. The filter must
            // be non-null, because its getters run before the request.
            return DataWsAdapter.adaptToSerialNumberResult(serialNumbersApi.getAllSerialNumber(serialNumberFilter.getMachineSet(), serialNumberFilter.getKeyFamilySet(), serialNumberFilter.getAliasTypeId(), null,getMachineData()));
        } catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getSerialNumberByCylinder:", serialNumberFilter);
            // Only the alias type id and the cylinder manufacturer's id are sent, so other filter
            // fields have no effect here. The manufacturer must be set on the filter, or getId
            // fails before any request is made.
            List<SerialNumberDTO> serialNumberDTOList= serialNumberByCylinderApi.getSerialNumberByCylinder(serialNumberFilter.getAliasTypeId(), serialNumberFilter.getCylinderManufacturer().getId(), getMachineData());
            List<SerialNumberPreviewResultSDO> resultPreviewSDOList=new ArrayList<>();
            // Each DTO is adapted on its own and the order is kept. An empty answer gives an empty
            // list.
            for(SerialNumberDTO snDto:serialNumberDTOList){
                resultPreviewSDOList.add(DataWsAdapter.adaptToSerialNumberPreviewResult(snDto));
            }
            return resultPreviewSDOList;

        } catch (ApiException e) {
            // The HTTP failure details are attached to requestDataError before it is thrown, the
            // same as in the other queries.
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter) {
        logDebug(getTAG(),"getSerialNumberByKeyBlank:  WS NOT IMPLEMENTED", serialNumberFilter);
        return null;
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter cardFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getSerialNumberByKeyBlank:",cardFilter);
            // Only the alias type id and the card instance id are taken from the card filter.
            return DataWsAdapter.adaptToSerialNumberResult(serialNumberByCardApi.getSerialNumberByCard(cardFilter.getAliasTypeId(), cardFilter.getCardInstaceId(), getMachineData()));
        } catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public SerialNumberResultSDO findSerialNumberById(SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
        try {
            logDebug(getTAG(),"findSerialNumberById:", serialNumberFilter);
            // The by-id lookup calls getSeriesBySeriesId with the filter's alias type id and
            // series id. The single DTO it returns is adapted into one result.
            return DataWsAdapter.adapt(
                    serialNumberApi.getSeriesBySeriesId(
                            serialNumberFilter.getAliasTypeId(),
                            serialNumberFilter.getSeriesId(),
                            getMachineData()));
        } catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<SerialNumberResultSDO> findSerialNumberByFilter(SerialNumberFilter serialNumberFilter) {
        return null;
    }

    @Override
    public List<Integer> getProfileIdByBlankId(int keyBlankId) {
        return null;
    }

    @Override
    public List<Integer> getProfileIdByCardInstanceId(int cardInstanceId) {
        return null;
    }

    @Override
    public List<Integer> getProfileIdBySeriesId(int seriesId) {
        return null;
    }

    @Override
    public List<Integer> getProfileIdByVehicleId(int aliasTypeId, int alias) {
        return null;
    }

    @Override
    public List<Integer> getSeriesIdByAlias(int aliasType, int serialNumberAlias) {
        return null;
    }

    @Override
    public Map<Integer, SerialNumberResultSDO> getSeriesIdSerialNumberResultMap() {
        return null;
    }


    @Override
    public void destroy() {
        // Once these are null, any query method that reaches its API dereferences null, so the
        // instance should not be used for requests after destroy.
        serialNumberApi=null;
        serialNumberByCylinderApi=null;
        serialNumbersApi=null;
        serialNumberByCardApi=null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
