/*
 * Binds the parameter-list layout, whose root is a ScrollView holding a RecyclerView and reset and
 * save buttons. inflate inflates the layout detached and calls bind. bind finds the three children
 * by id in order and throws a NullPointerException naming the first missing one. The root is cast
 * to ScrollView only after all three are found.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentParamsListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView paramsList;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatButton saveButton;

  private FragmentParamsListBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView paramsList, @NonNull AppCompatButton resetButton,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.paramsList = paramsList;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned for binding. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_params_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParamsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported.
      id = R.id.paramsList;
      RecyclerView paramsList = ViewBindings.findChildViewById(rootView, id);
      if (paramsList == null) {
        break missingId;
      }

      id = R.id.reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root cast happens only here. A root of the wrong type therefore fails with
      // ClassCastException after all three lookups succeed, whereas a missing child fails earlier
      // with NullPointerException.
      return new FragmentParamsListBinding((ScrollView) rootView, paramsList, resetButton,
          saveButton);
    }
    // id holds whichever lookup broke out. For example, it is R.id.save_button when the list and
    // reset button exist but the save button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
