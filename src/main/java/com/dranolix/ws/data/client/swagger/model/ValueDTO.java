package com.dranolix.ws.data.client.swagger.model;

/**
 * Licensed value (series or card instance id) with its licence.
 * Key data web service model: read from the service's JSON by field name.
 */
public class ValueDTO {

  private Integer id = null;
  private ValueTypeDTO valueType = null;

  public Integer getId() {
    return id;
  }

  public ValueTypeDTO getValueType() {
    return valueType;
  }
}
