/*
 * Binds the settings menu list: a LinearLayout root holding four buttons. Inflate produces the
 * tree, and bind checks the buttons in a fixed order, throwing a NullPointerException that names
 * the first missing one. The root also fills listLayout, so getRoot() and listLayout return the
 * same object and only the buttons can cause the error.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSettingsMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Button settingsMenuCalibrations;

  @NonNull
  public final Button settingsMenuLanguage;

  @NonNull
  public final Button settingsMenuParameters;

  @NonNull
  public final Button settingsMenuUtility;

  private FragmentSettingsMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull Button settingsMenuCalibrations,
      @NonNull Button settingsMenuLanguage, @NonNull Button settingsMenuParameters,
      @NonNull Button settingsMenuUtility) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.settingsMenuCalibrations = settingsMenuCalibrations;
    this.settingsMenuLanguage = settingsMenuLanguage;
    this.settingsMenuParameters = settingsMenuParameters;
    this.settingsMenuUtility = settingsMenuUtility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params fit its type, but attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_settings_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMenuListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so it is present whenever the cast succeeds.
      LinearLayout listLayout = (LinearLayout) rootView;

      // The buttons are checked in the order calibrations, language, parameters, utility. For
      // example, with language and utility both absent, the error names settings_menu_language.
      Button settingsMenuCalibrations = ViewBindings.findChildViewById(rootView, R.id.settings_menu_calibrations);
      if (settingsMenuCalibrations == null) {
        id = R.id.settings_menu_calibrations;
        break missingId;
      }

      Button settingsMenuLanguage = ViewBindings.findChildViewById(rootView, R.id.settings_menu_language);
      if (settingsMenuLanguage == null) {
        id = R.id.settings_menu_language;
        break missingId;
      }

      Button settingsMenuParameters = ViewBindings.findChildViewById(rootView, R.id.settings_menu_parameters);
      if (settingsMenuParameters == null) {
        id = R.id.settings_menu_parameters;
        break missingId;
      }

      Button settingsMenuUtility = ViewBindings.findChildViewById(rootView, R.id.settings_menu_utility);
      if (settingsMenuUtility == null) {
        id = R.id.settings_menu_utility;
        break missingId;
      }

      // rootView is cast a second time here and passed alongside listLayout, so both constructor
      // arguments are the same view.
      return new FragmentSettingsMenuListBinding((LinearLayout) rootView, listLayout,
          settingsMenuCalibrations, settingsMenuLanguage, settingsMenuParameters,
          settingsMenuUtility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
