/*
 * User errors kept as shared static instances, covering tokens, authorization, login, profile,
 * registration, tool list, password and wallet operations. The constructors pass straight to the
 * base. The setter overrides return KctUserException, so fluent chains keep the type.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT User related Exception and errors
 * 
 */
public class KctUserException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * missingUserToken and userNotLogged both carry MISSING_TOKEN. WholesalerContextReal throws
	 * missingUserToken when no token exists or the provider reports MISSING_TOKEN, and throws
	 * userNotAuthorized when the provider reports NOT_AUTHORIZED.
	 */
	public static final KctUserException missingUserToken = new KctUserException(
			"Missing user token", "exception.kct.user.missingUserToken",
			KctResponseType.MISSING_TOKEN);
	public static final KctUserException userNotAuthorized = new KctUserException(
			"User not authorized", "exception.kct.user.notAutorized",
			KctResponseType.NOT_AUTHORIZED);
	public static final KctUserException userNotLogged = new KctUserException(
			"User not logged", "exception.kct.user.userNotLogged",
			KctResponseType.MISSING_TOKEN);

	/**
	 * The instances from here on carry GENERIC_ERROR, so only the message and property key
	 * identify the failing operation.
	 */
	public static final KctUserException editUserProfileError = new KctUserException(
			"Edit profile error", "exception.kct.user.editUserProfileError",
			KctResponseType.GENERIC_ERROR);
	public static final KctUserException editToolListError = new KctUserException(
			"Edit tool list error", "exception.kct.user.editToolListError",
			KctResponseType.GENERIC_ERROR);
	public static final KctUserException addToolError = new KctUserException(
			"Add tool error", "exception.kct.user.addToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctUserException newUserRegistrationError = new KctUserException(
			"New user registration error",
			"exception.kct.user.newUserRegistrationError",
			KctResponseType.GENERIC_ERROR);
	/**
	 * Same message as newUserRegistrationError; only the property key, ending in Exist, tells the
	 * two apart.
	 */
	public static final KctUserException newUserRegistrationErrorExist = new KctUserException(
			"New user registration error",
			"exception.kct.user.newUserRegistrationErrorExist",
			KctResponseType.GENERIC_ERROR);

	public static final KctUserException readUserProfileError = new KctUserException(
			"Error in read user profile",
			"exception.kct.user.readUserProfileError",
			KctResponseType.GENERIC_ERROR);
	public static final KctUserException getUserProfileError = new KctUserException(
			"Error in get user profile",
			"exception.kct.user.getUserProfileError",
			KctResponseType.GENERIC_ERROR);
	public static final KctUserException changePasswordError = new KctUserException(
			"Change password error", "exception.kct.user.changePasswordError",
			KctResponseType.GENERIC_ERROR);

	public static final KctUserException getUserWalletDetailsError = new KctUserException(
			"Error in user wallet details",
			"exception.kct.user.getUserWalletDetailsError",
			KctResponseType.GENERIC_ERROR);

	public static final KctUserException getUserWalletError = new KctUserException(
			"Error in user wallet", "exception.kct.user.getUserWalletError",
			KctResponseType.GENERIC_ERROR);

	/**
	 * Constructors mirror the base: with no type, the response starts unset; with a
	 * KctResponseType, a new KctResponse is built.
	 */
	public KctUserException(String message, String property) {
		super(message, property);
	}

	public KctUserException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctUserException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this typed as KctUserException.
	 */
	@Override
	public KctUserException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctUserException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
