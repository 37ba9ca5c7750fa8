/*
 * Backs a RecyclerView of code-search matches, where each CodeMatchAndSerialNumberSDO pairs a
 * serial-number record with a code match, and passes the tapped match to the listener given at
 * construction. The list is held by reference. clearData empties it in place, and filterList
 * replaces it and redraws. Binding reads through both nested objects, so every entry must carry
 * non-null serial-number and code-match parts.
 */
package com.dranolix.mobile.app.gui.search.advanced.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;

import java.util.ArrayList;
import java.util.List;

public class CodeAdapterRecycler extends RecyclerView.Adapter<CodeAdapterRecycler.CodeViewHolder> {

    private List<CodeMatchAndSerialNumberSDO> codeListListFiltered;
    private ListItemClickListener mOnClickListener;

    public CodeAdapterRecycler(List<CodeMatchAndSerialNumberSDO> codeList, ListItemClickListener listener){
        this.mOnClickListener = listener;
        codeListListFiltered = codeList;
    }

    @Override
    public CodeAdapterRecycler.CodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_code_advanced, viewGroup, false);
        return new CodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CodeAdapterRecycler.CodeViewHolder holder, int i) {
        CodeMatchAndSerialNumberSDO codeSdo = codeListListFiltered.get(i);
        // Both the series text and the cuts text come from the serial-number part of the entry.
        holder.codeSeriesItem.setText(codeSdo.getSerialNumber().getSeriesDescription());
        holder.cutsItem.setText(codeSdo.getSerialNumber().getAxisCuts());
        // Concatenating with "" turns the code match's serial number into text whatever its type,
        // and a null becomes "null".
        holder.ksnItem.setText("" + codeSdo.getCodeMatch().getSerialNumber());
    }

    @Override
    public int getItemCount() {
        return codeListListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData() {
        codeListListFiltered.clear();
        notifyDataSetChanged();
    }

    public CodeMatchAndSerialNumberSDO getItem(int position){
        return codeListListFiltered.get(position);
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView codeSeriesItem;
        public TextView cutsItem;
        public TextView manufacturerItem;
        public TextView ksnItem;

        public CodeViewHolder (View view){
            super(view);
            codeSeriesItem = (TextView)view.findViewById(R.id.codeSeriesItem);
            cutsItem = (TextView)view.findViewById(R.id.cutsItem);
            // Looks up the manufacturer view along with the others, but onBindViewHolder never
            // sets its text.
            manufacturerItem = (TextView)view.findViewById(R.id.manufacturerItem);
            ksnItem = (TextView)view.findViewById(R.id.ksnItem);
            view.setOnClickListener(this);
        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            // Stops a tap on a row that is being removed from indexing the list at -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Redraws all rows first, then reports the entry at the clicked position.
            notifyDataSetChanged();
            mOnClickListener.onCodeSelected(codeListListFiltered.get(position));
        }
    }

    public void filterList(ArrayList<CodeMatchAndSerialNumberSDO> filterdCode) {
        // Takes the new list by reference; getItemCount reads its size, so the list must not be
        // null.
        codeListListFiltered = filterdCode;
        this.notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onCodeSelected(CodeMatchAndSerialNumberSDO code);
    }
}
