/*
 * Pairs one archive sub-group with a list of archive beans, keeping both by reference; the setters
 * replace either one.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.List;

public class SubGroupArchiveClassHub {
    ArchiveSubGroupBean subArchiveGroupBean;
    List<ArchiveBean> archiveBeanList;

    /**
     * Stores the given objects without copying, so later changes to the list show through the
     * getter.
     */
    public SubGroupArchiveClassHub(ArchiveSubGroupBean subArchiveGroupBean, List<ArchiveBean> archiveBeanList) {
        this.subArchiveGroupBean = subArchiveGroupBean;
        this.archiveBeanList = archiveBeanList;
    }

    public ArchiveSubGroupBean getSubArchiveGroupBean() {
        return subArchiveGroupBean;
    }

    public void setSubArchiveGroupBean(ArchiveSubGroupBean subArchiveGroupBean) {
        this.subArchiveGroupBean = subArchiveGroupBean;
    }

    public List<ArchiveBean> getArchiveBeanList() {
        return archiveBeanList;
    }

    public void setArchiveBeanList(List<ArchiveBean> archiveBeanList) {
        this.archiveBeanList = archiveBeanList;
    }
}
