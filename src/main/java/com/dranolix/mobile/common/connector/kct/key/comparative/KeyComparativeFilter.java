package com.dranolix.mobile.common.connector.kct.key.comparative;

/**
 * Holds options for a comparative lookup: an optional code, turned into a query string by
 * getFilter, and an only-bought flag that getFilter does not use.
 */
public class KeyComparativeFilter {
    private String code;
    private boolean onlyBought = false;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Code "AB12" gives "?code=AB12"; a null or empty code gives an empty string, so the result
     * can be appended to a path either way.
     */
    public String getFilter() {
        String filter = "";
        if (code!=null && !code.isEmpty())
            filter += "?code=" + code;
        return filter;
    }

    public boolean isOnlyBought() {
        return onlyBought;
    }

    public void setOnlyBought(boolean onlyBought) {
        this.onlyBought = onlyBought;
    }

    /**
     * Trims before checking, unlike getFilter, so a code of only spaces still produces a filter
     * string while hasCode returns false.
     */
    public boolean hasCode() {
        return code!=null && !code.trim().isEmpty();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KeyComparativeFilter{");
        sb.append("code='").append(code).append('\'');
        sb.append(", filter='").append(getFilter()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
