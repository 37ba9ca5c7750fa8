/*
 * Names the three service backends, each with a code and a property key, and maps a code string
 * back to its constant.
 */
package com.dranolix.mobile.app.service;

public enum ServiceType {
    REAL("REAL", "kct.serviceType.real"), TEST("TEST", "kct.serviceType.test"), MOCK("MOCK", "kct.serviceType.mock");

    private final String property;
    private final String code;

    ServiceType(String code, String property) {
        this.code = code;
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches codes exactly and case-sensitively; null or unknown input, such as "test", falls
     * back to REAL.
     */
    public static ServiceType getServiceType(String code) {
        if (code != null) {
            for (ServiceType serviceType : ServiceType.values()) {
                if (serviceType.getCode().equals(code))
                    return serviceType;
            }
        }
        return ServiceType.REAL;
    }
}
