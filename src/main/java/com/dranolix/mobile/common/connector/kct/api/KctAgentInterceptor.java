package com.dranolix.mobile.common.connector.kct.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's agent string as the User-Agent header of every KCT request.
 */
public class KctAgentInterceptor implements Interceptor {

    private static final String USER_AGENT = "User-Agent";

    private final String agent;

    private KctAgentInterceptor(String agent) {
        this.agent = agent;
    }

    public static KctAgentInterceptor build(String agent) {
        return new KctAgentInterceptor(agent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header(USER_AGENT, agent)
                .build();
        return chain.proceed(request);
    }
}
