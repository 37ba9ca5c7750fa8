package com.dranolix.mobile.app.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.asset.Asset;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;

/**
 * Fragment base per i fragment a tab.
 */
public abstract class FragmentTabCommon extends FragmentCommon implements Asset {

    /**
     * Instantiates a new Fragment tab.
     *
     * @param name           the name
     * @param logo           True se il fragment ha il logo, false altrimenti
     * @param insertOnStack  True se il fragment può essere rimosso dalla back stack, false
     */
    public FragmentTabCommon(String name, boolean logo, boolean insertOnStack) {
        // The three-argument base constructor sets no portrait or landscape position for tab
        // fragments.
        super(name, logo, insertOnStack);
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum() {
        return FragmentAssetEnum.getAssetEnumById(this.getAssetId());
    }

    /**
     * Hands the tab fragment the pager it lives in.
     */
    public abstract void setViewPager(ViewPager2 pager);


}
