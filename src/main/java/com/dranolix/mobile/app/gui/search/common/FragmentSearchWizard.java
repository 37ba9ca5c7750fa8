package com.dranolix.mobile.app.gui.search.common;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

public abstract class FragmentSearchWizard extends FragmentWizard{

    private GuiSearchWizard guiSearchWizard;

    /**
     * Android recreates fragments through a public no-argument constructor. Built this way,
     * guiSearchWizard stays null; getWizardSearchService then gives the current machine's service.
     */
    public FragmentSearchWizard() {
    }

    public FragmentSearchWizard(WizardAssetEnum wizardAssetEnum, GuiSearchWizard guiSearchWizard,
                                OnCancelPressedListener onCancelPressedListener) {
        // The asset id and title property both come from the same enum value.
        super(wizardAssetEnum, wizardAssetEnum.getAssetId(),
                false, false, wizardAssetEnum.getTitleProperty(), onCancelPressedListener);
        this.guiSearchWizard = guiSearchWizard;
    }

    public GuiSearchWizard getGuiSearchWizard() {
        return guiSearchWizard;
    }

    public WizardSearchService getWizardSearchService() {
        // The wizard's service is the current machine's one, which a fragment without its wizard reads directly.
        return guiSearchWizard != null ? guiSearchWizard.getWizardSearchService()
                : MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
    }
}
