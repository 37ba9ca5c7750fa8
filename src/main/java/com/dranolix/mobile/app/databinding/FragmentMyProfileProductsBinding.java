/*
 * Holds typed references to the views of the fragment_my_profile_products layout, whose root is a
 * LinearLayout. Among them are two RecyclerViews, two ImageButtons and four RadioButtons, plus
 * text and layout views. Inflating passes the layout root to bind, which resolves all 18 children
 * by id in a fixed order and builds the object through the private constructor. If any is absent,
 * bind throws a NullPointerException naming the first id not found. Every public field is final
 * and non-null once an instance exists.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Only bind creates instances, directly or through inflate, because the constructor is private.
 */
public final class FragmentMyProfileProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addMachineLayout;

  @NonNull
  public final LinearLayout addNonKLMachineLayout;

  @NonNull
  public final ImageButton buttonAddKeyl;

  @NonNull
  public final ImageButton buttonAddNoKeyl;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final TextView haveKeyProdTextView;

  @NonNull
  public final TextView haveNoKeyProdTextView;

  /**
   * The yes/no choices are four separate RadioButton fields; nothing in this class groups them or
   * ties one button to its partner.
   */
  @NonNull
  public final RadioButton keylineMachineNo;

  @NonNull
  public final RadioButton keylineMachineYes;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final RadioButton noKeylineMachineNo;

  @NonNull
  public final RadioButton noKeylineMachineYes;

  /**
   * Both RecyclerView fields are handed out bare. Nothing here sets an adapter or layout manager,
   * so the code that uses the binding has to configure them.
   */
  @NonNull
  public final RecyclerView productKeylineList;

  @NonNull
  public final RecyclerView productNotKeylineList;

  @NonNull
  public final ScrollView productScroll;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView serialTextView;

  @NonNull
  public final LinearLayout titleBarNonKeylineList;

  /**
   * Stores the root and its 18 children unchecked. bind passes them in this exact parameter order,
   * so adding a view means changing this signature, bind's lookups and bind's argument list
   * together.
   */
  private FragmentMyProfileProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addMachineLayout, @NonNull LinearLayout addNonKLMachineLayout,
      @NonNull ImageButton buttonAddKeyl, @NonNull ImageButton buttonAddNoKeyl,
      @NonNull TextView emptyResult, @NonNull TextView haveKeyProdTextView,
      @NonNull TextView haveNoKeyProdTextView, @NonNull RadioButton keylineMachineNo,
      @NonNull RadioButton keylineMachineYes, @NonNull TextView modelTextView,
      @NonNull RadioButton noKeylineMachineNo, @NonNull RadioButton noKeylineMachineYes,
      @NonNull RecyclerView productKeylineList, @NonNull RecyclerView productNotKeylineList,
      @NonNull ScrollView productScroll, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView serialTextView, @NonNull LinearLayout titleBarNonKeylineList) {
    this.rootView = rootView;
    this.addMachineLayout = addMachineLayout;
    this.addNonKLMachineLayout = addNonKLMachineLayout;
    this.buttonAddKeyl = buttonAddKeyl;
    this.buttonAddNoKeyl = buttonAddNoKeyl;
    this.emptyResult = emptyResult;
    this.haveKeyProdTextView = haveKeyProdTextView;
    this.haveNoKeyProdTextView = haveNoKeyProdTextView;
    this.keylineMachineNo = keylineMachineNo;
    this.keylineMachineYes = keylineMachineYes;
    this.modelTextView = modelTextView;
    this.noKeylineMachineNo = noKeylineMachineNo;
    this.noKeylineMachineYes = noKeylineMachineYes;
    this.productKeylineList = productKeylineList;
    this.productNotKeylineList = productNotKeylineList;
    this.productScroll = productScroll;
    this.pullToRefresh = pullToRefresh;
    this.serialTextView = serialTextView;
    this.titleBarNonKeylineList = titleBarNonKeylineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params for the root, and the
    // inflater returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_profile_products, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and every id must be present among its descendants. The
   * root's own id is not searched.
   */
  @NonNull
  public static FragmentMyProfileProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks to the code after this block, and id then still holds the id that
    // was not found.
    missingId: {
      // Order matters for the report: with emptyResult and serialTextView both absent, only
      // emptyResult is named, since its lookup comes first.
      id = R.id.addMachineLayout;
      LinearLayout addMachineLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMachineLayout == null) {
        break missingId;
      }

      id = R.id.addNonKLMachineLayout;
      LinearLayout addNonKLMachineLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNonKLMachineLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddKeyl;
      ImageButton buttonAddKeyl = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddKeyl == null) {
        break missingId;
      }

      id = R.id.buttonAddNoKeyl;
      ImageButton buttonAddNoKeyl = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNoKeyl == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.haveKeyProdTextView;
      TextView haveKeyProdTextView = ViewBindings.findChildViewById(rootView, id);
      if (haveKeyProdTextView == null) {
        break missingId;
      }

      id = R.id.haveNoKeyProdTextView;
      TextView haveNoKeyProdTextView = ViewBindings.findChildViewById(rootView, id);
      if (haveNoKeyProdTextView == null) {
        break missingId;
      }

      id = R.id.keylineMachineNo;
      RadioButton keylineMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (keylineMachineNo == null) {
        break missingId;
      }

      id = R.id.keylineMachineYes;
      RadioButton keylineMachineYes = ViewBindings.findChildViewById(rootView, id);
      if (keylineMachineYes == null) {
        break missingId;
      }

      id = R.id.modelTextView;
      TextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      id = R.id.noKeylineMachineNo;
      RadioButton noKeylineMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (noKeylineMachineNo == null) {
        break missingId;
      }

      id = R.id.noKeylineMachineYes;
      RadioButton noKeylineMachineYes = ViewBindings.findChildViewById(rootView, id);
      if (noKeylineMachineYes == null) {
        break missingId;
      }

      id = R.id.productKeylineList;
      // The result is cast on assignment, so a view under this id that is not a RecyclerView fails
      // with ClassCastException instead of the missing-view message.
      RecyclerView productKeylineList = ViewBindings.findChildViewById(rootView, id);
      if (productKeylineList == null) {
        break missingId;
      }

      id = R.id.productNotKeylineList;
      RecyclerView productNotKeylineList = ViewBindings.findChildViewById(rootView, id);
      if (productNotKeylineList == null) {
        break missingId;
      }

      id = R.id.productScroll;
      ScrollView productScroll = ViewBindings.findChildViewById(rootView, id);
      if (productScroll == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.serialTextView;
      TextView serialTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialTextView == null) {
        break missingId;
      }

      id = R.id.titleBarNonKeylineList;
      LinearLayout titleBarNonKeylineList = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNonKeylineList == null) {
        break missingId;
      }

      // All locals are non-null here. The cast of rootView still throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMyProfileProductsBinding((LinearLayout) rootView, addMachineLayout,
          addNonKLMachineLayout, buttonAddKeyl, buttonAddNoKeyl, emptyResult, haveKeyProdTextView,
          haveNoKeyProdTextView, keylineMachineNo, keylineMachineYes, modelTextView,
          noKeylineMachineNo, noKeylineMachineYes, productKeylineList, productNotKeylineList,
          productScroll, pullToRefresh, serialTextView, titleBarNonKeylineList);
    }
    // For example, a layout without productScroll, where every earlier id was found, yields
    // "Missing required view with ID: com.dranolix.mobile.app:id/productScroll".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever receives a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
