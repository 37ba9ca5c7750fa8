/*
 * Binds the fragment_advanced_test layout, whose root is a RelativeLayout, to a test button, a
 * logo image, a linear list container and the root itself. inflate builds the tree and passes it
 * to bind. bind checks the three child ids in order and throws a NullPointerException naming the
 * first one missing. Only after all three are found does it build the binding through the private
 * constructor.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentAdvancedTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button advancedTestMenuTest1;

  /**
   * Holds the same object as rootView, exposed as a public field under its own id.
   */
  @NonNull
  public final RelativeLayout diagnosiMenuListFragment;

  @NonNull
  public final ImageView keylineLogo;

  @NonNull
  public final LinearLayout listLayout;

  private FragmentAdvancedTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button advancedTestMenuTest1, @NonNull RelativeLayout diagnosiMenuListFragment,
      @NonNull ImageView keylineLogo, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.advancedTestMenuTest1 = advancedTestMenuTest1;
    this.diagnosiMenuListFragment = diagnosiMenuListFragment;
    this.keylineLogo = keylineLogo;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root. When attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_advanced_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.advanced_test_menu_test1;
      Button advancedTestMenuTest1 = ViewBindings.findChildViewById(rootView, id);
      if (advancedTestMenuTest1 == null) {
        break missingId;
      }

      // This id belongs to the root, and findChildViewById only searches below the root, so the
      // root is cast directly instead of looked up. No id is stored and no check runs, since a
      // non-null root cannot be absent.
      RelativeLayout diagnosiMenuListFragment = (RelativeLayout) rootView;

      id = R.id.keylineLogo;
      ImageView keylineLogo = ViewBindings.findChildViewById(rootView, id);
      if (keylineLogo == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Both constructor arguments that name the root receive the same RelativeLayout, and the
      // cast throws ClassCastException for any other root type.
      return new FragmentAdvancedTestBinding((RelativeLayout) rootView, advancedTestMenuTest1,
          diagnosiMenuListFragment, keylineLogo, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
