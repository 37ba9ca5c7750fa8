/*
 * Gives typed access to the seven child views of the product_item_not_kl layout, whose root is a
 * LinearLayout. The two inflate overloads create the tree and delegate to bind. bind resolves each
 * view by id in a fixed order, builds the binding only if every view is found, and otherwise
 * throws, naming the first missing id. Callers that already hold an inflated tree can call bind
 * directly.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ProductItemNotKlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView keyType;

  @NonNull
  public final LinearLayout keyTypeBlock;

  @NonNull
  public final ImageView keyTypeMenu;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeBlock;

  @NonNull
  public final ImageView typeMenu;

  private ProductItemNotKlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView keyType,
      @NonNull LinearLayout keyTypeBlock, @NonNull ImageView keyTypeMenu,
      @NonNull TextView type, @NonNull LinearLayout typeBlock, @NonNull ImageView typeMenu) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.keyType = keyType;
    this.keyTypeBlock = keyTypeBlock;
    this.keyTypeMenu = keyTypeMenu;
    this.type = type;
    this.typeBlock = typeBlock;
    this.typeMenu = typeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemNotKlBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent-derived layout parameters, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemNotKlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters at this step. Attaching happens separately
    // so the returned view is the layout root.
    View root = inflater.inflate(R.layout.product_item_not_kl, parent, false);
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemNotKlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id first, so whichever lookup breaks out leaves its own id in place for
    // the error path after the block.
    missingId: {
      id = R.id.deleteButton;
      // The lookup starts below rootView. A view with this id that is the root itself would not be
      // found.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.keyType;
      TextView keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.keyTypeBlock;
      LinearLayout keyTypeBlock = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeBlock == null) {
        break missingId;
      }

      id = R.id.keyTypeMenu;
      ImageView keyTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeMenu == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeBlock;
      LinearLayout typeBlock = ViewBindings.findChildViewById(rootView, id);
      if (typeBlock == null) {
        break missingId;
      }

      id = R.id.typeMenu;
      ImageView typeMenu = ViewBindings.findChildViewById(rootView, id);
      if (typeMenu == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProductItemNotKlBinding((LinearLayout) rootView, deleteButton, keyType,
          keyTypeBlock, keyTypeMenu, type, typeBlock, typeMenu);
    }
    // The NullPointerException carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
