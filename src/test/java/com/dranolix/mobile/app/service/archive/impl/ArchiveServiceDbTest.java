/*
 * Exercises ArchiveBusinessService on its database as a phone would use it. setUp subclasses the
 * service to give it a user email that is unique to each test, along with a fixed machine variant
 * and serial. It then initializes the service through DbTestSupport on a background thread. Each
 * test does its service calls inside inBackground and asserts on the results back on the test
 * thread. One test checks that the bittings are stored encrypted and read back plain. The others
 * delete groups with and without their archives and check what remains ungrouped.
 */
package com.dranolix.mobile.app.service.archive.impl;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.database.DbTestSupport;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The archive service on its Room database (opened through the encrypted path). The signed-in user
 * and the connected machine are given by the test, as a phone would have them.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveServiceDbTest {

    private ArchiveBusinessService service;

    @Before
    public void setUp() throws Exception {
        // The nanoTime suffix gives each test its own user, so rows saved by other tests for other
        // users do not show up in these results.
        final String user = "archive-" + System.nanoTime() + "@test";
        // The overrides stand in for the signed-in user and the connected machine.
        service = DbTestSupport.initInBackground(new ArchiveBusinessService(DbTestSupport.mainContext(), false) {
            @Override
            protected String getUserEmail() {
                return user;
            }

            @Override
            protected String getMachineVariant() {
                return "VARIANT";
            }

            @Override
            protected String getSerialNumber() {
                return "SN-1";
            }
        });
    }

    /**
     * Only the name and bittings are set. The machine's variant and serial come from the service
     * overrides when the archive is saved.
     */
    private static ArchiveBean archive(String name, String bittings) {
        ArchiveBean bean = new ArchiveBean();
        bean.setName(name);
        bean.setBittings(bittings);
        return bean;
    }

    @Test
    public void archiveSavedInASubgroupIsStoredEncryptedAndReadBackPlain() throws Exception {
        ArchiveBean stored = inBackground(() -> {
            ArchiveGroupBean group = new ArchiveGroupBean();
            group.setName("Garage");
            // The group returned by addArchiveGroup is used from here on, in place of the bean
            // passed in.
            group = service.addArchiveGroup(group);
            ArchiveSubGroupBean subGroup = new ArchiveSubGroupBean();
            subGroup.setName("Doors");
            subGroup = service.addArchiveSubGroup(group, subGroup);
            return service.addArchive(subGroup, archive("front door", "123456"));
        });
        // The bean that addArchive returns holds the stored, encrypted bittings, not "123456".
        assertNotEquals("123456", stored.getBittings());

        List<ArchiveBean> read = inBackground(() -> {
            // This user has only the one group and subgroup made above, so get(0) reaches the
            // archive just saved.
            ArchiveGroupBean group = service.getAllArchiveGroups().get(0);
            return service.getArchives(service.getArchiveSubGroups(group).get(0));
        });
        assertEquals(1, read.size());
        assertEquals("front door", read.get(0).getName());
        assertEquals("123456", read.get(0).getBittings());
        // The serial on the record is the one the overridden getSerialNumber supplied.
        assertEquals("SN-1", read.get(0).getMachineSerialNumber());
    }

    @Test
    public void deletingAGroupKeepsItsArchivesUngroupedUnlessTheyGoWithIt() throws Exception {
        List<ArchiveBean> kept = inBackground(() -> {
            ArchiveGroupBean group = new ArchiveGroupBean();
            group = service.addArchiveGroup(group);
            service.addArchive(group, archive("kept", "111"));
            // false deletes the group but keeps its archive, which then has a null idGroup.
            service.deleteArchiveGroup(group, false);
            return service.getArchives();
        });
        assertEquals(1, kept.size());
        assertNull(kept.get(0).getIdGroup());
        assertEquals("kept", kept.get(0).getName());

        List<ArchiveBean> left = inBackground(() -> {
            ArchiveGroupBean group = service.addArchiveGroup(new ArchiveGroupBean());
            service.addArchive(group, archive("removed", "222"));
            // true deletes the archive along with its group. Both blocks run for the same user, so
            // the "kept" archive from the first block is the only one left.
            service.deleteArchiveGroup(group, true);
            assertTrue(service.getAllArchiveGroups().isEmpty());
            return service.getArchives();
        });
        assertEquals(1, left.size());
        assertEquals("kept", left.get(0).getName());
    }

    @Test
    public void deletingAllGroupsKeepsTheirArchivesReadable() throws Exception {
        List<ArchiveBean> kept = inBackground(() -> {
            ArchiveGroupBean group = service.addArchiveGroup(new ArchiveGroupBean());
            service.addArchive(group, archive("kept", "111"));
            // With false, deleting every group leaves the archive in place with no group, and its
            // bittings still read back as "111".
            service.deleteAllArchiveGroup(false);
            return service.getArchives();
        });
        assertEquals(1, kept.size());
        assertNull(kept.get(0).getIdGroup());
        assertEquals("kept", kept.get(0).getName());
        assertEquals("111", kept.get(0).getBittings());
    }
}
