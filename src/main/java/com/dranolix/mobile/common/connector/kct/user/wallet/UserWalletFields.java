/*
 * JSON key names that UserWalletParser reads for the plain wallet balances.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

public class UserWalletFields {
	// user wallet objects
	protected static final String	AVAILABLE_BALANCE	= "available_balance";
	protected static final String	ACCOUNT_BALANCE		= "account_balance";
}
