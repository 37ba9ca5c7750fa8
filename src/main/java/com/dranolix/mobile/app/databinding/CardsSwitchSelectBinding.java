/*
 * Binds R.layout.cards_switch_select, a ConstraintLayout root holding a SwitchCompat and its title
 * text view. inflate creates the view tree and hands it to bind, which resolves both children by
 * id. bind builds the holder only when both are found, and otherwise throws, naming the id that is
 * absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsSwitchSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final TextView switchTitle;

  private CardsSwitchSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchItem, @NonNull TextView switchTitle) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSwitchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSwitchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is left to the branch below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_switch_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSwitchSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // switch_item is looked up before switch_title, so when both are missing the exception names
    // switch_item.
    missingId: {
      id = R.id.switch_item;
      SwitchCompat switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other type throws ClassCastException
      // here, once both lookups have succeeded.
      return new CardsSwitchSelectBinding((ConstraintLayout) rootView, switchItem, switchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
