package com.dranolix.mobile.app.service.params.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.params.DefaultCommonParam;
import com.dranolix.mobile.app.conf.params.DefaultSpecificParam;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.params.ParamReturnType;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores parameters in private shared-preference files: one common file, plus one specific file
 * per remote device named by getSpecificParametersFileName.
 */
public class ParamBusinessService extends ParamBaseService{

	public ParamBusinessService(MainContext mainContext, boolean debugMode) {
		super(mainContext, debugMode);
	}

	/**
	 * It loads the Common parameter from shared preferences 
	 **/
	@Override
	protected ParamReturnType loadCommonParameters() {
		logDebug(getTAG(),"Load common parameters");
		ParamReturnType ret = ParamReturnType.LOAD_OK;
		
		// The list is replaced, not merged; keys in the file that match no KdtParamKey are
		// ignored.
		parameters = new ArrayList<Param>();
		Param p;
		try
		{
			SharedPreferences sp = getContext().getSharedPreferences(getCommonParametersFileName(), Context.MODE_PRIVATE);
			
			boolean isMachineSpec = false;
			KdtParamKey[] listParamKey = KdtParamKey.values();
			int length = listParamKey.length;
			for(int i=0;i<length;i++)
			{
				KdtParamKey kdtParamKey = listParamKey[i];
				if(sp.contains(kdtParamKey.getKey())){
					// A single loaded machine-specific key in the common file is enough to trigger the
					// rewrite below.
					if(sp.contains(kdtParamKey.getKey())) // in case there are a wrong key
					{
						p = loadParam(sp,kdtParamKey);
						if(p != null)
						{
							parameters.add(p);
							if(!isMachineSpec)//Check Machine Specific
								isMachineSpec = kdtParamKey.isMachineSpecific();
						}
					}
				}
			}
			// This recursion ends because only machine-specific keys that loaded into the list are
			// counted, and the save removes each of them from the common file.
			if(isMachineSpec)
			{
				//if its machine specific remove all props from this parameter list and load the right ones
				saveParameters(parameters, false,false);
				ret = loadCommonParameters();
			}
			else
			{
				//if not machine specific add to the parameter list all new params if we have
				List<Param> newParameters = getCommonsNewParameters();//check if we need add new parameters
				// Defaults whose keys are missing from the file are appended and written back, so
				// the next load finds them stored.
				if(newParameters != null && newParameters.size()>0)
				{
					//if we need to add the new params to the original list need to save them
					parameters.addAll(newParameters);
					saveParameters(parameters, false,false);
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception yields LOAD_ERROR; parameters keeps the entries added before it.
			ex.printStackTrace();
			ret = ParamReturnType.LOAD_ERROR;
		}
		
		return ret;
	}

	/**
	 * It loads from shared preferences the current connected specific parameters
	 **/
	@Override
	protected ParamReturnType loadSpecificConnectedParameters(MachineRemote machineRemote) {
		logDebug(getTAG(), "Load specific connected parameters");

		ParamReturnType ret = ParamReturnType.LOAD_OK;

		String serialNumber = machineRemote.getSerialNumber();
		// Without a serial number there is no key for specificParameters, so nothing is read.
		if (serialNumber == null)
			return ParamReturnType.LOAD_ERROR;

		try {
			List<Param> currParams = new ArrayList<Param>();
			String pfn = getSpecificParametersFileName(machineRemote.getRemoteDevice());

			// With no file name, currParams stays empty and every default for the device counts as
			// new below.
			if (pfn != null) {
				SharedPreferences sp = getContext().getSharedPreferences(pfn,Context.MODE_PRIVATE);

				KdtParamKey[] listParamKey = KdtParamKey.values();
				int length = listParamKey.length;
				for (int i = 0; i < length; i++) {
					KdtParamKey kdtParamKey = listParamKey[i];
					if (sp.contains(kdtParamKey.getKey()) && isSpecificParam(kdtParamKey))
					{
						Param newParam = loadParam(sp, kdtParamKey);
						if (newParam != null)
							currParams.add(newParam);
					}
				}
			}
			
			
			List<Param> newParameters = getSpecificNewParameters(machineRemote.getRemoteDevice(),currParams);//check if we need add new parameters
			if (newParameters != null && newParameters.size() > 0) {
				// if we need to add the new params to the original list need to save them
				currParams.addAll(newParameters);
				saveParameters(currParams, false, false);
			}
			
			// Values reported by the machine win: any key absent from the current parameters or
			// different there is persisted and merged into currParams.
			List<Param> paramsToSave = new ArrayList<Param>();
			for(Param paramRemote : machineRemote.getMachineParams(getMachineParamKeys())) {
				Param paramDevice = getParamFromList(currParams, paramRemote.getKey());
				
				if(paramDevice == null || !paramRemote.equals(paramDevice)) {
					paramsToSave.add(paramRemote);
				}
					
			}
			
			for(Param paramRemote : machineRemote.getMachineParams(getConsoleParamKeys())) {
				Param paramDevice = getParamFromList(currParams, paramRemote.getKey());
				
				if(paramDevice == null || !paramRemote.equals(paramDevice)) {
					paramsToSave.add(paramRemote);
				}
			}
			
			
			if(paramsToSave.size() > 0) {
				saveParameters(paramsToSave, false, false);
				// Existing entries are updated in place, so currParams keeps its order and gets no
				// duplicate keys.
				for(Param p : paramsToSave) {
					Param param = getParamFromList(currParams, p.getKey());
					
					if(param == null) {
						currParams.add(p);
					}
					else {
						updateParameterValue(param, p);
					}
				}	
			}

			// Replaces the cached list for this serial number.
			if (specificParameters.containsKey(serialNumber))
				specificParameters.remove(serialNumber);

			specificParameters.put(serialNumber, currParams);
		} catch (Exception ex) {
			ex.printStackTrace();
			ret = ParamReturnType.LOAD_ERROR;
		}

		return ret;
	}
	
	/**
	 * It loads from shared preferences the last connected specific parameters
	 **/
	@Override
	protected ParamReturnType loadSpecificLastConnectedParameters(RemoteDeviceBean rdb) {
		// Same as the connected load but without merging values read from a live machine.
		logDebug(getTAG(), "Load specific last connected parameters");
		ParamReturnType ret = ParamReturnType.LOAD_OK;

		String serialNumber = rdb.getSerialNumber();
		if (serialNumber == null)
			return ParamReturnType.LOAD_ERROR;

		try {
			List<Param> currParams = new ArrayList<Param>();
			String pfn = getSpecificParametersFileName(rdb);

			if (pfn != null) {
				SharedPreferences sp = getContext().getSharedPreferences(pfn, Context.MODE_PRIVATE);

				KdtParamKey[] listParamKey = KdtParamKey.values();
				int length = listParamKey.length;
				for (int i = 0; i < length; i++) {
					KdtParamKey kdtParamKey = listParamKey[i];
					if (sp.contains(kdtParamKey.getKey()) && isSpecificParam(kdtParamKey))
					{
						Param newParam = loadParam(sp, kdtParamKey);
						if (newParam != null)
							currParams.add(newParam);
					}
				}
			}
			
			
			List<Param> newParameters = getSpecificNewParameters(rdb, currParams);//check if we need add new parameters
			if (newParameters != null && newParameters.size() > 0) {
				// if we need to add the new params to the original list need to save them
				currParams.addAll(newParameters);
				saveParameters(currParams, false, false);
			}
			

			if (specificParameters.containsKey(serialNumber))
				specificParameters.remove(serialNumber);

			specificParameters.put(serialNumber, currParams);
		} catch (Exception ex) {
			ex.printStackTrace();
			ret = ParamReturnType.LOAD_ERROR;
		}

		return ret;
	}

	/**
	 * Reloads stored values first so the comparison is against what is on disk, then saves only
	 * new or changed parameters, with reload and handler notification.
	 */
	@Override
	public ParamReturnType saveParametersChanged(List<Param> newParams) {
		loadParameters();
		
		List<Param> changedParameters = new ArrayList<Param>();
		for(Param param : newParams) {
			Param oldParam = getParam(param.getKey());
			
			if(oldParam == null) {
				changedParameters.add(param);
			}
			else if(!oldParam.equals(param)) {
				//If parameter is the advanced log setting and user has no permissions, ignore changes
				if(!param.getKey().name().equals("settingsEnableAdvancedlog") 
						|| PermissionUtil.checkLogPermission()) {
					changedParameters.add(param);
				}
				// Logging starts only when the advanced log setting changes to true and the
				// permission check passes.
				if(param.getKey().name().equals("settingsEnableAdvancedlog")
						&& PermissionUtil.checkLogPermission()
						&& Boolean.parseBoolean(param.getStringValue())) {
					MainContext.getInstance().getMainActivity().startLogging();
				}
			}
		}
		
		// Nothing changed: SAVE_OK without writing or notifying.
		if(changedParameters.size() > 0) {
			return saveParameters(changedParameters, true, true);
		}

		return ParamReturnType.SAVE_OK;
	}
	/**
	 * It saves in shared preferences the different list of parameter depending of
	 * the rdb parameter, it only will be saved Parameter of common and specific groups
	 */
	@Override
	protected ParamReturnType saveParameters(RemoteDeviceBean rdb,List<Param> listParam,boolean reload, boolean notifyHandlers) {
		logDebug(getTAG(), "Save parameters");
		boolean res;
		Context context = getContext();

		SharedPreferences comSp = context.getSharedPreferences(getCommonParametersFileName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor cSpe = comSp.edit();

		SharedPreferences psp = null;
		SharedPreferences.Editor pspe = null;
		boolean psp_available = false;

		if (rdb != null && rdb.getSerialNumber() != null)
		{
			String pfn = getSpecificParametersFileName(rdb);
			psp = getContext().getSharedPreferences(pfn, Context.MODE_PRIVATE);
			pspe = psp.edit();
			psp_available = true;
		}
		
		List<Param> changedParams = new ArrayList<Param>();

		for (Param p : listParam) {
			// Every listed key is first removed from the common file, so a machine-specific or
			// specific key ends up only in its own file or nowhere.
			if (comSp.contains(p.getKey().getKey()))
				cSpe.remove(p.getKey().getKey());
			if(p.getKey().isMachineSpecific()) {
				// Kept by the machine only: on a user's save the handlers send the new value there.
				if(notifyHandlers) {
					updateParameterValue(getParam(p.getKey()), p);
					changedParams.add(p);
				}
				continue;
			}

			// Specific parameters are dropped when rdb or its serial number is null.
			if (isSpecificParam(p.getKey()))
			{
				if (psp_available) {
					saveParam(psp, pspe, p);
					if(isChandedSpecificParam(rdb, p)) {
						changedParams.add(p);
					}
				}
			}
			else
			{
				saveParam(comSp, cSpe, p);
				if(isChandedCommondParam(p)) {
					changedParams.add(p);
				}
			}
		}

		// Both files are committed synchronously; res is false if either commit fails.
		res = cSpe.commit();

		if (psp_available)
			res &= pspe.commit();
		
		if (res) {
			// Handlers get only the parameters the isChanded checks reported, and hear about them
			// before any reload.
			if(notifyHandlers) {
				notifyHandlers(false, changedParams);
			}
			if (reload)
				res = loadParameters() == ParamReturnType.LOAD_OK;

			// After a successful commit this takes precedence over SAVE_OK, even when the reload
			// failed.
			if (isConsoleNeedsReboot())
				return ParamReturnType.CONSOLE_NEEDS_REBOOT;
		}

		if (res)
			return ParamReturnType.SAVE_OK;

		return ParamReturnType.SAVE_ERROR;
	}

	@Override
	protected List<Param> initCommonParameters() {
		logDebug(getTAG(), "Init common parameters");
		return DefaultCommonParam.getDefaultParams();
	}

	@Override
	protected List<Param> initSpecificParameters(RemoteDeviceBean rdb) {
		List<Param> specParams = new ArrayList<Param>();
		
		logDebug(getTAG(), "Init Specific parameters");
		// A null rdb gives an empty list; an unknown machine variant makes valueOf throw
		// IllegalArgumentException.
		if(rdb != null)
			return DefaultSpecificParam.getDefaultParams(SdkwMachineVariant.valueOf(rdb.getMachineVariant()));
		
		return specParams;
	}
	
	@Override
	protected List<Param> getCommonsNewParameters() {
		//Default Parameters
		List<Param> listTemplate = initCommonParameters(); 
		// With nothing loaded, the whole default list counts as new.
		if(parameters == null || parameters.size() == 0)
			return listTemplate;
		
		List<Param> newParams = new ArrayList<Param>();
		
		for(Param p : listTemplate)
			//filter only the default parameters that do not exist in the loaded ones
			if(!alreadyExist(parameters,p.getKey())  && p != null)
				newParams.add(p);
		
		return newParams;
	}

	@Override
	protected List<Param> getSpecificNewParameters(RemoteDeviceBean rdb, List<Param> specParams) {
		List<Param> listTemplate = initSpecificParameters(rdb); 
		if(specParams == null || specParams.size() == 0)
			return listTemplate;
		
		List<Param> newParams = new ArrayList<Param>();
		
		for(Param p : listTemplate)
			//filter only the default parameters that do not exist in the loaded ones
			if(!alreadyExist(specParams,p.getKey())  && p != null)
				newParams.add(p);
		
		return newParams;
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

}
