package com.dranolix.ws.data.client.swagger.model;

import java.util.List;

/**
 * Licensed series and card instances.
 * Key data web service model: read from the service's JSON by field name.
 */
public class ValuesDTO {

  private List<ValueDTO> seriesId = null;
  private List<ValueDTO> cardInstanceId = null;

  public List<ValueDTO> getSeriesId() {
    return seriesId;
  }

  public List<ValueDTO> getCardInstanceId() {
    return cardInstanceId;
  }
}
