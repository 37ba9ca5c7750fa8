/*
 * Abstract base that passes the name "UserFragment" and flags false, true to FragmentCommon.
 */
package com.dranolix.mobile.app.gui.user.profile;

import com.dranolix.mobile.app.gui.common.FragmentCommon;

public abstract class UserFragment extends FragmentCommon {

    public UserFragment() {
        super("UserFragment", false, true);
    }
}
