/*
 * Defines the fixed set of parameter keys. Each key ties a stored key string to its value type,
 * group and section, an optional comma-separated machine scope, an image id and three flags. The
 * enum implements IParamKey, so ParamUtil and ParamSdkwAdapter read these attributes through the
 * interface. isInScope is the only method with logic: it matches a machine variant's name against
 * the parts of the scope.
 */
package com.dranolix.mobile.app.params;

import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public enum KdtParamKey implements IParamKey {
    /**
     * Argument order is key, type, group, section, machine scope, image id, app priority, needs
     * machine connected. Entries with eight arguments get machineSpecific false from the shorter
     * constructor.
     */
    settingEnableWifiDevice(
            "param.application.settings.enableWifiDevice",
            ParamType.BOOLEAN,
            ParamGroup.COMMON,
            ParamSection.DEVICES,
            null,
            null,
            true,
            false
    ),
    defaultRegionId(
            "param.default.regionId",
            ParamType.INTEGER,
            ParamGroup.COMMON,
            ParamSection.SEARCH,
            null,
            null,
            true,
            true
    ),
    defaultAliasTypeId(
            "param.default.aliasTypeId",
            ParamType.INTEGER,
            ParamGroup.COMMON,
            ParamSection.SEARCH,
            null,
            null,
            true,
            true
    ),
    manufacturerFirst(
            "param.manufacturer.first",
            ParamType.STRING,
            ParamGroup.COMMON,
            ParamSection.SEARCH,
            null,
            null,
            true,
            true
    ),
    manufacturerSecond(
            "param.manufacturer.second",
            ParamType.STRING,
            ParamGroup.COMMON,
            ParamSection.SEARCH,
            null,
            null,
            true,
            true
    ),
    manufacturerThird(
            "param.manufacturer.third",
            ParamType.STRING,
            ParamGroup.COMMON,
            ParamSection.SEARCH,
            null,
            null,
            true,
            true
    ),
    applicationUserLanguage(
            "applicationSettings.currentLanguageCode",
            ParamType.STRING,
            ParamGroup.COMMON,
            ParamSection.APP,
            null,
            null,
            true,
            false
    ),
    settingsEnableAdvancedlog(
            "param.settings.enableAdvancedLog",
            ParamType.BOOLEAN,
            ParamGroup.COMMON,
            ParamSection.DEBUG,
            null,
            null,
            true,
            false
    ),
    lastUsedAutoConnect(
            "param.application.settings.lastUsedAutoConnect",
            ParamType.BOOLEAN,
            ParamGroup.COMMON,
            ParamSection.DEVICES,
            null,
            null,
            true,
            false
    ),
    unitDisplay(
            "param.applicationSettings.unitDisplay",
            ParamType.STRING,
            ParamGroup.COMMON,
            ParamSection.APP,
            null,
            null,
            true,
            false
    ),
    defaultKeyFamilySet(
            "param.default.keyFamilySet",
            ParamType.STRING,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_SEARCH,
            null,
            null,
            true,
            false
    ),
    /**
     * Scoped to variants whose name contains "M1000". Like the entries above, it can be used
     * without a connected machine.
     */
    devicesDefaultJaw(
            "param.default.jawCode",
            ParamType.STRING,
            ParamGroup.SPECIFIC, ParamSection.SPECIFIC_DEFAULT,
            "M1000",
            null,
            true,
            false
    ),
    /**
     * Uses the nine-argument form. These keys are not app priority, need a connected machine, are
     * machine specific, and apply only to variants whose name contains "M007".
     */
    machineDefaultSilentModeActivated(
            "param.machine.defaultSilentModeActivated",
            ParamType.BOOLEAN,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_MACHINE,
            "M007",
            null,
            false,
            true,
            true
    ),
    machineSilentModeSpeedRatio(
            "param.machine.silentModeSpeedRatio",
            ParamType.DOUBLE,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_MACHINE,
            "M007",
            null,
            false,
            true,
            true
    ),
    machineSilentModePassesRatio(
            "param.machine.silentModePassesRatio",
            ParamType.INTEGER,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_MACHINE,
            "M007",
            null,
            false,
            true,
            true
    ),
    settingsNetworkWifiApSsid(
            "param.settings.network.wifi.accessPoint.ssid",
            ParamType.STRING,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_CONSOLE,
            "M007",
            null,
            false,
            true,
            true
    ),
    settingsNetworkWifiApPassword(
            "param.settings.network.wifi.accessPoint.password",
            ParamType.STRING,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_CONSOLE,
            "M007",
            null,
            false,
            true,
            true
    ),
    consoleMonitorOnInRemoteControl(
            "param.console.consoleMonitorOnInRemoteControl",
            ParamType.BOOLEAN,
            ParamGroup.SPECIFIC,
            ParamSection.SPECIFIC_CONSOLE,
            "M007",
            null,
            false,
            true,
            true
    )
    ;

    /**
     * Every attribute is set once by a constructor and never changes afterwards.
     */
    private final String key;
    private final ParamType type;
    private final ParamGroup group;
    private final ParamSection section;
    /**
     * Comma-separated fragments of machine variant names. Null means the key applies to every
     * non-null variant.
     */
    private final String machineScope;
    private final Integer imageId;
    private final boolean appPriority;
    private final boolean needMachineConnected;
    private final boolean machineSpecific;

    KdtParamKey( String key, ParamType type, ParamGroup group, ParamSection section, String machineScope,
                 Integer imageId, boolean appPriority, boolean needMachineConnected, boolean machineSpecific) {
        this.key = key;
        this.type = type;
        this.group = group;
        this.section = section;
        this.machineScope = machineScope;
        this.imageId = imageId;
        this.appPriority = appPriority;
        this.needMachineConnected = needMachineConnected;
        this.machineSpecific = machineSpecific;
    }

    /**
     * Shorter form for entries that are not machine specific; it delegates with machineSpecific
     * fixed to false.
     */
    KdtParamKey( String key, ParamType type, ParamGroup group, ParamSection section, String machineScope,
                 Integer imageId, boolean appPriority, boolean needMachineConnected) {
        this(key, type, group, section, machineScope, imageId, appPriority, needMachineConnected, false);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public ParamType getParamType() {
        return type;
    }

    @Override
    public Integer getImageId() {
        return imageId;
    }

    @Override
    public String getMachineScope() {
        return machineScope;
    }

    @Override
    public boolean isNeedMachineConnected() {
        return needMachineConnected;
    }

    @Override
    public boolean isMachineSpecific() {
        return machineSpecific;
    }

    @Override
    public ParamGroup getParamGroup() {
        return group;
    }

    @Override
    public ParamSection getParamSection() {
        return section;
    }

    @Override
    public boolean isInScope( SdkwMachineVariant machineType ) {
        // A null variant is in scope only for keys with no machine scope, so unscoped keys still
        // pass when no machine is known.
        if ( machineType == null ) return getMachineScope() == null;
        return isInScope( machineType.name() );
    }

    @Override
    public boolean isInScope( RCMachineVariant machineType ) {
        if ( machineType == null ) return getMachineScope() == null;
        return isInScope( machineType.name() );
    }

    /**
     * Splits the scope on commas and matches when the variant name contains any part as a
     * substring. For a scope "A,B", a name holding either A or B matches. A scope made only of
     * commas splits into no parts, so nothing matches.
     */
    private boolean isInScope( String machineTypeName ) {
        if ( machineTypeName == null ) return false;
        String machineScopeShared = getMachineScope();
        if ( machineScopeShared == null ) return true;
        String[] parts = machineScopeShared.split( "," );
        if ( parts.length < 1 ) return false;
        for ( String part : parts ) {
            // contains
            if ( machineTypeName.contains( part ) ) return true;
        }
        return false;
    }

    @Override
    public boolean isAppPriority() {
        return appPriority;
    }
}
