/*
 * Turns JSON text into a UserWalletDetails with two balances and an optional transaction list. The
 * balances come from ResponseParser.getInteger and become 0 when it yields null. The transaction
 * array goes to TokenTransactionParser. Any JSONException is reported as
 * KctUserException.readUserProfileError carrying the parse message.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;
import com.dranolix.mobile.common.connector.kct.token.TokenTransactionParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletDetailsParser extends ResponseParser {

	public static UserWalletDetails getUserWalletDetailsFromJson(String json) throws KctUserException {
		try {
			// Text that is not a JSON object makes this constructor throw JSONException, which is
			// handled by the catch below.
			JSONObject obj = new JSONObject(json);
			Integer token_available_balance = getInteger(obj, UserWalletDetailsFields.TOKEN_AVAILABLE_BALANCE);
			Integer token_account_balance = getInteger(obj, UserWalletDetailsFields.TOKEN_ACCOUNT_BALANCE);

			// default values for null fields
			token_available_balance = (token_available_balance == null) ? 0 : token_available_balance;
			// For example, an object holding only the account balance, 5, gives available 0 and
			// account 5.
			token_account_balance = (token_account_balance == null) ? 0 : token_account_balance;

			List<TokenTransaction> tokenTransactions = new ArrayList<TokenTransaction>();

			// When the key is absent, the empty list from above is kept.
			if (obj.has(UserWalletDetailsFields.TOKEN_TRANSACTIONS)) {
				// getJSONArray throws JSONException if the value is not an array, including a JSON
				// null, so the whole parse fails rather than skipping transactions.
				JSONArray jTokenTransactionsArr = obj.getJSONArray(UserWalletDetailsFields.TOKEN_TRANSACTIONS);
				tokenTransactions = TokenTransactionParser.parseTransactions(jTokenTransactionsArr);
			}

			// set user wallet details data object
			UserWalletDetails userWalletDetails = new UserWalletDetails();
			userWalletDetails.setToken_available_balance(token_available_balance);
			userWalletDetails.setToken_account_balance(token_account_balance);
			userWalletDetails.setToken_transactions(tokenTransactions);

			return userWalletDetails; // return user wallet details data object

		} catch (JSONException e) {
			e.printStackTrace();
			throw KctUserException.readUserProfileError.setExceptionDetails(e.getMessage());
		}
	}
}
