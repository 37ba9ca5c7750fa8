package com.dranolix.ws.data.client.swagger.model;

import java.util.List;

/**
 * Bittings found for a code, with the code's match.
 * Key data web service model: read from the service's JSON by field name.
 */
public class CodeMatchAndBittingsDTO {

  private List<String> bittingsArr = null;
  private CodeMatchDTO match = null;
  private String normalizedCode = null;

  public List<String> getBittingsArr() {
    return bittingsArr;
  }

  public CodeMatchDTO getMatch() {
    return match;
  }

  public String getNormalizedCode() {
    return normalizedCode;
  }
}
