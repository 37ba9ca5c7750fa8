/*
 * Turns a UserRoleEnum constant into a UserRole carrying its level, its display name and the
 * constant's own name; a null level throws NullPointerException.
 */
package com.dranolix.mobile.app.user.profile;

public class UserRoleBuilder {

    public static UserRole build(UserRole.UserRoleEnum level) {
        return new UserRole(level.getLevel(), level.getName(), level.name());
    }
}
