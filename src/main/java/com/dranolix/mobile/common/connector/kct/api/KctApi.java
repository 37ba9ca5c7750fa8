/*
 * Builds the full URLs for the KCT service endpoints by joining the base address chosen by a
 * KctApiType with fixed path constants. Every public getter goes through getBaseUrl, so all of
 * them follow the same server selection, including the app.server.url system property read in
 * KctApiType. Several templates carry literal tokens such as XTOOLID, XSERIAL, XMODEL, XLANG,
 * XGROUP and XCODE. Nothing here substitutes them, so callers must replace them in the returned
 * string before sending a request. No state is kept, and each call rebuilds the string.
 */
package com.dranolix.mobile.common.connector.kct.api;

public class KctApi {

    private static final String VERSION = "v1";

    private static final String USER_AUTHENTICATION = "/authentication";
    private static final String CHAT_URL = "/webapp/android/v5/support/chat";

    /**
     * Prefix shared by the user, wallet, tools and other /api/my/v1 paths, so changing it moves
     * all of them at once.
     */
    private static final String API_URL = "/api/my/v1";
    private static final String USER = API_URL + "/user";
    private static final String WALLET = API_URL + "/wallet";
    /**
     * Unlike WALLET, this path is not placed under API_URL, so getWalletDetailsUrl yields base +
     * "/wallet/details".
     */
    private static final String WALLET_DETAILS = "/wallet/details";

    private static final String SIGIN_URL_POSTFIX = "/auth/local";
    private static final String SIGOUT_URL_POSTFIX = "/logout";
    /**
     * Carries its own query string, so any further parameter added to the returned URL has to
     * start with & rather than ?.
     */
    private static final String MYPROFILE_URL_POSTFIX = "/users/myprofile?profile_code=true";
    private static final String SIGUP_URL_POSTFIX = "/auth/local/register";
    private static final String CHANGE_PASSWORD_URL_POSTFIX = "/users/myprofile";
    private static final String RECOVERY_PASSWORD = "/password_recovery";
    public static final String CART_URL_POSTFIX = "webapp/android-kdt/v3/cart/";
    private static final String TOOLS = "/api/tools";
    private static final String TOOLS_SERIAL = TOOLS + "?serial=XSERIAL";
    private static final String TOOLS_MODEL = TOOLS + "?model=XMODEL";
    /**
     * XMODEL and XSERIAL are literal placeholders in the query, so getToolByModelSerialUrl returns
     * base + "/api/tools?model=XMODEL&serial=XSERIAL" and the caller swaps in the real values.
     */
    private static final String TOOLS_MODEL_SERIAL = TOOLS + "?model=XMODEL&serial=XSERIAL";
    private static final String TOOL_MODEL_URL = "/tool_models";
    private static final String TOOL_MODEL_LIST_VERSION = "2";
    /**
     * Evaluates to "/tool_models?version=2". Changing TOOL_MODEL_LIST_VERSION affects only
     * getToolModelListUrl, because getToolModelUrl uses TOOL_MODEL_URL without the query.
     */
    private static final String TOOL_MODEL_LIST = TOOL_MODEL_URL + "?version=" + TOOL_MODEL_LIST_VERSION;
    private static final String LIST_TOOLS = API_URL + "/tools";
    /**
     * SHOW_TOOL and UPDATE_TOOL are the same string, so getShowToolUrl and getUpdateToolUrl return
     * identical URLs and any difference between the two calls lies outside the URL.
     */
    private static final String SHOW_TOOL = LIST_TOOLS + "/XTOOLID";
    private static final String UPDATE_TOOL = LIST_TOOLS + "/XTOOLID";
    /**
     * Keyed by serial rather than tool id: XSERIAL sits where the other tool paths put XTOOLID.
     */
    private static final String LINK_TOOL_TO_USER = LIST_TOOLS + "/XSERIAL/link_by_serial";
    private static final String UNLINK_TOOL_FROM_USER = LIST_TOOLS + "/XTOOLID/unlink";
    private static final String TOOL_FEATURE_GROUP_LIST = LIST_TOOLS + "/XTOOLID/feature_groups";
    private static final String TOOL_FEATURE_LIST = LIST_TOOLS + "/XTOOLID/features";
    private static final String TOOL_STATISTICS = LIST_TOOLS + "/XTOOLID/stats";
    private static final String ADD_KOL_TOOL_STATISTICS = LIST_TOOLS + "/XTOOLID/kol_stats";
    private static final String RESEND_CONFIRMATION = "/users/resend_confirmation";
    /**
     * Ends with a slash, so a relative page name can be appended directly to what getMarketUrl
     * returns.
     */
    private static final String MARKET_URL_POSTFIX = "/webapp/android-kdt/v3/";
    private static final String TOOL_WHOLESALER = LIST_TOOLS + "/XTOOLID/wholesaler";
    private static final String TOOL_ACCESSORIES = LIST_TOOLS + "/XTOOLID/accessories";
    private static final String UTIL_URLS = API_URL + "/util_urls";
    /**
     * Three placeholders fill path segments in the order language, group, code, giving base +
     * "/api/my/v1/util_url/XLANG/XGROUP/XCODE" until the caller replaces them.
     */
    private static final String SHOW_UTIL_URL = API_URL + "/util_url/XLANG/XGROUP/XCODE";
    private static final String MARKET_PRODUCTS = API_URL + "/market_products";
    private static final String KEY_COMPARATIVE_AUTOCOMPLATE = API_URL + "/key_comparative/autocomplete";
    private static final String KEY_COMPARATIVE_SEARCH = API_URL + "/key_comparative/search";
    private static final String KEY_COMPARATIVE = API_URL + "/key_comparative";
    private static final String TOOL_FEATURES_STATUS = LIST_TOOLS + "/XTOOLID/get_status";
    private static final String SCRATCH_CODES_BURN = API_URL + "/scratch_codes/burn";
    private static final String SPECIAL_USB_KEY_GET_STATUS = API_URL + "/special_usb_keys/get_status";

