/*
 * Bundles the outcome of a key-data request. The result code, key identifier and cut data are all
 * given at construction, and image data can be attached afterwards through a setter. Because the
 * class is Serializable, every non-transient field value must also be serializable when an
 * instance is written out.
 */
package com.dranolix.ws.cad.svc;

import com.dranolix.sdkw.SdkwKeyCutData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwReturnType;

import java.io.Serializable;

public class KeyDataReturn implements Serializable {
    private final SdkwReturnType returnType;
    private final SdkwKeyData.SdkwKeyDataKey keyDataKey;
    /**
     * Stays null until setImageData is called, because the constructor never sets it.
     */
    private SdkwKeyImageData  imageData;
    private SdkwKeyCutData keyCutData;

    public KeyDataReturn(SdkwReturnType returnType, SdkwKeyData.SdkwKeyDataKey keyDataKey, SdkwKeyCutData keyCutData) {
        this.returnType = returnType;
        this.keyDataKey = keyDataKey;
        this.keyCutData = keyCutData;
    }

    public SdkwReturnType getReturnType() {
        return returnType;
    }

    public SdkwKeyData.SdkwKeyDataKey getKeyDataKey() {
        return keyDataKey;
    }

    public SdkwKeyImageData getImageData() {
        return imageData;
    }

    public SdkwKeyCutData getKeyCutData() {
        return keyCutData;
    }

    public void setImageData(SdkwKeyImageData imageData) {
        this.imageData = imageData;
    }
}
