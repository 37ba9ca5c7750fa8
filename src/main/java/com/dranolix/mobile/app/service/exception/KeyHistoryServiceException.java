/*
 * Provides the key history service's exception type on top of KdtException. It has four shared
 * instances, each tying an English message to a translation key. Its setters forward to
 * KdtException and hand back the same object with its own type, so several details can be set in
 * one chained expression before it is thrown.
 */
package com.dranolix.mobile.app.service.exception;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.exception.KdtException;

public class KeyHistoryServiceException extends KdtException {
  private static final long serialVersionUID = 1L;

  /**
   * The instances are made once per class load and shared, so every caller throws the same object.
   */
  public static final KeyHistoryServiceException addKeyHistoryBeanError =
      new KeyHistoryServiceException("Add KeyHistory error", "exception.app.services.addKeyHistoryError");

  public static final KeyHistoryServiceException getKeyHistoryBeanError =
      new KeyHistoryServiceException("Get KeyHistory error", "exception.app.services.getKeyHistoryError");

  public static final KeyHistoryServiceException loadKeyHistoryBeanNotLicencedError = new KeyHistoryServiceException("Load KeyHistory not licenced",
      "exception.app.services.loadKeyHistoryNotLicencedError");

  public static final KeyHistoryServiceException loadKeyHistoryBeanNotImplementedError = new KeyHistoryServiceException("Load KeyHistory not licenced",
        "exception.app.services.loadKeyHistorykNotImplementedError");

  // Constructor
  protected KeyHistoryServiceException(String message, String translationId) {
    // Stores nothing itself; the message and translation key are handed to KdtException. The
    // protected access means only this package and subclasses can create new instances.
    super(message, translationId);
  }
  
  /**
   * Mutates and returns this object, not a new exception, so details set on a constant remain for
   * the next caller that throws it.
   */
  public KeyHistoryServiceException setKdtReturn(KDTReturn kdtReturn) {
    super.setKdtReturn(kdtReturn);
    return this;
  }

  public KeyHistoryServiceException setExceptionDetails(String exceptionDetails) {
    super.setExceptionDetails(exceptionDetails);
    return this;
  }

  public KeyHistoryServiceException setParent(KdtException e) {
    super.setParent(e);
    return this;
  }

  public KeyHistoryServiceException setProperty(String property) {
    super.setProperty(property);
    return this;
  }
  
}
