package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

/**
 * Sign-in state of the current user. The profile context it needs is supplied through
 * setUserProfileContext.
 */
public abstract interface UserContext
  extends KctContext
{
  public abstract void setUserProfileContext(UserProfileContext userProfileContext);

  public abstract UserBean getCurrentUser();

  public abstract String getAccessToken();

  public abstract boolean isSignin();

  public abstract KctResponse signin(UserBean user);

  public abstract KctResponse signout(UserBean user);

  public abstract KctResponse signup(UserProfileBean userProfile)
    throws KctException;

  public abstract KctResponse resendConfirmation(UserBean user);

  public abstract KctResponse changePassword(String oldPassword, String newPassword)
    throws KctException;

  /**
   * Checks the form of the email and password only; no request is made.
   */
  public abstract KctResponse isValid(UserBean user);

  public abstract String getRecoveryPasswordUrl();
}
