/*
 * Real online-resource service: it downloads listings from the box URL and builds document links
 * from the website templates. Every listing call goes through the private four-argument
 * getOnlineResources, which runs one GET, parses a 200 body with OnlineResourcesParser and then
 * applies filterList; any other status code or an I/O error yields an empty list. EULA, privacy
 * and terms requests first probe the localized page with existResourceLink and fall back to
 * English. Requests run synchronously on the calling thread.
 */
package com.dranolix.mobile.app.service.resources.online.impl;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.resource.online.OnlineResource;
import com.dranolix.mobile.app.resource.online.OnlineResourcesParser;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OnlineResourcesBusinessService extends OnlineResourcesBaseService {


    protected OnlineResourcesBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    protected OnlineResourcesBusinessService(Context context, boolean debugMode) {
        super(context, debugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }


    @Override
    public OnlineResource getEula(UserProfileBean userProfileBean) {
        String language = userProfileBean.getLanguage();
        // Lowercases the profile language for the link, e.g. a profile language IT gives a link
        // ending in /it/eula.
        return getEula(language.toLowerCase());
    }

    @Override
    public OnlineResource getEula(String language) {
        String link = EULA_LINK.replaceAll("XLANG", language);
        // Any answer other than 200, or a network error, switches to the English link, which is
        // used without a second probe.
        if (!existResourceLink(link)) {
            //try english language
            language = "en";
            link = EULA_LINK.replaceAll("XLANG", language);
        }

        OnlineResource onlineResource = new OnlineResource("eula", link);
        // The returned lang reflects the fallback, so callers can tell when en was served in place
        // of the requested language.
        onlineResource.setLang(language);
        onlineResource.setType("eula");
        return onlineResource;
    }

    @Override
    public OnlineResource getPrivacy(UserProfileBean userProfileBean) {
        String language = userProfileBean.getLanguage();
        return getPrivacy(language.toLowerCase());
    }

    @Override
    public OnlineResource getPrivacy(String language) {
        String link = PRIVACY_LINK.replaceAll("XLANG", language);
        if (!existResourceLink(link)) {
            language = "en";
            link = PRIVACY_LINK.replaceAll("XLANG", language);
        }
        OnlineResource onlineResource = new OnlineResource("privacy", link);
        onlineResource.setLang(language);
        onlineResource.setType("privacy");

        return onlineResource;
    }

    @Override
    public OnlineResource getTermsAndConditions(UserProfileBean userProfileBean) {
        String language = userProfileBean.getLanguage();
        return getTermsAndConditions(language.toLowerCase());
    }

    @Override
    public OnlineResource getTermsAndConditions(String language) {
        String link = TERMS_AND_CONDITIONS_LINK.replaceAll("XLANG", language);
        if (!existResourceLink(link)) {
            language = "en";
            link = TERMS_AND_CONDITIONS_LINK.replaceAll("XLANG", language);
        }
        OnlineResource onlineResource = new OnlineResource("terms-and-conditions", link);
        onlineResource.setLang(language);
        onlineResource.setType("terms-and-conditions");

        return onlineResource;
    }

    @Override
    public List<OnlineResource> getOnlineResources(List<Tool> toolsRegistered, boolean excludeZeroChild) {
        // Passing a nameless resource rather than null means the URL is built from its postfix,
        // not from the bare root.
        return getOnlineResources(new OnlineResource(null), toolsRegistered, excludeZeroChild);
    }

    @Override
    public List<OnlineResource> getOnlineResources(OnlineResource parent, List<Tool> toolsRegistered, boolean excludeZeroChild) {
        // Without a tool, filterList applies the registered-tools filter to the parsed list.
        return getOnlineResources(parent, toolsRegistered, null, excludeZeroChild);
    }

    private List<OnlineResource> getOnlineResources(OnlineResource parent, List<Tool> toolsRegistered, Tool tool, boolean excludeZeroChild) {
        List<OnlineResource> onlineResourceList = new ArrayList<>();
        onlineResourceList = new ArrayList<OnlineResource>();
        logDebug(TAG, "getOnlineResources");
        String url = getOnlineResourceUrl(parent);
        logDebug(TAG, "getOnlineResources url: " + url);
        try {
            OkHttpClient httpClient = getHttpClient();
            Request request = new Request.Builder().
                    addHeader("Content-Type", "application/json").
                    get()
                    .url(url)
                    .build();

            Call call = httpClient.newCall(request);
            Response response = FirebasePerfOkHttpClient.execute(call);
            // Reached only when a caller passes a null parent; the parser then gets a resource
            // named after the tool model, or a nameless one.
            if (parent == null) {
                if (tool != null) {
                    parent = new OnlineResource(tool.getModel());
                } else {
                    parent = new OnlineResource(null);
                }
            }
            // On any status other than 200 the empty list from the start is returned, and the body
            // is read only on 200.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                // The parser also receives the request URL and the tool, and filterList then trims
                // the tool entries.
                onlineResourceList = OnlineResourcesParser.parse(parent, tool, url, response.body().string(), excludeZeroChild);
                onlineResourceList = filterList(toolsRegistered, tool, onlineResourceList);
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return onlineResourceList;
    }


    @Override
    public List<OnlineResource> getToolResources(List<Tool> toolsRegistered, ToolModelView toolModelView, boolean excludeZeroChild) {
        // Delegates with the view's tool, whose folder getToolCategory(tool) builds under tools
        // from the untagged model.
        return getToolResources(toolsRegistered, toolModelView.getTool(), excludeZeroChild);
    }

    @Override
    public List<OnlineResource> getToolResources(List<Tool>toolsRegistered, Tool tool, boolean excludeZeroChild) {
        // Passing the tool makes filterList return the parsed list unchanged.
        return getOnlineResources(getToolCategory(tool), toolsRegistered, tool, excludeZeroChild);
    }


}
