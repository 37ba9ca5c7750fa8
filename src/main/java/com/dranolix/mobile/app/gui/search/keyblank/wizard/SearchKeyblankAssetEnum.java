/*
 * Lists the assets of the key blank search wizard, each tied to a fragment asset and a step number
 * from 0 to 5 that the wizard uses to order and look up its steps. The title property is null for
 * every constant. isSearchAsset tells whether a wizard asset is one of these constants.
 */
package com.dranolix.mobile.app.gui.search.keyblank.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum SearchKeyblankAssetEnum implements WizardAssetEnum {
    SEARCH_KEYBLANK(FragmentAssetEnum.keyBlankSearch, 0, null),
    SEARCH_KEYBLANK_SERIAL_NUMBER(FragmentAssetEnum.keyBlankSerialNumberSearch, 1, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 2, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 3, null),

    //There are no fragments to handle these cases
    DECODE(FragmentAssetEnum.modifyAndCutReview, 4, null),
    CODE(FragmentAssetEnum.codeSearch, 5, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    /**
     * Position the wizard uses to fetch the fragment for an asset and to move one step forward or
     * back.
     */
    private final int step;
    private final String titleProperty;

    private SearchKeyblankAssetEnum(final FragmentAssetEnum fragmentAssetEnum, final int step, final String titleProperty) {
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

    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        // A linear scan with equals, so only constants of this enum match and a null argument
        // returns false.
        for (SearchKeyblankAssetEnum searchKeyblankAssetEnum : SearchKeyblankAssetEnum.values()) {
            if (searchKeyblankAssetEnum.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
    }
}
