/*
 * Links and unlinks machines for the signed-in user through ProfileToolService, on services
 * started by KctTestApp. setUp starts the services and signs in the demo user before each test,
 * and tearDown stops them. One test links and then unlinks a free machine. The other checks the
 * refusals for a machine of another user and for an unknown serial.
 */
package com.dranolix.mobile.app.service.profiletool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileToolStandInTest {

    private MainServices services;

    @Before
    public void setUp() throws Exception {
        // The user signs in right after the start, so each tool call in the tests acts for the
        // demo user.
        services = KctTestApp.start();
        services.getUserService().signin(KctTestApp.demoUser(), false);
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    /**
     * The tests set only a model and a serial on the Tool.
     */
    private static Tool machine(String model, String serial) {
        Tool tool = new Tool(model);
        tool.setSerial(serial);
        return tool;
    }

    /** The user's tools listed (and cached) before each change: a link or an unlink shows at once. */
    @Test
    public void linkingAFreeMachineRegistersItToTheUserAndUnlinkingFreesIt() throws Exception {
        ProfileToolService profileTools = services.getProfileToolService();

        profileTools.getTools();
        // KL00000104 is free, so the link succeeds and isRegistered reports it right away.
        assertEquals(UserResponseType.OK, profileTools.linkTool(machine("994_gymkana_console", "KL00000104")).getResponseType());
        assertTrue(profileTools.isRegistered("KL00000104"));

        profileTools.getTools();
        // getTool finds the serial linked above in the fresh list, so the unlink acts on the tool
        // as the service lists it.
        assertEquals(UserResponseType.OK, profileTools.unlinkTool(profileTools.getTool("KL00000104")).getResponseType());
        assertFalse(profileTools.isRegistered("KL00000104"));
    }

    @Test
    public void machineOfAnotherUserOrUnknownStaysRefused() throws Exception {
        ProfileToolService profileTools = services.getProfileToolService();

        // KL00000103 is linked to another user, so the link is refused and the serial stays
        // unregistered for this user. KL99999999 is not known at all.
        assertEquals(UserResponseType.TOOL_ALREADY_LINKED, profileTools.linkTool(machine("007", "KL00000103")).getResponseType());
        assertEquals(UserResponseType.TOOL_NOT_FOUND, profileTools.linkTool(machine("007", "KL99999999")).getResponseType());
        assertFalse(profileTools.isRegistered("KL00000103"));
    }
}
