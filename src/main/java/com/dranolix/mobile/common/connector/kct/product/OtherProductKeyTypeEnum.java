/*
 * Maps each key-type string as it appears in JSON to its paired stringToTraslate value.
 * getStringToTraslateFromJSON searches the constants from getOtherProductType in declaration order
 * and falls back to the input.
 */
package com.dranolix.mobile.common.connector.kct.product;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum OtherProductKeyTypeEnum {
  OMTYPE_FLAT_KEYS("kct.product.type.omtype_flat_keys", "OMType_Flat_keys"),
  OMTYPE_LASER_PINCHED_KEYS("kct.product.type.omtype_laser_pinched_keys", "OMType_Laser_punched_keys"),
  OMTYPE_ONE_DOUBLE_SIDE("kct.product.type.omtype_one_double_sided_keys",
      "OMType_One_double_sided_keys"),
  OMTYPE_SPECIAL_KEYS("kct.product.type.omtype_special_keys", "OMType_Special_keys");


  private String stringToTraslate;

  private String stringToJSON;


  private OtherProductKeyTypeEnum(String stringToTraslate, String stringToJSON) {
    this.stringToTraslate = stringToTraslate;
    this.stringToJSON = stringToJSON;
  }

  public String getStringToTraslate() {
    return stringToTraslate;
  }

  /**
   * This setter and setStringToJSON change a shared enum constant. The new value is seen by every
   * caller, and by later lookups, for the rest of the process.
   */
  public void setStringToTraslate(String stringToTraslate) {
    this.stringToTraslate = stringToTraslate;
  }

  public String getStringToJSON() {
    return stringToJSON;
  }

  public void setStringToJSON(String stringToJSON) {
    this.stringToJSON = stringToJSON;
  }


  /**
   * Builds a new mutable list on each call, so callers may change it without affecting the
   * constants.
   */
  public static List<OtherProductKeyTypeEnum> getOtherProductType() {
    List<OtherProductKeyTypeEnum> otherProductKeyTypeEnum = new ArrayList<>();
    otherProductKeyTypeEnum.add(OMTYPE_FLAT_KEYS);
    otherProductKeyTypeEnum.add(OMTYPE_LASER_PINCHED_KEYS);
    otherProductKeyTypeEnum.add(OMTYPE_ONE_DOUBLE_SIDE);
    otherProductKeyTypeEnum.add(OMTYPE_SPECIAL_KEYS);

    return otherProductKeyTypeEnum;
  }

  /**
   * Matching is exact and case-sensitive, and an unknown string, including null, is returned
   * unchanged. Example: "OMType_Flat_keys" gives "kct.product.type.omtype_flat_keys", while
   * "omtype_flat_keys" comes back as is.
   */
  public static String getStringToTraslateFromJSON(String jsonString) {
    List<OtherProductKeyTypeEnum> list = new ArrayList<>();
    list.addAll(getOtherProductType());
    for ( OtherProductKeyTypeEnum opkte : list ) {
      if ( opkte.getStringToJSON().equals(jsonString) ) {
        return opkte.stringToTraslate;
      }
    }
    return jsonString;
  }

}
