/*
 * Declares how the app lists online resources and fetches its legal documents. Listings form a
 * tree of entries read from a remote index and are filtered by the user's registered tools. The
 * EULA, privacy and terms documents are chosen by language, given either as a user profile or as a
 * language code.
 */
package com.dranolix.mobile.app.service.resources.online;

import com.dranolix.mobile.app.resource.online.OnlineResource;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public interface OnlineResourcesService extends Service {
    /**
     * excludeZeroChild is passed through unchanged to the parser by the implementation.
     */
    List<OnlineResource> getOnlineResources(List<Tool> toolsRegistered, boolean excludeZeroChild);

    List<OnlineResource> getOnlineResources(OnlineResource parent, List<Tool> toolsRegistered,
                                           boolean excludeZeroChild);

    OnlineResource getEula(UserProfileBean userProfileBean);

    OnlineResource getEula(String language);

    OnlineResource getPrivacy(UserProfileBean userProfileBean);

    OnlineResource getPrivacy(String language);

    OnlineResource getTermsAndConditions(UserProfileBean userProfileBean);

    OnlineResource getTermsAndConditions(String language);

    /**
     * Scopes the listing to the folder of the view's tool, with no filtering by registered tools.
     */
    List<OnlineResource> getToolResources(List<Tool> toolsRegistered, ToolModelView toolModelView,
                                         boolean excludeZeroChild);

    List<OnlineResource> getToolResources(List<Tool>toolsRegistered, Tool tool,
                                         boolean excludeZeroChild);

    /**
     * Narrows the tools category to the given tool models; a null or empty model list gives an
     * empty list.
     */
    List<OnlineResource> getToolsResources(List<Tool> toolsRegistered, List<ToolModelView> toolModelViewList,
                                          boolean excludeZeroChild);
}
