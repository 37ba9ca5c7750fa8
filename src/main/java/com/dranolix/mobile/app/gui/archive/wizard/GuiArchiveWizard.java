/*
 * Adds archive-specific state to the search wizard contract: the archive service, and the group,
 * sub-group and archive selected while moving through the steps. getStep is declared again to
 * return the fragment for a given wizard asset.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public interface GuiArchiveWizard extends GuiSearchWizard {

    @Override
    FragmentWizard getStep(WizardAssetEnum wizardAssetEnum);
    ArchiveService getArchiveService();
    /**
     * Each level has its own setter and getter, and nothing here keeps the three selections
     * consistent with one another.
     */
    void setSelectedArchiveGroup(ArchiveGroupBean archiveGroupBean);
    void setSelectedArchiveSubGroup(ArchiveSubGroupBean archiveSubGroupBean);
    void setSelectedArchive(ArchiveBean archiveBean);
    ArchiveGroupBean getSelectedArchiveGroup();
    ArchiveSubGroupBean getSelectedArchiveSubGroup();
    ArchiveBean getSelectedArchive();
}
