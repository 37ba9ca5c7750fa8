/*
 * Pairs one archive group with the list of its sub-groups so both travel as a single item.
 * BackgroundLoadArchive builds one per group, and ArchiveDialogFragment reads the group back from
 * the selected item when saving. The sub-group list can be null until it is set.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.List;

public class ArchiveClassHub {

    ArchiveGroupBean archiveGroupBean;
    List<ArchiveSubGroupBean> subGroupBeanList;

    public ArchiveClassHub(ArchiveGroupBean archiveGroupBean, List<ArchiveSubGroupBean> archiveSubGroupList) {
        this.archiveGroupBean = archiveGroupBean;
        this.subGroupBeanList = archiveSubGroupList;
    }

    public ArchiveGroupBean getArchiveGroupBean() {
        return archiveGroupBean;
    }

    public void setArchiveGroupBean(ArchiveGroupBean archiveGroupBean) {
        this.archiveGroupBean = archiveGroupBean;
    }

    public List<ArchiveSubGroupBean> getSubGroupBeanList() {
        return subGroupBeanList;
    }

    public void setSubGroupBeanList(List<ArchiveSubGroupBean> subGroupBeanList) {
        this.subGroupBeanList = subGroupBeanList;
    }
}
