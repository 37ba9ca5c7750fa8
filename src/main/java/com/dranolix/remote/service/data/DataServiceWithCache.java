/*
 * Declares cache-aware versions of several DataService lookups, each taking a trailing
 * getFromRemote flag. It does not extend DataService, so an implementation must supply every
 * method itself. The three licence lookups take an access token where DataService takes a locking
 * system name.
 */
package com.dranolix.remote.service.data;

import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;

import java.util.List;
import java.util.Map;

public interface DataServiceWithCache {

    List<AliasTypeSDO> getAliasType(boolean getFromRemote) throws RemoteServiceException;
    List<CardResultSDO> getAllCards(CardFilter filter, boolean getFromRemote) throws RemoteServiceException;
    List<CylinderResultSDO> getAllCylinder(CylinderFilter filter, boolean getFromRemote) throws RemoteServiceException;
    /**
     * isSDKW stands where DataService.getAllKeyBlank has requestDetails, so the two methods take
     * different flags besides getFromRemote.
     */
    List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter filter, boolean isSDKW, boolean getFromRemote) throws RemoteServiceException;
    /**
     * The first argument is an access token, not the locking system name that the DataService
     * version takes.
     */
    Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String accessToken, boolean getFromRemote) throws RemoteWsServiceException;
    Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String accessToken, boolean getFromRemote) throws RemoteWsServiceException;
    /**
     * Nests the per-id maps under String keys, like its counterpart in DataService.
     */
    Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(String accessToken, boolean getFromRemote) throws RemoteWsServiceException;
    List<RegionSDO> getAllRegions(boolean getFromRemote) throws RemoteServiceException;
    List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter filter, boolean getFromRemote) throws RemoteServiceException;
    List<BrandSDO> getBrandsByFilter(VehicleFilter filter, boolean getFromRemote) throws RemoteServiceException;
    /**
     * idKey and details are boxed and may be null, while getFromRemote is a primitive boolean.
     */
    KeyBlankSDO getKeyBlankById(Integer idKey, Boolean details, boolean getFromRemote) throws RemoteServiceException;
}
