/*
 * Wraps the cards_serial_number layout: a LinearLayout root, also exposed as cardView, holding
 * five TextViews whose names start with serialNumber. The two inflate methods inflate the layout
 * without letting the inflater attach it, add it to the parent only on request, and pass the root
 * to bind. bind finds each TextView by ID in a fixed order and constructs the binding only when
 * all five are present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsSerialNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, offered as a named field alongside getRoot.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView serialNumberAxisCutItem;

  @NonNull
  public final TextView serialNumberCardIdItem;

  @NonNull
  public final TextView serialNumberKeyTypeCodeItem;

  @NonNull
  public final TextView serialNumberSeriesDescriptionItem;

  @NonNull
  public final TextView serialNumberSnItem;

  /**
   * Private; reached only from bind, after all five lookups have returned views.
   */
  private CardsSerialNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull TextView serialNumberAxisCutItem, @NonNull TextView serialNumberCardIdItem,
      @NonNull TextView serialNumberKeyTypeCodeItem,
      @NonNull TextView serialNumberSeriesDescriptionItem, @NonNull TextView serialNumberSnItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.serialNumberAxisCutItem = serialNumberAxisCutItem;
    this.serialNumberCardIdItem = serialNumberCardIdItem;
    this.serialNumberKeyTypeCodeItem = serialNumberKeyTypeCodeItem;
    this.serialNumberSeriesDescriptionItem = serialNumberSeriesDescriptionItem;
    this.serialNumberSnItem = serialNumberSnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached, and the inflater has no parent from which to
    // build layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the LinearLayout root that bind expects;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.cards_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsSerialNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException, before any id
      // is recorded.
      LinearLayout cardView = (LinearLayout) rootView;

      // Lookups run in the order below; with serialNumberCardIdItem and serialNumberSnItem both
      // missing, the break at the earlier check leaves id = R.id.serialNumberCardIdItem, so that
      // name is reported.
      id = R.id.serialNumberAxisCutItem;
      TextView serialNumberAxisCutItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberAxisCutItem == null) {
        break missingId;
      }

      id = R.id.serialNumberCardIdItem;
      TextView serialNumberCardIdItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberCardIdItem == null) {
        break missingId;
      }

      id = R.id.serialNumberKeyTypeCodeItem;
      TextView serialNumberKeyTypeCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberKeyTypeCodeItem == null) {
        break missingId;
      }

      id = R.id.serialNumberSeriesDescriptionItem;
      TextView serialNumberSeriesDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSeriesDescriptionItem == null) {
        break missingId;
      }

      id = R.id.serialNumberSnItem;
      TextView serialNumberSnItem = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSnItem == null) {
        break missingId;
      }

      return new CardsSerialNumberBinding((LinearLayout) rootView, cardView, serialNumberAxisCutItem,
          serialNumberCardIdItem, serialNumberKeyTypeCodeItem, serialNumberSeriesDescriptionItem,
          serialNumberSnItem);
    }
    // getResourceName converts the integer left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
