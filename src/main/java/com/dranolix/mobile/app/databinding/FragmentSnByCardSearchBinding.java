/*
 * Binds the views of the fragment_sn_by_card_search layout to final fields: two text inputs, a
 * filter button, a skip_sn text, an empty-result text, a pull-to-refresh container and a result
 * list. inflate creates the layout and always ends in bind, and bind resolves each child by id
 * before building the object. A successful bind therefore guarantees that every public field is
 * non-null. A failed bind throws NullPointerException that names the missing view. getRoot and
 * sNByCylinderSearchFragment both return the same root ConstraintLayout.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentSnByCardSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * The field name does not match this layout's file name, but it still refers to the root view
   * itself, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout sNByCylinderSearchFragment;

  @NonNull
  public final TextInputLayout searchSnByCylinderLayout;

  @NonNull
  public final TextView skipSn;

  @NonNull
  public final TextInputEditText snByCylinderSearchInput;

  @NonNull
  public final RecyclerView snByCylinderSearchList;

  /**
   * Only bind calls this, after all eight child lookups have succeeded.
   */
  private FragmentSnByCardSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ConstraintLayout sNByCylinderSearchFragment,
      @NonNull TextInputLayout searchSnByCylinderLayout, @NonNull TextView skipSn,
      @NonNull TextInputEditText snByCylinderSearchInput,
      @NonNull RecyclerView snByCylinderSearchList) {
    this.rootView = rootView;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.sNByCylinderSearchFragment = sNByCylinderSearchFragment;
    this.searchSnByCylinderLayout = searchSnByCylinderLayout;
    this.skipSn = skipSn;
    this.snByCylinderSearchInput = snByCylinderSearchInput;
    this.snByCylinderSearchList = snByCylinderSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnByCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, and the result goes through the same bind
    // checks.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnByCardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false on purpose, and the view is added by hand
    // afterwards. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sn_by_card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnByCardSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If any lookup returns null, control jumps past the return to the throw, and id still holds
    // the id that was just searched. Example: with skip_sn absent, the first four lookups pass,
    // the break happens with id equal to R.id.skip_sn, and the message ends with that id's
    // resource name. Views after it are not checked, so when several are absent only the first one
    // is reported.
    missingId: {
      id = R.id.editText_alias_type_filter;
      AppCompatButton editTextAliasTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextAliasTypeFilter == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Cast without a check; a root of any other type throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout sNByCylinderSearchFragment = (ConstraintLayout) rootView;

      id = R.id.search_sn_by_cylinder_layout;
      TextInputLayout searchSnByCylinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSnByCylinderLayout == null) {
        break missingId;
      }

      id = R.id.skip_sn;
      TextView skipSn = ViewBindings.findChildViewById(rootView, id);
      if (skipSn == null) {
        break missingId;
      }

      id = R.id.snByCylinderSearchInput;
      TextInputEditText snByCylinderSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSearchInput == null) {
        break missingId;
      }

      id = R.id.snByCylinderSearchList;
      RecyclerView snByCylinderSearchList = ViewBindings.findChildViewById(rootView, id);
      if (snByCylinderSearchList == null) {
        break missingId;
      }

      return new FragmentSnByCardSearchBinding((ConstraintLayout) rootView,
          editTextAliasTypeFilter, emptyResult, pullToRefresh, sNByCylinderSearchFragment,
          searchSnByCylinderLayout, skipSn, snByCylinderSearchInput, snByCylinderSearchList);
    }
    // The id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
