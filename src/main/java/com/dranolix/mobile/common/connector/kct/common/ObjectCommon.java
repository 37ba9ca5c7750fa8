/*
 * Builds translation keys and image file names from the category and code that each subclass
 * supplies.
 */
package com.dranolix.mobile.common.connector.kct.common;

public abstract class ObjectCommon
{
  private static final String KCT_TRANSLATION_PROPERTY_PREFIX = "kct.";

  public String getTranslationProperty() {
    // The code is lowercased and its hyphens become underscores, so category "tool" with code
    // "AB-1" gives "kct.tool.ab_1".
    return "kct." + getCategory() + "." + getCode().toLowerCase().replaceAll("-", "_");
  }

  public abstract String getCode();

  protected abstract String getCategory();

  public String getImageFileName() {
    return getCategory().replaceAll("\\.", "_") + "_" + getCode();
  }
}
