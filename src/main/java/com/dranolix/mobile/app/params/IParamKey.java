/*
 * Describes a parameter key: its storage string, value type, image id, machine scope, group and
 * section. It also declares scope checks for both machine variant types and three flags.
 */
package com.dranolix.mobile.app.params;

import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public interface IParamKey {

    String getKey();

    ParamType getParamType();

    Integer getImageId();

    String getMachineScope();

    ParamGroup getParamGroup();

    ParamSection getParamSection();

    boolean isInScope( SdkwMachineVariant machineType );

    boolean isInScope( RCMachineVariant machineType );

    boolean isNeedMachineConnected();

    boolean isAppPriority();

    boolean isMachineSpecific();

    String name();

}
