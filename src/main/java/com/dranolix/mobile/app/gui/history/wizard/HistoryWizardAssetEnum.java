/*
 * Lists the four assets of the history wizard, each tying a fragment asset to a step number, and
 * lets callers test whether a wizard asset belongs to this enum. Step numbers run from 0 to 3
 * without gaps, and no asset has a title property.
 */
package com.dranolix.mobile.app.gui.history.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

/**
 * rappresenta gli asset coinvolti in questo wizard
 */
public enum HistoryWizardAssetEnum implements WizardAssetEnum {

    HISTORY_LIST(FragmentAssetEnum.history, 0, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 1, null),
    DECODE(FragmentAssetEnum.modifyAndCutReview, 2, null),
    CODE(FragmentAssetEnum.codeSearch, 3, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    /**
     * The ordinal number of this WizardAssetEnum in the configuration of the Wizard.
     * Go to next and previous works according to that ordinal
     */
    private final int step;
    private final String titleProperty;

    HistoryWizardAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    /**
     * The id comes from the wrapped fragment asset.
     */
    public String getAssetId() {
        return fragmentAssetEnum.getAssetId();
    }

    public FragmentAssetEnum getFragmentAssetEnum() {
        return fragmentAssetEnum;
    }

    public int getStep() {
        return step;
    }

    public String getTitleProperty() {
        return titleProperty;
    }

    /**
     * The argument is cast to this enum before comparing, so an asset of another WizardAssetEnum
     * type throws ClassCastException; null gets past the cast and yields false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        HistoryWizardAssetEnum[] values = HistoryWizardAssetEnum.values();
        for (HistoryWizardAssetEnum v : values) {
            if (v.equals((HistoryWizardAssetEnum) wizardAssetEnum))
                return true;
        }
        return false;
    }
}
