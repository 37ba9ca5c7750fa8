/*
 * Shows a wallet's token transactions as cards in a RecyclerView. The adapter reads from a list it
 * holds by reference. onCreateViewHolder inflates a card, and TokenTransactionViewHolder caches
 * its four text views. onBindViewHolder then fills those views from the transaction at that
 * position. filterList swaps in a new list and refreshes every row, and getItem reads from
 * whichever list is current at the time.
 */
package com.dranolix.mobile.app.gui.user.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.ImageGetter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MyWalletDetailsAdapterRecycler extends RecyclerView.Adapter<MyWalletDetailsAdapterRecycler.TokenTransactionViewHolder> {


    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * refresh.
     */
    private List<TokenTransaction> tokenTransactions;

    private CardView cv;
    /**
     * Shared by all instances; it formats with the default locale's short date style and short
     * time style, fixed when the class loads.
     */
    private static DateFormat outputFormat = SimpleDateFormat.getDateTimeInstance( SimpleDateFormat.SHORT, SimpleDateFormat.SHORT);



    public MyWalletDetailsAdapterRecycler(List<TokenTransaction> list) {
        this.tokenTransactions = list;
    }

    @NonNull
    @Override
    public TokenTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cards_wallet_detail,parent,false);

        return new TokenTransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TokenTransactionViewHolder holder, int position) {

        final TokenTransaction tokenTransaction = tokenTransactions.get(position);
        Date date =null;

        date = DateTimeUtil.getDateFromServerResponse(tokenTransaction.getCreated_at());
        // If the server date can't be turned into a Date, the "-" fallback is shown, as it is
        // for an empty formatted string.
        holder.data.setText(getRefactorizedString(date == null ? null : outputFormat.format(date)));

        // Cleared on every bind so that a recycled holder never keeps text from an earlier row.
        holder.description.setText("");
        String action = TranslationUtil.getStringByMessageId(tokenTransaction.getActionPropertyTranslation());

        // When the translation lookup gives back the key itself, the raw action from the
        // transaction is shown instead.
        if(action.equals(tokenTransaction.getActionPropertyTranslation())){
            action = tokenTransaction.getAction();
        }
        holder.action.setText(action);
        // An amount of 12 becomes the HTML "12 <img src='ic_key_coin'>". Legacy-mode parsing asks
        // the ImageGetter for the drawable named by src and places it after the number.
        holder.amount.setText(HtmlCompat.fromHtml(tokenTransaction.getAmount() + " <img src='ic_key_coin'>",HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));


    }
    /**
     * Null or empty input gives "-", and anything else comes back unchanged, so a formatted short
     * date-time string passes through as is.
     */
    public static String getRefactorizedString(String stringToConvert){
        String messageIfEmptyOrNull = "-";
        return (stringToConvert == null || stringToConvert.isEmpty()) ? messageIfEmptyOrNull : stringToConvert;
    }

    @Override
    public int getItemCount() {
        return tokenTransactions.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public void clearData() {
        notifyDataSetChanged();
    }

    public TokenTransaction getItem(int position){
        return tokenTransactions.get(position);
    }

    /**
     * The given list becomes the adapter's data by reference, and every row is rebound.
     */
    public void filterList(ArrayList<TokenTransaction> filterdNames) {
        this.tokenTransactions = filterdNames;
        notifyDataSetChanged();
    }


    public class TokenTransactionViewHolder extends RecyclerView.ViewHolder{
        public TextView action;
        public TextView description;
        public TextView data;
        public TextView amount;


        public TokenTransactionViewHolder(@NonNull View v) {
            super(v);
            action = (TextView) v.findViewById(R.id.token_transaction_action);
            description = (TextView) v.findViewById(R.id.token_transaction_description);
            data = (TextView) v.findViewById(R.id.token_transaction_data);
            amount = (TextView) v.findViewById(R.id.token_transaction_amount);

        }


    }
}
