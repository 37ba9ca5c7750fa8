/*
 * Holds the JSON key names that UserProfileParser uses both to read a profile and to write update
 * and registration payloads. The keys are protected, so only code in this package and subclasses
 * can read them, and each must match the server's spelling exactly.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

/** Constants used to communicate with KCTcloud - here should be defined only the user's profile fields */
public class UserProfileFields {
    ///////////////////////////////////////////////////////////////////////////
    // UserProfileBuilder Fields
    ///////////////////////////////////////////////////////////////////////////
    protected static final String ID = "id";

    /**
     * Parsed into the UserBean's email, but written only in the registration JSON, never in the
     * profile-update JSON.
     */
    protected static final String EMAIL = "email";

    /**
     * Never parsed; only getJsonForRegistration writes it.
     */
    protected static final String PASSWORD = "password";

    /**
     * Parsed from responses, and sent only at registration.
     */
    protected static final String REGISTERED_FROM = "registeredFrom";

    /**
     * This and the other timestamp keys are read as strings and never written back.
     */
    protected static final String REGISTERED_AT = "registeredAt";

    protected static final String LAST_LOG_IN_AT = "lastLogInAt";

    protected static final String CREATED_AT = "createdAt";

    protected static final String UPDATED_AT = "updatedAt";

    /**
     * Parsed into the profile's name, while LASTNAME fills its surname.
     */
    protected static final String FIRSTNAME = "firstName";

    protected static final String LASTNAME = "lastName";

    protected static final String LANG = "lang";

    protected static final String PHONE = "phone";

    protected static final String FAX = "fax";

    /**
     * The value is a WhoAmI code; an unknown code parses to NOT_SELECTED.
     */
    protected static final String WHOAMI = "whoAmI";

    protected static final String COMPANY = "company";

    protected static final String PRIVACY = "privacy";

    ///////////////////////////////////////////////////////////////////////////
    // Other Data
    ///////////////////////////////////////////////////////////////////////////
    protected static final String CONFIRMED_AT = "confirmedAt";

    protected static final String STATE = "state";

    protected static final String PROVINCE = "province";

    ///////////////////////////////////////////////////////////////////////////
    // Interest Data
    ///////////////////////////////////////////////////////////////////////////
    protected static final String INTEREST_CATEGORIES = "interestCategories";

    ///////////////////////////////////////////////////////////////////////////
    // Tools Data
    ///////////////////////////////////////////////////////////////////////////
    protected static final String HAS_KEYLINE_TOOLS = "hasKeylineTools";

    protected static final String HAS_OTHER_MANUFACTURERS_TOOLS = "hasOtherManufacturersTools";

    /**
     * Holds an array of tool objects converted by OtherToolParser in both directions.
     */
    protected static final String OTHER_MANUFACTURERS_TOOLS = "otherManufacturersTools";

    ///////////////////////////////////////////////////////////////////////////
    // Service Data
    ///////////////////////////////////////////////////////////////////////////
    protected static final String NEWSLETTER = "newsletter";

    ///////////////////////////////////////////////////////////////////////////
    // NEW REGISTRATION
    ///////////////////////////////////////////////////////////////////////////
    protected static final String ADDRESS = "address";

    /**
     * Spelled with a lowercase c, unlike the camelCase keys above.
     */
    protected static final String ZIPCODE = "zipcode";

    protected static final String MOBILE = "mobile";

    protected static final String CITY = "city";

    /**
     * Boolean read on parse and sent in every profile JSON.
     */
    protected static final String EULA = "eula";

    ///////////////////////////////////////////////////////////////////////////
    // Profile, location and verification Data
    ///////////////////////////////////////////////////////////////////////////
    protected static final String PROFILE_ID = "profile_id";
    /**
     * These profile keys are read but not written; the role is derived from PROFILE_CODE first,
     * then PROFILE_ID, then PROFILE_NAME.
     */
    protected static final String PROFILE_CODE = "profile_code";
    protected static final String PROFILE_NAME = "profile_name";
    /**
     * Latitude and longitude are parsed as doubles and sent back unchanged.
     */
    protected static final String LATITUDE = "latitude";
    protected static final String LONGITUDE = "longitude";
    protected static final String VAT_NUMBER = "vat_number";
    /**
     * Snake_case like the profile keys, but both parsed and written.
     */
    protected static final String MOBILE_VERIFIED = "mobile_verified";

}
