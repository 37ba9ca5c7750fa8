/*
 * Gives the wallet details screen typed access to its title, a RecyclerView and a search layout.
 * Unlike the other fields, the search layout is not searched for among the children: bind takes
 * the root view itself, so layoutSearch and getRoot return the same ConstraintLayout. Only the
 * title and the list can be reported missing, and either one makes bind throw instead of returning
 * a partial binding.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, so it has no separate lookup and can never be the id named
   * in the exception.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView titleWalletDetails;

  @NonNull
  public final RecyclerView walletDetailsList;

  private FragmentWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull TextView titleWalletDetails,
      @NonNull RecyclerView walletDetailsList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.titleWalletDetails = titleWalletDetails;
    this.walletDetailsList = walletDetailsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Taking the root as the search layout happens before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when both children exist.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.title_wallet_details;
      TextView titleWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleWalletDetails == null) {
        break missingId;
      }

      // If the title is found but the list is not, id still holds R.id.wallet_details_list at the
      // break and that name is the one reported.
      id = R.id.wallet_details_list;
      RecyclerView walletDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailsList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both the first and second
      // arguments refer to one object.
      return new FragmentWalletDetailsBinding((ConstraintLayout) rootView, layoutSearch,
          titleWalletDetails, walletDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
