/*
 * Lists the card search wizard's assets. Each one ties a fragment asset and a step number to an
 * optional title property. The wizard moves between pages by these step numbers, and getAssetId
 * passes the call on to the fragment asset.
 */
package com.dranolix.mobile.app.gui.search.card.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

/**
 * Enumeration for assets of the card search wizard
 */
public enum SearchCardAssetEnum implements WizardAssetEnum {

    /**
     * Step numbers run from 0 to 4 with no gaps. SEARCH_CARD is step 0, so it has no previous
     * page.
     */
    SEARCH_CARD(FragmentAssetEnum.cardSearch,  0, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 1, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel,2,null),
    /**
     * DECODE reuses the review fragment asset, but under its own step number 3.
     */
    DECODE(FragmentAssetEnum.modifyAndCutReview,3,null),
    CODE(FragmentAssetEnum.codeSearch, 4, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    /**
     * Null for every constant defined here.
     */
    private final String titleProperty;

    SearchCardAssetEnum(FragmentAssetEnum fragmentAssetEnum,int step, String titleProperty) {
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
     * Returns true only when the argument is one of this enum's constants. Enum equals compares
     * identity, so null or a constant of another enum gives false.
     */
    public static boolean isSearchAsset(WizardAssetEnum asset) {
        SearchCardAssetEnum list[] = SearchCardAssetEnum.values();
        for (SearchCardAssetEnum searchCardAssetEnum : list) {
            if (searchCardAssetEnum.equals(asset)) {
                return true;
            }
        }
        return false;
    }
}
