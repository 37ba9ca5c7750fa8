/*
 * Binds the fragment_device_edit_settings layout to typed final fields, so callers reach the back
 * arrow, the text fields and labels, and the save button without looking them up again. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required child
 * by id in a fixed order and creates the instance only when every one is found. The root must be a
 * ConstraintLayout, and it fills both rootView and keyBlankDirect. If any child is missing, bind
 * throws a NullPointerException that names that id's resource.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDeviceEditSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  /**
   * Not found by an id lookup: bind assigns the root layout itself to this field.
   */
  @NonNull
  public final ConstraintLayout keyBlankDirect;

  @NonNull
  public final TextView mVariantTextView;

  @NonNull
  public final EditText machineAddressEdit;

  @NonNull
  public final TextView machineAddressLabel;

  @NonNull
  public final TextView machineNameLabel;

  @NonNull
  public final EditText machineSeriesEdit;

  @NonNull
  public final TextView machineWifiPassword;

  @NonNull
  public final EditText machineWifiPasswordEdit;

  @NonNull
  public final TextView machineWifiSsid;

  @NonNull
  public final EditText machineWifiSsidEdit;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView serilaNumberLabel;

  @NonNull
  public final TextView titleWizard;

  private FragmentDeviceEditSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backArrow, @NonNull ConstraintLayout keyBlankDirect,
      @NonNull TextView mVariantTextView, @NonNull EditText machineAddressEdit,
      @NonNull TextView machineAddressLabel, @NonNull TextView machineNameLabel,
      @NonNull EditText machineSeriesEdit, @NonNull TextView machineWifiPassword,
      @NonNull EditText machineWifiPasswordEdit, @NonNull TextView machineWifiSsid,
      @NonNull EditText machineWifiSsidEdit, @NonNull AppCompatButton saveButton,
      @NonNull TextView serilaNumberLabel, @NonNull TextView titleWizard) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.keyBlankDirect = keyBlankDirect;
    this.mVariantTextView = mVariantTextView;
    this.machineAddressEdit = machineAddressEdit;
    this.machineAddressLabel = machineAddressLabel;
    this.machineNameLabel = machineNameLabel;
    this.machineSeriesEdit = machineSeriesEdit;
    this.machineWifiPassword = machineWifiPassword;
    this.machineWifiPasswordEdit = machineWifiPasswordEdit;
    this.machineWifiSsid = machineWifiSsid;
    this.machineWifiSsidEdit = machineWifiSsidEdit;
    this.saveButton = saveButton;
    this.serilaNumberLabel = serilaNumberLabel;
    this.titleWizard = titleWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEditSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEditSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while
    // attaching is left to the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device_edit_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEditSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The return at the end of
    // the block is the only way out without an exception.
    missingId: {
      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // No lookup is made here, because the root is this view. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout keyBlankDirect = (ConstraintLayout) rootView;

      id = R.id.mVariantTextView;
      TextView mVariantTextView = ViewBindings.findChildViewById(rootView, id);
      if (mVariantTextView == null) {
        break missingId;
      }

      id = R.id.machineAddressEdit;
      EditText machineAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (machineAddressEdit == null) {
        break missingId;
      }

      id = R.id.machineAddressLabel;
      TextView machineAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (machineAddressLabel == null) {
        break missingId;
      }

      id = R.id.machineNameLabel;
      TextView machineNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (machineNameLabel == null) {
        break missingId;
      }

      id = R.id.machineSeriesEdit;
      EditText machineSeriesEdit = ViewBindings.findChildViewById(rootView, id);
      if (machineSeriesEdit == null) {
        break missingId;
      }

      id = R.id.machineWifiPassword;
      TextView machineWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (machineWifiPassword == null) {
        break missingId;
      }

      id = R.id.machineWifiPasswordEdit;
      EditText machineWifiPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (machineWifiPasswordEdit == null) {
        break missingId;
      }

      id = R.id.machineWifiSsid;
      TextView machineWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (machineWifiSsid == null) {
        break missingId;
      }

      id = R.id.machineWifiSsidEdit;
      EditText machineWifiSsidEdit = ViewBindings.findChildViewById(rootView, id);
      if (machineWifiSsidEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.serilaNumberLabel;
      TextView serilaNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (serilaNumberLabel == null) {
        break missingId;
      }

      id = R.id.title_wizard;
      TextView titleWizard = ViewBindings.findChildViewById(rootView, id);
      if (titleWizard == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and keyBlankDirect hold the same layout.
      return new FragmentDeviceEditSettingsBinding((ConstraintLayout) rootView, backArrow,
          keyBlankDirect, mVariantTextView, machineAddressEdit, machineAddressLabel,
          machineNameLabel, machineSeriesEdit, machineWifiPassword, machineWifiPasswordEdit,
          machineWifiSsid, machineWifiSsidEdit, saveButton, serilaNumberLabel, titleWizard);
    }
    // id still holds the last id tried. For example, if every lookup through machineWifiSsidEdit
    // succeeds but save_button is absent, id is R.id.save_button and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
