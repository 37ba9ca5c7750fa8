/*
 * Binds the fragment_diagnosis_menu layout to typed fields for its six buttons, a LinearLayout
 * named listLayout, and the root RelativeLayout. The root is exposed both through getRoot and as
 * diagnosiMenuListFragment. inflate builds the tree and passes its root to bind. bind takes the
 * root first and then looks up each child in a fixed order, stopping at the first missing id with
 * a NullPointerException that names it. An instance exists only when every lookup succeeded, so no
 * field is ever null.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentDiagnosisMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView. bind assigns the root here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout diagnosiMenuListFragment;

  @NonNull
  public final AppCompatButton diagnosisMachineInputs;

  @NonNull
  public final AppCompatButton diagnosisMachineStatus;

  @NonNull
  public final AppCompatButton diagnosisNetworkTest;

  @NonNull
  public final AppCompatButton diagnosisTestCert;

  @NonNull
  public final AppCompatButton diagnosisTestLinea;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AppCompatButton machineTest;

  /**
   * Private, so bind is the only caller, and it calls only after all seven lookups have returned
   * non-null.
   */
  private FragmentDiagnosisMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout diagnosiMenuListFragment,
      @NonNull AppCompatButton diagnosisMachineInputs,
      @NonNull AppCompatButton diagnosisMachineStatus,
      @NonNull AppCompatButton diagnosisNetworkTest, @NonNull AppCompatButton diagnosisTestCert,
      @NonNull AppCompatButton diagnosisTestLinea, @NonNull LinearLayout listLayout,
      @NonNull AppCompatButton machineTest) {
    this.rootView = rootView;
    this.diagnosiMenuListFragment = diagnosiMenuListFragment;
    this.diagnosisMachineInputs = diagnosisMachineInputs;
    this.diagnosisMachineStatus = diagnosisMachineStatus;
    this.diagnosisNetworkTest = diagnosisNetworkTest;
    this.diagnosisTestCert = diagnosisTestCert;
    this.diagnosisTestLinea = diagnosisTestLinea;
    this.listLayout = listLayout;
    this.machineTest = machineTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params. Attaching waits for the
    // check below, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diagnosis_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // The root is taken before any lookup, and no id is set for it. A wrong root type therefore
      // fails here with ClassCastException, not with the missing-view exception.
      RelativeLayout diagnosiMenuListFragment = (RelativeLayout) rootView;

      id = R.id.diagnosis_machine_inputs;
      AppCompatButton diagnosisMachineInputs = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisMachineInputs == null) {
        break missingId;
      }

      id = R.id.diagnosis_machine_status;
      AppCompatButton diagnosisMachineStatus = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisMachineStatus == null) {
        break missingId;
      }

      id = R.id.diagnosis_network_test;
      AppCompatButton diagnosisNetworkTest = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisNetworkTest == null) {
        break missingId;
      }

      id = R.id.diagnosis_test_cert;
      AppCompatButton diagnosisTestCert = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTestCert == null) {
        break missingId;
      }

      id = R.id.diagnosis_test_linea;
      AppCompatButton diagnosisTestLinea = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTestLinea == null) {
        break missingId;
      }

      // listLayout is searched after all five diagnosis buttons. If it is missing, the buttons
      // before it were found but machine_test was never searched.
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.machine_test;
      AppCompatButton machineTest = ViewBindings.findChildViewById(rootView, id);
      if (machineTest == null) {
        break missingId;
      }

      // Casting the root again gives rootView the same object as diagnosiMenuListFragment.
      return new FragmentDiagnosisMenuBinding((RelativeLayout) rootView, diagnosiMenuListFragment,
          diagnosisMachineInputs, diagnosisMachineStatus, diagnosisNetworkTest, diagnosisTestCert,
          diagnosisTestLinea, listLayout, machineTest);
    }
    // For example, if diagnosis_network_test is absent, id was set to R.id.diagnosis_network_test
    // just before the failed lookup, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
