/*
 * Fetches alias types over the SDKW client with a GET_ALIAS_TYPE request that carries no payload,
 * and turns the returned data into AliasTypeSDO objects through DataSdkwObjectAdapter. A return
 * type other than OK goes to checkReturnType and then to the generic requestDataError exception.
 * getAliasTypeById scans whatever getAliasType yields, so a subclass that overrides getAliasType
 * changes where the lookup reads from.
 */
package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class AliasTypeSdkwService extends SdkwSearchServiceBase implements AliasTypeService {

	private final static String TAG="AliasTypeSdkwService";
	public AliasTypeSdkwService(KLRemoteClientExtendedInterface client, Logable logManager) {
		super(client, logManager);
	}
	@Override
	public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
		logDebug(getTAG(),"getAliasType");
		// This empty list only stands until the OK branch replaces it, because the other branch
		// ends in a throw.
		List<AliasTypeSDO> resultList= new ArrayList<>();
		SdkwReturn sr=getClient().processRequestData(KLRemoteAvailableRequest.GET_ALIAS_TYPE.name(), null);
		if (sr.getSdkwReturnType()==SdkwReturnType.OK) {
			resultList=DataSdkwObjectAdapter.adaptAliasTypes(sr.getData());
		}else{
			// If checkReturnType returns normally, the throw below still runs, so no list comes
			// back from a failed request.
			checkReturnType(sr.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		}
		return resultList;
	}

	@Override
	public AliasTypeSDO getAliasTypeById(int aliasTypeId) throws RemoteServiceException {
		logDebug(getTAG(),"getAliasTypeById: aliasTypeId="+aliasTypeId);
		// Linear scan where the first matching id wins. If no id matches, the result is null; for
		// example, asking for id 7 when the list holds ids 1 and 2 gives null.
		for(AliasTypeSDO at: getAliasType()){
			if(at.getId()==aliasTypeId) return at;
		}
		return null;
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
