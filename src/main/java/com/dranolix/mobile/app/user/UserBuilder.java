/*
 * Builds the predefined user from the build configuration credentials with remember-password set,
 * but only when the main context reports a factory release; otherwise returns null.
 */
package com.dranolix.mobile.app.user;

import com.dranolix.mobile.app.BuildConfig;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public class UserBuilder {

    public static UserBean buildFactoryUser(MainContext mainContext) {
        if (mainContext.isFactoryRelease()) {
            return new UserBean(BuildConfig.FACTORY_USER_EMAIL, BuildConfig.FACTORY_USER_PASSWORD, true);
        } else {
            return null;
        }
    }

}
