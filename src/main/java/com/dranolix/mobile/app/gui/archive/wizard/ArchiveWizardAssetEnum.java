/*
 * Lists the four steps of the archive wizard, each tying a fragment asset to a step number, with
 * no title property set for any of them. The asset id is taken from the wrapped fragment asset,
 * and isSearchAsset tells whether a wizard asset is one of these constants.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum ArchiveWizardAssetEnum implements WizardAssetEnum {
    /**
     * Step numbers run 0 to 3 in declaration order, and the container uses them directly as
     * ViewPager2 page indices.
     */
    GROUP_ARCHIVE(FragmentAssetEnum.groupArchive,0,null),
    SUB_GROUP_ARCHIVE(FragmentAssetEnum.subGroupArchive,1,null),
    ARCHIVE(FragmentAssetEnum.archive,2,null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel,3,null),
    ;


    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    ArchiveWizardAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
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
     * Compares against every constant with equals, so any asset from another enum, or null, gives
     * false.
     */
    public static boolean isSearchAsset (WizardAssetEnum wizardAssetEnum) {
        for (ArchiveWizardAssetEnum awae : ArchiveWizardAssetEnum.values()) {
            if (awae.equals(wizardAssetEnum)) {
                return true;
            }
        }
        return false;
    }
}
