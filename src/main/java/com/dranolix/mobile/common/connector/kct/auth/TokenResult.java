/*
 * Carries an access token, possibly null, together with a TokenResultType status.
 */
package com.dranolix.mobile.common.connector.kct.auth;

public class TokenResult {

    private final String token;
    private final TokenResultType tokenResultType;

    public TokenResult(String token, TokenResultType tokenResultType) {
        this.token = token;
        this.tokenResultType = tokenResultType;
    }

    public String getToken() {
        return token;
    }

    /**
     * True whenever the token is non-null, whatever the status, while TokenProviderBase pairs a
     * null token only with MISSING_TOKEN.
     */
    public boolean existToken() {
        return getToken() != null;
    }

    public TokenResultType getTokenResultType() {
        return tokenResultType;
    }

    public enum TokenResultType {
        OK,
        NOT_AUTHORIZED,
        MISSING_TOKEN
    }
}
