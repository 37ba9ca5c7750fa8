/*
 * Decides whether a user profile is complete and, when it is not, tags that same profile with a
 * not-completed notification; checkData relies on checkDataCompleted and hands back its input so
 * the call can be chained.
 */
package com.dranolix.mobile.app.user;

import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserDataCheck {

    /**
     * True only if the profile exists, all nine text fields are non-null and non-empty, and the
     * privacy, EULA and mobile verification flags are all set; evaluation stops at the first
     * failing check, and a value of " " still counts as filled.
     */
    public static boolean checkDataCompleted(UserProfileBean userProfileBean) {
        return userProfileBean != null
                && userProfileBean.getName() != null && !userProfileBean.getName().isEmpty()
                && userProfileBean.getSurname() != null && !userProfileBean.getSurname().isEmpty()
                && userProfileBean.getCompany() != null && !userProfileBean.getCompany().isEmpty()
                && userProfileBean.getPhoneMobile() != null && !userProfileBean.getPhoneMobile().isEmpty()
                && userProfileBean.getState() != null && !userProfileBean.getState().isEmpty()
                && userProfileBean.getCity() != null && !userProfileBean.getCity().isEmpty()
                && userProfileBean.getAddress() != null && !userProfileBean.getAddress().isEmpty()
                && userProfileBean.getZipcode() != null && !userProfileBean.getZipcode().isEmpty()
                && userProfileBean.getLanguage() != null && !userProfileBean.getLanguage().isEmpty()
                && userProfileBean.isPrivacy()
                && userProfileBean.isEula()
                && userProfileBean.isMobile_verified();
    }

    public static UserProfileBean checkData(UserProfileBean userProfileBean) {
        // A null profile passes through as null with no notification; each call on an incomplete
        // profile calls addUserNotification again.
        if (userProfileBean != null && !checkDataCompleted(userProfileBean)) {
            userProfileBean.addUserNotification(UserNotificationType.NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED);
        }

        return userProfileBean;
    }
}
