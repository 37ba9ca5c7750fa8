/*
 * Reads typed values from an element's string property map, keyed by the property's name(). Each
 * getter first checks that the property declares the matching class and throws
 * IllegalArgumentException otherwise, even when the map is null. After that check, a null map or
 * an absent key yields null rather than a default value.
 */
package com.dranolix.ws.cam.svc.client;

import com.dranolix.ws.cam.svc.protocol.RCElementType;

import java.util.Map;

public class RCElementPropertyUtil
{
    public static String getString(Map<String, String> properties, RCElementType.RCElementProperty property) throws IllegalArgumentException
    {
        if (!String.class.equals(property.getType()))
        {
            throw new IllegalArgumentException("RCElementProperty incompatible class. Expected : String");
        }

        if (properties == null)
        {
            return null;
        }

        return properties.get(property.name());
    }

    public static Integer getInteger(Map<String, String> properties, RCElementType.RCElementProperty property) throws IllegalArgumentException, NumberFormatException
    {
        if (!Integer.class.equals(property.getType()))
        {
            throw new IllegalArgumentException("RCElementProperty incompatible class. Expected : Integer");
        }

        if (properties == null)
        {
            return null;
        }

        String propertyStr = properties.get(property.name());
        if (propertyStr == null)
        {
            return null;
        }

        try
        {
            // Integer.parseInt accepts an optional sign but no surrounding spaces: "42" gives 42,
            // while " 42" or "4.2" throws NumberFormatException, which reaches the caller.
            return new Integer(Integer.parseInt(propertyStr));
        }
        catch (NumberFormatException e)
        {
            throw e;
        }
    }

    public static Double getDouble(Map<String, String> properties, RCElementType.RCElementProperty property) throws IllegalArgumentException, NumberFormatException
    {
        if (!Double.class.equals(property.getType()))
        {
            throw new IllegalArgumentException("RCElementProperty incompatible class. Expected : Double");
        }

        if (properties == null)
        {
            return null;
        }

        String propertyStr = properties.get(property.name());
        if (propertyStr == null)
        {
            return null;
        }

        try
        {
            // Double.parseDouble trims whitespace and accepts exponent forms: " 1e3 " gives
            // 1000.0, while text such as "abc" throws NumberFormatException to the caller.
            return new Double(Double.parseDouble(propertyStr));
        }
        catch (NumberFormatException e)
        {
            throw e;
        }
    }

    public static Boolean getBoolean(Map<String, String> properties, RCElementType.RCElementProperty property) throws IllegalArgumentException
    {
        if (!Boolean.class.equals(property.getType()))
        {
            throw new IllegalArgumentException("RCElementProperty incompatible class. Expected : Boolean");
        }

        if (properties == null)
        {
            return null;
        }

        String propertyStr = properties.get(property.name());
        if (propertyStr == null)
        {
            return null;
        }

        // Never throws on bad text: only "true" in any letter case gives true, so "TRUE" yields
        // true and "yes" or "1" yields false.
        return new Boolean(Boolean.parseBoolean(propertyStr));
    }

}
