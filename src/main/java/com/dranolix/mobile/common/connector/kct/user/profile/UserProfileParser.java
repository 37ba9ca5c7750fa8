package com.dranolix.mobile.common.connector.kct.user.profile;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.tool.OtherToolParser;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parse json to build object user profile */
public class UserProfileParser extends ResponseParser {

	/**
	 * @param userBean the user data
	 * @param jsonString the json to parse
	 * @return UserProfileBean
	 */
	public static UserProfileBean getUserProfileFromJson(UserBean userBean, String jsonString)
			throws KctUserException {		
		// The profile's user email is then replaced by the value parsed from the JSON.
		return getUserProfileFromJson(new UserProfileBean(userBean), jsonString);
	}
	
	/**
	 * @param userProfileBean the bean to fill
	 * @param jsonString the json to parse
	 * @return UserProfileBean
	 */
	public static UserProfileBean getUserProfileFromJson(UserProfileBean userProfileBean, String jsonString) throws KctUserException {
		try {
			// The bean is filled in place, so fields set before a JSONException stay set on the
			// passed bean even though the call throws.
			JSONObject jsonObject = new JSONObject(jsonString);
			
			userProfileBean.getUserBean().setEmail(getString(jsonObject, UserProfileFields.EMAIL));
			userProfileBean.setSurname(getString(jsonObject, UserProfileFields.LASTNAME));
			userProfileBean.setName(getString(jsonObject, UserProfileFields.FIRSTNAME));
			userProfileBean.setCompany(getString(jsonObject, UserProfileFields.COMPANY));
			userProfileBean.setProvince(getString(jsonObject, UserProfileFields.PROVINCE));
			userProfileBean.setState(getString(jsonObject, UserProfileFields.STATE));
			userProfileBean.setPhone(getString(jsonObject, UserProfileFields.PHONE));
			userProfileBean.setFax(getString(jsonObject, UserProfileFields.FAX));
			userProfileBean.setLanguage(getString(jsonObject, UserProfileFields.LANG));
			userProfileBean.setPrivacy(getBoolean(jsonObject, UserProfileFields.PRIVACY));
			userProfileBean.setRegisteredAt(getString(jsonObject, UserProfileFields.REGISTERED_AT));
			userProfileBean.setLastLogInAt(getString(jsonObject, UserProfileFields.LAST_LOG_IN_AT));
			userProfileBean.setId(getLong(jsonObject, UserProfileFields.ID));
			userProfileBean.setCreatedAt(getString(jsonObject, UserProfileFields.CREATED_AT));
			userProfileBean.setUpdatedAt(getString(jsonObject, UserProfileFields.UPDATED_AT));
			// WhoAmI.getWhoAmI maps an unknown code to NOT_SELECTED but a null code to null, and a
			// null WhoAmI makes getJsonUserProfileBean fail later.
			userProfileBean.setWhoAmI(WhoAmI.getWhoAmI(getString(jsonObject, UserProfileFields.WHOAMI)));
			userProfileBean.setInterest(getStringArray(jsonObject, UserProfileFields.INTEREST_CATEGORIES));
			userProfileBean.setHasKeyLineTools(getBoolean(jsonObject, UserProfileFields.HAS_KEYLINE_TOOLS));
			userProfileBean.setHasOtherManufacturersTools(getBoolean(jsonObject, UserProfileFields.HAS_OTHER_MANUFACTURERS_TOOLS));

			/** List of tools */
			List otherToolSet = new ArrayList<>(); 
			// With org.json, getJSONArray throws JSONException when the key is missing or not an
			// array, which ends the whole parse as readUserProfileError.
			JSONArray jsonOtherToolSet = jsonObject.getJSONArray(UserProfileFields.OTHER_MANUFACTURERS_TOOLS);
			if (jsonOtherToolSet != null && jsonOtherToolSet.length() > 0) {
				// Only a non-empty array goes to OtherToolParser; on this path the profile
				// otherwise gets an empty list, not null.
				otherToolSet = OtherToolParser.getOtherTools(jsonOtherToolSet);
			}
			userProfileBean.setOtherTools(otherToolSet);
			
			userProfileBean.setNewsletter(getBoolean(jsonObject, UserProfileFields.NEWSLETTER));		
			userProfileBean.setRegisteredFrom(getString(jsonObject, UserProfileFields.REGISTERED_FROM));
			userProfileBean.setConfirmedAt(getString(jsonObject, UserProfileFields.CONFIRMED_AT));
			/** address */
			userProfileBean.setAddress(getString(jsonObject, UserProfileFields.ADDRESS));
			/** ZIP code */
			userProfileBean.setZipcode(getString(jsonObject, UserProfileFields.ZIPCODE));
			/** mobile */
			userProfileBean.setPhoneMobile(getString(jsonObject, UserProfileFields.MOBILE));
			/** city */
			userProfileBean.setCity(getString(jsonObject, UserProfileFields.CITY));
			/** EULA Accepted or not */
			userProfileBean.setEula(getBoolean(jsonObject, UserProfileFields.EULA));

            // Profile ID, code and name must be set before the role line below, because
            // getUserProfileRole resolves the role from them.
            userProfileBean.setProfileId(getInteger(jsonObject, UserProfileFields.PROFILE_ID));
			userProfileBean.setProfileCode(getString(jsonObject, UserProfileFields.PROFILE_CODE));
			userProfileBean.setProfileName(getString(jsonObject, UserProfileFields.PROFILE_NAME));
			userProfileBean.setLatitude(getDouble(jsonObject, UserProfileFields.LATITUDE));
			userProfileBean.setLongitude(getDouble(jsonObject, UserProfileFields.LONGITUDE));
			userProfileBean.setVat_number(getString(jsonObject, UserProfileFields.VAT_NUMBER));
			userProfileBean.setMobile_verified(getBoolean(jsonObject, UserProfileFields.MOBILE_VERIFIED));

            /** Set the user profile role */
            userProfileBean.setUserProfileRoule(getUserProfileRole(userProfileBean));
			
			return userProfileBean;
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			// Only JSONException is converted here; other runtime exceptions from the setters pass
			// through unchanged.
			throw KctUserException.readUserProfileError.setExceptionDetails(jsonException.getMessage());
		}
	}

