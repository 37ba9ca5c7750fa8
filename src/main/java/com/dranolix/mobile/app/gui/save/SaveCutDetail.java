/*
 * Declares the save step for a cut key. It holds the selected archive group and subgroup, the
 * material key and the copy count, and can create a group or subgroup and select it at once. save
 * writes key data into the archive and may throw archive or key exceptions.
 */
package com.dranolix.mobile.app.gui.save;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.exception.KeyAndroidException;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

public interface SaveCutDetail {

    void setSelectedArchiveGroup(ArchiveGroupBean archiveBeanGroup);

    void setSelectedArchiveSubGroup(ArchiveSubGroupBean archiveSubGroupBean);

    ArchiveGroupBean getSelectedArchiveGroup();

    ArchiveSubGroupBean getSelectedArchiveSubGroup();

    void addAndSelectArchiveGroup(String name, String description);

    void addAndSelectArchiveSubGroup(String name, String description);

    void save(KeyData keyData, String name, String notes, ArchiveGroupBean selectedArchiveGroup, ArchiveSubGroupBean selectedArchiveSubGroup) throws ArchiveServiceException, KeyAndroidException;

    String getMaterialKey();

    void setMaterialKey(String materialKey);

    Integer getNumberOfCopy();

    void setNumberOfCopy(Integer numberOfCopy);

}
