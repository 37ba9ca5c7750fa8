/*
 * Holds a wallet's two integer token balances and its list of token transactions, which
 * UserWalletDetailsParser fills through the setters.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;

import java.util.ArrayList;
import java.util.List;

public class UserWalletDetails {

    private int token_available_balance;
    private int token_account_balance;
    /**
     * Starts as an empty list, so it is null only if setToken_transactions is given null; the
     * getter returns this same list, so a caller's changes to it change this object.
     */
    private List<TokenTransaction> token_transactions = new ArrayList<TokenTransaction>();

    public int getToken_available_balance() {
        return token_available_balance;
    }

    public void setToken_available_balance(int token_available_balance) {
        this.token_available_balance = token_available_balance;
    }

    public int getToken_account_balance() {
        return token_account_balance;
    }

    public void setToken_account_balance(int token_account_balance) {
        this.token_account_balance = token_account_balance;
    }

    public List<TokenTransaction> getToken_transactions() {
        return token_transactions;
    }

    public void setToken_transactions(List<TokenTransaction> token_transactions) {
        this.token_transactions = token_transactions;
    }

}
