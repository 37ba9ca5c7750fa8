/*
 * String keys shared by code that puts extras into Bundles or Intents and code that reads them
 * back, so both sides use the same name. For example, FragmentCommon.getBundle stores the
 * fragment's asset id under FROM_ASSET_ID.
 */
package com.dranolix.mobile.app.gui.common;

public class BundleKey {

    public static final String ACCESS_TOKEN_EXTRA_KEY = "accessToken";
    public static final String URL_DESTINATION = "urlDestination";
    public static final String SUCCESS = "success";
    public static final String SUCCESS_STRING = "stringSuccess";

    public static final String SERIES_ID = "seriesID";

    public static final String CARD_INSTANCE_ID = "cardInstanceID";

    public static final String CARD_INSTANCE_ALIAS = "cardInstanceAlias";

    public static final String SERIES_ALIAS = "seriesAlias";

    public static final String FROM_NOTIFICATION = "fromNotification";

    public static final String FROM_ASSET_ID = "fromAssetId";
    /**
     * Extras are matched by exact string value. A sender and a reader agree only while both use
     * these constants rather than typed-out literals.
     */
    public static final String FROM_BUTTON_ID = "fromButonId";

    public static final String IMAGE = "img";
    public static final String TITLE = "title";
    public static final String LABEL = "label";

    public static final String FEATURE_ID = "featureId";

    public static final String TOOL_ID = "toolId";

    public static final String FILE_SHARE = "fileShare";

    public static final String TICKET_ID = "ticketId";

    public static final String BITTINGS = "bittings";

    public static final String ALIAS_TYPE_ID = "aliasType" ;

    public static final String TOOL_MODEL_CODE = "code";


}
