package com.dranolix.mobile.app.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Rappresentazione Gui Wizard.
 */
public interface GuiWizard {

    /**
     * Gli step del wizard.
     */
    List<FragmentWizard> getWizardList();

    /**
     * Gets the view pager.
     *
     * @return the view pager
     */
    ViewPager2 getViewPager();

    /**
     * Gets the previous wizard.
     *
     * @return the previous wizard
     */
    FragmentWizard getPrevious();

    /**
     * Ottieni il fragment next.
     *
     * @return the next fragment
     */
    FragmentWizard getNext();

    /**
     * Number of step fragments in the wizard.
     */
    int count();

    /**
     * Gets the current wizard.
     *
     * @return the current wizard
     */
    FragmentWizard getCurrent();

    /**
     * Gets the wizard indice associato all'asset
     *
     * @return the wizard indice.
     */
    WizardAssetEnum getCurrentAsset();

    /**
     * Ottieni l'indice dello step corrente del wizard.
     *
     * @return the current step
     */
    int getCurrentStep();

    /**
     * Checks for next.
     *
     * @return true, if successful
     */
    boolean hasNext();

    /**
     * Create wizard.
     */
    void create();

    /**
     * Close wizard.
     */
    void close();

    /**
     * Reset wizard.
     */
    void reset();

    /**
     * Returns the step fragment tied to the given wizard asset enum.
     */
    FragmentWizard getStep(WizardAssetEnum assetEnum);
}
