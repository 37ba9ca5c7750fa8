/*
 * Talks to the remote tool service for the logged-in user over OkHttp. It lists and fetches the
 * user's tools, links a tool by serial, unlinks or updates a tool by id, and reads the user's
 * other products from the profile. Each network method runs in the same order: check the input and
 * build the URL from a KctApi template, require a stored token, resolve it through the token
 * provider, and send a request with a Bearer header. It then checks the HTTP status, reads the
 * body, checks the JSON status and parses the result with ToolParser. Linking, unlinking and a
 * successful single-tool fetch call invalidateCache, and failures are thrown as the static
 * exception objects of KctToolException, KctProfileToolException and KctUserException.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctProfileToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolParser;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Network implementation of the tool context; apiType, the token provider, the HTTP client,
 * checkHttpResponse, checkJsonResponse and the cache are inherited rather than declared here.
 */
public class ProfileToolContextReal extends ProfileToolContextBase {


    /**
     * Sent as the Range header on the tool list request only; getTool and the write calls send no
     * Range header.
     */
    private final static String FILTER_RANGE = "items=fetch_all";

    /*******************************************************************
     * Constructors
     *******************************************************************/
    protected ProfileToolContextReal(KctApiType apiType) {
        super(apiType);
    }

    /**
     * Returns the linkToolToUser url for specific apitype
     * @param serial the tool serial
     *
     * @return the url, null if the serial is null
     */
    private String getLinkToolToUserUrl(String serial) {
        if (serial == null){
            return null;
        }
        // Puts the serial in place of the XSERIAL placeholder of the link template for the current
        // apiType; e.g. serial S1 turns the XSERIAL segment into S1.
        return KctApi.getLinkToolToUserUrl(apiType).replaceAll("XSERIAL", serial);
    }

    /**
     * Builds the unlink URL by putting the tool id in place of XTOOLID; a null id yields null.
     */
    private String getUnlinkToolToUserUrl(Long toolId) {
        if (toolId == null){
            return null;
        }
        return KctApi.getUnlinkToolToUserUrl(apiType).replaceAll("XTOOLID", Long.toString(toolId));
    }

    /**
     * Same substitution as the unlink URL, but on the update template; e.g. id 42 replaces XTOOLID
     * with 42.
     */
    private String getUpdateToolUrl(Long toolId) {
        if (toolId == null){
            return null;
        }
        return KctApi.getUpdateToolUrl(apiType).replaceAll("XTOOLID", Long.toString(toolId));
    }

    /**
     * Retrieve the user's tools.
     *
     * @throws com.dranolix.mobile.common.connector.kct.exceptions.KctToolException
     */
    @Override
    protected List<Tool> getToolsSpecific(ToolFilter filter)  throws KctException {
        KctLog.d("ProfileToolContext", "getTools cached[" + this.isCached() + "]");
        // Starts from the list endpoint for the current apiType; the filter string is appended
        // verbatim with no separator added, so any query delimiter must come from the filter
        // itself.
        String url = KctApi.getListToolsUrl(apiType);
        List<Tool> toolsToReturn = new ArrayList<Tool>();

        if (filter != null) {
            url += filter.getFilter();
        }

        // Two-stage token gate before any HTTP call: existToken asks whether a token is stored at
        // all, then the provider resolves it; a missing token at either stage raises
        // missingUserToken and a refused one raises userNotAuthorized.
        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d("ProfileToolContext", "getTools: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d("ProfileToolContext", "getTools: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d("ProfileToolContext", "getTools url [" + url + "]");
            token = tokenResult.getToken();
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Range", FILTER_RANGE)
                    .get().url(url).build();
            // execute() is synchronous, so the caller blocks until a response or an IOException
            // arrives.
            Response response = getHttpClient().newCall(request).execute();

            // First check is on the HTTP status; any status other than OK ends the call with
            // getToolsError carrying the parsed response.
            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK){
                // The body is not read on this path, so the response is closed here to release its
                // connection; on the success path body().string() reads and closes it.
                response.close();
                throw KctToolException.getToolsError.setKctResponse(kctResponse);
            }
            String rawJsonResponse = response.body().string();
            if (rawJsonResponse == null){
                throw KctToolException.getToolsError;
            }
            KctLog.d("ProfileToolContext", "getTools response:\n" + rawJsonResponse);
            // Second check is on the JSON payload itself, so a 200 whose body reports an error
            // still fails.
            kctResponse = this.checkJsonResponse(rawJsonResponse);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctToolException.getToolsError.setKctResponse(kctResponse);
            }

