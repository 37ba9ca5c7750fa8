/*
 * Implements the save step on top of MainContext. The group and subgroup selections, material key
 * and copy count are held in fields of this object, while the services are looked up from the
 * context on every call. save builds an ArchiveBean from the current machine's wizard search
 * service, copies in the name, notes, bittings, copy count, material key and the ids of the group
 * and subgroup it is given, and stores the bean. The add-and-select methods create a group or
 * subgroup through the archive service and make the returned bean the current selection.
 */
package com.dranolix.mobile.app.gui.save;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

public class SaveCutDetailDefault extends LogableBase implements SaveCutDetail {

    private static final String TAG = "SaveCutDetail";

    private MainContext mainContext;

    private ArchiveGroupBean selectedArchiveGroupBean;

    private ArchiveSubGroupBean selectedArchiveSubGroupBean;

    /**
     * Starts at one copy, but setNumberOfCopy turns a null into 0, not back into 1.
     */
    private Integer numberOfCopy = 1;

    /**
     * Starts empty rather than null; save copies it only when it is non-null, so a null leaves the
     * bean's material key as the builder produced it.
     */
    private String materialKey = "";

    public SaveCutDetailDefault(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    /**
     * Resolved through the current machine context on each call, so it follows whichever machine
     * is current when save runs.
     */
    private WizardSearchService getWizardSearchService() {
        return mainContext.getCurrentMachineContext().getServices().getWizardSearchService();
    }

    private ArchiveService getArchiveService() {
        return mainContext.getServices().getArchiveService();
    }

    public void setSelectedArchiveGroup(ArchiveGroupBean archiveBeanGroup) {
        selectedArchiveGroupBean = archiveBeanGroup;
    }

    public void setSelectedArchiveSubGroup(ArchiveSubGroupBean archiveSubGroupBean) {
        selectedArchiveSubGroupBean = archiveSubGroupBean;
    }

    public ArchiveGroupBean getSelectedArchiveGroup() {
        return selectedArchiveGroupBean;
    }

    public ArchiveSubGroupBean getSelectedArchiveSubGroup() {
        return selectedArchiveSubGroupBean;
    }

    public void addAndSelectArchiveGroup(String groupName, String description) {
        ArchiveGroupBean archiveGroupBean = new ArchiveGroupBean();
        archiveGroupBean.setName(groupName);
        archiveGroupBean.setDescription(description);
        ArchiveGroupBean newGroup = getArchiveService().addArchiveGroup(archiveGroupBean);
        // The bean returned by the service, not the local one built above, becomes the selection.
        setSelectedArchiveGroup(newGroup);
    }

    public void addAndSelectArchiveSubGroup(String subGroupName, String description) {
        ArchiveGroupBean selectedArchiveGroup = getSelectedArchiveGroup();
        // A subgroup is added under the selected group; with no group selected this only logs,
        // creating nothing and leaving the subgroup selection unchanged.
        if (selectedArchiveGroup == null) {
            logError(TAG, "selectedArchiveGroupBean is NULL");
            return;
        }
        ArchiveSubGroupBean archiveSubGroupBean = new ArchiveSubGroupBean();
        archiveSubGroupBean.setName(subGroupName);
        archiveSubGroupBean.setDescription(description);
        ArchiveSubGroupBean newSubGroup = getArchiveService().addArchiveSubGroup(selectedArchiveGroup, archiveSubGroupBean);
        setSelectedArchiveSubGroup(newSubGroup);
    }

    /**
     * Group and subgroup come from the arguments, not from the stored selection, and a null one
     * leaves the matching id unset. A null keyData or name only logs and returns, so nothing is
     * stored and nothing is thrown.
     */
    public void save(KeyData keyData, String currentSave, String notes, ArchiveGroupBean selectedArchiveGroup, ArchiveSubGroupBean selectedArchiveSubGroup) throws ArchiveServiceException {
        if (keyData == null || currentSave == null) {
            logError(TAG, "save: keyData or name is NULL");
            return;
        }
        WizardSearchService wizardSearchService = getWizardSearchService();
        // The bean starts from what the archive builder derives from the wizard search service;
        // the setters below then add the user's entries.
        ArchiveBean archiveBean = getArchiveService().getArchiveBuilder().build(wizardSearchService);
        archiveBean.setName(currentSave);
        archiveBean.setNotes(notes);
        archiveBean.setBittings(keyData.getBittings());
        archiveBean.setNumberOfCopy(getNumberOfCopy());
        if (getMaterialKey() != null) {
            archiveBean.setMaterialKey(getMaterialKey());
        }
        if (selectedArchiveGroup != null) {
            archiveBean.setIdGroup(selectedArchiveGroup.getId());
        }
        if (selectedArchiveSubGroup != null) {
            archiveBean.setIdSubGroup(selectedArchiveSubGroup.getId());
        }
        getArchiveService().addArchive(archiveBean);
    }

    public String getMaterialKey() {
        return materialKey;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

    public Integer getNumberOfCopy() {
        return numberOfCopy;
    }

    public void setNumberOfCopy(Integer numberOfCopy) {
        if (numberOfCopy == null) {
            this.numberOfCopy = 0;
        } else {
            this.numberOfCopy = numberOfCopy;
        }
    }

    /**
     * Hands the main context's debug flag to LogableBase.
     */
    @Override
    protected boolean isDebugMode() {
        return mainContext.isDebug();
    }
}
