/*
 * Parses JSON text into a UserWallet holding the available and account balances. Each balance
 * defaults to 0 when getInteger yields null, for example when the key is missing. JSON errors
 * become KctUserException.readUserProfileError carrying the parse message.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletParser extends ResponseParser {

	public static UserWallet getUserWalletFromJson(String json) throws KctUserException {
		try {
			// Malformed text or a non-object value throws JSONException here, which is caught
			// below.
			JSONObject obj = new JSONObject(json);

			Integer availableBalance = getInteger(obj, UserWalletFields.AVAILABLE_BALANCE);
			Integer accountBalance = getInteger(obj, UserWalletFields.ACCOUNT_BALANCE);

			// default values for null fields
			availableBalance = (availableBalance == null) ? 0 : availableBalance;
			accountBalance = (accountBalance == null) ? 0 : accountBalance;

			// set user wallet data object
			return new UserWallet(availableBalance, accountBalance);

		} catch (JSONException e) {
			e.printStackTrace();
			throw KctUserException.readUserProfileError.setExceptionDetails(e.getMessage());
		}
	}
}
