package com.dranolix.mobile.common.connector.kct.token;

/**
 * One token transaction of the user's wallet, as read by TokenTransactionParser. The timestamps
 * stay the strings sent by the server.
 */
public class TokenTransaction {

    private static final String PROPERTY_PREFIX = "kct_token_transaction_";

    private Integer amount;
    private String description;
    private String action;
    private String created_at;
    private String accounted_at;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAccounted_at() {
        return accounted_at;
    }

    public void setAccounted_at(String accounted_at) {
        this.accounted_at = accounted_at;
    }

    /**
     * Translation key of the action, e.g. action "BUY" gives "kct_token_transaction_buy".
     */
    public String getActionPropertyTranslation() {
        return PROPERTY_PREFIX + (action == null ? "" : action.toLowerCase());
    }
}
