/*
 * Callback contract reporting an archive picked for editing, and whether deleting or saving it
 * succeeded.
 */
package com.dranolix.mobile.app.gui.archive.wizard;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;

public interface EditArchiveInterface {
    void archiveEditListener(ArchiveBean archiveBean);
    void archiveDeletedListener(boolean deleted);
    void archiveSaveListener(boolean saved);
}
