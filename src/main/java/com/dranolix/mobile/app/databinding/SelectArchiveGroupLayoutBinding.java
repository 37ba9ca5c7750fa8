/*
 * Gives typed access to the views of the select_archive_group_layout layout, whose root is a
 * CardView. inflate creates the tree and passes its root to bind. bind resolves the two buttons,
 * the list and the title by id, takes cardView from the root itself, and throws, naming the first
 * missing id, if any lookup fails. cardView and getRoot() refer to the same CardView.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class SelectArchiveGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView listGroup;

  @NonNull
  public final TextView titleDialog;

  private SelectArchiveGroupLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton addButton, @NonNull AppCompatButton cancelButton,
      @NonNull CardView cardView, @NonNull RecyclerView listGroup, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.listGroup = listGroup;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectArchiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so bind always receives the CardView root and not the
    // parent.
    View root = inflater.inflate(R.layout.select_archive_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectArchiveGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run add_button, cancel_button, list_group, title_dialog. A break leaves id at the
    // failing one, and a missing list_group is reported before a missing title_dialog.
    missingId: {
      id = R.id.add_button;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // cardView is the root itself, so it is taken by cast and not by lookup, because
      // findChildViewById never matches rootView. The cast sits between lookups, so a root that is
      // not a CardView throws ClassCastException only after both buttons were found.
      CardView cardView = (CardView) rootView;

      id = R.id.list_group;
      RecyclerView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, so it is the same object as cardView.
      return new SelectArchiveGroupLayoutBinding((CardView) rootView, addButton, cancelButton,
          cardView, listGroup, titleDialog);
    }
    // Only the lookups can break out of the block. The cardView cast throws ClassCastException
    // instead of reaching this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