    //PUBLIC METHODS
    public static String getBaseUrl(KctApiType kctApiType) {
        // Single point of base-address lookup. A null kctApiType throws NullPointerException here,
        // and since every getter calls this method, none of them accept null.
        return kctApiType.getBaseUrl();
    }

    public static String getResendConfirmation(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + RESEND_CONFIRMATION;
    }

    public static String getSiginUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + SIGIN_URL_POSTFIX;
    }

    public static String getSigoutUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + SIGOUT_URL_POSTFIX;
    }

    public static String getUserUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + USER;
    }

    public static String getProfileUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + MYPROFILE_URL_POSTFIX;
    }

    public static String getSigupUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + SIGUP_URL_POSTFIX;
    }

    public static String getChangePasswordUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + CHANGE_PASSWORD_URL_POSTFIX;
    }

    public static String getRecoveryPasswordUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + RECOVERY_PASSWORD;
    }

    public static String getUserAuthenticationUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + USER_AUTHENTICATION;
    }

    public static String getWalletUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + WALLET;
    }

    public static String getToolModelUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + TOOL_MODEL_URL;
    }

    public static String getMarketUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + MARKET_URL_POSTFIX;
    }

    public static String getToolByModelSerialUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + TOOLS_MODEL_SERIAL;
    }

    public static String getToolModelListUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + TOOL_MODEL_LIST;
    }

    public static String getListToolsUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + LIST_TOOLS;
    }

    public static String getShowToolUrl(KctApiType kctApiType) {
        // The result still contains XTOOLID, for example base + "/api/my/v1/tools/XTOOLID". The
        // same holds for every getter below built on LIST_TOOLS + "/XTOOLID".
        return getBaseUrl(kctApiType) + SHOW_TOOL;
    }

    public static String getUpdateToolUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + UPDATE_TOOL;
    }

    public static String getLinkToolToUserUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + LINK_TOOL_TO_USER;
    }

    public static String getUnlinkToolToUserUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + UNLINK_TOOL_FROM_USER;
    }

    public static String getToolFeatureGroupsListUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + TOOL_FEATURE_GROUP_LIST;
    }

    public static String getToolFeaturesListUrl(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + TOOL_FEATURE_LIST;
    }

    public static String getChatUrl(KctApiType kctApiType){
        // CHAT_URL lies outside API_URL, under /webapp, so it does not share the /api/my/v1
        // prefix.
        return  getBaseUrl(kctApiType) + CHAT_URL;
    }

    public static String getToolStatisticsUrl(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + TOOL_STATISTICS;
    }

    public static String getAddKolToolStatistics(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + ADD_KOL_TOOL_STATISTICS;
    }

    public static String getWalletDetailsUrl(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + WALLET_DETAILS;
    }

    public static String getToolWholesalerUrl(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + TOOL_WHOLESALER;
    }

    public static String getToolAccessoriesUrl(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + TOOL_ACCESSORIES;
    }

    public static String getUtilUrls(KctApiType kctApiType){
        return  getBaseUrl(kctApiType) + UTIL_URLS;
    }

    public static String getShowUtilUrl(KctApiType kctApiType){
        return getBaseUrl(kctApiType) + SHOW_UTIL_URL;
    }

    public static String getMarketProductsListUrl(KctApiType kctApiType){
        return getBaseUrl(kctApiType) + MARKET_PRODUCTS;
    }

    public static String getKeyComparativeAutocomplate(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + KEY_COMPARATIVE_AUTOCOMPLATE;
    }

    public static String getKeyComparativeSearch(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + KEY_COMPARATIVE_SEARCH;
    }

    public static String getToolFeaturesStatus(KctApiType kctApiType){
        return getBaseUrl(kctApiType) + TOOL_FEATURES_STATUS;
    }

    public static String getScratchCodesBurn(KctApiType kctApiType){
        return getBaseUrl(kctApiType) + SCRATCH_CODES_BURN;
    }

    public static String getSpecialUsbKeyGetStatus(KctApiType kctApiType) {
        return getBaseUrl(kctApiType) + SPECIAL_USB_KEY_GET_STATUS;
    }
}
