package com.dranolix.mobile.app.util.validator;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.sdkw.SdkwReturnType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks of values the user types for a machine: serial, IP address and the console's Wi-Fi
 * access point.
 */
public class ValidatorUtil {

    private static final Pattern SERIAL = Pattern.compile("[A-Za-z0-9]+");
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])");
    /** A WPA2 passphrase: 8 to 63 printable ASCII characters. */
    private static final Pattern WIFI_PASSWORD = Pattern.compile("[\\x20-\\x7E]{8,63}");
    private static final int SSID_MAX_BYTES = 32;

    /**
     * Letters and digits only, at least one: the serial is joined to the variant prefix with '-'
     * and split back on it.
     */
    public static boolean isValidSerial(String serial) {
        return serial != null && SERIAL.matcher(serial).matches();
    }

    /**
     * A dotted IPv4 address, e.g. "192.168.4.1".
     */
    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    public static boolean isValidWifiApPassword(String password) {
        return password != null && WIFI_PASSWORD.matcher(password).matches();
    }

    /**
     * 1 to 32 bytes in UTF-8.
     */
    public static boolean isValidWifiApSsid(String ssid) {
        if (ssid == null) {
            return false;
        }
        int bytes = ssid.getBytes(StandardCharsets.UTF_8).length;
        return bytes >= 1 && bytes <= SSID_MAX_BYTES;
    }

    /**
     * Checks the access point SSID and password among the params. The first invalid one gives a
     * GENERIC_ERROR carrying its error message id; otherwise the result is OK.
     */
    public static KDTReturn checkValid(List<Param> params) {
        for (Param param : params) {
            if (param.getKey() == KdtParamKey.settingsNetworkWifiApSsid && !isValidWifiApSsid(param.getStringValue())) {
                return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, "param.settings.network.wifi.accessPoint.ssidError");
            }
            if (param.getKey() == KdtParamKey.settingsNetworkWifiApPassword && !isValidWifiApPassword(param.getStringValue())) {
                return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, "param.settings.network.wifi.accessPoint.passwordError");
            }
        }
        return new KDTReturn(SdkwReturnType.OK);
    }
}
