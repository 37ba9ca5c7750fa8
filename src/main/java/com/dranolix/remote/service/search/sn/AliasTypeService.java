package com.dranolix.remote.service.search.sn;

import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

/**
 * Used to get Alias Type data.
 */
public interface AliasTypeService extends SearchService {

    /**
     * Get Alias Type look up details for serial number search
     *
     * @return List<AliasTypeSDO> - found list of alias types
     * @throws RemoteServiceException - if it was not possible to get Data from device.
     */
    List<AliasTypeSDO> getAliasType() throws RemoteServiceException;

    /**
     * Get Alias Type look up details for serial number search
     *
     * @param aliasTypeId Id of alias type
     * @return AliasTypeSDO - found alias type
     * @throws RemoteServiceException - if it was not possible to get Data from device.
     */
    AliasTypeSDO getAliasTypeById(int aliasTypeId) throws RemoteServiceException;

}
