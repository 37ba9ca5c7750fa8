/*
 * Lists the three pages of the bookmarks wizard in order, pairing each with its fragment asset and
 * with the step number that the wizard uses as its page position.
 */
package com.dranolix.mobile.app.gui.bookmarks.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

public enum BookmarksWizardAssetEnum implements WizardAssetEnum {

    /**
     * Steps 0, 1 and 2 follow the declaration order, so each step equals its ordinal; none of
     * these pages has a title property.
     */
    BOOKMARKS_LIST(FragmentAssetEnum.bookmarks, 0, null),
    MODIFY_AND_CUT_REVIEW(FragmentAssetEnum.modifyAndCutReview, 1, null),
    DIRECT_PANEL(FragmentAssetEnum.directPanel, 2, null),
    ;

    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;


    BookmarksWizardAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    @Override
    public String getAssetId() {
        return fragmentAssetEnum.getAssetId();
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum(){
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
     * True when the argument is one of these constants; the cast means the argument must be this
     * enum type or null, and null gives false.
     */
    public static boolean isSearchAsset(WizardAssetEnum wizardAssetEnum){
        BookmarksWizardAssetEnum[] bwaes = BookmarksWizardAssetEnum.values();
        for (BookmarksWizardAssetEnum bwae: bwaes)
            if(bwae.equals((BookmarksWizardAssetEnum) wizardAssetEnum)) return true;
        return false;
    }

}
