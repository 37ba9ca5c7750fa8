/*
 * Turns a mipmap resource name into its numeric id within the app's own package, returning null
 * and logging the name when the lookup throws an exception.
 */
package com.dranolix.mobile.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

public class ResourceUtil {

    @SuppressLint("DiscouragedApi")
    public static Integer getMipmapByImageId(Context context, String imageId) {
        try {
            int id = context.getResources().getIdentifier(
                    imageId, "mipmap", context.getPackageName());
            if (id>=0) {
                return id;
            }
        } catch (Exception ex) {
            Log.e("Sdkw Resource Not found", "messageId=[" +imageId+"]");
        }
        return null;
    }
}
