/*
 * Lists the serial number wizard's pages. Each one pairs a fragment asset with the step number the
 * wizard uses to move between pages. Every constant passes null as its title property.
 */
package com.dranolix.mobile.app.gui.search.serial.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum SearchSerialNumberAssetEnum implements WizardAssetEnum {
    SEARCH_SERIAL_NUMBER(FragmentAssetEnum.serialNumberSearch,0, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview,1, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel,2, null),
    /**
     * DECODE reuses the modify-and-cut review fragment asset, but at step 3.
     */
    DECODE(FragmentAssetEnum.modifyAndCutReview,3, null),
    CODE(FragmentAssetEnum.codeSearch,4, null),
    ;

    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    SearchSerialNumberAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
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
     * Compares the given asset with every constant using equals and returns true if any matches; a
     * null or another enum's asset gives false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        boolean flg = false;
        for (SearchSerialNumberAssetEnum wea : SearchSerialNumberAssetEnum.values()) {
           if(wea.equals(wizardAssetEnum)){
               flg = true;
           }
        }

        return flg;
    }
}
