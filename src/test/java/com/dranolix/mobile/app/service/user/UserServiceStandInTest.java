/*
 * Runs sign-in, address checks and profile editing against the services that KctTestApp.start
 * brings up, with no sign-in in setUp. Each test that needs a session signs in itself, and the
 * last test relies on there being none. The password test puts the demo password back in a finally
 * block, so the account keeps the password demoUser signs in with even when its assert fails.
 */
package com.dranolix.mobile.app.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserServiceStandInTest {

    /**
     * Set anew in each setUp; no user is signed in when a test begins.
     */
    private MainServices services;

    @Before
    public void setUp() throws Exception {
        services = KctTestApp.start();
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    @Test
    public void signinWithTheRightPasswordLogsIn() {
        // demoUser carries the demo account's email and password.
        UserResponse response = services.getUserService().signin(KctTestApp.demoUser(), false);

        assertEquals(UserResponseType.OK, response.getResponseType());
        assertTrue(services.getUserService().isLogged());
    }

    @Test
    public void signinWithAWrongPasswordIsRefused() {
        // The right email with a wrong password.
        UserBean user = new UserBean(KctTestApp.DEMO_EMAIL, "not-the-password", false);

        UserResponse response = services.getUserService().signin(user, false);

        assertEquals(UserResponseType.AUTH_PASSWORD_WRONG, response.getResponseType());
        // A refused sign-in leaves no logged-in user behind.
        assertFalse(services.getUserService().isLogged());
    }

    @Test
    public void malformedEmailIsRefusedBeforeAnyRequest() {
        // isValid rejects "no-at-sign", an address with no "@", with EMAIL_NOT_VALID.
        UserResponse response = services.getUserService().isValid(new UserBean("no-at-sign", "x", false));

        assertEquals(UserResponseType.EMAIL_NOT_VALID, response.getResponseType());
    }

    @Test
    public void profileIsReadAndEditedAfterSignin() throws Exception {
        services.getUserService().signin(KctTestApp.demoUser(), false);
        UserProfileService profiles = services.getUserProfileService();

        UserProfileBean profile = profiles.getUserProfile(services.getUserService().getCurrentUser());
        // The name comes from the demo account's profile on the server.
        assertEquals("Dana", profile.getName());

        profile.setCity("Padova");
        profiles.editProfile(profile);
        // The assert checks the object reloadProfile returns, not the edited local one.
        UserProfileBean reloaded = profiles.reloadProfile(profile);
        assertEquals("Padova", reloaded.getCity());
    }

    /** A password changed with the profile is the one the next change gives as the old password. */
    @Test
    public void passwordChangedWithTheProfileIsTheCurrentPassword() throws Exception {
        services.getUserService().signin(KctTestApp.demoUser(), false);
        UserProfileService profiles = services.getUserProfileService();
        UserProfileBean profile = profiles.getUserProfile(services.getUserService().getCurrentUser());

        // The old password goes in the testing password and the new one in newPassword;
        // editProfile carries out the change.
        profile.getUserBean().setTestingPassword(KctTestApp.DEMO_PASSWORD);
        profile.getUserBean().setNewPassword("Other-pass-2");
        try {
            profiles.editProfile(profile);
            // After the edit the session's current user holds the new password.
            assertEquals("Other-pass-2", services.getUserService().getCurrentUser().getPassword());
        } finally {
            // Puts the demo password back even when the assert fails, so later sign-ins with
            // demoUser still work.
            services.getUserService().changePassword("Other-pass-2", KctTestApp.DEMO_PASSWORD);
        }
    }

    @Test
    public void profileNeedsSignin() {
        try {
            // No sign-in has happened in this test, so the call must throw.
            services.getUserProfileService().getUserProfile(KctTestApp.demoUser());
            fail("a profile was read without sign-in");
        } catch (UserServiceException expected) {
            // The exact message is checked, not just the exception type.
            assertEquals("User not logged", expected.getMessage());
        }
    }
}
