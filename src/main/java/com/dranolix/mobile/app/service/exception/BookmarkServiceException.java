/*
 * Declares the bookmark service's exception type. It extends KdtException and offers four shared
 * instances, each with a message and a translation key. The overridden setters call the
 * KdtException versions and return the bookmark type itself, so callers can chain details onto a
 * constant without casting.
 */
package com.dranolix.mobile.app.service.exception;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.exception.KdtException;

public class BookmarkServiceException extends KdtException {
  private static final long serialVersionUID = 1L;

  /**
   * These static instances are built once at class load and shared by every thrower.
   */
  public static final BookmarkServiceException addBookmarkBeanError =
      new BookmarkServiceException("Add Bookmark error", "exception.app.services.addBookmarkError");

  public static final BookmarkServiceException getBookmarkBeanError =
      new BookmarkServiceException("Get Bookmark error", "exception.app.services.getBookmarkError");

  public static final BookmarkServiceException loadBookmarkBeanNotLicencedError = new BookmarkServiceException("Load Bookmark not licenced",
      "exception.app.services.loadBookmarkNotLicencedError");

  public static final BookmarkServiceException loadBookmarkBeanNotImplementedError = new BookmarkServiceException("Load Bookmark not licenced",
        "exception.app.services.loadBookmarkNotImplementedError");

  // Constructor
  protected BookmarkServiceException(String message, String translationId) {
    // Passes the message and translation key straight to KdtException; the protected constructor
    // keeps creation within the package and subclasses.
    super(message, translationId);
  }
  
  /**
   * Returning this keeps the chain typed as BookmarkServiceException; a change made through it
   * stays on the shared constant it was called on.
   */
  public BookmarkServiceException setKdtReturn(KDTReturn kdtReturn) {
    super.setKdtReturn(kdtReturn);
    return this;
  }

  public BookmarkServiceException setExceptionDetails(String exceptionDetails) {
    super.setExceptionDetails(exceptionDetails);
    return this;
  }

  public BookmarkServiceException setParent(KdtException e) {
    super.setParent(e);
    return this;
  }

  public BookmarkServiceException setProperty(String property) {
    super.setProperty(property);
    return this;
  }
  
}
