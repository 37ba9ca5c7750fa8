/*
 * Stores key history entries through KeyHistoryBusinessService and reads them back. setUp builds a
 * new service for each test, with a fresh user email, a fixed machine variant and a fixed serial
 * number, and sets it up in the background. Each add and read then runs through inBackground. One
 * test shows the returned bean holds changed bittings and code while a read gives the plain values
 * back; the other shows filtering by history type.
 */
package com.dranolix.mobile.app.service.keyhistory.impl;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dranolix.mobile.app.database.DbTestSupport;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The key history service on its Room database; the signed-in user and the connected machine are
 * given by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyHistoryServiceDbTest {

    /**
     * Rebuilt by setUp before each test, so the two tests never share a service instance or a user
     * email.
     */
    private KeyHistoryBusinessService service;

    @Before
    public void setUp() throws Exception {
        // The nanoTime suffix gives each setUp a user email no earlier one used.
        final String user = "history-" + System.nanoTime() + "@test";
        service = DbTestSupport.initInBackground(new KeyHistoryBusinessService(DbTestSupport.mainContext(), false) {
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
                // The serial number returned here is the one getMachineSerialNumber gives on the
                // entries read back.
                return "SN-1";
            }
        });
    }

    /**
     * Builds an entry whose code is "C" followed by the bittings: 34521 gives C34521. Both fields
     * can then be checked after the round trip.
     */
    private static KeyHistoryBean entry(KeyHistoryType type, String bittings) {
        KeyHistoryBean bean = new KeyHistoryBean();
        bean.setHistoryTypeId(type.getId());
        bean.setCode("C" + bittings);
        bean.setBittings(bittings);
        bean.setDetails("blank;series");
        return bean;
    }

    @Test
    public void cutKeyIsStoredEncryptedAndReadBackPlain() throws Exception {
        // addHistory returns the bean in its stored form, where neither the bittings nor the code
        // equals the plain text.
        KeyHistoryBean stored = inBackground(() -> service.addHistory(entry(KeyHistoryType.KEY_CUT, "34521")));
        assertNotEquals("34521", stored.getBittings());
        assertNotEquals("C34521", stored.getCode());

        // getHistory turns the stored values back into plain text. The details are kept as
        // written, and the machine serial number comes from the service override.
        List<KeyHistoryBean> history = inBackground(() -> service.getHistory());
        assertEquals(1, history.size());
        assertEquals("34521", history.get(0).getBittings());
        assertEquals("C34521", history.get(0).getCode());
        assertEquals("blank;series", history.get(0).getDetails());
        assertEquals("SN-1", history.get(0).getMachineSerialNumber());
    }

    @Test
    public void historyByTypeListsOnlyThatType() throws Exception {
        List<KeyHistoryBean> cut = inBackground(() -> {
            service.addHistory(entry(KeyHistoryType.KEY_CUT, "111"));
            service.addHistory(entry(KeyHistoryType.KEY_DECODE, "222"));
            // Both entries are added in one background call. The KEY_CUT filter gives only
            // bittings 111, while the unfiltered list below holds both entries.
            return service.getHistory(KeyHistoryType.KEY_CUT);
        });
        assertEquals(1, cut.size());
        assertEquals("111", cut.get(0).getBittings());
        assertEquals(2, inBackground(() -> service.getHistory()).size());
    }
}
