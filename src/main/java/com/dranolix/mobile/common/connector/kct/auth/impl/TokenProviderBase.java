/*
 * Keeps one access token and renews it on demand by signing the current user in through a
 * UserContext. getToken is the entry point: a missing token, or one the subclass's isValidToken
 * rejects, triggers renewToken, and the result is built from whatever the field holds afterwards.
 * setUserContext must be called before any renewal, because renewToken dereferences the context
 * without a null check. setToken and invalidateToken write the shared field directly, so the next
 * getToken sees their effect.
 */
package com.dranolix.mobile.common.connector.kct.auth.impl;

import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public abstract class TokenProviderBase implements TokenProvider {

    // ------ Attributi Privati ------
    private String accessToken;

    protected UserContext userContext;

    protected static final String TAG = "TokenProvider";

    // ------ Costruttori ------
    public TokenProviderBase(String token) {
        this.accessToken = token;
    }

    // ------ Metodi Pubblici ------
    @Override
    public void setToken(String token) {
        KctLog.d(TAG, "setToken");
        this.accessToken = token;
    }

    @Override
    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    protected UserContext getUserContext() { return this.userContext; }

    @Override
    public TokenResult getToken() {
        if (accessToken == null) {
            KctLog.d(TAG, "getToken token is null, call renewToken");
            renewToken();
        } else if (!isValidToken(accessToken)) {
            KctLog.d(TAG, "getToken token is not valid, renewToken");
            renewToken();
        }
        // renewToken itself only ever clears the field, so this second check turns a failed or
        // skipped renewal into MISSING_TOKEN. Only OK and MISSING_TOKEN come out of this method,
        // never NOT_AUTHORIZED.
        if (accessToken == null) {
            return new TokenResult(accessToken, TokenResult.TokenResultType.MISSING_TOKEN);
        } else {
            return new TokenResult(accessToken, TokenResult.TokenResultType.OK);
        }
    }

    @Override
    public void invalidateToken() {
        // Clearing the field makes the next getToken attempt a renewal before returning.
        KctLog.d(TAG, "invalidateToken");
        accessToken = null;
    }

    // ------ Metodi Privati ------

    private void renewToken() {
        KctLog.d(TAG, "renewToken");
        // With no current user, no sign-in is attempted and the token is discarded.
        UserBean user = getUserContext().getCurrentUser();
        if (user != null) {
            KctLog.d(TAG, "sigin");
            // Any response type other than OK drops the token, so after a failed sign-in getToken
            // reports MISSING_TOKEN rather than the previous value.
            if (getUserContext().signin(user).getResponseType() != KctResponseType.OK) {
                KctLog.d(TAG, "renew token error");
                invalidateToken();
            }
        } else {
            invalidateToken();
        }
    }

    @Override
    public boolean existToken() {
        // getToken never returns null here, and each of the two calls may run a renewal, so
        // existToken can trigger sign-in up to twice.
        if(getToken() != null){
            return this.getToken().existToken();
        } else {
            return false;
        }
    }

    protected abstract boolean isValidToken(String token);
}
