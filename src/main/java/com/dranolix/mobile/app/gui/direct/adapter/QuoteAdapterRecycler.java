/*
 * Lists depth entries from SdkwKeyData as cards, each showing a symbol and its depth distance. The
 * adapter renders whatever list it currently holds: first the constructor list, then any list
 * swapped in by filterList. clearData empties that current list in place.
 */
package com.dranolix.mobile.app.gui.direct.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class QuoteAdapterRecycler extends RecyclerView.Adapter<QuoteAdapterRecycler.QuoteViewHolder> {

    public QuoteAdapterRecycler(List<SdkwKeyData.SdkwKeyDataDepth> validDepths) {
        this.validDepths = validDepths;
    }

    /**
     * Reassigned by filterList, so getItem, getItemCount and clearData always act on the latest
     * list passed in.
     */
    List<SdkwKeyData.SdkwKeyDataDepth> validDepths;





    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cards_quote, parent, false);
        return new QuoteViewHolder(view);
    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final QuoteViewHolder holder, int position) {
        // A symbol "A" is shown as "A=". The distance goes through String.valueOf into the second
        // view.
        holder.symbol.setText(validDepths.get(position).getSymbol()+"=");
        holder.quote.setText(String.valueOf(validDepths.get(position).getDepthDistance()));
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return validDepths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {


        super.onAttachedToRecyclerView(recyclerView);
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView symbol;
        TextView quote;



        public QuoteViewHolder(View v) {
            super(v);

            symbol = (TextView) v.findViewById(R.id.symbolItem);
            quote = (TextView) v.findViewById(R.id.quoteItem);

            v.setOnClickListener(this);

        }


        /**
         * A tap rebinds every row through notifyDataSetChanged and notifies no outside listener.
         */
        @Override
        public void onClick(View view) {
            getAdapterPosition();
            notifyDataSetChanged();
        }


    }
    public void clearData() {
        validDepths.clear();
        notifyDataSetChanged();
    }

    public SdkwKeyData.SdkwKeyDataDepth getItem(int position) {
        return validDepths.get(position);
    }




    /**
     * Replaces the list reference rather than copying into the current list, so the previous list
     * is left untouched. A later clearData empties the list passed here.
     */
    public void filterList(ArrayList<SdkwKeyData.SdkwKeyDataDepth> filterdValidDepths) {
        validDepths = filterdValidDepths;
        notifyDataSetChanged();
    }
}
