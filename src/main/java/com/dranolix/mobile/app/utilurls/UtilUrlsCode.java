/*
 * Fixed set of codes whose getCode returns the constant name unchanged, since it is already upper
 * case, so EULA gives "EULA".
 */
package com.dranolix.mobile.app.utilurls;

public enum UtilUrlsCode {

    KDT_MAINTENANCE,
    EULA,
    PRIVACY,
    TERMS_AND_CONDITIONS,
    EVENTS,
    NEWS,
    KEYLINE_BOX,
    PHONE;

    public String getCode(){
        return this.name().toUpperCase();
    }

}
