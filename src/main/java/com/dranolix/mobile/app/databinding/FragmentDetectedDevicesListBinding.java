/*
 * Binds the detected-devices layout to typed fields: a ConstraintLayout root with add and search
 * buttons, a device list, a loader bar and image, and texts for the device to connect and for
 * search results. inflate builds the tree and passes it to bind. bind finds the required children
 * in a fixed order and either returns a binding with all of them or throws, naming the first
 * missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDetectedDevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final RecyclerView deviceDetectedList;

  @NonNull
  public final TextView deviceToConnect;

  /**
   * Same view as rootView: bind assigns it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ProgressBar loaderConnectDevice;

  @NonNull
  public final ImageView loaderImageDevice;

  @NonNull
  public final AppCompatButton searchMachineButton;

  @NonNull
  public final TextView searchResultNotFound;

  @NonNull
  public final TextView searchResultTitle;

  /**
   * Private; instances come only from bind, which calls this only after every lookup has
   * succeeded.
   */
  private FragmentDetectedDevicesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull RecyclerView deviceDetectedList,
      @NonNull TextView deviceToConnect, @NonNull ConstraintLayout layoutSearch,
      @NonNull ProgressBar loaderConnectDevice, @NonNull ImageView loaderImageDevice,
      @NonNull AppCompatButton searchMachineButton, @NonNull TextView searchResultNotFound,
      @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deviceDetectedList = deviceDetectedList;
    this.deviceToConnect = deviceToConnect;
    this.layoutSearch = layoutSearch;
    this.loaderConnectDevice = loaderConnectDevice;
    this.loaderImageDevice = loaderImageDevice;
    this.searchMachineButton = searchMachineButton;
    this.searchResultNotFound = searchResultNotFound;
    this.searchResultTitle = searchResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectedDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectedDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes layout params. The manual add that
    // follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detected_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectedDevicesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null ends the block with id pointing at that
    // resource. For example, a layout missing deviceToConnect stops after add_button and
    // deviceDetectedList were found.
    missingId: {
      id = R.id.add_button;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.deviceDetectedList;
      RecyclerView deviceDetectedList = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectedList == null) {
        break missingId;
      }

      id = R.id.deviceToConnect;
      TextView deviceToConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceToConnect == null) {
        break missingId;
      }

      // Placed between lookups but uses no id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.loader_connect_device;
      // The generic lookup is cast to ProgressBar on assignment. A view with this id but of
      // another type throws ClassCastException instead of the missing-view error.
      ProgressBar loaderConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (loaderConnectDevice == null) {
        break missingId;
      }

      id = R.id.loader_image_device;
      ImageView loaderImageDevice = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageDevice == null) {
        break missingId;
      }

      id = R.id.search_machine_button;
      AppCompatButton searchMachineButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMachineButton == null) {
        break missingId;
      }

      id = R.id.search_result_not_found;
      TextView searchResultNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNotFound == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      return new FragmentDetectedDevicesListBinding((ConstraintLayout) rootView, addButton,
          deviceDetectedList, deviceToConnect, layoutSearch, loaderConnectDevice, loaderImageDevice,
          searchMachineButton, searchResultNotFound, searchResultTitle);
    }
    // getResourceName gives the full resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
