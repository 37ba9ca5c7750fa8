/*
 * Lists the KCT servers the connector can target, each with a display name, base address,
 * translation key and description, and resolves the address that KctApi puts in front of every
 * path.
 */
package com.dranolix.mobile.common.connector.kct.api;

public enum KctApiType {
    STAGING("Test", "https://staging.service.example", "commmon.connector.kct.api.stagingServer", "Server KCT staging"),
    PRODUCTION("Production", "https://api.service.example", "commmon.connector.kct.api.productionServer", "Server KCT production"),
    /**
     * MOCK has an empty base address, so without the property every KctApi URL comes out as a bare
     * path such as "/api/my/v1/user".
     */
    MOCK("Mock", "", "commmon.connector.kct.api.mockServer", "Server KCT mock");

    private final String name;
    private final String baseUrl;
    private final String translationProperty;
    private final String description;

    KctApiType(String name, String baseUrl, String translationProperty, String description) {
        this.name = name;
        this.baseUrl = baseUrl;
        this.translationProperty = translationProperty;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getBaseUrl() {
        // The stand-in server's address, when set, replaces the code's own (see app.server.url).
        String standInUrl = System.getProperty("app.server.url");
        // The property is read on each call, so setting it at runtime affects the next URL built.
        // A value V yields V + "/kct", and while it is set all three types resolve to that same
        // address.
        return standInUrl != null ? standInUrl + "/kct" : baseUrl;
    }

    public String getTranslationProperty() {
        return translationProperty;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KctApiType{");
        sb.append("name='").append(name).append('\'');
        // Prints the stored baseUrl field, not getBaseUrl(), so the output does not reflect an
        // app.server.url value.
        sb.append(", baseUrl='").append(baseUrl).append('\'');
        sb.append(", translationProperty='").append(translationProperty).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