	/**
	 * Returns the interests matching the given codes; unknown codes are skipped.
	 * 
	 * @param list the interest codes
	 * @return the user interests
	 */
	protected static List<UserInterestsEnum> getUserInterestsEnumList(List<String> list) {
		// A null list throws NullPointerException; codes match ignoring case, unknown ones are
		// dropped, and duplicates and input order are kept.
		List<UserInterestsEnum> userInterests = new ArrayList<UserInterestsEnum>();

		for (String currentInterest : list) {
			UserInterestsEnum myUserInterest = UserInterestsEnum.getInterest(currentInterest);
			if (myUserInterest != null) {
				userInterests.add(myUserInterest);
			}
		}

		return userInterests;
	}

	/**
	 * Returns only the interests code.
	 * 
	 * @param list the list
	 * @return the user interests list
	 */
	protected static List<String> getUserInterestsList(List<UserInterestsEnum> list) {
		// A null list throws NullPointerException; the result keeps input order and duplicates.
		List<String> interests = new ArrayList<String>();

		for (UserInterestsEnum in : list) {
			interests.add(in.getCode());
		}

		return interests;
	}


    /**
     * Set user profile role from bean
     *
     * @param userProfileBean
     * @return UserProfileRoule
     */
    private static UserProfileRoule getUserProfileRole(UserProfileBean userProfileBean) {
        /** If object currently have a valid roule */
        if (userProfileBean.getUserProfileRoule() != null) {
            // An existing role wins; otherwise the first non-null of code, ID and name decides
            // alone, so an unknown code yields USER even when the ID would match.
            return userProfileBean.getUserProfileRoule();
        }
        /** Try to get role by profile code */
        else if (userProfileBean.getProfileCode() != null) {
            return UserProfileRoule.getRoleByCode(userProfileBean.getProfileCode());
        }
        /** Try to get role by profile ID */
        else if (userProfileBean.getProfileId() != null) {
            return UserProfileRoule.getRoleById(userProfileBean.getProfileId());
        }
        /** Try to get role by profile NAME */
        else if (userProfileBean.getProfileName() != null) {
            return UserProfileRoule.getRoleByName(userProfileBean.getProfileName());
        }

        /** was not possible to set specific role - return default role */
        return UserProfileRoule.USER;
    }

	public static String getJsonDataForRegistration(UserProfileBean userProfile) {
		return getJsonForRegistration(userProfile).toString();
	}
	
