package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the chat context implementation from the api type.
 */
public class ChatFactoryContext {

    /**
     * Method that creates the right ChatContext according to the KctApiType
     * @param apitype
     * @return the ChatContext for the given api type
     */
    public static ChatContext create(KctApiType apitype){
        KctLog.d("Create ChatContext");
        switch (apitype){
            // No mock exists for this context, so MOCK gets the real one too.
            case MOCK:
            case STAGING:
            case PRODUCTION: return new ChatContextReal(apitype);
            default: return new ChatContextReal(apitype);
        }
    }
}
