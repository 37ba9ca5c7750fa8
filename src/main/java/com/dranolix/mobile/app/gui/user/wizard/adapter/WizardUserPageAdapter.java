/*
 * Binds the user wizard's FragmentWizard sections to a pager by handing the activity and section
 * list unchanged to WizardSectionPagerAdapter.
 */
package com.dranolix.mobile.app.gui.user.wizard.adapter;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.WizardSectionPagerAdapter;

import java.util.List;

public class WizardUserPageAdapter extends WizardSectionPagerAdapter {
    public WizardUserPageAdapter(FragmentActivity fragmentActivity, List<FragmentWizard> sectionsList) {
        super(fragmentActivity, sectionsList);
    }
}
