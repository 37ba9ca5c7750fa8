package com.dranolix.mobile.app.data.key;

import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.sdkw.SdkwKeyCutData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.util.List;

/**
 * Wraps the key data returned by the service. Bittings are strings with one group of depth symbols
 * per axis, one symbol per space, and axes are separated by ';'. Subclasses change the per-axis
 * layout for special key types, so callers should always go through setBittings and getBittings
 * rather than the data card.
 */
public interface KeyData extends Auditable {

    /**
     * get current KeyDataKey inner object
     *
     * @return the current KeyDataKey
     */
    SdkwKeyData.SdkwKeyDataKey getKeyDataKey();

    /**
     * get key cut data inner object
     *
     * @return key cut data
     */
    SdkwKeyCutData getKeyCutData();

    /**
     * get available material types from SdkwKeyCutData inner
     *
     * @return list of material types
     */
    List<MaterialType> getAvailableMaterials();

    /**
     * get default material
     *
     * @return material type
     */
    MaterialType getDefaultMaterial();

    /**
     * set the bittings on the current KeyDataKey
     *
     * @param bittings bittings to apply
     */
    void setBittings(String bittings);

    /**
     * get bittings from the current KeyDataKey
     *
     * @return bittings
     */
    String getBittings();

    /**
     * Adapt bittings to code search format
     * @param bittings input bittings
     * @return bittings for search
     */
    String getBittingsForCodeSearch(String bittings);

    /**
     * get SdkwKeyImageData object
     *
     * @return SdkwKeyImageData
     */
    SdkwKeyImageData getImageData();

    /**
     * set SdkwKeyImageData object
     *
     * @param imageData SdkwKeyImageData object to set
     */
    void setImageData(SdkwKeyImageData imageData);

    /**
     * check if current space is selectable
     *
     * @param axisIndex  current axis index
     * @param spaceIndex Current space index
     * @return true if space is selectable
     */
    boolean isConstainedCurrentSpace(final int axisIndex, final int spaceIndex);

    /**
     * check if current space is selectable
     *
     * @param selectedAxis  selected axis
     * @param selectedSpace selected space
     * @return true if space is selectable
     */
    boolean isConstainedCurrentSpace(final String selectedAxis, final String selectedSpace);

}
