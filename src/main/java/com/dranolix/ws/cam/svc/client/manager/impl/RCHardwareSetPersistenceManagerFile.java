/*
 * Keeps an RCStatus in a Java properties file at a fixed path. The hardware-set fields are stored
 * under "hs_" plus the RcHsProperty constant name, and the free-form status properties under "sp_"
 * plus their own key. save rebuilds the whole file from the status each time, and load reverses
 * the mapping. Keys with neither prefix, and "hs_" keys that match no constant, are ignored on
 * load.
 */
package com.dranolix.ws.cam.svc.client.manager.impl;

import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCHardwareSet;
import com.dranolix.ws.cam.svc.protocol.RCStatus;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class RCHardwareSetPersistenceManagerFile implements RCStatusPersistenceManager
{
    private static final String hsPropPrefix = "hs_";
    private static final String statusPropPrefix = "sp_";
    private final String filePath;

    public RCHardwareSetPersistenceManagerFile(String filePath)
    {
        this.filePath = filePath;
    }

    @Override
    public RCStatus load()
    {
        Properties properties = new Properties();

        try
        {
            FileInputStream in = new FileInputStream(filePath);
            try
            {
                // The stream is closed in the finally block whether or not parsing succeeds.
                properties.load(in);
            }
            finally
            {
                in.close();
            }

            RCHardwareSet hSet = new RCHardwareSet();
            // A null default leaves a field null when its key is absent, which matches how save
            // records a null field: by omitting the key.
            hSet.setMachineCode(properties.getProperty(hsPropPrefix + RcHsProperty.machineCode.name(), null));
            hSet.setCutterCode(properties.getProperty(hsPropPrefix + RcHsProperty.cutterCode.name(), null));
            hSet.setTracerCode(properties.getProperty(hsPropPrefix + RcHsProperty.tracerCode.name(), null));
            hSet.setJawCode(properties.getProperty(hsPropPrefix + RcHsProperty.jawCode.name(), null));
            hSet.setAdaptorCode(properties.getProperty(hsPropPrefix + RcHsProperty.adaptorCode.name(), null));
            hSet.setOperation(properties.getProperty(hsPropPrefix + RcHsProperty.operation.name(), null));
            hSet.setLastUsedTurretCode(properties.getProperty(hsPropPrefix + RcHsProperty.lastUsedTurretCode.name(), null));

            Map<String, String> otherProperties = extractOtherProperties(properties);

            RCStatus status = new RCStatus();
            status.setHardwareSet(hSet);
            status.setProperties(otherProperties);

            return status;
        }
        catch (FileNotFoundException e)
        {
            // A missing file is not an error, so a load before any save yields an empty hardware
            // set and an empty property map.
            System.out.println("File not found, Returning default RCStatus");

            RCHardwareSet hSet = new RCHardwareSet();

            RCStatus status = new RCStatus();
            status.setHardwareSet(hSet);
            status.setProperties(new HashMap<String, String >());

            return status;
        }
        catch(Exception e) {
            // Any other failure, such as an unreadable or malformed file, returns null, so callers
            // must handle a null status.
            e.printStackTrace();
            return null;
        }
    }

    private Map<String, String> extractOtherProperties(Properties properties)
    {
        Map<String, String> otherProperties = new HashMap<String, String>();

        Set<String> propNames = properties.stringPropertyNames();
        for (String propName : propNames)
        {
            if (propName.startsWith(statusPropPrefix))
            {
                // Stripping the prefix turns the file entry "sp_speed=3" into the map entry speed
                // -> 3.
                String key = propName.substring(statusPropPrefix.length());
                String value = properties.getProperty(propName);
                otherProperties.put(key, value);
            }
        }

        return otherProperties;
    }

    @Override
    public boolean save(RCStatus status)
    {
        RCHardwareSet hSet = status.getHardwareSet();

        Properties properties = new Properties();

        safeSetProperty(properties, hsPropPrefix + RcHsProperty.machineCode.name(), hSet.getMachineCode());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.cutterCode.name(), hSet.getCutterCode());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.tracerCode.name(), hSet.getTracerCode());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.jawCode.name(), hSet.getJawCode());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.adaptorCode.name(), hSet.getAdaptorCode());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.operation.name(), hSet.getOperation());
        safeSetProperty(properties, hsPropPrefix + RcHsProperty.lastUsedTurretCode.name(), hSet.getLastUsedTurretCode());

        Map<String, String> otherProperties = status.getProperties();
        // A null property map is treated as empty, so only the hardware-set keys are written.
        if (otherProperties != null)
        {
            Set<String> otherPropNames = otherProperties.keySet();
            for (String propName : otherPropNames)
            {
                String value = otherProperties.get(propName);
                safeSetProperty(properties, statusPropPrefix + propName, value);
            }
        }

        try
        {
            // Opening the stream replaces any existing file content; any failure while writing is
            // reported by returning false.
            FileOutputStream out = new FileOutputStream(filePath);
            try
            {
                // With a null comment, store writes only its own timestamp header line before the
                // entries.
                properties.store(out, null);
            }
            finally
            {
                out.close();
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Properties rejects null values with a NullPointerException, so null values are skipped, and
     * so are null or empty names.
     */
    private void safeSetProperty(Properties properties, String propertyName, String propertyValue)
    {
        if (properties == null)
        {
            return;
        }

        if (propertyName == null || propertyName.length() == 0)
        {
            return;
        }

        if (propertyValue != null)
        {
            properties.setProperty(propertyName, propertyValue);
        }
    }

    /**
     * The constant names form the stored keys after the prefix, so renaming a constant changes
     * which file entries are read and written.
     */
    private enum RcHsProperty
    {
        machineCode,
        cutterCode,
        tracerCode,
        jawCode,
        adaptorCode,
        operation,
        lastUsedTurretCode
    }
}
