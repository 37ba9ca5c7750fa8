/*
 * Lists the three code search wizard steps. Each step is tied to a fragment asset and a zero-based
 * step number, and the wizard uses these numbers to move forward and back; none of the steps has a
 * title property.
 */
package com.dranolix.mobile.app.gui.search.code.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum SearchCodeAssetEnum implements WizardAssetEnum {
    SEARCH_CODE(FragmentAssetEnum.codeSearch, 0, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 1, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 2, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    /**
     * Step numbers run in sequence from 0 because the wizard finds neighbouring steps by adding or
     * subtracting one.
     */
    private final int step;
    private final String titleProperty;

    SearchCodeAssetEnum(final FragmentAssetEnum fragmentAssetEnum, final int step,
                        final String titleProperty) {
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
     * Compares by enum identity across all values, so an asset from another enum, or null, yields
     * false.
     */
    public static boolean isSearchAsset(WizardAssetEnum s) {
        for (SearchCodeAssetEnum a : SearchCodeAssetEnum.values()) {
            if (a.equals(s))
                return true;
        }
        return false;
    }


}
