package com.dranolix.mobile.common.connector.kct.context;

public abstract interface ChatContext
  extends KctContext
{
  /**
   * The returned url carries the user token; closeAction may be null.
   */
  public abstract String getChatUrl(String lang, String closeAction);
}
