/*
 * Header bean contract for remote calls: it extends KctHeaderBean with language and client-time
 * setters and with the tool model, machine variant and serial number that identify the connected
 * machine.
 */
package com.dranolix.remote.service.header;

import com.dranolix.mobile.common.connector.kct.header.KctHeaderBean;

public interface KdtHeaderBean extends KctHeaderBean {

    void setLang(String lang);

    void setClientNow(String clientNow);

    @Override
    String getJson();

    String getToolModelCode();

    void setToolModelCode(String toolModelCode);

    String getMachineVariant();

    void setMachineVariant(String machineVariant);

    String getSerialNumber();

    void setSerialNumber(String serialNumber);
}
