package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

/**
 * Callbacks from the profile load and the wallet load that follows it. Either argument is null
 * when its load fails.
 */
public interface LoadUserProfileListener {

    /**
     * Manages the user profile that was loaded
     * @param profile
     */
    void profileLoaded(UserProfileBean profile);

    /**
     * Manages the user wallet that was loaded
     * @param wallet
     */
    void walletLoaded(UserWallet wallet);

}
