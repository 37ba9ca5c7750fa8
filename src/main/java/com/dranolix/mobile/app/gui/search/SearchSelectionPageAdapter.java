/*
 * Pager adapter for the search tabs; it adds nothing to SectionPagerAdapter and passes the
 * activity and the page list straight to it.
 */
package com.dranolix.mobile.app.gui.search;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.app.gui.common.FragmentTabCommon;
import com.dranolix.mobile.app.gui.common.SectionPagerAdapter;

import java.util.List;

public class SearchSelectionPageAdapter extends SectionPagerAdapter {
    public SearchSelectionPageAdapter(FragmentActivity context, List<FragmentTabCommon> sectionsList) {
        super(context, sectionsList);

    }
}
