/*
 * Wraps the edit-product layout in an object whose final fields hold its views, so callers reach
 * each field, title, button and the included header without their own id lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required id below the
 * root in a fixed order. It either returns a fully filled binding or throws, naming the first id
 * that is absent. The fields are set once in the private constructor and never change, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Every public field is final and non-null once bind returns; layoutSearch and getRoot both refer
 * to the root ConstraintLayout itself.
 */
public final class FragmentEditProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText capField;

  @NonNull
  public final TextView capTitle;

  @NonNull
  public final EditText cityField;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView firstTool;

  @NonNull
  public final EditText labelField;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final Spinner nationField;

  @NonNull
  public final TextView nationTitle;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView secondTool;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final TextView streetTitle;

  /**
   * Binding of the included header layout, not a plain View; bind builds it from the view found
   * under support_header.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final AppCompatButton unlink;

  @NonNull
  public final AppCompatButton unlinkSecond;

  private FragmentEditProductBinding(@NonNull ConstraintLayout rootView, @NonNull EditText capField,
      @NonNull TextView capTitle, @NonNull EditText cityField, @NonNull TextView cityTitle,
      @NonNull TextView firstTool, @NonNull EditText labelField, @NonNull TextView labelTitle,
      @NonNull ConstraintLayout layoutSearch, @NonNull Spinner nationField,
      @NonNull TextView nationTitle, @NonNull AppCompatButton save, @NonNull TextView secondTool,
      @NonNull EditText streetField, @NonNull TextView streetTitle,
      @NonNull ProductHeaderBinding supportHeader, @NonNull Guideline textBarrier,
      @NonNull AppCompatButton unlink, @NonNull AppCompatButton unlinkSecond) {
    this.rootView = rootView;
    this.capField = capField;
    this.capTitle = capTitle;
    this.cityField = cityField;
    this.cityTitle = cityTitle;
    this.firstTool = firstTool;
    this.labelField = labelField;
    this.labelTitle = labelTitle;
    this.layoutSearch = layoutSearch;
    this.nationField = nationField;
    this.nationTitle = nationTitle;
    this.save = save;
    this.secondTool = secondTool;
    this.streetField = streetField;
    this.streetTitle = streetTitle;
    this.supportHeader = supportHeader;
    this.textBarrier = textBarrier;
    this.unlink = unlink;
    this.unlinkSecond = unlinkSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that layoutSearch holds, as the ViewBinding interface
    // requires.
    return rootView;
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the new
    // layout root rather than the parent; the parent, when given, still supplies layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_product, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Setting id before each lookup makes id name the view that failed; if cap_field exists but
      // cap_title does not, the error reports cap_title, and the lookups after it never run.
      id = R.id.cap_field;
      EditText capField = ViewBindings.findChildViewById(rootView, id);
      if (capField == null) {
        break missingId;
      }

      id = R.id.cap_title;
      TextView capTitle = ViewBindings.findChildViewById(rootView, id);
      if (capTitle == null) {
        break missingId;
      }

      id = R.id.city_field;
      EditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.first_tool;
      TextView firstTool = ViewBindings.findChildViewById(rootView, id);
      if (firstTool == null) {
        break missingId;
      }

      id = R.id.label_field;
      EditText labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root view itself fills this role, so it is taken by cast rather than looked up; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.nation_field;
      Spinner nationField = ViewBindings.findChildViewById(rootView, id);
      if (nationField == null) {
        break missingId;
      }

      id = R.id.nation_title;
      TextView nationTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.second_tool;
      TextView secondTool = ViewBindings.findChildViewById(rootView, id);
      if (secondTool == null) {
        break missingId;
      }

      id = R.id.street_field;
      EditText streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = R.id.street_title;
      TextView streetTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetTitle == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // The included view is bound to its own header binding before the remaining lookups, so that
      // bind runs even if a later view such as text_barrier turns out to be missing.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.unlink;
      AppCompatButton unlink = ViewBindings.findChildViewById(rootView, id);
      if (unlink == null) {
        break missingId;
      }

      id = R.id.unlink_second;
      AppCompatButton unlinkSecond = ViewBindings.findChildViewById(rootView, id);
      if (unlinkSecond == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
      // layoutSearch.
      return new FragmentEditProductBinding((ConstraintLayout) rootView, capField, capTitle,
          cityField, cityTitle, firstTool, labelField, labelTitle, layoutSearch, nationField,
          nationTitle, save, secondTool, streetField, streetTitle, binding_supportHeader,
          textBarrier, unlink, unlinkSecond);
    }
    // getResourceName gives the readable "package:id/name" form, e.g.
    // com.dranolix.mobile.app:id/cap_field, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break from the block above reaches this line, since the success path returns inside
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
