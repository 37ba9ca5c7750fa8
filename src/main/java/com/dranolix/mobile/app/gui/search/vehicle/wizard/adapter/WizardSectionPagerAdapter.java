/*
 * Supplies ViewPager2 with wizard pages taken directly from a fixed list. The page at position n
 * is the list's n-th fragment instance, and the page count is the list size, or zero when no list
 * was given.
 */
package com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dranolix.mobile.app.gui.common.FragmentWizard;

import java.util.List;

/**
 * This Class extends FragmentStateAdapter and it's responsible to manage all Fragments.
 */
public abstract class WizardSectionPagerAdapter extends FragmentStateAdapter {


    private List<FragmentWizard> sectionsList;

    public WizardSectionPagerAdapter(FragmentActivity fm, List<FragmentWizard> sectionsList) {
        super(fm);
        this.sectionsList = sectionsList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new fragment, so a position past
        // the end of the list throws.
        return this.sectionsList.get(position);
    }

    @Override
    public int getItemCount() {
        if (this.sectionsList!= null) {
            return this.sectionsList.size();
        }

        return 0;
    }
}
