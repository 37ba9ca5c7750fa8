/*
 * Exposes the views of fragment_support_ticket: a RecyclerView, an AppCompatButton, three
 * TextViews and two nested bindings, a ProductHeaderBinding and a TicketStateChipsListBinding.
 * bind finds each required view below the given root and wraps both included layouts in their own
 * binding classes. It then either returns the filled object or throws with the first id it could
 * not resolve. The root doubles as layoutSearch and as the value of getRoot.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSupportTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionSupportTicket;

    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final AppCompatButton newTicketButton;

    @NonNull
    public final ProductHeaderBinding supportHeader;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final RecyclerView ticketRecyclerView;

    /**
     * Wraps the view found under ticket_state_chips; its children are reached through this nested
     * binding.
     */
    @NonNull
    public final TicketStateChipsListBinding ticketStateChips;

    @NonNull
    public final TextView title;

    private FragmentSupportTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionSupportTicket, @NonNull ConstraintLayout layoutSearch,
            @NonNull AppCompatButton newTicketButton, @NonNull ProductHeaderBinding supportHeader,
            @NonNull TextView textView2, @NonNull RecyclerView ticketRecyclerView,
            @NonNull TicketStateChipsListBinding ticketStateChips, @NonNull TextView title) {
        this.rootView = rootView;
        this.descriptionSupportTicket = descriptionSupportTicket;
        this.layoutSearch = layoutSearch;
        this.newTicketButton = newTicketButton;
        this.supportHeader = supportHeader;
        this.textView2 = textView2;
        this.ticketRecyclerView = ticketRecyclerView;
        this.ticketStateChips = ticketStateChips;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the inflated root rather than the parent;
        // attaching, when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_support_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportTicketBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each one sets id before searching so that a break
        // leaves the failing id behind for the error message.
        missingId: {
            id = R.id.description_support_ticket;
            TextView descriptionSupportTicket = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSupportTicket == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root is used directly; the
            // cast fails with ClassCastException for a non-ConstraintLayout root.
            ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

            id = R.id.new_ticket_button;
            AppCompatButton newTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (newTicketButton == null) {
                break missingId;
            }

            id = R.id.support_header;
            View supportHeader = ViewBindings.findChildViewById(rootView, id);
            if (supportHeader == null) {
                break missingId;
            }
            ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.ticket_recycler_view;
            RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ticketRecyclerView == null) {
                break missingId;
            }

            id = R.id.ticket_state_chips;
            // Looked up as a plain View and null-checked first, so a missing include is reported
            // as ticket_state_chips before TicketStateChipsListBinding.bind is called.
            View ticketStateChips = ViewBindings.findChildViewById(rootView, id);
            if (ticketStateChips == null) {
                break missingId;
            }
            TicketStateChipsListBinding binding_ticketStateChips =
                    TicketStateChipsListBinding.bind(ticketStateChips);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentSupportTicketBinding((ConstraintLayout) rootView,
                    descriptionSupportTicket, layoutSearch, newTicketButton, binding_supportHeader,
                    textView2, ticketRecyclerView, binding_ticketStateChips, title);
        }
        // Reached only through a break; for example, a missing ticket_recycler_view gives a
        // message ending in :id/ticket_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
