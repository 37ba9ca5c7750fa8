package com.dranolix.mobile.app.gui.common;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Adds nothing to GuiWizardCommon. Subclasses supply the steps.
 */
public abstract class GuiEditWizardBase extends GuiWizardCommon
        implements GuiEditWizard {

    /**
     * Instantiates a new Gui edit wizard base.
     *
     * @param viewPager the view pager.
     */
    public GuiEditWizardBase(ViewPager2 viewPager) {
        super(viewPager);
    }
}
