/*
 * Binds a card dialog that offers four Button views for camera, video camera, gallery and file
 * choices. inflate loads the layout and passes its root to bind, which finds each button by ID in
 * a fixed order. bind builds the binding only if all four buttons exist, and it reuses the root as
 * cardView. A missing button makes bind throw a NullPointerException naming its ID.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * The type Attachment dialog layout binding.
 */
public final class AttachmentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cameraButton;

  /**
   * Same object as the private rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button fileButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button videocameraButton;

  private AttachmentDialogLayoutBinding(@NonNull CardView rootView, @NonNull Button cameraButton,
      @NonNull CardView cardView, @NonNull Button fileButton, @NonNull Button galleryButton,
      @NonNull Button videocameraButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cardView = cardView;
    this.fileButton = fileButton;
    this.galleryButton = galleryButton;
    this.videocameraButton = videocameraButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is camera_button, file_button, gallery_button, videocamera_button. When
    // several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.camera_button;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, before the remaining lookups
      // run.
      CardView cardView = (CardView) rootView;

      id = R.id.file_button;
      Button fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.videocamera_button;
      Button videocameraButton = ViewBindings.findChildViewById(rootView, id);
      if (videocameraButton == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups passed, so no field holds null.
      return new AttachmentDialogLayoutBinding((CardView) rootView, cameraButton, cardView,
          fileButton, galleryButton, videocameraButton);
    }
    // For example, this gives com.dranolix.mobile.app:id/videocamera_button when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
