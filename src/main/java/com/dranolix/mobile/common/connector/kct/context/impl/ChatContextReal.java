/*
 * Builds the chat page URL for the configured API type by appending the current authorization
 * token, the language and an optional close action as query parameters; it keeps no cache, so
 * cache invalidation does nothing here.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ChatContextReal extends KctContextBase implements ChatContext {

    protected final String TAG = "ChatContext";
    private static final String AUTH_TOKEN_PARAM = "authorization_token";
    private static final String LANG_PARAM = "lang";
    private static final String CLOSE_ACTION_PARAM = "close_action";

    protected ChatContextReal(KctApiType apiType) {
        super(apiType);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void invalidateCacheSpecific() {

    }

    @Override
    public String getChatUrl(String lang, String closeAction) {
        // Values are appended exactly as given; for lang "en" and a null closeAction the result is
        // the chat URL followed by "?authorization_token=<token>&lang=en".
        String url = KctApi.getChatUrl(apiType) + "?";

        url += AUTH_TOKEN_PARAM + "=" + getTokenProvider().getToken().getToken();
        url += "&";
        url += LANG_PARAM + "=" + lang;
        if (closeAction != null) {
            url += "&";
            url += CLOSE_ACTION_PARAM + "=" + closeAction;
        }
        // The full url carries the authorization token, so only the base url is logged
        KctLog.d(TAG, "url: " + KctApi.getChatUrl(apiType));
        return url;
    }
}
