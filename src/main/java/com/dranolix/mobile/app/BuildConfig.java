package com.dranolix.mobile.app;

/**
 * Build-time settings read by the user code.
 */
public final class BuildConfig {

    /**
     * The factory account's credentials are not part of this build: with null no email equals
     * them, so no factory user is recognised and no factory login can be made.
     */
    public static final String FACTORY_USER_EMAIL = null;
    public static final String FACTORY_USER_PASSWORD = null;
}
