package com.dranolix.mobile.app.user;

/**
 * A country that a phone number can belong to: its region code (e.g. "IT"), its dialling prefix
 * (e.g. "+39") and its display name.
 */
public class TelephoneNumberCode {

    private final String code;
    private final String telephonePrefix;
    private final String description;

    public TelephoneNumberCode(String code, String telephonePrefix, String description) {
        this.code = code;
        this.telephonePrefix = telephonePrefix;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getTelephonePrefix() {
        return telephonePrefix;
    }

    public String getDescription() {
        return description;
    }
}
