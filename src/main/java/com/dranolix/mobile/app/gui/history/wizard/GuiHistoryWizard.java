/*
 * Declares what a history wizard adds to a search wizard: access to the key history service, the
 * history entry the user picked, and a jump to the step of a given asset.
 */
package com.dranolix.mobile.app.gui.history.wizard;

import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

public interface GuiHistoryWizard extends GuiSearchWizard {

    KeyHistoryService getHistoryService();
    void setSelectedHistory(KeyHistoryBean keyHistoryBean);
    KeyHistoryBean getSelectedHistory();
    FragmentWizard getStep(WizardAssetEnum wizardAssetEnum);
}
