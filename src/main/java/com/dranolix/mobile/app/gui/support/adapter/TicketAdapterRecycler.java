/*
 * Shows a list of support tickets as cards, one card per ticket, using the list that the
 * constructor or filterList hands in. Each bind writes the ticket number, subject and formatted
 * creation date, then colors and labels a status chip according to the ticket's status. A tap on a
 * card rebinds every row and then reports the tapped adapter position to the
 * ListItemClickListener. Callers can map that position back to a ticket with getItem.
 */
package com.dranolix.mobile.app.gui.support.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.ticket.TicketUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapterRecycler extends RecyclerView.Adapter<TicketAdapterRecycler.TicketViewHolder> {
    /**
     * Receives the adapter position of every tapped card; it is called from
     * TicketViewHolder.onClick.
     */
    private ListItemClickListener mOnClickListener;
    /**
     * The adapter keeps the list reference it is given, with no copy. Changes the caller makes to
     * that list show up here after the next notify call.
     */
    private List<Ticket> ticketListFiltered;
    private CardView cv;

    public TicketAdapterRecycler(List<Ticket> ticketList, ListItemClickListener listener) {
        this.mOnClickListener = listener;
        this.ticketListFiltered = ticketList;
    }


    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_ticket, viewGroup, false);

        return new TicketViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final TicketViewHolder holder, int position) {
        // The position indexes straight into the current list, so getItemCount must always match
        // this list's size.
        Ticket ticket = ticketListFiltered.get(position);
        // Prefixes the number with a literal label; ticket number 42 shows "Ticket: #42".
        holder.subjectTicket.setText("Ticket: #" + ticket.getTicketNumber());
        holder.resumeTicket.setText(ticket.getSubject());
        holder.dataTicket.setText(TicketUtil.getDateCompleteChat(ticket.getCreatedTime()));

        // Each branch sets the chip background, stroke and text color, so a recycled holder never
        // keeps the colors of the ticket it showed before.
        switch(ticket.getTicketStatus()){

            case OPEN:
                holder.ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_light_middle, null)));
                holder.ticketStatus.setChipStrokeColorResource(R.color.semantic_light_one);

                holder.ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.semantic_light_one, null));
                break;
            case ON_HOLD:
                holder.ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_light_middle, null)));
                holder.ticketStatus.setChipStrokeColorResource(R.color.brand_primary);

                holder.ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));
                break;
            // Every status other than OPEN and ON_HOLD gets the dark fill with light text.
            default:
                holder.ticketStatus.setChipStrokeColorResource(R.color.neutral_dark_light);
                holder.ticketStatus.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                holder.ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null)));
                holder.ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_light, null));
        }

        // The label is looked up by the status's property key and set after the colors, whichever
        // branch ran.
        holder.ticketStatus.setText(TranslationUtil.getStringByMessageId(ticket.getTicketStatus().getProperty()));
    }

    @Override
    public int getItemCount() {
        return ticketListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Empties the held list object itself, so the list the caller passed in is emptied too.
     */
    public void clearData() {
        ticketListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses the same indices as onBindViewHolder, so a position delivered to the click listener
     * resolves to the ticket that was shown.
     */
    public Ticket getItem(int pos){
        return ticketListFiltered.get(pos);
    }
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * Swaps in a new list by reference; a later clearData empties this new list, not the earlier
     * one.
     */
    public void filterList(ArrayList<Ticket> filterdProduct){
        ticketListFiltered = filterdProduct;
        notifyDataSetChanged();
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView subjectTicket;
        public TextView resumeTicket;
        public TextView dataTicket;
        public Chip ticketStatus;

        public TicketViewHolder(View v) {
            super(v);
            subjectTicket = (TextView) v.findViewById(R.id.subject_tiket);
            resumeTicket = (TextView) v.findViewById(R.id.resume_ticket);
            dataTicket = (TextView) v.findViewById(R.id.data_ticket);
            ticketStatus = (Chip) v.findViewById(R.id.ticket_status);
            // The whole card is the click target.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read before the rebind and passed to the listener unchanged, even if
            // it is RecyclerView.NO_POSITION.
            int clickedPosition = getAdapterPosition();
            TicketAdapterRecycler.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }


}
