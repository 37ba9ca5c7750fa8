package com.dranolix.mobile.app.key;

/**
 * HC key families that need a check beyond the card type, each with the card instance ids that
 * belong to it.
 */
public enum HcKeyEnum {

    /**
     * The sources name no card instance ids for this family, so none is listed and no card maps
     * to it.
     */
    HcSimplex();

    private final int[] cardInstanceIds;

    HcKeyEnum(int... cardInstanceIds) {
        this.cardInstanceIds = cardInstanceIds;
    }

    /**
     * The family whose ids contain cardInstanceId, or null when none does.
     */
    public static HcKeyEnum getByCardInstanceId(int cardInstanceId) {
        for (HcKeyEnum value : values()) {
            for (int id : value.cardInstanceIds) {
                if (id == cardInstanceId) {
                    return value;
                }
            }
        }
        return null;
    }
}
