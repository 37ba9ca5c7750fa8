/*
 * Callback contract through which group editing passes the group to edit and boolean results of
 * delete and save.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;

public interface EditGroupArchiveInterface {
    void archiveGroupEditListener(ArchiveGroupBean archiveGroupBean);
    void archiveGroupDeletedListener(boolean deleted);
    void archiveGroupSaveListener(boolean saved);
}
