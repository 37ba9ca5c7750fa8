package com.dranolix.mobile.common.connector.kct.auth;

import com.dranolix.mobile.common.connector.kct.context.UserContext;

/**
 * Holds the access token shared by every context of a connector, and renews it through the user
 * context when it is missing or no longer valid.
 */
public interface TokenProvider {

    void setToken(String token);

    void setUserContext(UserContext userContext);

    TokenResult getToken();

    void invalidateToken();

    boolean existToken();
}
