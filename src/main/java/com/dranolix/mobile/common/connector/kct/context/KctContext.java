package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;

/**
 * What every KCT context takes from the connector: the shared token and header providers, the
 * cache flag and the agent interceptor.
 */
public abstract interface KctContext
{
  public abstract void setTokenProvider(TokenProvider tokenProvider);

  public abstract void setHeaderProvider(HeaderProvider headerProvider);

  public abstract void setCached(boolean cached);

  public abstract void invalidateCache();

  public abstract void setAgentInterceptor(KctAgentInterceptor agentInterceptor);
}
