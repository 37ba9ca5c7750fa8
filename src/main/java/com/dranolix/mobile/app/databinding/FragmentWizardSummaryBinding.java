/*
 * Binds the fragment_wizard_summary layout: inflate builds the view tree and passes the root to
 * bind, which looks up eleven required children by id and gives them to the private constructor.
 * Every child is kept as the view found, with no nested binding. The children include two
 * RecyclerView lists, each paired with a title TextView, an EditText with a TextInputLayout, and
 * an ImageView. The resulting object only offers final fields plus getRoot, which returns the
 * ScrollView root.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentWizardSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final EditText installationLabel;

  @NonNull
  public final TextView labelLabel;

  @NonNull
  public final TextInputLayout labelRegistrationLayout;

  /**
   * First of two lists; nothing in this class sets an adapter, so the caller must attach one
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView resumeListFirst;

  @NonNull
  public final TextView resumeListFirstTitle;

  @NonNull
  public final RecyclerView resumeListSecond;

  @NonNull
  public final TextView resumeListSecondTitle;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardSummaryBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull ImageView deviceImage, @NonNull EditText installationLabel,
      @NonNull TextView labelLabel, @NonNull TextInputLayout labelRegistrationLayout,
      @NonNull RecyclerView resumeListFirst, @NonNull TextView resumeListFirstTitle,
      @NonNull RecyclerView resumeListSecond, @NonNull TextView resumeListSecondTitle,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deviceImage = deviceImage;
    this.installationLabel = installationLabel;
    this.labelLabel = labelLabel;
    this.labelRegistrationLayout = labelRegistrationLayout;
    this.resumeListFirst = resumeListFirst;
    this.resumeListFirstTitle = resumeListFirstTitle;
    this.resumeListSecond = resumeListSecond;
    this.resumeListSecondTitle = resumeListSecondTitle;
    this.titleMessage = titleMessage;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build layout parameters, since attachToRoot is
    // false; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_wizard_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and the first null breaks out with id still set to that
    // lookup, e.g. if both device_image and title_message are absent the error names device_image.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.installation_label;
      // The result is cast to the declared local type, so a view with this id whose class is not
      // an EditText raises ClassCastException here rather than reaching the null check.
      EditText installationLabel = ViewBindings.findChildViewById(rootView, id);
      if (installationLabel == null) {
        break missingId;
      }

      id = R.id.label_label;
      TextView labelLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelLabel == null) {
        break missingId;
      }

      id = R.id.label_registration_layout;
      TextInputLayout labelRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.resume_list_first;
      RecyclerView resumeListFirst = ViewBindings.findChildViewById(rootView, id);
      if (resumeListFirst == null) {
        break missingId;
      }

      id = R.id.resume_list_first_title;
      TextView resumeListFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeListFirstTitle == null) {
        break missingId;
      }

      id = R.id.resume_list_second;
      RecyclerView resumeListSecond = ViewBindings.findChildViewById(rootView, id);
      if (resumeListSecond == null) {
        break missingId;
      }

      id = R.id.resume_list_second_title;
      TextView resumeListSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeListSecondTitle == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // Reached once all eleven children are found; the root must be a ScrollView or the cast
      // fails.
      return new FragmentWizardSummaryBinding((ScrollView) rootView, cancelButton, confirmButton,
          deviceImage, installationLabel, labelLabel, labelRegistrationLayout, resumeListFirst,
          resumeListFirstTitle, resumeListSecond, resumeListSecondTitle, titleMessage);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, e.g.
    // com.dranolix.mobile.app:id/device_image, which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind receive it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
