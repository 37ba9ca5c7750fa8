/*
 * Defines the archive service's error type as a KdtException subclass with four shared, ready-made
 * instances, each pairing an English message with a translation key. Callers pick a constant and
 * decorate it through the setters, which delegate to KdtException and return the same object, so
 * calls can be chained right before a throw.
 */
package com.dranolix.mobile.app.service.exception;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.exception.KdtException;

public class ArchiveServiceException extends KdtException {
  private static final long serialVersionUID = 1L;

  /**
   * These constants are created once when the class loads and are reused by every caller.
   */
  public static final ArchiveServiceException addArchiveBeanError =
      new ArchiveServiceException("Add archive error", "exception.app.services.addArchiveBeanError");

  public static final ArchiveServiceException getArchiveBeanError =
      new ArchiveServiceException("Get archive error", "exception.app.services.getArchiveBeanError");

  public static final ArchiveServiceException loadArchiveBeanNotLicencedError = new ArchiveServiceException("Load archive not licenced",
      "exception.app.services.loadArchiveNotLicencedError");

  public static final ArchiveServiceException loadArchiveBeanNotImplementedError = new ArchiveServiceException("Load archive not licenced",
        "exception.app.services.loadArchiveNotImplementedError");

  // Constructor
  protected ArchiveServiceException(String message, String translationId) {
    // Message and translation key go to KdtException unchanged. Because the constructor is
    // protected, new instances can only come from this package or subclasses.
    super(message, translationId);
  }
  
  /**
   * Each setter returns this instance rather than a copy, so a value set on a shared constant
   * stays on it for later throws.
   */
  public ArchiveServiceException setKdtReturn(KDTReturn kdtReturn) {
    super.setKdtReturn(kdtReturn);
    return this;
  }

  public ArchiveServiceException setExceptionDetails(String exceptionDetails) {
    super.setExceptionDetails(exceptionDetails);
    return this;
  }

  public ArchiveServiceException setParent(KdtException e) {
    super.setParent(e);
    return this;
  }

  public ArchiveServiceException setProperty(String property) {
    super.setProperty(property);
    return this;
  }
  
}
