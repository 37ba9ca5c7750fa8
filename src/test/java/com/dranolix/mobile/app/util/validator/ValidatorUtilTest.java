/*
 * Checks ValidatorUtil's rules for the machine fields, then checkValid over a list of console
 * parameters. checkValid reports a refusal both in its KDT and its SDKW return types, and names
 * the failing field's message key in the property.
 */
package com.dranolix.mobile.app.util.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.sdkw.SdkwReturnType;

import org.junit.Test;

import java.util.Arrays;

public class ValidatorUtilTest {

    @Test
    public void machineFieldsFollowTheirRules() {
        assertTrue(ValidatorUtil.isValidSerial("12345"));
        // Only digits are accepted; the dash fails it, as does an empty serial.
        assertFalse(ValidatorUtil.isValidSerial("12-345"));
        assertFalse(ValidatorUtil.isValidSerial(""));

        assertTrue(ValidatorUtil.isValidIp("192.168.4.1"));
        // Each of the four parts must be at most 255, and exactly four parts are needed.
        assertFalse(ValidatorUtil.isValidIp("192.168.4.256"));
        assertFalse(ValidatorUtil.isValidIp("192.168.4"));

        // The password takes 8 to 63 characters: 8 passes, 7 and 64 fail.
        assertTrue(ValidatorUtil.isValidWifiApPassword("12345678"));
        assertFalse(ValidatorUtil.isValidWifiApPassword("1234567"));
        assertFalse(ValidatorUtil.isValidWifiApPassword(repeat('a', 64)));

        // The SSID takes 1 to 32 characters: 32 passes, while 33 and the empty string fail.
        assertTrue(ValidatorUtil.isValidWifiApSsid(repeat('s', 32)));
        assertFalse(ValidatorUtil.isValidWifiApSsid(repeat('s', 33)));
        assertFalse(ValidatorUtil.isValidWifiApSsid(""));
    }

    @Test
    public void consoleParamsAreCheckedBeforeSaving() {
        ParamString ssid = new ParamString(KdtParamKey.settingsNetworkWifiApSsid, "console");
        ParamString password = new ParamString(KdtParamKey.settingsNetworkWifiApPassword, "short");
        ParamBoolean silent = new ParamBoolean(KdtParamKey.machineDefaultSilentModeActivated, true);

        // "short" has 5 characters, below the 8 minimum, so the list is refused even with the
        // boolean and the valid SSID before it.
        KDTReturn refused = ValidatorUtil.checkValid(Arrays.asList(silent, ssid, password));
        assertEquals(SdkwReturnType.GENERIC_ERROR, refused.getSdkwReturn().getSdkwReturnType());
        assertEquals(KDTReturnType.GENERIC_ERROR, refused.getKdtReturnType());
        // The message key of the access point password error tells the screen which field failed.
        assertEquals("param.settings.network.wifi.accessPoint.passwordError", refused.getProperty());

        // "long enough" has 11 characters, within 8 to 63, so the same list now passes.
        password.setValue("long enough");
        assertEquals(SdkwReturnType.OK, ValidatorUtil.checkValid(Arrays.asList(silent, ssid, password)).getSdkwReturn().getSdkwReturnType());
    }

    /**
     * Builds a string of n copies of c for the length limits above.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
