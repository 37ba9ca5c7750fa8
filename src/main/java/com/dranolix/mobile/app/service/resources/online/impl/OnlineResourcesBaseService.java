/*
 * Shared base for the online-resource services: it resolves the root URL of the resource box,
 * checks whether a link exists with a GET request, and filters listings by registered tools. The
 * root URL comes from the util-URL service reached through mainContext and is cached in
 * urlKeylineBox; init fills that cache and invalidateCache clears it. Subclasses build category
 * paths with the get...Category helpers, turn them into URLs with getOnlineResourceUrl, and pass
 * parsed listings through filterList.
 */
package com.dranolix.mobile.app.service.resources.online.impl;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.resource.online.OnlineResource;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.resources.online.OnlineResourcesService;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class OnlineResourcesBaseService extends ServiceBase implements OnlineResourcesService {
    protected static final String TAG = "OnlineResourcesService";
    private final boolean useUtilUrls = true;

    /**
     * Builds a new client on each call, so existResourceLink and each subclass request use their
     * own client.
     */
    protected OkHttpClient getHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Obtain url keyline box from Util URL
     */
    private String urlKeylineBox = null;

    /** The stand-in server's address, when set, replaces the website's own (see app.server.url). */
    private static final String WEBSITE = System.getProperty("app.server.url") != null
            ? System.getProperty("app.server.url") + "/website" : "https://keyline.it";
    /**
     * XLANG is a placeholder that the business service replaces with a lowercase language code,
     * falling back to en when the localized page does not answer 200.
     */
    protected static final String EULA_LINK = WEBSITE + "/XLANG/eula";
    protected static final String PRIVACY_LINK = WEBSITE + "/XLANG/privacy";
    protected static final String TERMS_AND_CONDITIONS_LINK = WEBSITE + "/XLANG/terms-and-conditions";
    /**
     * Root used for any call in which the util-URL lookup yields nothing.
     */
    private static final String KEYLINE_BOX = "https://box.keyline.it";
    private static final String TOOLS_DIR = "tools";
    private static final String EULA_DIR = "eula";
    private static final String PRIVACY_DIR = "privacy";

    protected OnlineResourcesBaseService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public void init(boolean afterLogin) {
        super.init(afterLogin);
        // Resolving the URL here fills the cache, so later listings skip the lookup unless it
        // failed.
        getResourcesUrl();

    }

    @Override
    public void invalidateCache() {
        // After this, the next getResourcesUrl call asks the util-URL service again.
        urlKeylineBox = null;
    }

    @Override
    public void deleteSavedData() {

    }

    protected OnlineResourcesBaseService(Context context, boolean debugMode) {
        super(context, debugMode);
    }

    protected OnlineResource getToolCategory() {
        return new OnlineResource(TOOLS_DIR);
    }

    protected OnlineResource getEulaCategory() {
        return new OnlineResource(EULA_DIR);
    }

    protected OnlineResource getPrivacyCategory() {
        return new OnlineResource(PRIVACY_DIR);
    }

    protected OnlineResource getToolCategory(Tool tool) {
        // Names the folder after the tool model with its tag removed and nests it under the tools
        // category.
        return new OnlineResource(ToolCode.removeToolModelTag(tool.getModel())).setParent(getToolCategory());
    }

    protected String getOnlineResourceUrl(OnlineResource parent) {
        String url = null;
        // With no parent the root URL itself is used; otherwise the parent's postfix is appended
        // to the root.
        if (parent == null) {
            url = getResourcesUrl();
        } else {
            String urlPostfix = parent.getUrlPostfix();
            url = getResourcesUrl() + urlPostfix;
        }
        return url;
    }

    private String getResourcesUrl() {
        if (urlKeylineBox != null) {
            return urlKeylineBox;
        }
        if (useUtilUrls) {
            try {
                // Any exception, including a null anywhere in this chain of getters, is printed,
                // and the default root is used for this call only.
                UtilUrl urlServiceUtilUrl = mainContext.getMainServices().getUtilUrlsService().getBoxUrl();
                if (urlServiceUtilUrl != null) {
                    urlKeylineBox = urlServiceUtilUrl.getUrl();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // the default box url is not cached, so the util url is retried on the next call
        return urlKeylineBox == null ? KEYLINE_BOX : urlKeylineBox;
    }

    /**
     * Only a final status of 200 counts as existing; any other code or an IOException gives false.
     */
    protected boolean existResourceLink(String link) {
        boolean exist = false;
        try {
            OkHttpClient httpClient = getHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url(link)
                    .build();

            Call call = httpClient.newCall(request);
            Response response = FirebasePerfOkHttpClient.execute(call);
            int responseCode = response.code();
            // The body is never read, so the response is closed at once to release the connection.
            response.close();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                exist = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exist;
    }

    @Override
    public List<OnlineResource> getToolsResources(List<Tool> toolsRegistered, List<ToolModelView> toolModelViewList, boolean excludeZeroChild) {
        List<OnlineResource> toolsOnlineResourceList = new ArrayList<>(); //risultato di OnlineResource associate ad una lista di ToolModelView
        // A null or empty model list returns an empty list without any request.
        if (toolModelViewList != null && toolModelViewList.size() > 0) {
            // Fetches the whole tools category once, then keeps the entries whose name equals one
            // of the model codes.
            List<OnlineResource> toolsOnlineResourceListTotal = getOnlineResources(getToolCategory(), toolsRegistered, excludeZeroChild);
            for (OnlineResource toolsOnlineResource : toolsOnlineResourceListTotal) {
                if (isToolModelCode(toolsOnlineResource.getName(), toolModelViewList)) {
                    toolsOnlineResourceList.add(toolsOnlineResource);
                }
            }
        }
        return toolsOnlineResourceList;
    }

    private boolean isToolModelCode(String toolModelCode, List<ToolModelView> toolModelViewList) {
        if (toolModelCode == null || toolModelViewList == null || toolModelViewList.size() == 0) {
            return false;
        }
        for (ToolModelView toolModelView : toolModelViewList) {
            // Exact, case-sensitive match of the model code against the entry name.
            if (toolModelView.getToolModel().getCode().equals(toolModelCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only the tool resources of registered tools; without registered tools the tools
     * category is dropped. Lists for a single tool are returned unchanged.
     */
    protected List<OnlineResource> filterList(List<Tool> toolsRegistered, Tool tool, List<OnlineResource> onlineResourceList) {
        if (onlineResourceList == null || onlineResourceList.size() == 0 || tool != null) {
            return onlineResourceList;
        }

        List<OnlineResource> tmpFilter = new ArrayList<>();

        // With no registered tools, entries named tools are removed wherever they appear, e.g. a
        // root listing [eula, privacy, tools] becomes [eula, privacy].
        if (toolsRegistered == null || toolsRegistered.size() == 0) {
            for (OnlineResource onlineResource : onlineResourceList) {
                String name = onlineResource.getName();
                if (!name.equals(TOOLS_DIR)) {
                    tmpFilter.add(onlineResource);
                }
            }
            onlineResourceList = tmpFilter;
        } else {
            for (OnlineResource onlineResource : onlineResourceList) {
                // Only direct children of a parent named tools are checked against the registered
                // tools; the tools folder itself and entries at other levels are kept.
                if (onlineResource.getParent() != null && onlineResource.getParent().getName() != null &&
                        onlineResource.getParent().getName().equals("tools")) {
                    if (check(onlineResource.getName(), toolsRegistered)) {
                        tmpFilter.add(onlineResource);
                    }
                } else {
                    tmpFilter.add(onlineResource);
                }
            }

            onlineResourceList = tmpFilter;
        }
        return onlineResourceList;
    }

    /**
     * Exact, case-sensitive comparison of the entry name with each registered Tool.getModel(),
     * with or without its model tag.
     */
    private boolean check(String orCode, List<Tool> toolsRegistered) {
        for (Tool tool : toolsRegistered) {
            if (tool.getModel().equals(orCode)
                    || (orCode != null && orCode.equals(ToolCode.removeToolModelTag(tool.getModel())))) {
                return true;
            }
        }
        return false;
    }
}
