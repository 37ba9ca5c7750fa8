/*
 * Wraps an inflated product card whose root is a CardView, keeping typed references to twelve
 * descendants found by ID plus the root itself. Both inflate overloads inflate the layout without
 * letting the inflater attach it, optionally add it to the parent, and hand the root to bind. bind
 * resolves each descendant in a fixed order and calls the private constructor only when all twelve
 * exist; otherwise it throws a NullPointerException naming the first absent ID. Every field is
 * final and set once, so a binding always points at one view tree, and getRoot returns the same
 * CardView that cardView holds.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsProductsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores this same object in cardView as well.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final RecyclerView batteryListView;

  @NonNull
  public final RadioButton btBatteryNo;

  @NonNull
  public final RadioButton btBatteryYes;

  /**
   * Not a lookup result: bind fills this by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout kitActiveLayout;

  @NonNull
  public final TextView kitActiveText;

  @NonNull
  public final GridLayout kitGridLayout;

  @NonNull
  public final TextView model;

  @NonNull
  public final RadioGroup requestBattery;

  @NonNull
  public final TextView requestBatteryText;

  @NonNull
  public final EditText serial;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CardsProductsBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull LinearLayout batteryLayout, @NonNull RecyclerView batteryListView,
      @NonNull RadioButton btBatteryNo, @NonNull RadioButton btBatteryYes,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull ImageButton deleteButton,
      @NonNull LinearLayout kitActiveLayout, @NonNull TextView kitActiveText,
      @NonNull GridLayout kitGridLayout, @NonNull TextView model,
      @NonNull RadioGroup requestBattery, @NonNull TextView requestBatteryText,
      @NonNull EditText serial) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.batteryListView = batteryListView;
    this.btBatteryNo = btBatteryNo;
    this.btBatteryYes = btBatteryYes;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.kitActiveLayout = kitActiveLayout;
    this.kitActiveText = kitActiveText;
    this.kitGridLayout = kitGridLayout;
    this.model = model;
    this.requestBattery = requestBattery;
    this.requestBatteryText = requestBatteryText;
    this.serial = serial;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the card is detached and the inflater has no parent from which
   * to build layout params for its root.
   */
  @NonNull
  public static CardsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static CardsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here: with true, LayoutInflater would return the parent instead of
    // the card, and bind needs the card root. The parent is still given so the root's layout
    // params can come from it.
    View root = inflater.inflate(R.layout.cards_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root; any other view type makes the cast below throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static CardsProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // id always holds the last ID tried, so after a break the code past this block knows which
    // lookup failed. For example, with kitActiveText and serial both absent, the break at
    // kitActiveText leaves id = R.id.kitActiveText and serial is never checked.
    missingId: {
      id = R.id.batteryLayout;
      // findChildViewById searches below rootView and yields null when nothing there has the ID; a
      // null leaves the block through the label.
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.batteryListView;
      RecyclerView batteryListView = ViewBindings.findChildViewById(rootView, id);
      if (batteryListView == null) {
        break missingId;
      }

      id = R.id.btBatteryNo;
      RadioButton btBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (btBatteryNo == null) {
        break missingId;
      }

      id = R.id.btBatteryYes;
      RadioButton btBatteryYes = ViewBindings.findChildViewById(rootView, id);
      if (btBatteryYes == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so no id is set and no break follows.
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.kitActiveLayout;
      LinearLayout kitActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitActiveLayout == null) {
        break missingId;
      }

      id = R.id.kitActiveText;
      TextView kitActiveText = ViewBindings.findChildViewById(rootView, id);
      if (kitActiveText == null) {
        break missingId;
      }

      id = R.id.kitGridLayout;
      GridLayout kitGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitGridLayout == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.requestBattery;
      RadioGroup requestBattery = ViewBindings.findChildViewById(rootView, id);
      if (requestBattery == null) {
        break missingId;
      }

      id = R.id.requestBatteryText;
      TextView requestBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (requestBatteryText == null) {
        break missingId;
      }

      id = R.id.serial;
      EditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root goes in twice, as rootView
      // and as cardView.
      return new CardsProductsBinding((androidx.cardview.widget.CardView) rootView, batteryLayout,
          batteryListView, btBatteryNo, btBatteryYes, cardView, deleteButton, kitActiveLayout,
          kitActiveText, kitGridLayout, model, requestBattery, requestBatteryText, serial);
    }
    // Turns the integer ID into its full resource name, one ending in id/model if model was the
    // missing view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
