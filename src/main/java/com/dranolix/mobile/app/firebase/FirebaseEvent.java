/*
 * Collects event name strings for sign-out, sign-in, sign-up, activity start and install referrer,
 * so every sender uses identical names.
 */
package com.dranolix.mobile.app.firebase;

public class FirebaseEvent {
    public static final String SIGN_OUT = "sign_out";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_UP = "sign_up";
    public static final String START_ACTIVITY = "start_activity";
    public static final String INSTALL_REFERRER = "install_referrer";
}
