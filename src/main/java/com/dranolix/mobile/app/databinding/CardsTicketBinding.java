/*
 * Gives typed access to the views of R.layout.cards_ticket: a ConstraintLayout root with three
 * text views, two Guidelines and a Chip found beneath it. The inflate overloads create the tree
 * and pass it to bind, which resolves the six children in order. bind returns a holder only when
 * every one exists, and otherwise throws, naming the first id that was not found.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.R;

public final class CardsTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view again, not a child: bind assigns the cast root here, so this field and getRoot()
   * are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView dataTicket;

  @NonNull
  public final TextView resumeTicket;

  @NonNull
  public final TextView subjectTiket;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final Guideline textBarrierChip;

  @NonNull
  public final Chip ticketStatus;

  private CardsTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView dataTicket,
      @NonNull TextView resumeTicket, @NonNull TextView subjectTiket,
      @NonNull Guideline textBarrier, @NonNull Guideline textBarrierChip,
      @NonNull Chip ticketStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dataTicket = dataTicket;
    this.resumeTicket = resumeTicket;
    this.subjectTiket = subjectTiket;
    this.textBarrier = textBarrier;
    this.textBarrierChip = textBarrierChip;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the view being attached. The branch below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any failed lookup skips the return and lands on the throw, carrying the failed
    // id. Lookups run from data_ticket to ticket_status, so if subject_tiket and ticket_status are
    // both missing, only subject_tiket is reported.
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException even when every
      // child is present.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.data_ticket;
      TextView dataTicket = ViewBindings.findChildViewById(rootView, id);
      if (dataTicket == null) {
        break missingId;
      }

      id = R.id.resume_ticket;
      TextView resumeTicket = ViewBindings.findChildViewById(rootView, id);
      if (resumeTicket == null) {
        break missingId;
      }

      id = R.id.subject_tiket;
      TextView subjectTiket = ViewBindings.findChildViewById(rootView, id);
      if (subjectTiket == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.text_barrier_chip;
      Guideline textBarrierChip = ViewBindings.findChildViewById(rootView, id);
      if (textBarrierChip == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      Chip ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      return new CardsTicketBinding((ConstraintLayout) rootView, cardView, dataTicket, resumeTicket,
          subjectTiket, textBarrier, textBarrierChip, ticketStatus);
    }
    // Resolves the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
