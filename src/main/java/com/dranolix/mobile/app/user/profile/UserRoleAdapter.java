/*
 * Maps a connector profile role onto the app's two-level UserRole and hands object creation to
 * UserRoleBuilder.
 */
package com.dranolix.mobile.app.user.profile;

import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileRoule;

public class UserRoleAdapter {

    public static UserRole adaptUserRole(UserProfileRoule role) {
        // A missing role falls back to ADMIN instead of failing.
        if (role == null)
            return UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN);

        UserRole.UserRoleEnum userRole;
        // The three support-type roles collapse to SERVICE, and every other constant becomes
        // ADMIN.
        switch (role) {
            case SUPER_ADMIN:
            case SUPPORT:
            case EXTERNALSUPPORT:
                userRole = UserRole.UserRoleEnum.SERVICE;
                break;
            default:
                userRole = UserRole.UserRoleEnum.ADMIN;
        }

        return UserRoleBuilder.build(userRole);
    }
}
