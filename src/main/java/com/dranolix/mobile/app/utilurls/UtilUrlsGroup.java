/*
 * Fixed set of group codes; getCode returns the constant name unchanged, so KDT gives "KDT".
 */
package com.dranolix.mobile.app.utilurls;

public enum UtilUrlsGroup {

    KDT,
    WEBSITE,
    RESOURCES,
    SUPPORT,
    YOUTUBE,
    ADVERTISING,
    ECOMMERCE;

    public String getCode(){
        return this.name().toUpperCase();
    }

}
