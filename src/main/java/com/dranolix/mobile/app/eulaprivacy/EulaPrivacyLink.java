/*
 * Selects which legal document EulaPrivacy resolves, fetches and trims.
 */
package com.dranolix.mobile.app.eulaprivacy;

public enum EulaPrivacyLink
{
    EULA_LINK,
    PRIVACY_LINK,
    TERMS_CONDITION_LINK;
}