	/**
	 * Create the registration json: profile data plus password, email and origin.
	 * 
	 * @param userProfile the user profile
	 * @return the json
	 */
	public static JSONObject getJsonForRegistration(UserProfileBean userProfile) {
		try {
			// Starts from the update JSON, so registration carries every profile field plus
			// password, email and registeredFrom.
			JSONObject json = getJsonUserProfileBean(userProfile);
			
			// In org.json a null value removes the key, so a missing password or email is simply
			// absent from the request.
			json.put(UserProfileFields.PASSWORD, userProfile.getUserBean().getPassword());
			json.put(UserProfileFields.EMAIL, userProfile.getUserBean().getEmail());
			json.put(UserProfileFields.REGISTERED_FROM, userProfile.getRegisteredFrom());
			
			return json;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Build the data for edit profile.
	 * 
	 * @param userProfile the user profile
	 * @return the json data edit user profile bean
	 */
	public static String getJsonDataUpdateUserProfileBean(UserProfileBean userProfile) {
		return getJsonUserProfileBean(userProfile).toString();
	}
	
	/**
	 * Create a json.
	 * 
	 * @param userProfile the user profile
	 * @return the json
	 */
	public static JSONObject getJsonUserProfileBean(UserProfileBean userProfile) {
		try {
			// In org.json a null value drops the key, so unset strings are omitted rather than
			// sent as null.
			JSONObject json = new JSONObject();
			json.put(UserProfileFields.LASTNAME, userProfile.getSurname());
			json.put(UserProfileFields.FIRSTNAME, userProfile.getName());
			json.put(UserProfileFields.COMPANY, userProfile.getCompany());

			json.put(UserProfileFields.PROVINCE, userProfile.getProvince());
			json.put(UserProfileFields.STATE, userProfile.getState());
			json.put(UserProfileFields.PHONE, userProfile.getPhone());
			json.put(UserProfileFields.FAX, userProfile.getFax());
			json.put(UserProfileFields.LANG, userProfile.getLanguage());
			json.put(UserProfileFields.PRIVACY, userProfile.isPrivacy());
			// getWhoAmI() must not be null here; the NullPointerException is rethrown unchanged
			// through the catch below.
			json.put(UserProfileFields.WHOAMI, userProfile.getWhoAmI().getCode());
			json.put(UserProfileFields.INTEREST_CATEGORIES, getInterestJsonForEdit(userProfile.getInterest()));
			json.put(UserProfileFields.HAS_KEYLINE_TOOLS, userProfile.getHasKeyLineTools());
			json.put(UserProfileFields.HAS_OTHER_MANUFACTURERS_TOOLS, userProfile.getHasOtherManufacturersTools());
			json.put(UserProfileFields.OTHER_MANUFACTURERS_TOOLS, OtherToolParser.getOtherTools(userProfile.getOtherTools()));
			json.put(UserProfileFields.NEWSLETTER,userProfile.isNewsletter());

			/** address */
			json.put(UserProfileFields.ADDRESS, userProfile.getAddress());
			/** ZIP code */
			json.put(UserProfileFields.ZIPCODE, userProfile.getZipcode());
			/** mobile */
			json.put(UserProfileFields.MOBILE, userProfile.getPhoneMobile());
			/** city */
			json.put(UserProfileFields.CITY, userProfile.getCity());

			/** latitude */
			json.put(UserProfileFields.LATITUDE, userProfile.getLatitude());

			/** longitude */
			json.put(UserProfileFields.LONGITUDE, userProfile.getLongitude());

			/** Vat Number */
			json.put(UserProfileFields.VAT_NUMBER, userProfile.getVat_number());

            /** EULA Accepted/Refused */
            json.put(UserProfileFields.EULA, userProfile.isEula());

            /** mobile_verified */
            json.put(UserProfileFields.MOBILE_VERIFIED, userProfile.isMobile_verified());

			return json;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 *  add interest codes from the list to json.
	 * 
	 * @param list the list
	 * @return the interest json for edit
	 */
	private static JSONArray getInterestJsonForEdit(List<String> list) {
		// Null and empty lists both produce an empty array, so the interest key is always sent.
		JSONArray jsonArray = new JSONArray();

		if (list != null && list.size() > 0) {
			for (String ue : list) {
				jsonArray.put(ue);
			}
		}

		return jsonArray;
	}

	/** Rethrows the given throwable unchanged, without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
