/*
 * Converts a JSON array of token transaction objects into a list of TokenTransaction, copying
 * created_at, amount, action, accounted_at and description from each entry. parseTransactions
 * walks the array in order and hands each element to parseTransaction, which maps a single object
 * through the ResponseParser helpers.
 */
package com.dranolix.mobile.common.connector.kct.token;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

public class TokenTransactionParser extends ResponseParser {

    @SneakyThrows
    public static List<TokenTransaction> parseTransactions(final JSONArray tokenTransactionJsonArray) {
        final List<TokenTransaction> tokenTransactions = new ArrayList<TokenTransaction>();
        // A null array yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (tokenTransactionJsonArray != null) {
            for (int i = 0; i < tokenTransactionJsonArray.length(); ++i) {
                // getJSONObject throws when an element is not an object; SneakyThrows lets that
                // abort the whole parse instead of skipping the entry.
                final JSONObject transactionJson = tokenTransactionJsonArray.getJSONObject(i);
                final TokenTransaction tokenTransaction = parseTransaction(transactionJson);
                // parseTransaction returns null only for a null object, and such entries are
                // dropped while the rest keep their array order.
                if (tokenTransaction != null) {
                    tokenTransactions.add(tokenTransaction);
                }
            }
        }

        return tokenTransactions;
    }

    private static TokenTransaction parseTransaction(final JSONObject jsonObject) {
        if (jsonObject != null) {
            final TokenTransaction tokenTransaction = new TokenTransaction();

            // Each field is copied through the inherited ResponseParser helpers; amount goes
            // through getInteger, all the others through getString.
            tokenTransaction.setCreated_at(getString(jsonObject, TokenTransactionFields.CREATED_AT));
            tokenTransaction.setAmount(getInteger(jsonObject, TokenTransactionFields.AMOUNT));
            tokenTransaction.setAction(getString(jsonObject, TokenTransactionFields.ACTION));
            tokenTransaction.setAccounted_at(getString(jsonObject, TokenTransactionFields.ACCOUNT_AT));
            tokenTransaction.setDescription(getString(jsonObject, TokenTransactionFields.DESCRIPTION));

            return tokenTransaction;
        }

        return null;
    }
}
