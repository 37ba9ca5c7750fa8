package com.dranolix.mobile.app.gui.common;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wizard dei fragment per la registrazione delle chiavi sulle carte.
 */
public abstract class GuiRegistrationWizardBase extends GuiWizardCommon
        implements GuiRegistrationWizard {

    /**
     * Instantiates a new Gui registration wizard base.
     *
     * @param viewPager the view pager.
     */
    public GuiRegistrationWizardBase(ViewPager2 viewPager) {
        // Only passes the pager on. Steps, reset and close come from subclasses.
        super(viewPager);
    }

}
