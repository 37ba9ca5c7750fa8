package com.dranolix.ws.cad.client.swagger.model;

import com.dranolix.ws.cad.svc.SdkwKeyImageData;

/**
 * Answer of the CAD service: return type, key data, cut data and image.
 * CAD web service model: read from the service's JSON by field name.
 */
public class KeyDataReturnDTO {

  private String returnType = null;
  private KeyDTO keyData = null;
  private KeyCutDataDTO keyCutData = null;
  private SdkwKeyImageData imageData = null;

  public String getReturnType() {
    return returnType;
  }

  public KeyDTO getKeyData() {
    return keyData;
  }

  public KeyCutDataDTO getKeyCutData() {
    return keyCutData;
  }

  public SdkwKeyImageData getImageData() {
    return imageData;
  }
}
