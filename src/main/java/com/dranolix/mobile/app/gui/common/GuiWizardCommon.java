/*
 * Base wizard that holds the ordered list of step fragments and the current step's asset, and
 * finds its position through that asset's step number. create() must run first: it allocates the
 * list, then calls createSpecific, where subclasses add steps with addWizardStep. Until then,
 * count, hasNext and addWizardStep work on a null list. The current asset must also be set through
 * setCurrAsset before getCurrentStep, getCurrent or hasNext, since they read its step.
 */
package com.dranolix.mobile.app.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.MainServices;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class GuiWizardCommon.
 */
public abstract class GuiWizardCommon implements GuiWizard {

    /**
     * Assets indicizzati.
     */
    private List<FragmentWizard> wizardList;

    /**
     * Wizard asset.
     */
    private WizardAssetEnum currAsset;

    private ViewPager2 viewPager;

    /**
     * Instantiates a new Gui wizard common.
     *
     * @param viewPager the view pager.
     */
    public GuiWizardCommon(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<FragmentWizard> getWizardList() {
        return this.wizardList;
    }

    public WizardAssetEnum getCurrentAsset() {
        return currAsset;
    }

    protected void setCurrAsset(WizardAssetEnum asset) {
        this.currAsset = asset;
    }

    /**
     * Gets the wizard assets.
     *
     * @return the wizard assets
     */
    protected abstract WizardAssetEnum[] getWizardAssets();

    protected void addWizardStep(FragmentWizard fragment) {
        this.wizardList.add(fragment);
    }

    /**
     * An out-of-range index, negative or too large, falls back to the last step. For example, with
     * three steps, index 5 returns the step at index 2. An empty list still throws, because size()
     * - 1 is -1.
     */
    protected FragmentWizard getWizardStep(int index) {
        KLog.d(getTAG(), "getNext: " + index);
        FragmentWizard fragment;
        try {
            fragment = this.wizardList.get(index);
        } catch (IndexOutOfBoundsException aioob) {
            fragment = this.wizardList.get(this.wizardList.size() - 1);
        }
        return fragment;
    }

    protected MainContext getMainContext() {
        return MainContext.getInstance();
    }

    protected MainServices getMainServices() {
        return this.getMainContext().getMainServices();
    }

    protected MainKDTActivity getMainActivity() {
        return this.getMainContext().getMainActivity();
    }

    protected MachineContext getMachineContext() {
        return this.getMainContext().getCurrentMachineContext();
    }

    protected abstract String getTAG();

    @Override
    public void create() {

        KLog.d(getTAG(), "create");

        this.wizardList = new ArrayList<FragmentWizard>();

        this.createSpecific();
    }

    protected abstract void createSpecific();

    @Override
    public abstract void reset();

    @Override
    public FragmentWizard getCurrent() {
        List<FragmentWizard> wizList = this.getWizardList();
        // Returns null for a null or empty list or a negative step. A step at or beyond the list
        // size is not guarded and still throws.
        if (wizList != null && wizList.size() > 0 && getCurrentStep() >= 0) {
            return wizList.get(getCurrentStep());
        } else {
            return null;
        }
    }

    public int getCurrentStep() {
        return currAsset.getStep();
    }

    @Override
    public boolean hasNext() {
        int index = this.getCurrentStep();
        // True only while the current step is below the last index: with count 3, steps 0 and 1
        // give true and step 2 gives false.
        return index < this.count() - 1 ? true : false;
    }

    @Override
    public int count() {
        return wizardList.size();
    }

    @Override
    public void close() {
        KLog.d(getTAG(), "close");
        this.closeSpecific();
    }

    protected abstract void closeSpecific();

    /**
     * Linear search that returns the first asset whose fragment enum matches, or null when none
     * does.
     */
    protected WizardAssetEnum getStep(WizardAssetEnum[] assets, FragmentAssetEnum fragEnum) {
        for (WizardAssetEnum step : assets) {
            if (step.getFragmentAssetEnum() == fragEnum) {
                return step;
            }
        }
        return null;
    }

}
