/*
 * Abstract base tying ProductService to ServiceBase: it gives the lifecycle, cache and debug
 * methods empty or constant bodies and a fixed log tag, leaving subclasses to implement only the
 * product registration queries.
 */
package com.dranolix.mobile.app.service.product.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.product.ProductService;

public abstract class ProductBaseService extends ServiceBase implements ProductService {

  /**
   * Fixed tag handed to the base class through getTAG.
   */
  private static final String TAG = "ProductService";

  protected ProductBaseService(MainContext mainContext, boolean debugMode) {
    super(mainContext, debugMode);
  }

  @Override
  public void deleteSavedData() {
  }

  @Override
  public void init(boolean force) {
  }

  @Override
  public ServiceType getServiceType() {
    return null;
  }

  @Override
  protected String getTAG() {
    return TAG;
  }

  @Override
  public void invalidateCache() {
  }

  @Override
  public boolean isDebugMode() {
    return false;
  }

  @Override
  public void setDebugMode(boolean debugMode) {
  }
}
