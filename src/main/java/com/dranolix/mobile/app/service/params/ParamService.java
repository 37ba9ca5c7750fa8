/*
 * Declares the parameter service: loading and saving parameters, typed lookups by key, and machine
 * and console parameter lists for a remote device. Load and save report their outcome as a
 * ParamReturnType, whose property key gives the message to show, if any, as with reboot-needed or
 * save-complete.
 */
package com.dranolix.mobile.app.service.params;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.params.handler.ChangeParamHandler;
import com.dranolix.mobile.app.service.Service;

import java.util.List;

public interface ParamService extends Service {

    /**
     * Registers the handlers that are meant to be told when parameter values change.
     */
    public void setChangeParamHandler(List<ChangeParamHandler> changeParamHandlerList);
    public ParamReturnType loadParameters();
    public List<Param> getParameters();
    public Param getParam(IParamKey paramKey);
    public ParamBoolean getParameterBoolean(IParamKey paramKey);
    public ParamDouble getParameterDouble(IParamKey paramKey);
    public ParamInt getParameterInt(IParamKey paramKey);
    public ParamString getParameterString(IParamKey paramKey);
    public ParamReturnType saveParameters(List<Param> params);
    public ParamReturnType saveParametersChanged(List<Param> params);
    public ParamReturnType saveParameter(Param param);
    /**
     * The reconnect and reboot flags record that a saved change needs follow-up, which can decide
     * whether a save reports CONSOLE_NEEDS_REBOOT.
     */
    public void setMachineNeedsReconnect(boolean needsReconnect);
    public void setConsoleNeedsReboot(boolean needsReboot);
    public List<Param> getMachineParams(RemoteDeviceBean remoteDevice);
    public List<Param> getConsoleParams(RemoteDeviceBean remoteDevice);

}
