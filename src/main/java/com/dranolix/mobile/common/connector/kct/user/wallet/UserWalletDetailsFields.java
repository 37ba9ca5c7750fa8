/*
 * JSON key names that UserWalletDetailsParser reads from a wallet details response.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

public class UserWalletDetailsFields {

	protected static final String	TOKEN_AVAILABLE_BALANCE	= "token_available_balance";
	protected static final String	TOKEN_ACCOUNT_BALANCE	= "token_account_balance";
	protected static final String	TOKEN_TRANSACTIONS		= "token_transactions";

}
