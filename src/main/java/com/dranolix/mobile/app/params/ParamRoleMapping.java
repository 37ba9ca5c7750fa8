package com.dranolix.mobile.app.params;

import com.dranolix.mobile.app.user.profile.UserRole;

/**
 * Role-based visibility and editability of parameters. userRole must be non-null because its role
 * enum is read first.
 */
public class ParamRoleMapping {

    /**
     * Every role currently gets true, so all parameters are visible.
     */
    public static boolean isVisible(UserRole userRole, IParamKey paramKey) {


        // FACTORY
        if (userRole.getRoleEnum() == UserRole.UserRoleEnum.FACTORY) {
            // all
            return true;
        }

        // SERVICE
        if (userRole.getRoleEnum() == UserRole.UserRoleEnum.SERVICE) {
            // all
            return true;
        }

        // FULL
        // TODO manage FULL mode

        // NORMAL
        // all

        // LIMITED
        // TODO manage LIMITED mode

        return true;
    }

    /**
     * Every role currently gets false, so no parameter is read-only.
     */
    public static boolean isReadOnly(UserRole userRole, IParamKey paramKey) {


        // FACTORY
        if (userRole.getRoleEnum() == UserRole.UserRoleEnum.FACTORY) {
            // all
            return false;
        }

        // SERVICE
        if (userRole.getRoleEnum() == UserRole.UserRoleEnum.SERVICE) {
            // all
            return false;
        }

        // FULL
        // TODO manage FULL mode

        // NORMAL
        // all

        // LIMITED
        // TODO manage LIMITED mode

        return false;
    }
}
