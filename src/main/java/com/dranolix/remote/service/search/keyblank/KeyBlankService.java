/*
 * Declares key blank searches: listing key blanks by filter with or without images, listing the
 * serial numbers for a key blank, and loading one key blank's details or the key blank itself by
 * id.
 */
package com.dranolix.remote.service.search.keyblank;

import com.dranolix.remote.search.keyblank.domain.KeyBlankDetailsSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface KeyBlankService extends SearchService {
    /**
     * withImages is a primitive here and cannot be null, while getKeyBlankById takes a nullable
     * Boolean.
     */
    List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter keyBlankFilter, boolean withImages) throws RemoteServiceException;
    List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter) throws RemoteServiceException;
    KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId) throws RemoteServiceException;
    KeyBlankSDO getKeyBlankById(Integer keyBlankId, Boolean withImages) throws RemoteServiceException;
}
