package com.dranolix.mobile.common.connector.kct.key.comparative;

/**
 * Query for the details of one comparative code.
 */
public class KeyComparativeDetailFilter {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Code K1 gives "?code=K1"; with no code the result is empty.
     */
    public String getFilter() {
        String filter = "";
        if (code != null && !code.isEmpty())
            filter += "?code=" + code;
        return filter;
    }
}
