/*
 * Shared constants for recognising devices by name, name prefix and advertising UUID.
 */
package com.dranolix.mobile.app.device;

public class RemoteDeviceDefinitions {
    public static final int SH_BT_COMPANY_ID[] = new int[]{0x8748, 0x050E};
    public static final int SH_BT_TYPE = 0xFF;
    public static final String SH_GIOTTO = "GIOTTO_BT";
    public static final String SH_BOTTICELLI = "BOTTICELLI";
    public static final String BT_NAME_SEPARATOR = "-";
    public static final String SH_HC = "HC";
    public static final String DEA_HW_CNC_VERSION_AKYL_PREFIX = "AKYL";
    public static final String DEA_UUIDs_ADVERTISING = "00001800-0000-1000-8000-00805f9b34fb";
    public static final String SH_UUIDs_ADVERTISING = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String RIC_PREFIX = "RIC";
    public static final String RIC_BT_GIOTTO = "RIC10953B";
    /**
     * RemoteDeviceBean.isRic matches this as a name prefix, while RemoteDeviceUtil matches it as
     * an exact name or as a prefix when followed by BT_NAME_SEPARATOR and
     * DEA_HW_CNC_VERSION_AKYL_PREFIX.
     */
    public static final String RIC_BT_DEA_AKYL = "RIC11564B";
}
