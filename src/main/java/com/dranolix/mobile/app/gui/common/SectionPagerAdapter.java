/*
 * Supplies a ViewPager2 with ready-made tab fragments. The adapter keeps the list passed to its
 * constructor, returns the element at each requested position and reports the list size as the
 * page count.
 */
package com.dranolix.mobile.app.gui.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public abstract class SectionPagerAdapter extends FragmentStateAdapter {
    private List<FragmentTabCommon> sectionsList;

    public SectionPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<FragmentTabCommon> sectionsList) {
        super(fragmentActivity);
        this.sectionsList = sectionsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment instance, not a new one. The list must be non-null and
        // position must be below its size.
        return sectionsList.get(position);
    }

    @Override
    public int getItemCount() {
        if(sectionsList!=null){
            return sectionsList.size();
        }else{
            // A null list gives zero pages rather than failing.
            return 0;
        }
    }
}
