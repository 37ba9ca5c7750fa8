package com.dranolix.mobile.common.connector.kct.auth.impl;

/**
 * Token provider used by the connector: the token is valid as long as it is present.
 */
public class TokenProviderDefault extends TokenProviderBase {

    public TokenProviderDefault() {
        super(null);
    }

    public TokenProviderDefault(String token) {
        super(token);
    }

    @Override
    protected boolean isValidToken(String token) {
        return token != null && !token.isEmpty();
    }
}
