/*
 * Abstract base for search wizards shown in a ViewPager2. It keeps the cancel listener for
 * subclasses and resolves the wizard search service from the current machine context on each call.
 * It also hides the soft keyboard through the main activity. A step is found for a fragment asset
 * in two stages: the asset is first matched to a wizard asset among getWizardAssets(), and the
 * subclass then supplies the fragment for that wizard asset.
 */
package com.dranolix.mobile.app.gui.search;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.GuiWizardCommon;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

/**
 * classe base che implementa il wizard
 *
 */
public abstract class GuiSearchWizardBase extends GuiWizardCommon implements GuiSearchWizard {

	private OnCancelPressedListener onCancelPressedListener;


	public GuiSearchWizardBase(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
		super(viewPager);
		this.onCancelPressedListener = onCancelPressedListener;
	}

	protected OnCancelPressedListener getOnCancelPressedListener(){
		return onCancelPressedListener;
	}

	@Override
	public WizardSearchService getWizardSearchService() {
		return getMainContext().getCurrentMachineContext().getServices().getWizardSearchService();
	}

	protected void closeSoftKeyboard(){
		getMainContext().getMainActivity().closeSoftKeyboard();

	}

	@Override
	public FragmentWizard getStep(FragmentAssetEnum fragmentAssetEnum){
		WizardAssetEnum wizardAssetEnum = getStep(getWizardAssets(), fragmentAssetEnum);
		return getStep(wizardAssetEnum);
	}

	@Override
	public abstract FragmentWizard getStep(WizardAssetEnum wizardAssetEnum);

}
