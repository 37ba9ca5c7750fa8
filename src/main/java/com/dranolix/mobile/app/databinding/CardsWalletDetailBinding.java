/*
 * Holds references to the views of R.layout.cards_wallet_detail: a ConstraintLayout root with two
 * Guidelines and four text views found beneath it. The inflate overloads create that tree and hand
 * it to bind, and bind also accepts an already inflated root. bind resolves all six children in a
 * fixed order and either returns a holder whose fields are all non-null or throws, naming the
 * first id it could not find.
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

import com.dranolix.mobile.app.R;

public final class CardsWalletDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the cast root to this field, so it is the same ConstraintLayout
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final Guideline textBarrierChip;

  @NonNull
  public final TextView tokenTransactionAction;

  @NonNull
  public final TextView tokenTransactionAmount;

  @NonNull
  public final TextView tokenTransactionData;

  @NonNull
  public final TextView tokenTransactionDescription;

  private CardsWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull Guideline textBarrier,
      @NonNull Guideline textBarrierChip, @NonNull TextView tokenTransactionAction,
      @NonNull TextView tokenTransactionAmount, @NonNull TextView tokenTransactionData,
      @NonNull TextView tokenTransactionDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textBarrier = textBarrier;
    this.textBarrierChip = textBarrierChip;
    this.tokenTransactionAction = tokenTransactionAction;
    this.tokenTransactionAmount = tokenTransactionAmount;
    this.tokenTransactionData = tokenTransactionData;
    this.tokenTransactionDescription = tokenTransactionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the view is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false yields layout params for that parent without
    // attaching. The branch below attaches when asked, so a null parent is only valid when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.cards_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsWalletDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out with id still set and reaches the throw. The two Guidelines are
    // checked before the four text views, so with token_transaction_amount and
    // token_transaction_description both missing, the message names token_transaction_amount.
    missingId: {
      // The cast precedes every lookup; a root of any other type throws ClassCastException even if
      // all six children exist.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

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

      id = R.id.token_transaction_action;
      TextView tokenTransactionAction = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionAction == null) {
        break missingId;
      }

      id = R.id.token_transaction_amount;
      TextView tokenTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionAmount == null) {
        break missingId;
      }

      id = R.id.token_transaction_data;
      TextView tokenTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionData == null) {
        break missingId;
      }

      id = R.id.token_transaction_description;
      TextView tokenTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionDescription == null) {
        break missingId;
      }

      return new CardsWalletDetailBinding((ConstraintLayout) rootView, cardView, textBarrier,
          textBarrierChip, tokenTransactionAction, tokenTransactionAmount, tokenTransactionData,
          tokenTransactionDescription);
    }
    // Maps the failed id to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
