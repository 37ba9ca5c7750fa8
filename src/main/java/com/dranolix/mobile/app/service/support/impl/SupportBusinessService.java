/*
 * Holds the support phone number for the current user's language and hands it to callers. init
 * gets the current user, loads that user's profile, and asks the util URLs service for the support
 * phone entry in the profile's language. The entry's URL string is kept in a field, and
 * getSupportPhoneNumber returns that field. Until init has run successfully, the getter returns
 * null. invalidateCache only clears the connector's chat context and leaves the stored number as
 * it is.
 */
package com.dranolix.mobile.app.service.support.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.support.SupportService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

public class SupportBusinessService extends ServiceBase implements SupportService {

    protected String TAG = "SupportBusinessService";

    private KctConnector kctConnector;
    private String supportPhoneNumber;

    /**
     * The constructor is protected, so instances are built by SupportServiceFactory in the same
     * package. The connector is used only for cache invalidation.
     */
    protected SupportBusinessService(final MainContext mainContext, final KctConnector kctConnector, final boolean enableDebug) {
        super(mainContext, enableDebug);

        this.kctConnector = kctConnector;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void init(final boolean onLogin) {
        try {
            UserService userService = mainContext.getMainServices().getUserService();
            UserProfileService userProfileService = mainContext.getMainServices().getUserProfileService();

            UserProfileBean userProfileBean = userProfileService.getUserProfile(userService.getCurrentUser());

            UtilUrl supportUrlBean = mainContext.getMainServices().getUtilUrlsService().getSupportPhone(userProfileBean.getLanguage());

            // When no entry exists for the language, the earlier number stays. A
            // UserServiceException also leaves it unchanged.
            if (supportUrlBean != null) {
                supportPhoneNumber = supportUrlBean.getUrl();
            }

        } catch (UserServiceException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invalidateCache() {
        kctConnector.getChatContext().invalidateCache();
    }

    @Override
    public void deleteSavedData() {

    }

    @Override
    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }
}
