/*
 * Holds typed references to the views of the fragment_card_search layout; both inflate overloads
 * inflate the layout and pass the root to bind. bind sorts the views into required and optional
 * ones. The barrier_one, barrier_two and barrier_three guidelines and menu_title_bar may be
 * absent, so their fields are nullable and callers must check them before use. Every other view is
 * required, and the first one missing ends binding with an exception that names it. The root is
 * cast to ConstraintLayout and also exposed as cylinderSearchFragment.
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

public final class FragmentCardSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when no view with id barrier_one is found under the root; barrierThree, barrierTwo and
   * menuTitleBar behave the same way for their ids.
   */
  @Nullable
  public final Guideline barrierOne;

  @Nullable
  public final Guideline barrierThree;

  @Nullable
  public final Guideline barrierTwo;

  @NonNull
  public final TextInputEditText cardSearchInput;

  @NonNull
  public final RecyclerView cardSearchList;

  /**
   * Same object as the root; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout cylinderSearchFragment;

  @NonNull
  public final AppCompatButton editTextAliasTypeFilter;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final ProgressBar loaderCard;

  @Nullable
  public final TextView menuTitleBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextInputLayout serialNumberSearchInput;

  /**
   * Private, so only bind can create instances; only the four optional views may arrive as null.
   */
  private FragmentCardSearchBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierOne, @Nullable Guideline barrierThree, @Nullable Guideline barrierTwo,
      @NonNull TextInputEditText cardSearchInput, @NonNull RecyclerView cardSearchList,
      @NonNull ConstraintLayout cylinderSearchFragment,
      @NonNull AppCompatButton editTextAliasTypeFilter, @NonNull TextView emptyResult,
      @NonNull ProgressBar loaderCard, @Nullable TextView menuTitleBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextInputLayout serialNumberSearchInput) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierThree = barrierThree;
    this.barrierTwo = barrierTwo;
    this.cardSearchInput = cardSearchInput;
    this.cardSearchList = cardSearchList;
    this.cylinderSearchFragment = cylinderSearchFragment;
    this.editTextAliasTypeFilter = editTextAliasTypeFilter;
    this.emptyResult = emptyResult;
    this.loaderCard = loaderCard;
    this.menuTitleBar = menuTitleBar;
    this.pullToRefresh = pullToRefresh;
    this.serialNumberSearchInput = serialNumberSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, and false defers attachment to the
    // addView below. A null parent combined with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that failed, and the code after the
    // block uses it to build the message.
    missingId: {
      // The guidelines and the title bar are optional in this layout
      id = R.id.barrier_one;
      // No null check, so a missing guideline leaves its field null and binding goes on. Setting
      // id here does no harm, because each required lookup below sets id again before it can
      // break.
      Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_three;
      Guideline barrierThree = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_two;
      Guideline barrierTwo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardSearchInput;
      TextInputEditText cardSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchInput == null) {
        break missingId;
      }

      id = R.id.cardSearchList;
      RecyclerView cardSearchList = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchList == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // before editText_alias_type_filter is checked.
      ConstraintLayout cylinderSearchFragment = (ConstraintLayout) rootView;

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

      id = R.id.loader_card;
      ProgressBar loaderCard = ViewBindings.findChildViewById(rootView, id);
      if (loaderCard == null) {
        break missingId;
      }

      id = R.id.menu_title_bar;
      // Optional too; pullToRefresh sets id again before any later break, so menu_title_bar can
      // never appear in the error message.
      TextView menuTitleBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.serialNumberSearchInput;
      TextInputLayout serialNumberSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSearchInput == null) {
        break missingId;
      }

      // The optional references go in exactly as found, possibly null; the required ones are known
      // to be non-null at this point.
      return new FragmentCardSearchBinding((ConstraintLayout) rootView, barrierOne, barrierThree,
          barrierTwo, cardSearchInput, cardSearchList, cylinderSearchFragment,
          editTextAliasTypeFilter, emptyResult, loaderCard, menuTitleBar, pullToRefresh,
          serialNumberSearchInput);
    }
    // Example: if editText_alias_type_filter is absent, the block is left with id equal to
    // R.id.editText_alias_type_filter, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
