/*
 * Declares user profile operations as a KctContext. It is given a UserContext through a setter,
 * reads and edits profiles, reloads them from a profile or a user, sets single fields, and reads
 * the user's wallet.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public abstract interface UserProfileContext
  extends KctContext
{
  public abstract void setUserContext(UserContext userContext);

  public abstract UserProfileBean getUserProfile(UserBean user)
    throws KctException;

  public abstract UserProfileBean editProfile(UserProfileBean profile)
    throws KctException;

  /**
   * Takes a second profile besides the one being edited, and returns a UserProfileBean.
   */
  public abstract UserProfileBean editProfile(UserProfileBean profile, UserProfileBean otherProfile)
    throws KctException;

  /**
   * A profile can be reloaded from an existing UserProfileBean or from a UserBean.
   */
  public abstract UserProfileBean reloadProfile(UserProfileBean profile)
    throws KctException;

  public abstract UserProfileBean reloadProfile(UserBean user)
    throws KctException;

  /**
   * The wallet methods take no user argument, so the user has to be known to the implementation.
   * They declare KctUserException instead of KctException.
   */
  public abstract UserWallet getUserWallet()
    throws KctUserException;

  public abstract UserWalletDetails getUserWalletDetails()
    throws KctUserException;

  /**
   * The value is typed as Object, so its form depends on the UserProfileField passed. The updated
   * profile is returned.
   */
  public abstract UserProfileBean updateProfileField(UserProfileBean profile, UserProfileField field, Object value)
    throws KctUserException;
}
