/*
 * Lists the steps of the cylinder search wizard, each tying a fragment asset to a step index from
 * 0 to 6 and to a title property, which is null for every constant here. The WizardAssetEnum
 * getters return these stored values, and getAssetId delegates to the fragment asset.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum SearchCylinderAssetEnum implements WizardAssetEnum {
    SEARCH_PREFFERED_CYLINDER(FragmentAssetEnum.prefferedCylinderSearch, 0, null),
    SEARCH_CYLINDER(FragmentAssetEnum.cylinderSearch, 1, null),
    SEARCH_SERIAL_NUMBER_BY_CYLINDER(FragmentAssetEnum.snByCylinderSearch, 2, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 3, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 4, null),
    /**
     * DECODE reuses the modify-and-cut review asset, so it shares its asset id with
     * MODIFY_AND_CUT_REVIEW and differs only in step.
     */
    DECODE(FragmentAssetEnum.modifyAndCutReview, 5, null),
    CODE(FragmentAssetEnum.codeSearch,6,null);


    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    SearchCylinderAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    @Override
    public String getAssetId() {
        return fragmentAssetEnum.getAssetId();
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum() {
        return fragmentAssetEnum;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public String getTitleProperty() {
        return titleProperty;
    }

    /**
     * Returns true only when the argument is one of these constants; null or a constant of another
     * WizardAssetEnum returns false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        for (SearchCylinderAssetEnum searchCylinderAssetEnum : SearchCylinderAssetEnum.values()) {
            if (searchCylinderAssetEnum.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
    }
}
