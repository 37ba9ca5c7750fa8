/*
 * Each constant pairs a cache parameter with a fixed string key, exposed through getParamKey, so
 * code can name parameters by constant instead of by literal text.
 */
package com.dranolix.mobile.app.data.datacache;

public enum DataCacheParamKey {

    USER_EMAIL("userEmail")
    ,MACHINE_VARIANT("machineVariant")
    ,SERIAL_NUMBER("serialNumber")
    ,DB_VERSION("dbVersion")
    ,DB_REVISION("dbRevision")
    ,DB_MD5("dbMd5")
    ,TOOL_FEATURES_STATUS("toolFeaturesStatus")
    ,ENCRYPTION_TYPE("encryptionType")

    ;

    private final String paramKey;
    DataCacheParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamKey() {
        return paramKey;
    }
}
