/*
 * Serves serial-number searches over the SDKW client. Each working query turns its filter into a
 * request string with DataSdkwFilterAdapter and sends it under the name of a
 * KLRemoteAvailableRequest constant. The returned data is then converted with
 * DataSdkwObjectAdapter. The four working queries share one pattern: an OK return is adapted, and
 * any other return goes to checkReturnType before requestDataError is thrown.
 * getSerialNumberByKeyBlank only logs and returns null. The filter, profile and series lookups
 * return null without touching the client, so callers get null from them.
 */
package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.sn.SerialNumberService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SerialNumberSdkwService extends SdkwSearchServiceBase implements SerialNumberService {

    private final static String TAG="SerialNumberSdkwService";
    public SerialNumberSdkwService(KLRemoteClientExtendedInterface client, Logable logManager) {
        super(client, logManager);
    }

    @Override
    public List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter serialNumberFilter)  throws RemoteServiceException {
        // The filter is handed to logDebug as an extra argument, apart from the message text.
        logDebug(getTAG(),"getAllSerialNumber:",serialNumberFilter);
        // This list is only a placeholder until the OK branch replaces it. The else branch always
        // throws, so it is never returned empty from here.
        List<SerialNumberResultSDO> resultList= new ArrayList<>();
        // The same serial-number filter serialization is used by the all, by-cylinder and by-id
        // queries. Only the request name sent with it tells the server which query to run.
        String requestData=DataSdkwFilterAdapter.adaptSerialNumberFilter(serialNumberFilter);
        SdkwReturn sr=getClient().processRequestData(KLRemoteAvailableRequest.GET_ALL_SERIAL_NUMBER.name(), requestData);
        if (sr.getSdkwReturnType()==SdkwReturnType.OK) {
            resultList=DataSdkwObjectAdapter.adaptSerialNumberResults(sr.getData());
        }else{
            // If checkReturnType returns normally, the generic requestDataError below is thrown,
            // so a non-OK return never gives a result.
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        return resultList;
    }

    @Override
    public List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(SerialNumberFilter serialNumberFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(),"getSerialNumberByCylinder:",serialNumberFilter);
        List<SerialNumberPreviewResultSDO> resultList= new ArrayList<>();
        String requestData=DataSdkwFilterAdapter.adaptSerialNumberFilter(serialNumberFilter);
        SdkwReturn sr=getClient().processRequestData(KLRemoteAvailableRequest.GET_SERIAL_NUMBER_BY_CYLINDER.name(), requestData);
        if (sr.getSdkwReturnType()==SdkwReturnType.OK) {
            // This query uses the preview adapter, so its entries are SerialNumberPreviewResultSDO
            // rather than full results.
            resultList=DataSdkwObjectAdapter.adaptSerialNumberPreviewResults(sr.getData());
        }else{
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        return resultList;
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter) {
        logDebug(getTAG(),"getSerialNumberByKeyBlank:  SDKW NOT IMPLEMENTED", serialNumberFilter);
        return null;
    }

    @Override
    public List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter cardFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(),"getSerialNumberByKeyBlank:", cardFilter);
        // The card query is the only one here that serializes a CardFilter, through
        // adaptCardFilter. Its result is adapted straight into the return value.
        String requestData= DataSdkwFilterAdapter.adaptCardFilter(cardFilter);
        SdkwReturn sr=getClient().processRequestData(KLRemoteAvailableRequest.GET_SERIAL_NUMBERS_BY_CARD.name(), requestData);
        if (sr.getSdkwReturnType()==SdkwReturnType.OK) {
            return DataSdkwObjectAdapter.adaptSerialNumberResults(sr.getData());
        }else{
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
    }

    @Override
    public SerialNumberResultSDO findSerialNumberById(SerialNumberFilter serialNumberFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(),"findSerialNumberById:", serialNumberFilter);
        String requestData= DataSdkwFilterAdapter.adaptSerialNumberFilter(serialNumberFilter);
        SdkwReturn sr=getClient().processRequestData(KLRemoteAvailableRequest.FIND_SERIAL_NUMBER_BY_ID.name(), requestData);
        if (sr.getSdkwReturnType()==SdkwReturnType.OK) {
            // The single-result adapter is used here, so one SerialNumberResultSDO comes back
            // rather than a list.
            return DataSdkwObjectAdapter.adaptSerialNumberResult(sr.getData());
        }else{
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
    }

    @Override
    public List<SerialNumberResultSDO> findSerialNumberByFilter(SerialNumberFilter serialNumberFilter) {
        return null;
    }

    /**
     * This method and the lookups below it, through getSeriesIdSerialNumberResultMap, ignore their
     * arguments and return null.
     */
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
    public String getTAG() {
        return TAG;
    }
}
