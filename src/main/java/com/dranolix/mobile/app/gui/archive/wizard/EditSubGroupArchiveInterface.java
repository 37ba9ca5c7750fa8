/*
 * Callback contract for sub-group editing: it receives the sub-group to edit, plus boolean results
 * of the delete and save attempts.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

public interface EditSubGroupArchiveInterface {
    void archiveSubGroupEditListener(ArchiveSubGroupBean archiveSubGroupBean);
    void archiveSubGroupDeletedListener(boolean deleted);
    void archiveSubGroupSaveListener(boolean saved);
}
