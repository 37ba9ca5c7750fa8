/*
 * JSON keys of one token transaction entry; ACCOUNT_AT maps to accounted_at.
 */
package com.dranolix.mobile.common.connector.kct.token;

public class TokenTransactionFields {

    protected static final String
        AMOUNT = "amount",
        DESCRIPTION = "description",
        ACTION = "action",
        CREATED_AT = "created_at",
        ACCOUNT_AT = "accounted_at";
}
