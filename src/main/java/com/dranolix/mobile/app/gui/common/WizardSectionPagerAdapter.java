/*
 * Supplies a ViewPager2 with ready-made wizard step fragments. It keeps the FragmentWizard list
 * from the constructor, returns the element at each position as that page's fragment and uses the
 * list size as the page count.
 */
package com.dranolix.mobile.app.gui.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public abstract class WizardSectionPagerAdapter extends FragmentStateAdapter {

    private List<FragmentWizard> sectionsList;

    public WizardSectionPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<FragmentWizard> sectionsList) {
        super(fragmentActivity);
        this.sectionsList = sectionsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Hands back the stored instance, not a new one. The list must be non-null and position
        // must be below its size.
        return sectionsList.get(position);
    }

    @Override
    public int getItemCount() {
        if(sectionsList!=null){
            return sectionsList.size();
        }else{
            // A null list yields zero pages instead of an exception.
            return 0;
        }

    }
}
