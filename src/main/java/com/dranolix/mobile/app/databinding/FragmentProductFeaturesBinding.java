/*
 * Binds the product-features layout, rooted at a ScrollView. It exposes the layout's containers, a
 * search field with its layout, a RecyclerView, a show-less button and three text views. It also
 * holds two nested bindings: FeaturesStateChipsListBinding for the chips block and
 * ProductHeaderBinding for the header. inflate inflates the layout detached and delegates to bind.
 * bind checks eleven children by id in a fixed order, wraps the two included views in their own
 * bindings, and casts the root only at the end.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentProductFeaturesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is a different object from layoutSearch in this layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout featureLinearLayout;

  /**
   * Nested binding for the chips block; its children are reached through it.
   */
  @NonNull
  public final FeaturesStateChipsListBinding featuresStateChips;

  /**
   * Found as a child under R.id.layoutSearch, not taken from the root, so it is not the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final EditText searchFeature;

  @NonNull
  public final TextInputLayout searchToolLayout;

  @NonNull
  public final RecyclerView selectedRecyclerLayout;

  @NonNull
  public final AppCompatButton showLess;

  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBox;

  private FragmentProductFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout featureLinearLayout,
      @NonNull FeaturesStateChipsListBinding featuresStateChips,
      @NonNull ConstraintLayout layoutSearch, @NonNull EditText searchFeature,
      @NonNull TextInputLayout searchToolLayout, @NonNull RecyclerView selectedRecyclerLayout,
      @NonNull AppCompatButton showLess, @NonNull ProductHeaderBinding supportHeader,
      @NonNull TextView textView2, @NonNull TextView title, @NonNull TextView titleBox) {
    this.rootView = rootView;
    this.featureLinearLayout = featureLinearLayout;
    this.featuresStateChips = featuresStateChips;
    this.layoutSearch = layoutSearch;
    this.searchFeature = searchFeature;
    this.searchToolLayout = searchToolLayout;
    this.selectedRecyclerLayout = selectedRecyclerLayout;
    this.showLess = showLess;
    this.supportHeader = supportHeader;
    this.textView2 = textView2;
    this.title = title;
    this.titleBox = titleBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the root comes back for bind. Attaching,
    // if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_linear_layout;
      LinearLayout featureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLinearLayout == null) {
        break missingId;
      }

      id = R.id.features_state_chips;
      // The chips block is found as a plain View and wrapped only after the null check, so a
      // missing block is reported under its own id rather than failing inside the nested bind.
      View featuresStateChips = ViewBindings.findChildViewById(rootView, id);
      if (featuresStateChips == null) {
        break missingId;
      }
      FeaturesStateChipsListBinding binding_featuresStateChips = FeaturesStateChipsListBinding.bind(featuresStateChips);

      id = R.id.layoutSearch;
      // This lookup can fail with NullPointerException for a missing id, unlike the root-cast form
      // of layoutSearch.
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_feature;
      EditText searchFeature = ViewBindings.findChildViewById(rootView, id);
      if (searchFeature == null) {
        break missingId;
      }

      id = R.id.search_tool_layout;
      TextInputLayout searchToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLayout == null) {
        break missingId;
      }

      id = R.id.selected_recycler_layout;
      RecyclerView selectedRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.show_less;
      AppCompatButton showLess = ViewBindings.findChildViewById(rootView, id);
      if (showLess == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // The header gets its own binding, which binds the header's children.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      TextView titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a wrong root type surfaces as
      // ClassCastException after every child lookup has passed.
      return new FragmentProductFeaturesBinding((ScrollView) rootView, featureLinearLayout,
          binding_featuresStateChips, layoutSearch, searchFeature, searchToolLayout,
          selectedRecyclerLayout, showLess, binding_supportHeader, textView2, title, titleBox);
    }
    // Example: if both show_less and title are missing, the message names only show_less, because
    // lookups stop at the first failure and id still holds R.id.show_less.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
