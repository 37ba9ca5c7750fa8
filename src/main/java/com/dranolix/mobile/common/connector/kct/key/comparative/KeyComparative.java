package com.dranolix.mobile.common.connector.kct.key.comparative;

/**
 * One comparative entry parsed from a JSON object, holding its raw JSON, weight and code, with a
 * bought flag that starts false and can change through setBought. KeyComparativeParser builds an
 * instance only when the weight is present and the code is non-empty.
 */
public class KeyComparative {
    private boolean isBought = false;
    private final String json;
    private final Integer weight;
    private final String code;

    /**
     * Weight is boxed, so a direct caller could pass null, though the parser never does.
     */
    public KeyComparative(String json, Integer weight, String code) {
        this.json = json;
        this.weight = weight;
        this.code = code;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getCode() {
        return code;
    }

    public String getJson() {
        return json;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KeyComparative{");
        sb.append("weight=").append(weight);
        sb.append(", code='").append(code).append('\'');
        sb.append(", isBought=").append(isBought);
        sb.append(", bought=").append(isBought());
        sb.append('}');
        return sb.toString();
    }
}
