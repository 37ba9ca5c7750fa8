/*
 * Holds one key blank as the data service sends it: an id, naming and manufacturer text, file
 * names, and the image data when it was asked for. Every field starts null and stays null when the
 * answer lacks it; the class declares no setters, so its values come only from whatever fills the
 * fields directly.
 */
package com.dranolix.ws.data.client.swagger.model;

/**
 * Key blank, with its images when they were asked for.
 * Key data web service model: read from the service's JSON by field name.
 */
public class KeyBlankDTO {

  private Integer id = null;
  private String blankImageFile = null;
  private String coinArea = null;
  private String keyApplicationId = null;
  private String keyBlankImageFile = null;
  private String keyBlankManufacturer = null;
  private String keyBlankName = null;
  private String profileImageFile = null;
  /**
   * Null when the answer carried no image, as when images were not requested; the same holds for
   * profileImage below.
   */
  private String keyBlankImage = null;
  private String profileImage = null;

  /**
   * Integer, not int: unboxing a missing id to int throws NullPointerException.
   */
  public Integer getId() {
    return id;
  }

  public String getBlankImageFile() {
    return blankImageFile;
  }

  public String getCoinArea() {
    return coinArea;
  }

  public String getKeyApplicationId() {
    return keyApplicationId;
  }

  public String getKeyBlankImageFile() {
    return keyBlankImageFile;
  }

  public String getKeyBlankManufacturer() {
    return keyBlankManufacturer;
  }

  public String getKeyBlankName() {
    return keyBlankName;
  }

  public String getProfileImageFile() {
    return profileImageFile;
  }

  public String getKeyBlankImage() {
    return keyBlankImage;
  }

  public String getProfileImage() {
    return profileImage;
  }
}
