/*
 * Exception type for machine service loading, extending KdtException with one shared instance.
 * Unlike the other service exceptions, it has no setKdtReturn override, only chainable setters for
 * details, parent and property.
 */
package com.dranolix.mobile.app.service.exception;

import com.dranolix.mobile.app.exception.KdtException;

public class MachineServicesException extends KdtException {
  private static final long serialVersionUID = 1L;

  /**
   * Single instance shared by every caller; setting details on it changes that one object.
   */
  public static final MachineServicesException loadServicesError =
      new MachineServicesException("Load services error", "exception.app.machineServicesLoadError");

  // Constructor
  protected MachineServicesException(String message, String translationId) {
    super(message, translationId);
  }

  /**
   * Delegates to KdtException and returns this object, so calls can be chained.
   */
  public MachineServicesException setExceptionDetails(String exceptionDetails) {
    super.setExceptionDetails(exceptionDetails);
    return this;
  }

  public MachineServicesException setParent(KdtException e) {
    super.setParent(e);
    return this;
  }

  public MachineServicesException setProperty(String property) {
    super.setProperty(property);
    return this;
  }

}
