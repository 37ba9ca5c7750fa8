/*
 * Declares lookups of utility URLs through a UtilUrlsFilter, returning either a list or one entry.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;

import java.util.List;

public abstract interface UtilUrlsContext
  extends KctContext
{
  public abstract List<UtilUrl> getUtilUrls(UtilUrlsFilter filter)
    throws KctException;

  /**
   * Returns a single UtilUrl for the same filter type that the list lookup takes.
   */
  public abstract UtilUrl getUtilUrl(UtilUrlsFilter filter)
    throws KctException;
}
