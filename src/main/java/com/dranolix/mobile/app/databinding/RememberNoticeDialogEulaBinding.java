/*
 * Gives typed access to the five child views of the remember_notice_dialog_eula layout, whose root
 * is a ConstraintLayout. inflate builds the tree and passes its root to bind. bind resolves each
 * view in a fixed order and either returns the binding or throws, naming the first missing id. The
 * binding holds references only; it sets no listeners and changes no state on the views.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class RememberNoticeDialogEulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CheckBox checkEula;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView eulaLink;

  private RememberNoticeDialogEulaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull AppCompatButton cancelButton,
      @NonNull CheckBox checkEula, @NonNull AppCompatButton confirmButton,
      @NonNull TextView eulaLink) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancelButton = cancelButton;
    this.checkEula = checkEula;
    this.confirmButton = confirmButton;
    this.eulaLink = eulaLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberNoticeDialogEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberNoticeDialogEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here. Attaching happens afterwards, so bind receives
    // the inflated root even when the caller asks to attach.
    View root = inflater.inflate(R.layout.remember_notice_dialog_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberNoticeDialogEulaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return, leaving id at the lookup that failed. The
    // order runs accept, cancelButton, check_eula, confirmButton, eula_link.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so check_eula binds to checkEula and
      // eula_link to eulaLink. A renamed id changes the field name that callers use.
      id = R.id.check_eula;
      CheckBox checkEula = ViewBindings.findChildViewById(rootView, id);
      if (checkEula == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eula_link;
      TextView eulaLink = ViewBindings.findChildViewById(rootView, id);
      if (eulaLink == null) {
        break missingId;
      }

      // Reached only with all five views found. A root of any type other than ConstraintLayout
      // fails this cast.
      return new RememberNoticeDialogEulaBinding((ConstraintLayout) rootView, accept, cancelButton,
          checkEula, confirmButton, eulaLink);
    }
    // The message names the resource of the id that broke out, for example the check_eula entry
    // when only the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
