package com.dranolix.mobile.app.service.wizard.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.params.ParamReturnType;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

/**
 * Keeps the default region id and alias type id as stored int parameters and reads their full
 * objects from the remote data service.
 */
public abstract class WizardSearchBaseService extends ServiceBase implements WizardSearchService {

	private static final String TAG = "WizardSearchService";

	protected WizardSearchBaseService(MainContext mainContext, boolean isDebugModeOn) {
		super(mainContext, isDebugModeOn);
	}
	
	/***************************************************************************
	 ** REGION ID DATA
	 **************************************************************************/	
	/**
	 * Carica dai parametri l'id della regione
	 */
	protected int loadRegionIdFromParam(){
		// When the parameter is missing, the default is also written back, so later loads read the
		// stored value instead of falling back again.
		int regionIdVal;
		
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamInt param = paramService.getParameterInt(KdtParamKey.defaultRegionId);
		
		// se l'id regione è null o non ancora impostato nei settaggi
		if(param == null || param.getValue() == null){
			//imposto e salvo il default-> value = 1
			regionIdVal = 1;
			// The save result is ignored, so 1 is returned even if the save fails.
			saveRegionIdToParam(regionIdVal);
		}else{
			// estraggo e utilizzo direttamente il valore nei settaggi
			regionIdVal = param.getValue().intValue();
		}
		return regionIdVal;
	}
	
	/**
	 * Salva nei parametri l'id della regione
	 */
	protected ParamReturnType saveRegionSDOToParam(RegionSDO regionSDO){
		// A null region saves nothing and returns LOAD_ERROR, so callers cannot tell this case
		// from a failed load by the return value alone.
		if(regionSDO == null)
			return ParamReturnType.LOAD_ERROR;
		else{
			return saveRegionIdToParam(regionSDO.getRegionId());
		}
	}
	
	protected ParamReturnType saveRegionIdToParam(int regionId){
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		// A new ParamInt is built on every call, and the service's result is returned unchanged.
		ParamInt param = new ParamInt();
		param.setKey(KdtParamKey.defaultRegionId);				
		param.setValue(regionId);	
		return paramService.saveParameter(param);
	}
	
	/***************************************************************************
	 ** ALIAS TYPE ID DATA
	 **************************************************************************/	
	/**
	 * Carica dai parametri l'id di AliasType
	 */
	protected int loadAliasTypeIdFromParam(){
		int aliasTypeIdVal;
		
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamInt param = paramService.getParameterInt(KdtParamKey.defaultAliasTypeId);
		
		// se l'id alias type è nullo o non ancora impostato nei settaggi
		if(param == null || param.getValue() == null){
			//imposto e salvo il default-> value = 0 (ALIAS TYPE NON PRESENTE)
			aliasTypeIdVal = 0;
			// As with the region, the save result is ignored and 0 is returned regardless.
			saveAliasTypeIdToParam(aliasTypeIdVal);
		}else{
			// estraggo e utilizzo direttamente il valore nei settaggi
			aliasTypeIdVal = param.getValue().intValue();
		}
		return aliasTypeIdVal;
	}
	
	/**
	 * Salva nei parametri l'id dell'aliasType
	 */
	protected ParamReturnType saveAliasTypeSDOToParam(AliasTypeSDO aliasTypeSDO){
		// A null alias type saves nothing and returns LOAD_ERROR.
		if(aliasTypeSDO == null)
			return ParamReturnType.LOAD_ERROR;
		else{
			return saveAliasTypeIdToParam(aliasTypeSDO.getId());
		}
	}
	
	protected ParamReturnType saveAliasTypeIdToParam(int aliasTypeId){
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamInt param = new ParamInt();
		param.setKey(KdtParamKey.defaultAliasTypeId);				
		param.setValue(aliasTypeId);	
		return paramService.saveParameter(param);
	}
	
	/**
	 *  Estrae l'oggetto regionSDO a partire dall'oggetto regionId
	 */
	protected RegionSDO getRegionSDO(int regionId) throws RemoteServiceException{
		RegionSDO regionSDO = null;
		// When the machine context is not connected, no remote call is made and null is returned,
		// so callers must handle null.
		if(getMachineContext().isConnected()){
			regionSDO = getMachineContext().getServices().getDataService().getRegionById(regionId);
		}
		return regionSDO;
	}
	
	/**
	 *  Estrae l'oggetto aliasTypeSDO a partire dall'oggetto aliasTypeId
	 */
	protected AliasTypeSDO getAliasTypeSDO(int aliasTypeId) throws RemoteServiceException{
		AliasTypeSDO aliasTypeSDO = null;
		// When not connected, no remote call is made and null is returned.
		if(getMachineContext().isConnected()){
			aliasTypeSDO = getMachineContext().getServices().getDataService().getAliasTypeById(aliasTypeId);
		}
		return aliasTypeSDO;
	}
	
	/**
	 *  Reset il valore degli oggetti esterni contenuti nel wizard
	 */
	@Override
	public void deleteSavedData() {
		// Both resets are needed, because code, match and bittings are cleared separately from the
		// rest of the search data.
		resetCurrentData();
		resetCodeMatchAndBittings();
	}

	@Override
	public void invalidateCache() {
		// Same two resets as deleteSavedData, so invalidating the cache clears exactly the same
		// state.
		resetCurrentData();
		resetCodeMatchAndBittings();
	}
	
	@Override
	protected String getTAG() {
		return TAG;
	}
	
}
