/*
 * Holds two user property name strings, kdt and kct_user.
 */
package com.dranolix.mobile.app.firebase;

public class FirebaseUserProperty {
    public static final String KEY_KDT_ACTIVITY = "kdt";
    public static final String KCT_USER = "kct_user";
}
