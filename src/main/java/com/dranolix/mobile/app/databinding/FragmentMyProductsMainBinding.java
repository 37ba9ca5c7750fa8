/*
 * Binds the product list layout and exposes its search field, the field's text-input wrapper, a
 * title and the recycler view that lists products. bind takes the root itself as layoutSearch,
 * then checks the four remaining children in order and throws, naming the first one that is
 * absent. layoutSearch and getRoot return the same object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentMyProductsMainBinding implements ViewBinding {
  /**
   * Also held in layoutSearch, since both are set from the one view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView myProductsRecyclerList;

  @NonNull
  public final EditText searchTool;

  @NonNull
  public final TextInputLayout searchToolLayout;

  @NonNull
  public final TextView titleProductList;

  private FragmentMyProductsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView myProductsRecyclerList,
      @NonNull EditText searchTool, @NonNull TextInputLayout searchToolLayout,
      @NonNull TextView titleProductList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.myProductsRecyclerList = myProductsRecyclerList;
    this.searchTool = searchTool;
    this.searchToolLayout = searchToolLayout;
    this.titleProductList = titleProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a requested attach is done
    // afterwards by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_products_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsMainBinding bind(@NonNull View rootView) {
    // Runs before the labelled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup happens.
    ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

    int id;
    // Each lookup records its ID in id before searching; breaking out on null leaves that ID for
    // the error message.
    missingId: {
      id = R.id.myProductsRecyclerList;
      RecyclerView myProductsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (myProductsRecyclerList == null) {
        break missingId;
      }

      id = R.id.search_tool;
      EditText searchTool = ViewBindings.findChildViewById(rootView, id);
      if (searchTool == null) {
        break missingId;
      }

      id = R.id.search_tool_layout;
      TextInputLayout searchToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLayout == null) {
        break missingId;
      }

      id = R.id.title_product_list;
      TextView titleProductList = ViewBindings.findChildViewById(rootView, id);
      if (titleProductList == null) {
        break missingId;
      }

      return new FragmentMyProductsMainBinding((ConstraintLayout) rootView, layoutSearch,
          myProductsRecyclerList, searchTool, searchToolLayout, titleProductList);
    }
    // Resolves the ID left by the failed lookup into its resource name, for example one ending in
    // ":id/search_tool" when the search field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding whose required fields would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
