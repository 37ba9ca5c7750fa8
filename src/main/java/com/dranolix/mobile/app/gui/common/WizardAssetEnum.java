/*
 * Extends the asset enum contract with a step number, a title property string and an associated
 * FragmentAssetEnum.
 */
package com.dranolix.mobile.app.gui.common;

import com.dranolix.mobile.app.asset.AssetEnum;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;

public interface WizardAssetEnum extends AssetEnum {
     int getStep();
     String getTitleProperty();
     FragmentAssetEnum getFragmentAssetEnum();


}
