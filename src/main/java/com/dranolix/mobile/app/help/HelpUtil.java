/*
 * Returns one fixed help URL, ignoring the assetId passed in.
 */
package com.dranolix.mobile.app.help;

@Deprecated
public class HelpUtil {


    public static String getHelpUrlByAssetId(String assetId) {
        return "https://vendor.example/it";
    }
}
