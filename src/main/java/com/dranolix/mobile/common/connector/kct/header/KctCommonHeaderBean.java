/*
 * Holds the language and client fields sent as the KCT header and renders them as a nested JSON
 * object with a "client" sub-object. HeaderBaseProvider creates an instance through its subclass,
 * stamps clientNow on each create or update, and reads getJson for the header value.
 */
package com.dranolix.mobile.common.connector.kct.header;

public class KctCommonHeaderBean implements KctHeaderBean {
    private String lang;

    private String clientAppName;
    private String clientVersion;
    private String clientOs;
    /**
     * Timestamp string written by HeaderBaseProvider.getCurrentTimeStamp, with a seven-digit
     * fraction and a zone such as +0100.
     */
    private String clientNow;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getClientOs() {
        return clientOs;
    }

    public void setClientOs(String clientOs) {
        this.clientOs = clientOs;
    }

    public String getClientNow() {
        return clientNow;
    }

    public void setClientNow(String clientNow) {
        this.clientNow = clientNow;
    }

    @Override
    public String toString() {
        // Builds exactly the same text as getJson.
        return "{" +
                "\"lang\":\"" + lang + "\"," +
                "\"client\":" +
                "{" +
                "\"appName\": \"" + clientAppName + "\"," +
                "\"os\": \"" + clientOs + "\"," +
                "\"version\": \"" + clientVersion + "\"," +
                "\"now\": \"" + clientNow + "\"" +
                "}" +
                '}';
    }

    @Override
    public String getJson() {
        // Joins the fields by plain concatenation, so each value goes in as it is and a null field
        // appears as the quoted text "null".
        return "{" +
                "\"lang\":\"" + lang + "\"," +
                "\"client\":" +
                "{" +
                "\"appName\": \"" + clientAppName + "\"," +
                "\"os\": \"" + clientOs + "\"," +
                "\"version\": \"" + clientVersion + "\"," +
                "\"now\": \"" + clientNow + "\"" +
                "}" +
                '}';
    }

}
