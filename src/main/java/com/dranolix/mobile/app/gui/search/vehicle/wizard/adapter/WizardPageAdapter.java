package com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.app.gui.common.FragmentWizard;

import java.util.List;

public class WizardPageAdapter extends WizardSectionPagerAdapter{

    /**
     * The parameter named childFragmentManager is the host activity; the pages are managed by that
     * activity's fragment manager and lifecycle.
     */
    public WizardPageAdapter(FragmentActivity childFragmentManager, List<FragmentWizard> sectionList) {
        super(childFragmentManager, sectionList);
    }

}
