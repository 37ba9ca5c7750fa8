/*
 * Lists the vehicle wizard's assets with their fragment type and step number; the wizard uses the
 * step number to look up step fragments. Step numbers for the review, panel, decode and code
 * entries depend on orientation. These ternaries are evaluated once, when the enum class is
 * initialized, so a later rotation does not change them. All title properties are null.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.util.display.DisplayUtil;

/**
 * Asset del wizard di ricerca per veicolo
 */
public enum SearchVehicleAssetEnum implements WizardAssetEnum {

    SEARCH_BRAND_PREFERED(FragmentAssetEnum.prefferedBrandSearch, 0, null),
    SEARCH_BRAND(FragmentAssetEnum.brandSearch, 1, null),
    SEARCH_MODEL(FragmentAssetEnum.modelSearch, 2, null),
    SEARCH_SERIES_YEAR(FragmentAssetEnum.seriesYearSearch, 3, null),

    // Quando è in landscape viene mostrato un unico fragment per gestire brand/model/year
    SEARCH_BRAND_MODEL_YEAR(FragmentAssetEnum.brandSearch, 1, null), // lo step è a 1 in quanto si trova dopo SEARCH_BRAND_PREFERED

    /**
     * Landscape replaces steps 1 to 3 with the single step 1 entry, so later entries shift down by
     * two: review is 2 instead of 4 and the panel is 3 instead of 5.
     */
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, DisplayUtil.isLandscape(MainContext.getInstance().getContext()) ? 2 : 4, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, DisplayUtil.isLandscape(MainContext.getInstance().getContext()) ? 3 : 5, null),

    DECODE(FragmentAssetEnum.modifyAndCutReview, DisplayUtil.isLandscape(MainContext.getInstance().getContext()) ? 4 : 6, null),
    CODE(FragmentAssetEnum.codeSearch, DisplayUtil.isLandscape(MainContext.getInstance().getContext()) ? 5 : 7, null);


    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    SearchVehicleAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    /**
     * Compares each entry by equality, so the result is true only for instances of this enum.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum) {
        for (SearchVehicleAssetEnum e : SearchVehicleAssetEnum.values()) {
            if (e.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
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

}
