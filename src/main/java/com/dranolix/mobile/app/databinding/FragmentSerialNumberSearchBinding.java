/*
 * Binds the serial-number search screen: a filter button, a text input inside its layout, a
 * swipe-to-refresh container, a result list, an empty-result text and a progress bar. It also
 * holds four guidelines and a title bar that are optional. Both inflate overloads end in bind,
 * which looks up each view in order, skips the null check for the optional ones, and throws a
 * NullPointerException naming the first missing required id. The root ConstraintLayout is exposed
 * twice, as getRoot() and as serialNumberSearchFragment.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentSerialNumberSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional: bind stores null here when the layout lacks this guideline, so callers must
   * null-check it. The same applies to the other three guidelines.
   */
  @Nullable
  public final Guideline barrierFour;

  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loaderSerialNumber;

  /**
   * Also optional; the field is null when the layout has no view with this id.
   */
  @Nullable
  public final TextView menuTitleBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout searchSerialLayout;

  /**
   * The same object as the root, not a child view.
   */
  @NonNull
  public final ConstraintLayout serialNumberSearchFragment;

  @NonNull
  public final TextInputEditText serialNumberSearchInput;

  @NonNull
  public final RecyclerView serialSearchList;

  private FragmentSerialNumberSearchBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierFour, @Nullable Guideline barrierOne,
      @Nullable Guideline barrierThree, @Nullable Guideline barrierTwo,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull ProgressBar loaderSerialNumber, @Nullable TextView menuTitleBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout searchSerialLayout,
      @NonNull ConstraintLayout serialNumberSearchFragment,
      @NonNull TextInputEditText serialNumberSearchInput, @NonNull RecyclerView serialSearchList) {
    this.rootView = rootView;
    this.barrierFour = barrierFour;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.loaderSerialNumber = loaderSerialNumber;
    this.menuTitleBar = menuTitleBar;
    this.pullToRefresh = pullToRefresh;
    this.searchSerialLayout = searchSerialLayout;
    this.serialNumberSearchFragment = serialNumberSearchFragment;
    this.serialNumberSearchInput = serialNumberSearchInput;
    this.serialSearchList = serialSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_serial_number_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialNumberSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below;
    // the guidelines and the title bar are optional and may be null.
    int id;
    missingId: {
      // The guidelines are read without a null check, so their absence never triggers the error
      // below.
      Guideline barrierFour = ViewBindings.findChildViewById(rootView, R.id.barrier_four);

      Guideline barrierOne = ViewBindings.findChildViewById(rootView, R.id.barrier_one);

      Guideline barrierThree = ViewBindings.findChildViewById(rootView, R.id.barrier_three);

      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, R.id.barrier_two);

      AppCompatButton editTextAliasTypeFilter = ViewBindings.findChildViewById(rootView, R.id.editText_alias_type_filter);
      if (editTextAliasTypeFilter == null) {
        id = R.id.editText_alias_type_filter;
        break missingId;
      }

      TextView emptyResult = ViewBindings.findChildViewById(rootView, R.id.emptyResult);
      if (emptyResult == null) {
        id = R.id.emptyResult;
        break missingId;
      }

      ProgressBar loaderSerialNumber = ViewBindings.findChildViewById(rootView, R.id.loader_serial_number);
      if (loaderSerialNumber == null) {
        id = R.id.loader_serial_number;
        break missingId;
      }

      // The title bar is looked up between required views but is not checked. If it is missing,
      // the field is left null and the remaining lookups continue.
      TextView menuTitleBar = ViewBindings.findChildViewById(rootView, R.id.menu_title_bar);

      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pullToRefresh);
      if (pullToRefresh == null) {
        id = R.id.pullToRefresh;
        break missingId;
      }

      TextInputLayout searchSerialLayout = ViewBindings.findChildViewById(rootView, R.id.search_serial_layout);
      if (searchSerialLayout == null) {
        id = R.id.search_serial_layout;
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed and it can never be missing.
      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout serialNumberSearchFragment = (ConstraintLayout) rootView;

      TextInputEditText serialNumberSearchInput = ViewBindings.findChildViewById(rootView, R.id.serialNumberSearchInput);
      if (serialNumberSearchInput == null) {
        id = R.id.serialNumberSearchInput;
        break missingId;
      }

      // This is the last required check. For example, if only the list is missing, every earlier
      // lookup succeeds and the error names serial_search_list.
      RecyclerView serialSearchList = ViewBindings.findChildViewById(rootView, R.id.serial_search_list);
      if (serialSearchList == null) {
        id = R.id.serial_search_list;
        break missingId;
      }

      // Any null guideline or title bar values pass straight into their @Nullable fields.
      return new FragmentSerialNumberSearchBinding((ConstraintLayout) rootView, barrierFour,
          barrierOne, barrierThree, barrierTwo, editTextAliasTypeFilter, emptyResult,
          loaderSerialNumber, menuTitleBar, pullToRefresh, searchSerialLayout,
          serialNumberSearchFragment, serialNumberSearchInput, serialSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
