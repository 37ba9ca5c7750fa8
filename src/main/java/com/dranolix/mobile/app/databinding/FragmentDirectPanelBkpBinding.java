/*
 * Wraps the views of the fragment_direct_panel_bkp layout, whose root is a ScrollView, in typed
 * fields. inflate builds the tree and passes it to bind. bind looks up all seven views by ID in a
 * fixed order, reports the first missing one with a NullPointerException, and otherwise hands them
 * all to the private constructor.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDirectPanelBkpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Here directLayoutContent is a LinearLayout, so code written against the ConstraintLayout field
   * of the same name in the other panel binding cannot use this one as the same type.
   */
  @NonNull
  public final LinearLayout directLayoutContent;

  @NonNull
  public final LinearLayout directPanelCenterContainer;

  @NonNull
  public final LinearLayout directPanelTopContainer;

  @NonNull
  public final TextView directSerieLabel;

  @NonNull
  public final TextView directSerieValue;

  @NonNull
  public final ImageView imageKeyCode;

  @NonNull
  public final EditText keyBlankSelectView;

  private FragmentDirectPanelBkpBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout directLayoutContent, @NonNull LinearLayout directPanelCenterContainer,
      @NonNull LinearLayout directPanelTopContainer, @NonNull TextView directSerieLabel,
      @NonNull TextView directSerieValue, @NonNull ImageView imageKeyCode,
      @NonNull EditText keyBlankSelectView) {
    this.rootView = rootView;
    this.directLayoutContent = directLayoutContent;
    this.directPanelCenterContainer = directPanelCenterContainer;
    this.directPanelTopContainer = directPanelTopContainer;
    this.directSerieLabel = directSerieLabel;
    this.directSerieValue = directSerieValue;
    this.imageKeyCode = imageKeyCode;
    this.keyBlankSelectView = keyBlankSelectView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectPanelBkpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectPanelBkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off and attaches by hand below, which needs a non-null parent
    // when attaching is requested.
    View root = inflater.inflate(R.layout.fragment_direct_panel_bkp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectPanelBkpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing required view can be reported.
    int id;
    // A break leaves id at the failed lookup's ID for the error below; success returns from inside
    // the block.
    missingId: {
      // Checked first, so if both this view and a later one are missing, only this ID appears in
      // the message.
      id = R.id.directLayoutContent;
      LinearLayout directLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (directLayoutContent == null) {
        break missingId;
      }

      id = R.id.direct_panel_center_container;
      LinearLayout directPanelCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (directPanelCenterContainer == null) {
        break missingId;
      }

      id = R.id.direct_panel_top_container;
      LinearLayout directPanelTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (directPanelTopContainer == null) {
        break missingId;
      }

      id = R.id.directSerieLabel;
      TextView directSerieLabel = ViewBindings.findChildViewById(rootView, id);
      if (directSerieLabel == null) {
        break missingId;
      }

      id = R.id.directSerieValue;
      TextView directSerieValue = ViewBindings.findChildViewById(rootView, id);
      if (directSerieValue == null) {
        break missingId;
      }

      id = R.id.imageKeyCode;
      ImageView imageKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyCode == null) {
        break missingId;
      }

      id = R.id.keyBlankSelectView;
      EditText keyBlankSelectView = ViewBindings.findChildViewById(rootView, id);
      if (keyBlankSelectView == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; otherwise ClassCastException is thrown after
      // all lookups have passed.
      return new FragmentDirectPanelBkpBinding((ScrollView) rootView, directLayoutContent,
          directPanelCenterContainer, directPanelTopContainer, directSerieLabel, directSerieValue,
          imageKeyCode, keyBlankSelectView);
    }
    // Turns the failed ID into its resource name and throws with it; for example, the name ends in
    // id/imageKeyCode when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
