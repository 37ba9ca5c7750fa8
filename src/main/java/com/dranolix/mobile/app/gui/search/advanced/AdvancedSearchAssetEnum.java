/*
 * Lists the six screens of the advanced-search wizard. Each constant ties a fragment asset to a
 * step index from 0 to 5, so wizard code can read a screen's asset id, fragment, step and title
 * through the WizardAssetEnum interface. Every constant passes a null title property.
 */
package com.dranolix.mobile.app.gui.search.advanced;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum AdvancedSearchAssetEnum implements WizardAssetEnum {
    SEARCH_FILTER_MENU(FragmentAssetEnum.advencedSearch, 0, null),
    SEARCH_SERIAL_NUMBER(FragmentAssetEnum.serialNumberSearch, 1, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 2, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 3, null),
    /**
     * Reuses the fragment asset of MODIFY_AND_CUT_REVIEW with a different step, so the two report
     * the same asset id and differ only by step.
     */
    DECODE(FragmentAssetEnum.modifyAndCutReview, 4, null),
	CODE(FragmentAssetEnum.codeSearch, 5, null);

    private final FragmentAssetEnum fragmentAssetEnum;

    private final int step;

    private final String titleProperty;

    private AdvancedSearchAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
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
     * Uses equals against each constant, so only a constant of this enum returns true, and a null
     * argument returns false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        for(AdvancedSearchAssetEnum asae : AdvancedSearchAssetEnum.values()) {
            if(asae.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
    }

}
