package com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.app.gui.common.FragmentWizard;

import java.util.List;

public class WizardPageAdapter extends WizardSectionPagerAdapter{

    /**
     * The pages are managed by the host activity's fragment manager and lifecycle.
     */
    public WizardPageAdapter(FragmentActivity fragmentActivity, List<FragmentWizard> sectionList) {
        super(fragmentActivity, sectionList);
    }

}
