/*
 * Holds two TextViews, spinnerTitle and spinnerrCode, from the spinner_row_telephone_code layout
 * under a ConstraintLayout root. The inflate methods build the row and pass its root to bind. bind
 * finds both texts by id and returns the holder, or throws naming the first one absent.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class SpinnerRowTelephoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final TextView spinnerrCode;

  private SpinnerRowTelephoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerTitle, @NonNull TextView spinnerrCode) {
    this.rootView = rootView;
    this.spinnerTitle = spinnerTitle;
    this.spinnerrCode = spinnerrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowTelephoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true, in which case it must be
   * non-null for the add.
   */
  @NonNull
  public static SpinnerRowTelephoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_row_telephone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowTelephoneCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // spinnerTitle is looked up before spinnerrCode, so if both are absent only spinnerTitle is
    // reported.
    missingId: {
      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.spinnerrCode;
      TextView spinnerrCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerrCode == null) {
        break missingId;
      }

      // Both texts were found by this point, but the cast can still fail with ClassCastException
      // when the root is another view type.
      return new SpinnerRowTelephoneCodeBinding((ConstraintLayout) rootView, spinnerTitle,
          spinnerrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
