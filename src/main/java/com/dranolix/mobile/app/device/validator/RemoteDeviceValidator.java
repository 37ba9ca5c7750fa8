package com.dranolix.mobile.app.device.validator;

import com.dranolix.mobile.app.device.RemoteDeviceBean;

/**
 * Implementations decide whether a discovered device bean may be accepted.
 */
public interface RemoteDeviceValidator {

    /**
     * Valida device bean
     * @param remoteDeviceBean
     * @param hardwareChanged
     * @return true = valido, false = non valido
     */
    public boolean isValid(RemoteDeviceBean remoteDeviceBean, boolean hardwareChanged);


}
