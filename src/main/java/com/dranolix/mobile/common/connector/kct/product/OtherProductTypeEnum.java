/*
 * Maps each model-type string as it appears in JSON to its paired stringToTraslate value. The
 * lookup walks the three constants in declaration order and returns the input itself when none
 * matches.
 */
package com.dranolix.mobile.common.connector.kct.product;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum OtherProductTypeEnum {
  OMMODEL_MECHANICAL("kct.user.product.model.ommodel_mechanical", "OMModel_Mechanical"),
  OMMODEL_ELECTRONIC("kct.user.product.model.ommodel_electronic", "OMModel_Electronic"),
  OMMODEL_CLONING_DEVICE("kct.user.product.model.ommodel_cloning_device", "OMModel_Cloning_device");

  private String stringToTraslate;

  private String stringToJSON;

  private OtherProductTypeEnum(String stringToTraslate, String stringToJSON) {
    this.stringToTraslate = stringToTraslate;
    this.stringToJSON = stringToJSON;
  }

  public String getStringToTraslate() {
    return stringToTraslate;
  }

  /**
   * The setters mutate a shared enum constant, so a change is visible to every caller and to later
   * getStringToTraslateFromJSON lookups.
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



  public static List<OtherProductTypeEnum> getOtherProductType() {
    List<OtherProductTypeEnum> otherProductTypeEnum = new ArrayList<>();
    otherProductTypeEnum.add(OMMODEL_MECHANICAL);
    otherProductTypeEnum.add(OMMODEL_ELECTRONIC);
    otherProductTypeEnum.add(OMMODEL_CLONING_DEVICE);

    return otherProductTypeEnum;
  }

  /**
   * Matching is exact and case-sensitive. "OMModel_Electronic" gives
   * "kct.user.product.model.ommodel_electronic", while "OMMODEL_ELECTRONIC" or null is returned
   * unchanged.
   */
  public static String getStringToTraslateFromJSON(String jsonString) {
    List<OtherProductTypeEnum> list = new ArrayList<>();
    list.addAll(getOtherProductType());
    for ( OtherProductTypeEnum opte : list ) {
      if ( opte.getStringToJSON().equals(jsonString) ) {
        return opte.stringToTraslate;
      }
    }
    return jsonString;
  }
}
