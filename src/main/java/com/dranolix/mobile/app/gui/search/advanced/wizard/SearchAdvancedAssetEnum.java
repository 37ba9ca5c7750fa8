/*
 * Lists the pages the advanced search wizard can show, each tying a fragment asset to a step
 * number and a title property, which is null for every constant here.
 */
package com.dranolix.mobile.app.gui.search.advanced.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum SearchAdvancedAssetEnum implements WizardAssetEnum {

    // fragmentAssetEnum step titleProperty
    SEARCH_ADVANCED(FragmentAssetEnum.advencedSearch, 0, null),
    SEARCH_SERIAL_NUMBER(FragmentAssetEnum.serialNumberSearch, 1, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 2, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 3, null),
    /**
     * DECODE reuses the modify-and-cut review fragment asset, so getAssetId gives it the same id
     * as MODIFY_AND_CUT_REVIEW even though its step number differs.
     */
    DECODE(FragmentAssetEnum.modifyAndCutReview, 4, null),
    CODE(FragmentAssetEnum.codeSearch,5,null);

    private final FragmentAssetEnum fragmentAssetEnum;
    private final String titleProperty;
    private final int step;

    SearchAdvancedAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    @Override
    public String getAssetId() {
        return this.fragmentAssetEnum.getAssetId();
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
     * Returns true only when the given asset is one of this enum's constants. Assets from other
     * enums, and null, give false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {

        for (SearchAdvancedAssetEnum searchAdvancedAssetEnum : SearchAdvancedAssetEnum.values()) {
            if (searchAdvancedAssetEnum.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
    }
}
