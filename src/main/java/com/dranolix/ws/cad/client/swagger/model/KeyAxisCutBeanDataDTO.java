package com.dranolix.ws.cad.client.swagger.model;

/**
 * Jaw, side, stop and tool used to cut one axis.
 * CAD web service model: read from the service's JSON by field name.
 */
public class KeyAxisCutBeanDataDTO {

  private Integer id = null;
  private String jawCode = null;
  private String jawSideCode = null;
  private String sideStopCode = null;
  private String toolCode = null;
  private String availableMaterials = null;

  public Integer getId() {
    return id;
  }

  public String getJawCode() {
    return jawCode;
  }

  public String getJawSideCode() {
    return jawSideCode;
  }

  public String getSideStopCode() {
    return sideStopCode;
  }

  public String getToolCode() {
    return toolCode;
  }

  public String getAvailableMaterials() {
    return availableMaterials;
  }
}
