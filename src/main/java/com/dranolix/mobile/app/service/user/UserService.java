/*
 * Declares the user account operations the app relies on: signing in, out and up, checking and
 * re-signing a user, resending a confirmation, changing a password, and tracking the current
 * user's role. Most outcomes come back as a UserResponse rather than an exception, but signup and
 * changePassword can also throw.
 */
package com.dranolix.mobile.app.service.user;

import com.dranolix.mobile.app.hardwarekey.HardwareKeyBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public interface UserService extends Service {

    // Retrieve the current logged user
    UserBean getCurrentUser() throws UserServiceException;

    String getRecoveryPasswordUrl();

    // Login the user against the service
    UserResponse signin(UserBean userBean, boolean autoLogin);

    // Check if the user is valid
    UserResponse isValid(UserBean userBean);

    UserResponse resendConfirmation(UserBean userBean);

    // Re-login with the already provided and saved credential
    UserResponse resigin();

    UserResponse signup(UserProfileBean userProfileBean) throws KctException, KctUserException;

    UserResponse signout();

    boolean isLogged();

    /**
     * Paired with setCurrentUserRole and the updateCurrentUserRole overloads, so the role can be
     * read back after it is set or updated.
     */
    UserRole getCurrentUserRole();

    void setCurrentUserRole(UserRole userRole);

    void updateCurrentUserRole(boolean force);

    void updateCurrentUserRole();

    void updateCurrentUserRole(HardwareKeyBean hardwareKeyBean, boolean force);

    boolean isFactoryUser();

    boolean isSpecialUser();

    /**
     * Sets the listener through which sign-in and sign-out can be reported back to the UI.
     */
    void setUserServiceListener(UserServiceListener userServiceListener);

    UserResponse changePassword(String oldPassword, String newPassword) throws KctUserException, KctException;

}
