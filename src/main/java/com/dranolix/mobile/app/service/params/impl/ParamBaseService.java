/*
 * Keeps the app's parameters in two in-memory caches, one list of common parameters and one list
 * per remote device keyed by serial number, and fills them lazily through abstract load, init and
 * save hooks that subclasses supply. Reads go through getCommonParameters or getSpecificParams:
 * each tries a load, falls back to saving freshly initialised defaults, and otherwise appends
 * parameters that are new since the last save. Where a device is needed, a connected machine takes
 * priority over the configuration service's current device. The handler list set through
 * setChangeParamHandler decides which keys count as machine or console keys and receives the keys
 * of changed parameters. Values are persisted one by one into SharedPreferences, with doubles
 * stored as strings.
 */
package com.dranolix.mobile.app.service.params.impl;

import android.content.SharedPreferences;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamGroup;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.params.ParamType;
import com.dranolix.mobile.app.params.handler.ChangeParamHandler;
import com.dranolix.mobile.app.params.handler.ConsoleChangeParamHandler;
import com.dranolix.mobile.app.params.handler.MachineChangeParamHandler;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.params.ParamReturnType;
import com.dranolix.mobile.app.service.params.ParamService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class ParamBaseService extends ServiceBase implements ParamService {

	private static final String TAG = "ParamService";

	private static final String PARAMETERS_COMMON = "parameters";

	protected List<Param> parameters;
	/**
	 * Per-device cache: serial number to that device's specific parameters; getSpecificParams only
	 * loads for serials already present as keys.
	 */
	protected Map<String, List<Param>> specificParameters = new HashMap<String, List<Param>>();

	/**
	 * Change handlers; getMachineParamKeys and getConsoleParamKeys read this list directly, so it
	 * must be set before any code path reaches them.
	 */
	protected List<ChangeParamHandler> handlers;
	private boolean consoleNeedsReboot = false;
	private boolean machineNeedsReconnect = false;

	protected ParamBaseService(MainContext mainContext, boolean debugMode) {
		super(mainContext, debugMode);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	protected abstract List<Param> initCommonParameters();

	protected abstract ParamReturnType loadCommonParameters();

	protected abstract List<Param> getCommonsNewParameters();

	protected abstract List<Param> initSpecificParameters(RemoteDeviceBean rdb);

	protected abstract ParamReturnType loadSpecificLastConnectedParameters(RemoteDeviceBean rdb);

	protected abstract ParamReturnType loadSpecificConnectedParameters(MachineRemote connectedMachine);

	protected abstract List<Param> getSpecificNewParameters(RemoteDeviceBean rdb, List<Param> currentSpecificParameters);

	protected abstract ParamReturnType saveParameters(RemoteDeviceBean rdb, List<Param> parameters, boolean reload, boolean notifyHandlers);

	public abstract ParamReturnType saveParametersChanged(List<Param> parameters);

	@Override
	public void invalidateCache() {
	}

	@Override
	public void setChangeParamHandler(List<ChangeParamHandler> handlers) {
		this.handlers = handlers;

	}

	@Override
	public void setConsoleNeedsReboot(boolean needsReboot) {
		consoleNeedsReboot = needsReboot;
	}

	/**
	 * @return true if it is necessary to reboot the console
	 */
	protected boolean isConsoleNeedsReboot() {
		return consoleNeedsReboot;
	}

	@Override
	public void setMachineNeedsReconnect(boolean needsReconnect) {
		machineNeedsReconnect = needsReconnect;
	}

	/**
	 * Builds the per-device storage name, e.g. serial "A1" gives "parameters_A1"; a null device or
	 * a null serial gives null.
	 */
	protected String getSpecificParametersFileName(RemoteDeviceBean rdb) {
		String ret = null;
		if (rdb != null) {
			String serialNumber = rdb.getSerialNumber();
			if (serialNumber != null) {
				ret = PARAMETERS_COMMON + "_" + serialNumber;
			}
		}
		return ret;
	}

	protected String getCommonParametersFileName() {
		return PARAMETERS_COMMON;
	}

	/**
	 * Lazily fills the common cache: the load result is checked, then the field is read again, and
	 * if it is still empty the defaults from initCommonParameters are saved. On a non-OK load the
	 * defaults are saved directly. A null field is replaced by an empty list, so callers never get
	 * null.
	 */
	private List<Param> getCommonParameters() {
		logDebug(getTAG(), "Get Common parameters");
		if (parameters == null || parameters.size() == 0) {
			logDebug(getTAG(), "Get parameters, load parameters...");
			if (loadCommonParameters() == ParamReturnType.LOAD_OK) {
				if (parameters == null || parameters.size() == 0) {
					List<Param> initCommonsParameters = initCommonParameters();
					saveParameters(initCommonsParameters);
				}
				else {
					// The cache already has entries, so only parameters added since the last save
					// are appended and the whole list is saved again.
					List<Param> params = getCommonsNewParameters();
					if (params != null && params.size() > 0) {
						parameters.addAll(params);
						saveParameters(parameters);
					}
				}
			}
			else {
				List<Param> initCommonsParameters = initCommonParameters();
				saveParameters(initCommonsParameters);
			}
		}
		if (parameters == null) {
			parameters = new ArrayList<Param>();
		}
		return parameters;
	}

	/**
	 * A connected machine is tried first; any result other than LOAD_OK falls back to the last
	 * device from the configuration service. With no such device there is nothing to load, and
	 * that counts as LOAD_OK.
	 */
	private ParamReturnType loadSpecificParameters() {
		MachineContext currentMachineContext = mainContext.getCurrentMachineContext();
		ParamReturnType ret = null;
		if (currentMachineContext != null && currentMachineContext.getMachineRemote() != null && currentMachineContext.getMachineRemote().isConnected()) {
			MachineRemote mr = currentMachineContext.getMachineRemote();
			// parametri specifici di macchina
			ret = loadSpecificConnectedParameters(mr);
		}

		if (ret == ParamReturnType.LOAD_OK) {
			return ret;
		}

		RemoteDeviceBean lastConnectedDevice = mainContext.getMainServices().getConfigurationService().getCurrentRemoteDevice();
		if (lastConnectedDevice == null) {
			return ParamReturnType.LOAD_OK;
		}
		return loadSpecificLastConnectedParameters(lastConnectedDevice);
	}

	/**
	 * Picks the device from the connected machine, else from the configuration service; null when
	 * neither yields one, which getParameters treats as "no specific parameters".
	 */
	protected List<Param> getSpecificParams() {
		RemoteDeviceBean rdb = null;
		if (mainContext.getCurrentMachineContext() != null && mainContext.getCurrentMachineContext().isConnected()) {
			rdb = mainContext.getCurrentMachineContext().getMachineRemote().getRemoteDevice();
		}
		else {
			rdb = mainContext.getMainServices().getConfigurationService().getCurrentRemoteDevice();
		}

		if (rdb == null) {
			return null;
		}

		return getSpecificParams(rdb);
	}

	/**
	 * Returns an empty list, without loading, when the serial is not yet a key in
	 * specificParameters. Loading only starts when the cached list for a known serial is null or
	 * empty. It follows the same load, defaults or append-new steps as getCommonParameters.
	 */
	protected List<Param> getSpecificParams(RemoteDeviceBean rdb) {
		logDebug(getTAG(), "Get Specific parameters");
		String serialNumber = rdb.getSerialNumber();
		List<Param> ret = null;
		if (specificParameters.containsKey(serialNumber)) {
			ret = specificParameters.get(serialNumber);
			if (ret == null || ret.size() == 0) {
				ParamReturnType lsp = loadSpecificParameters();
				if (lsp == ParamReturnType.LOAD_OK) {
					ret = specificParameters.get(serialNumber);
					if (ret == null || ret.size() == 0) {
						saveParameters(initSpecificParameters(rdb));
						// This return skips the empty-list fallback below and hands back whatever
						// the map holds after the save.
						return specificParameters.get(serialNumber);
					}
					else {
						List<Param> params = getSpecificNewParameters(rdb, ret);
						if (params != null && params.size() > 0) {
							ret.addAll(params);
							saveParameters(ret);
						}
					}
				}
				else {
					saveParameters(initSpecificParameters(rdb));
					ret = specificParameters.get(serialNumber);
				}
			}

		}

		if (ret == null) {
			ret = new ArrayList<Param>();
		}
		return ret;
	}

	/**
	 * Keys are compared by reference (==), so a lookup matches only the very same key instance. A
	 * null or empty list gives null.
	 */
	protected Param getParamFromList(List<Param> list,
			IParamKey key) {
		if (list == null || list.size() == 0) {
			return null;
		}
		for (Param param : list) {
			if (param != null && param.getKey() == key) {
				return param;
			}
		}
		return null;
	}

	/**
	 * Specific lookup for one key; it yields null for a device whose serial has no cache entry
	 * yet.
	 */
	private Param getSpecificParam(RemoteDeviceBean rdb, IParamKey key) {
		Param ret = null;
		String serialNumber = rdb.getSerialNumber();
		if (specificParameters.containsKey(serialNumber)) {
			List<Param> specificParams = getSpecificParams(rdb);
			if (specificParams != null) {
				ret = getParamFromList(specificParams, key);
			}
		}
		return ret;
	}

	/**
	 * Unlike getSpecificParams(), this returns null when there is no current machine context at
	 * all, even if the configuration service has a device.
	 */
	private Param getSpecificParam(IParamKey key) {
		Param ret = null;
		if (mainContext.getCurrentMachineContext() != null) {
			RemoteDeviceBean rdb;
			if (mainContext.getCurrentMachineContext().isConnected()) {
				rdb = mainContext.getCurrentMachineContext().getMachineRemote().getRemoteDevice();
			}
			else {
				rdb = mainContext.getMainServices().getConfigurationService().getCurrentRemoteDevice();
			}

			if (rdb != null) {
				ret = getSpecificParam(rdb, key);
			}
		}
		return ret;
	}

	/**
	 * Collects the cached parameters for the given keys in key order and silently skips keys that
	 * have no parameter.
	 */
	private List<Param> getSpecificParams(RemoteDeviceBean rdb, List<IParamKey> keys) {
		List<Param> ret = new ArrayList<Param>();

		Param param;
		String serialNumber = rdb.getSerialNumber();
		if (specificParameters.containsKey(serialNumber)) {
			List<Param> specificParams = getSpecificParams(rdb);
			if (specificParams != null && specificParams.size() > 0) {
				for (IParamKey key : keys) {
					param = getParamFromList(specificParams, key);
					if (param != null) {
						ret.add(param);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Any key not in the SPECIFIC group, COMMON or otherwise, is looked up in the common list.
	 */
	@Override
	public Param getParam(IParamKey key) {
		if (key == null) {
			return null;
		}

		if (!isSpecificParam(key)) {
			List<Param> commonParameters = getCommonParameters();
			return getParamFromList(commonParameters, key);
		}
		return getSpecificParam(key);
	}

	/**
	 * Returns a new list, common parameters first and then the current device's specific ones. The
	 * Param objects themselves are the cached instances, so changing their values changes the
	 * cache.
	 */
	@Override
	public List<Param> getParameters() {
		logDebug(getTAG(), "Get parameters");
		List<Param> ret = new ArrayList<Param>();
		List<Param> commonParameters = getCommonParameters();
		ret.addAll(commonParameters);

		List<Param> specificParams = getSpecificParams();
		if (specificParams != null && specificParams.size() > 0) {
			ret.addAll(specificParams);
		}
		return ret;
	}

	@Override
	public List<Param> getMachineParams(RemoteDeviceBean rdb) {
		List<Param> ret = new ArrayList<Param>();
		// Only the keys monitored by the machine handler are taken from this device's cache.
		List<Param> specificParams = getSpecificParams(rdb, getMachineParamKeys());
		if (specificParams != null && specificParams.size() > 0) {
			ret.addAll(specificParams);
		}
		return ret;
	}

	@Override
	public List<Param> getConsoleParams(RemoteDeviceBean rdb) {
		List<Param> ret = new ArrayList<Param>();
		List<Param> specificParams = getSpecificParams(rdb, getConsoleParamKeys());
		if (specificParams != null && specificParams.size() > 0) {
			ret.addAll(specificParams);
		}
		return ret;
	}

	/**
	 * Null when the key is unknown or its parameter is of another subtype; the three getters below
	 * work the same way.
	 */
	@Override
	public ParamBoolean getParameterBoolean(IParamKey key) {
		Param param = getParam(key);
		if (param != null) {
			if (param instanceof ParamBoolean) {
				return (ParamBoolean) param;
			}
		}
		return null;
	}

	@Override
	public ParamString getParameterString(IParamKey key) {
		Param param = getParam(key);
		if (param != null) {
			if (param instanceof ParamString) {
				return (ParamString) param;
			}
		}
		return null;
	}

	@Override
	public ParamInt getParameterInt(IParamKey key) {
		Param param = getParam(key);
		if (param != null) {
			if (param instanceof ParamInt) {
				return (ParamInt) param;
			}
		}
		return null;
	}

	@Override
	public ParamDouble getParameterDouble(IParamKey key) {
		Param param = getParam(key);
		if (param != null) {
			if (param instanceof ParamDouble) {
				return (ParamDouble) param;
			}
		}
		return null;
	}

	/**
	 * Specific parameters are loaded only after a successful common load, so the first non-OK
	 * result is the one returned.
	 */
	@Override
	public ParamReturnType loadParameters() {

		ParamReturnType ret = loadCommonParameters();
		if (ret == ParamReturnType.LOAD_OK) {
			ret = loadSpecificParameters();
		}
		return ret;
	}

	@Override
	public ParamReturnType saveParameters(List<Param> parameters) {
		// Saves through this entry point always request both a reload and the handlers' notice.
		return saveParameters(parameters, true, true);
	}

	@Override
	public ParamReturnType saveParameter(Param param) {
		// A single parameter is wrapped in a one-element list and saved with reload and
		// notification, like any list.
		List<Param> params = new ArrayList<Param>();
		params.add(param);
		return saveParameters(params);
	}

	/**
	 * Resolves the target device, connected machine first, then the configuration service's
	 * current device. That device may still be null when it reaches the abstract save.
	 */
	protected ParamReturnType saveParameters(List<Param> params, boolean reload, boolean notifyHandlers) {
		RemoteDeviceBean rdb = null;
		MachineContext currentMachineContext = mainContext.getCurrentMachineContext();
		if (currentMachineContext != null && currentMachineContext.getMachineRemote() != null && currentMachineContext.getMachineRemote().isConnected()) {
			MachineRemote mr = currentMachineContext.getMachineRemote();
			rdb = mr.getRemoteDevice();
		}
		if (rdb == null) {
			rdb = mainContext.getMainServices().getConfigurationService().getCurrentRemoteDevice();
		}

		return saveParameters(rdb, params, reload, notifyHandlers);
	}

	/**
	 * Removes any old entry under the key before writing, so a value stored earlier with another
	 * type does not stay behind. Doubles are written as text, e.g. 2.5 becomes "2.5". A subtype
	 * outside these four gets only the removal.
	 */
	protected void saveParam(SharedPreferences settings, SharedPreferences.Editor editor, Param param) {
		if (param == null) {
			return;
		}

		if (settings.contains(param.getKey().getKey())) {
			editor.remove(param.getKey().getKey());
		}

		if (param instanceof ParamBoolean) {
			ParamBoolean p = (ParamBoolean) param;
			editor.putBoolean(p.getKey().getKey(), p.getValue());
		}
		else if (param instanceof ParamString) {
			ParamString p = (ParamString) param;
			editor.putString(p.getKey().getKey(), p.getValue());
		}
		else if (param instanceof ParamInt) {
			ParamInt p = (ParamInt) param;
			editor.putInt(p.getKey().getKey(), p.getValue());
		}
		else if (param instanceof ParamDouble) {
			ParamDouble p = (ParamDouble) param;
			editor.putString(p.getKey().getKey(), "" + p.getValue());
		}
	}

	/**
	 * The stored type is taken from the key's ParamType, not from what is stored. An absent key
	 * gives null rather than a default-valued parameter.
	 */
	protected Param loadParam(SharedPreferences settings, IParamKey paramKey) {
		if (!settings.contains(paramKey.getKey())) {
			return null;
		}
		ParamType paramType = paramKey.getParamType();
		Param ret = null;
		switch (paramType) {
			case BOOLEAN:
				boolean value = settings.getBoolean(paramKey.getKey(), false);
				ParamBoolean pB = new ParamBoolean();
				pB.setKey(paramKey);
				pB.setValue(value);
				ret = pB;
				break;
			case STRING:
				String sValue = settings.getString(paramKey.getKey(), null);
				ParamString pS = new ParamString();
				pS.setKey(paramKey);
				pS.setValue(sValue);
				ret = pS;
				break;
			case INTEGER:
				int iValue = settings.getInt(paramKey.getKey(), 0);
				ParamInt pI = new ParamInt();
				pI.setKey(paramKey);
				pI.setValue(iValue);
				ret = pI;
				break;
			case DOUBLE:
				//da passare come stringa
				double dValue = Double.parseDouble(settings.getString(paramKey.getKey(), "0.0"));
				ParamDouble pD = new ParamDouble();
				pD.setKey(paramKey);
				pD.setValue(dValue);
				ret = pD;
				break;
			default:
				break;
		}
		return ret;
	}



	@Override
	public void deleteSavedData() {
	}

	/**
	 * Compares against the common cache; calling it may trigger the lazy common load.
	 */
	protected boolean isChandedCommondParam(Param newParam) {
		return isParamValueChanged(getCommonParameters(), newParam);
	}

	/**
	 * A null device or a serial with no cache entry is treated as changed, so the caller handles
	 * the parameter as new.
	 */
	protected boolean isChandedSpecificParam(RemoteDeviceBean rdb, Param newParam) {
		if (rdb == null) {
			return true;
		}
		String serialNumber = rdb.getSerialNumber();
		if (specificParameters.containsKey(serialNumber)) {
			List<Param> oldSpecificParameters = specificParameters.get(serialNumber);
			return isParamValueChanged(oldSpecificParameters, newParam);
		}
		return true;
	}

	/**
	 * No old parameter means changed; a null new parameter means unchanged. The switch uses the
	 * new parameter's type and casts the old one to the same subtype. Strings are compared
	 * null-safely, e.g. old null and new "" count as changed, while old null and new null do not.
	 */
	private boolean isParamValueChanged(List<Param> oldParameters, Param newParam) {
		if (newParam == null) {
			return false;
		}
		Param oldParam = getParamFromList(oldParameters, newParam.getKey());
		if (oldParam == null) {
			return true;
		}
		ParamType paramType = newParam.getParamType();
		switch (paramType) {
			case BOOLEAN:
				return !Objects.equals(((ParamBoolean) oldParam).getValue(), ((ParamBoolean) newParam).getValue());
			case STRING:
				String oldValue = ((ParamString) oldParam).getValue();
				String newValue = ((ParamString) newParam).getValue();
				return oldValue == null ? newValue != null : !oldValue.equals(newValue);
			case INTEGER:
				return !Objects.equals(((ParamInt) oldParam).getValue(), ((ParamInt) newParam).getValue());
			case DOUBLE:
				return !Objects.equals(((ParamDouble) oldParam).getValue(), ((ParamDouble) newParam).getValue());
			default:
				break;
		}
		return false;
	}

	/**
	 * The key list is built before the handler check, so every entry in params must be non-null.
	 * Each handler gets the same key list together with the macro flag.
	 */
	protected void notifyHandlers(boolean isMacroParametersApplied, List<Param> params) {
		if (params == null || params.size() <= 0) {
			return;
		}
		List<IParamKey> paramKeys = new ArrayList<IParamKey>();
		for (Param param : params) {
			paramKeys.add(param.getKey());
		}

		if (handlers == null || handlers.size() <= 0) {
			return;
		}

		for (ChangeParamHandler handler : handlers) {
			handler.handle(isMacroParametersApplied, paramKeys);
		}

	}

	/**
	 * Unlike getParamFromList, this matches on the key's string, so different key objects with
	 * equal strings count as duplicates.
	 */
	protected boolean alreadyExist(List<Param> params, IParamKey paramKey) {
		for (Param param : params) {
			if (param.getKey().getKey().equals(paramKey.getKey())) {
				return true;
			}
		}
		return false;
	}


	protected boolean isCommonParam(IParamKey paramKey) {
		return paramKey.getParamGroup() == ParamGroup.COMMON;
	}

	protected boolean isSpecificParam(IParamKey paramKey) {
		return paramKey.getParamGroup() == ParamGroup.SPECIFIC;
	}

	/**
	 * Membership is tested by reference against the console handler's monitored keys;
	 * isMachineParam does the same for the machine handler.
	 */
	protected boolean isConsoleParam(IParamKey paramKey) {

		List<IParamKey> consoleParamKeys = getConsoleParamKeys();

		for (IParamKey paramKeyL : consoleParamKeys) {
			if (paramKeyL == paramKey) {
				return true;
			}
		}
		return false;

	}

	protected boolean isMachineParam(IParamKey paramKey) {

		List<IParamKey> machineParamKeys = getMachineParamKeys();

		for (IParamKey paramKeyL : machineParamKeys) {
			if (paramKeyL == paramKey) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The first MachineChangeParamHandler in the list supplies the keys; without one an empty list
	 * is returned.
	 */
	protected List<IParamKey> getMachineParamKeys() {
		for (ChangeParamHandler handler : handlers) {
			if (handler instanceof MachineChangeParamHandler) {
				return handler.getMonitoredParams();
			}
		}

		return new ArrayList<IParamKey>();

	};

	/**
	 * The first ConsoleChangeParamHandler in the list supplies the keys; without one an empty list
	 * is returned.
	 */
	protected List<IParamKey> getConsoleParamKeys() {
		for (ChangeParamHandler handler : handlers) {
			if (handler instanceof ConsoleChangeParamHandler) {
				return handler.getMonitoredParams();
			}
		}

		return new ArrayList<IParamKey>();
	}

	/**
	 * Copies the new value into the existing object in place, so every list that holds oldParam
	 * sees the update. It does nothing unless both parameters share the same key instance. The
	 * type comes from the old parameter, and types outside the four cases are left unchanged.
	 */
	protected void updateParameterValue(Param oldParam, Param newParam) {
		if (oldParam.getKey() != newParam.getKey()) {
			return;
		}

		ParamType type = oldParam.getParamType();

		switch (type) {
			case BOOLEAN:
				ParamBoolean oldParamBoolean = (ParamBoolean) oldParam;
				ParamBoolean newParamBoolean = (ParamBoolean) newParam;
				oldParamBoolean.setValue(newParamBoolean.getValue());
				break;
			case DOUBLE:
				ParamDouble oldParamDouble = (ParamDouble) oldParam;
				ParamDouble newParamDouble = (ParamDouble) newParam;
				oldParamDouble.setValue(newParamDouble.getValue());
				break;
			case INTEGER:
				ParamInt oldParamInt = (ParamInt) oldParam;
				ParamInt newParamInt = (ParamInt) newParam;
				oldParamInt.setValue(newParamInt.getValue());
				break;
			case STRING:
				ParamString oldParamString = (ParamString) oldParam;
				ParamString newParamString = (ParamString) newParam;
				oldParamString.setValue(newParamString.getValue());
				break;
		}
	}
}
