/*
 * Lists the user-facing outcomes of user operations, each with a text code, a numeric code and the
 * key of the message to show. Lookups by text or by number scan the constants in declaration order
 * and return the first match, or GENERIC_ERROR when none matches.
 */
package com.dranolix.mobile.app.service.user;

public enum UserResponseType {

    /**
     * OK is the only constant with numeric code 0. Three constants share 401 and the rest share
     * -1, so a numeric lookup cannot tell those apart.
     */
    OK("OK", 0, "user_response_ok"),
    EMAIL_NOT_VALID("EMAIL_NOT_VALID", -1, "application_app_login_error_emailNotValid"),
    PASSWORD_NOT_VALID("PASSWORD_NOT_VALID", -1, "application_app_login_error_wrongPassword"),
    USER_NOTFOUND("USER_NOTFOUND", -1, "user_response_user_notfound"),
    USERNAME_OR_PASSWORD_WRONG("USERNAME_OR_PASSWORD_WRONG", 401, "user_response_username_password_wrong"),
    /**
     * USER_NOT_AUTORIZED and NOT_AUTHORIZED use the same translation key, so both show the same
     * message.
     */
    USER_NOT_AUTORIZED("USER_NOT_AUTORIZED", 401, "application_app_login_error_userNotAutorized"),
    NOT_AUTHORIZED("NOT_AUTHORIZED", 401, "application_app_login_error_userNotAutorized"),
    AUTH_USER_NOTFOUND("AUTH_USER_NOTFOUND", -1, "application_app_login_error_userNotFound"),
    AUTH_PASSWORD_WRONG("AUTH_PASSWORD_WRONG", -1, "user_response_password_wrong"),
    NEW_PASSWORD_NOT_VALID("NEW_PASSWORD_NOT_VALID", -1, "user_response_new_password_not_valid"),
    OLD_PASSWORD_NOT_CORRECT("OLD_PASSWORD_NOT_CORRECT", -1, "user_response_old_password_incorrect"),
    NEW_PASSWORD_SHORT("NEW_PASSWORD_SHORT", -1, "user_response_new_password_short"),
    NO_CONNECTION("NO_CONNECTION", -1, "application_app_noInternetConnection"),
    TOOL_NOT_AVAILABLE("TOOL_NOT_AVAILABLE", -1, "application_app_login_error_toolNotAvailable"),
    EMPTY_RESPONSE("EMPTY_RESPONSE", -1, "application_app_login_error_emptyResponse"),
    SAVE_USER_ERROR("SAVE_USER_ERROR", -1, "application_app_error_saveUserError"),
    GENERIC_ERROR("GENERIC_ERROR", -1, "application_app_login_error_genericError"),

    AUTH_USER_EXISTS("AUTH_USER_EXISTS", -1, "application_app_registration_error_userExist"),
    AUTH_USER_NOT_CONFIRMED("AUTH_USER_NOT_CONFIRMED", -1, "user_response_not_confirmed"),
    AUTH_USER_ALREADY_CONFIRMED("AUTH_USER_ALREADY_CONFIRMED", -1, "application_app_registration_user_already_confirmed"),
    TOOL_NOT_FOUND("TOOL_NOT_FOUND", -1, "application_app_link_tool_not_found"),
    TOOL_ALREADY_LINKED("TOOL_ALREADY_LINKED", -1, "application_app__link_tool_already_linked");

    private final String responseCode;
    private final int responseCodeNumber;
    private final String translationProperty;

    UserResponseType(String responseCode, int responseCodeNumber, String translationProperty) {
        this.responseCode = responseCode;
        this.responseCodeNumber = responseCodeNumber;
        this.translationProperty = translationProperty;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public int getResponseCodeNumber() {
        return responseCodeNumber;
    }

    public String getTranslationProperty() {
        return translationProperty;
    }

    /**
     * Returns the first constant in declaration order with that number. For example, 401 gives
     * USERNAME_OR_PASSWORD_WRONG, -1 gives EMAIL_NOT_VALID, and any unlisted number gives
     * GENERIC_ERROR.
     */
    public static UserResponseType getResponseTypeByCode(int responseCode) {
        for (UserResponseType userResponseType : UserResponseType.values()) {
            if (userResponseType.getResponseCodeNumber() == responseCode) return userResponseType;
        }
        return GENERIC_ERROR;
    }

    public static UserResponseType getResponseTypeByCode(String responseCode) {
        for (UserResponseType userResponseType : UserResponseType.values()) {
            // Upper-cases the input before comparing, so matching ignores case and a null code
            // throws NullPointerException; for example "user_notfound" matches USER_NOTFOUND.
            if (userResponseType.getResponseCode().equals(responseCode.toUpperCase())) return userResponseType;
        }
        return GENERIC_ERROR;
    }

}
