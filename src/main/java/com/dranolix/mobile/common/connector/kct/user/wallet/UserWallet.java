package com.dranolix.mobile.common.connector.kct.user.wallet;

/**
 * Token balances of the user's wallet, as read by UserWalletParser. Both are fixed at
 * construction.
 */
public class UserWallet {

	private final int availableBalance;
	private final int accountBalance;

	public UserWallet(int availableBalance, int accountBalance) {
		this.availableBalance = availableBalance;
		this.accountBalance = accountBalance;
	}

	public int getAvailableBalance() {
		return availableBalance;
	}

	public int getAccountBalance() {
		return accountBalance;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("UserWallet{");
		sb.append("availableBalance=").append(availableBalance);
		sb.append(", accountBalance=").append(accountBalance);
		sb.append('}');
		return sb.toString();
	}
}
