/*
 * Declares the cylinder search contract: one call takes a CylinderFilter and returns the matching
 * cylinder results, or fails with RemoteServiceException.
 */
package com.dranolix.remote.service.search.cylinder;

import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface CylinderService extends SearchService {
    List<CylinderResultSDO> getAllCylinder(CylinderFilter cylinderFilter) throws RemoteServiceException;
}