            toolsToReturn = ToolParser.getTools(rawJsonResponse);
            // Model filtering is done here, after the server reply: with model code X, only tools
            // whose getModel() equals X are kept; with no model in the filter, the full parsed
            // list is returned.
            if (filter != null && filter.getToolModel() != null) {
                // filter by tool model on the client side
                List<Tool> filteredTools = new ArrayList<>();
                for(Tool t : toolsToReturn) {
                    if (t.getModel().equals(filter.getToolModel().getCode())) {
                        filteredTools.add(t);
                    }
                }

                return filteredTools;
            } else {
                return toolsToReturn;
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw KctToolException.getToolsError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * @param tool
     * @return the tool that has this id
     */
    @Override
    public Tool getTool(Tool tool) throws KctException {
        // Delegates by id, so only the argument's id is used; the result is a freshly parsed tool,
        // not the argument.
        return this.getTool(tool.getId());
    }

    /**
     * @param id
     * @return the tool that has this id
     */
    @Override
    public Tool getTool(Long id) throws KctException {
        KctLog.d("ProfileToolContext", "getTool by id [" + id + "]cached[" + this.isCached() + "]");

        // The id replaces XTOOLID in the show-tool template.
        String url = KctApi.getShowToolUrl(apiType).replaceAll("XTOOLID", Long.toString(id));

        // Same token gate as the list call.
        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d("ProfileToolContext", "getTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d("ProfileToolContext", "getTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d("ProfileToolContext", "getTool url [" + url + "]");
            token = tokenResult.getToken();
            // Unlike the list call, no Range header is sent.
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get().url(url).build();
            Response response = getHttpClient().newCall(request).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK){
                response.close();
                throw KctToolException.getToolError.setKctResponse(kctResponse);
            }
            String rawJsonResponse = response.body().string();
            if (rawJsonResponse == null){
                throw KctToolException.getToolError;
            }
            KctLog.d("ProfileToolContext", "getTool response:\n" + rawJsonResponse);
            kctResponse = this.checkJsonResponse(rawJsonResponse);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                throw KctToolException.getToolError.setKctResponse(kctResponse);
            }

            // The cache is invalidated only after both checks pass, so a failed fetch leaves
            // cached data in place.
            invalidateCache();
            return ToolParser.getTool(rawJsonResponse);

        } catch (IOException e) {
            e.printStackTrace();
            throw KctToolException.getToolError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public ToolModelView getToolModelView(Long toolId) throws KctException {
        // Fetches the tool from the server first, then has the tool context wrap it in a model
        // view; any exception from getTool propagates unchanged.
        Tool tool = getTool(toolId);
        return getToolContext().getToolModelView(tool);
    }

    /**
     * Link a USB key to a user represented by a ToolUser bean, user must be logged
     * @param tool the ToolUser bean
     * @return the response of the link request
     * @throws KctProfileToolException
     *
     */
    @Override
    public KctResponse linkTool(Tool tool) throws KctException {
        // Defaults withContent to true, and the next overload then defaults excludeHiddenModels to
        // true.
        return this.linkTool(tool, true);
    }

    /**
     * Link a USB key to a user represented by a ToolUser bean, user must be logged and withContent parameter is True
     * @param tool the ToolUser bean
     * @param withContent boolean
     * @return the response of the link request
     * @throws KctProfileToolException
     */
    @Override
    public KctResponse linkTool(Tool tool, boolean withContent) throws KctException {
        // Keeps the caller's withContent and fixes excludeHiddenModels to true.
        return this.linkTool(tool, withContent, true);
    }

    /**
     * Link a USB key to a user represented by a ToodUser bean, user must be logged and withContent and excludeHiddenModels parameters.
     * @param tool the ToolUser bean
     * @param withContent boolean
     * @param excludeHiddenModels boolean
     * @return the response of the link request
     * @throws KctProfileToolException
     */
    @Override
    public KctResponse linkTool(Tool tool, boolean withContent, boolean excludeHiddenModels) throws KctException {
        KctLog.d("ProfileToolContext", "linkTool");
        // Rejected before any token work: a null tool or a null or empty serial gives
        // linkToolError.
        if (tool == null || tool.getSerial() == null || tool.getSerial().isEmpty()){
            throw KctProfileToolException.linkToolError;
        }
        // Both flags go in the query string; e.g. serial S1 with withContent false and
        // excludeHiddenModels true gives the link URL for S1 followed by
        // ?with_content=false&exclude_hidden_models=true.
        String url = getLinkToolToUserUrl(tool.getSerial()) + "?with_content=" + Boolean.toString(withContent).toLowerCase();
        url += "&exclude_hidden_models=" + Boolean.toString(excludeHiddenModels).toLowerCase();

        // Same token gate as the list call.
        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d("ProfileToolContext", "linkTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d("ProfileToolContext", "linkTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d("ProfileToolContext", "linkTool url [" + url + "]");

            token = tokenResult.getToken();
            OkHttpClient client = getHttpClient();

            // The link is a POST whose body is an empty JSON object, because OkHttp's post() needs
            // a body and the tool is named only by the serial in the URL.
            JSONObject jsonObject = new JSONObject();
            String jsonPayload = jsonObject.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPayload);

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .post(body).url(url).build();
            Response response = client.newCall(request).execute();
            // The user's tools changed: the next look-up asks the server.
            invalidateCache();

            // Besides OK, FORBIDDEN and NOT_FOUND are let through so the caller gets them back as
            // a KctResponse rather than an exception; every other status throws linkToolError.
            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK
                    && kctResponse.getResponseType() != KctResponseType.FORBIDDEN
                    && kctResponse.getResponseType() != KctResponseType.NOT_FOUND){
                response.close();
                throw KctProfileToolException.linkToolError.setKctResponse(kctResponse);
            }
            String rawJsonResponse = response.body().string();
            if (rawJsonResponse == null){
                throw KctProfileToolException.linkToolError;
            }
            KctLog.d("ProfileToolContext", "linkTool response:\n" + rawJsonResponse);

            // The response returned to the caller is the one from the JSON check, which replaces
            // the HTTP-level one.
            kctResponse = this.checkJsonResponse(rawJsonResponse);
            // A tool is parsed and attached only when content was requested and the JSON status is
            // OK; otherwise no tool is set here.
            if (withContent && kctResponse.getResponseType() == KctResponseType.OK){
                kctResponse.setTool(ToolParser.getTool(rawJsonResponse));
            }
            return kctResponse;


        } catch (IOException e) {
            e.printStackTrace();
            throw KctProfileToolException.linkToolError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * Unlink the tool if it is actually  linked to this user
     * @param tool the tool
     * @return the response of the unlink request
     * @throws KctProfileToolException
     */
    @Override
    public KctResponse unlinkTool(ToolModelView tool) throws KctException {
        // Unwraps the view and unlinks the tool it holds.
        return this.unlinkTool(tool.getTool());
    }

    @Override
    public KctResponse unlinkTool(Tool tool) throws KctException {
        KctLog.d("ProfileToolContext", "unlinkTool");
        // The id, not the serial, names the link to remove; a null tool or null id gives
        // unlinkToolError.
        if (tool == null || tool.getId() == null){
            throw KctProfileToolException.unlinkToolError;
        }
        String url = getUnlinkToolToUserUrl(tool.getId());
        if (url == null){
            throw KctProfileToolException.unlinkToolError;
        }

        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d("ProfileToolContext", "unlinkTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d("ProfileToolContext", "unlinkTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d("ProfileToolContext", "unlinkTool url [" + url + "]");
            token = tokenResult.getToken();
            OkHttpClient client = getHttpClient();
            // As with linking, the POST carries an empty JSON object because the target is fully
            // named in the URL.
            JSONObject jsonObject = new JSONObject();
            String jsonPayload = jsonObject.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPayload);
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .post(body).url(url).build();
            Response response = client.newCall(request).execute();
            // The user's tools changed: the next look-up asks the server.
            invalidateCache();

            KctResponse kctResponse = checkHttpResponse(response);
            // Same tolerance as linkTool: FORBIDDEN and NOT_FOUND go back to the caller, and other
            // non-OK statuses throw.
            if (kctResponse.getResponseType() != KctResponseType.OK
                    && kctResponse.getResponseType() != KctResponseType.FORBIDDEN
                    && kctResponse.getResponseType() != KctResponseType.NOT_FOUND){
                response.close();
                throw KctProfileToolException.unlinkToolError.setKctResponse(kctResponse);
            }
            // The body is read for logging only; no JSON check is made, so the HTTP-level response
            // is returned and its type is OK, FORBIDDEN or NOT_FOUND.
            String rawJsonResponse = response.body().string();
            if (rawJsonResponse == null){
                throw KctProfileToolException.unlinkToolError;
            }
            KctLog.d("ProfileToolContext", "unlinkTool response:\n" + rawJsonResponse);
            return kctResponse;

        } catch (IOException e) {
            e.printStackTrace();
            throw KctProfileToolException.unlinkToolError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * UpDate the tool
     * @param tool the tool
     * @return the response of the update request
     * @throws KctProfileToolException
     */
    @Override
    public KctResponse updateTool(ToolModelView tool) throws KctException {
        // Unwraps the view to its tool and keeps the default of asking for content back.
        return this.updateTool(tool.getTool());
    }

    @Override
    public KctResponse updateTool(Tool tool) throws KctException {
        // The one-argument update defaults withContent to true.
        return this.updateTool(tool, true);
    }

    @Override
    public KctResponse updateTool(ToolModelView tool, boolean withContent) throws KctException {
        // Unwraps the view while keeping the caller's withContent.
        return this.updateTool(tool.getTool(), withContent);
    }


    @Override
    public KctResponse updateTool(Tool tool, boolean withContent) throws KctException {
        KctLog.d("ProfileToolContext", "updateTool");
        // An id is required because it names the tool in the URL.
        if (tool == null || tool.getId() == null){
            throw KctProfileToolException.updateToolError;
        }
        // withContent is sent as a query flag, e.g. id 42 with true gives the update URL for 42
        // plus ?with_content=true, and below it also decides whether the reply is parsed into a
        // tool.
        String url = getUpdateToolUrl(tool.getId()) + "?with_content=" + Boolean.toString(withContent).toLowerCase();
        if (url == null){
            throw KctProfileToolException.updateToolError;
        }

        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d("ProfileToolContext", "updateTool: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d("ProfileToolContext", "updateTool: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d("ProfileToolContext", "updateTool url [" + url + "]");
            token = tokenResult.getToken();
            OkHttpClient client = getHttpClient();
            // Unlike link and unlink, this body carries data: ToolParser turns the tool into the
            // JSON payload, which is sent as a PATCH.
            String jsonPayload = ToolParser.getToolUserForUpdate(tool);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPayload);
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .patch(body).url(url).build();
            Response response = client.newCall(request).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            // Only OK passes here; unlike link and unlink, FORBIDDEN and NOT_FOUND throw
            // updateToolError.
            if (kctResponse.getResponseType() != KctResponseType.OK){
                response.close();
                throw KctProfileToolException.updateToolError.setKctResponse(kctResponse);
            }
            String rawJsonResponse = response.body().string();
            if (rawJsonResponse == null){
                throw KctProfileToolException.updateToolError;
            }
            KctLog.d("ProfileToolContext", "updateTool response:\n" + rawJsonResponse);
            kctResponse = this.checkJsonResponse(rawJsonResponse);
            // Same rule as linkTool: the updated tool is parsed from the reply only when content
            // was requested and the JSON status is OK.
            if (withContent && kctResponse.getResponseType() == KctResponseType.OK){
                kctResponse.setTool(ToolParser.getTool(rawJsonResponse));
            }
            return kctResponse;

        } catch (IOException e) {
            e.printStackTrace();
            throw KctProfileToolException.updateToolError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public List<OtherTool> getOtherProducts(UserBean user) throws KctException {
        // Loads the user's profile through the user profile context and returns the other-tools
        // list held in that bean.
        UserProfileBean userProfileBean = userProfileContext.getUserProfile(user);
        return userProfileBean.getOtherTools();
    }

    @Override
    public List<OtherTool> getOtherProducts(UserProfileBean bean) throws KctException {
        // A non-empty list already on the bean is returned as is; a null or empty one triggers a
        // profile reload, so a user with no other tools causes a reload on every call.
        if(bean.getOtherTools() != null && bean.getOtherTools().size() != 0) {
            return bean.getOtherTools();
        } else {
            return userProfileContext.reloadProfile(bean).getOtherTools();
        }
    }
}
