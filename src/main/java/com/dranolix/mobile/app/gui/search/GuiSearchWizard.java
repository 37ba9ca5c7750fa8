/*
 * Extends the general wizard contract for searches: it returns the fragment for a fragment asset
 * step and exposes the wizard search service.
 */
package com.dranolix.mobile.app.gui.search;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.GuiWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

public interface GuiSearchWizard extends GuiWizard {

	FragmentWizard getStep(FragmentAssetEnum fragmentAssetEnum);
	WizardSearchService getWizardSearchService();

}
