package com.dranolix.mobile.app.user;

import com.dranolix.mobile.app.BuildConfig;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleBuilder;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

/**
 * Provides the predefined factory user, built from the build configuration credentials, and its role.
 */
public class FactoryUser {
    /**
     * The factory user is always created with remember-password turned on.
     */
    private static final boolean FACTORY_USER_REMEMBER_PASSWORD = true;
    private static final String FACTORY_USER_EMAIL = BuildConfig.FACTORY_USER_EMAIL;
    private static final String FACTORY_USER_PASSWORD = BuildConfig.FACTORY_USER_PASSWORD;

    /**
     * Returns a new bean on every call. Unlike UserBuilder.buildFactoryUser, it does not check
     * whether this is a factory release.
     */
    public static UserBean getFactoryUser() {
        return new UserBean(FACTORY_USER_EMAIL, FACTORY_USER_PASSWORD, FACTORY_USER_REMEMBER_PASSWORD);
    }

    /**
     * @return a new instance of {@link UserRole} for the factory user.
     */
    public static UserRole getFactoryUserRole() {
        return UserRoleBuilder.build(UserRole.UserRoleEnum.FACTORY);
    }
}
