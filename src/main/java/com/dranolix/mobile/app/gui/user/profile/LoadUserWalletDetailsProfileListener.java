package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

/**
 * Callback from BackgroundLoadUserWalletDetailsTask. walletDetails is null when loading fails.
 */
public interface LoadUserWalletDetailsProfileListener {

    /**
     * Manages the user wallet details that was loaded
     * @param walletDetails
     */
    void walletDetailsLoaded(UserWalletDetails walletDetails);

}
