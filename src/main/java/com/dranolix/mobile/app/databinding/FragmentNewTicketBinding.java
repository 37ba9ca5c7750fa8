/*
 * Wraps the new-ticket screen's view tree and holds typed references to its parts: the root
 * ConstraintLayout, its text views, the description input and its layout, two buttons, and the
 * included header as a nested ProductHeaderBinding. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or call bind on a view tree they already have. bind
 * looks up each required child by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first absent view stops the lookups with a NullPointerException that names
 * its id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentNewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachSummary;

  @NonNull
  public final TextView attachSummaryContent;

  @NonNull
  public final TextView descriptionSupport;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final EditText problemDescription;

  @NonNull
  public final TextInputLayout problemDescriptionLayout;

  @NonNull
  public final AppCompatButton submitAttachButton;

  @NonNull
  public final AppCompatButton submitTicketButton;

  /**
   * Holds a nested binding rather than a View, so the header's own children are reached through
   * it.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView title;

  private FragmentNewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachSummary, @NonNull TextView attachSummaryContent,
      @NonNull TextView descriptionSupport, @NonNull ConstraintLayout layoutSearch,
      @NonNull EditText problemDescription, @NonNull TextInputLayout problemDescriptionLayout,
      @NonNull AppCompatButton submitAttachButton, @NonNull AppCompatButton submitTicketButton,
      @NonNull ProductHeaderBinding supportHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachSummary = attachSummary;
    this.attachSummaryContent = attachSummaryContent;
    this.descriptionSupport = descriptionSupport;
    this.layoutSearch = layoutSearch;
    this.problemDescription = problemDescription;
    this.problemDescriptionLayout = problemDescriptionLayout;
    this.submitAttachButton = submitAttachButton;
    this.submitTicketButton = submitTicketButton;
    this.supportHeader = supportHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached;
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root (not the parent) is returned and can be
    // bound. A non-null parent still supplies layout params for the root, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_new_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // so the code after the block can report it. Only a run in which every view is found reaches
    // the return inside.
    missingId: {
      id = R.id.attach_summary;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast to the assigned type, so a view of another type under this id fails with
      // ClassCastException.
      TextView attachSummary = ViewBindings.findChildViewById(rootView, id);
      if (attachSummary == null) {
        break missingId;
      }

      id = R.id.attach_summary_content;
      TextView attachSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (attachSummaryContent == null) {
        break missingId;
      }

      id = R.id.description_support;
      TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupport == null) {
        break missingId;
      }

      // layoutSearch is the root itself, not a looked-up child. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the later lookups run.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.problem_description;
      EditText problemDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDescription == null) {
        break missingId;
      }

      id = R.id.problem_description_layout;
      TextInputLayout problemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.submit_attach_button;
      AppCompatButton submitAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAttachButton == null) {
        break missingId;
      }

      id = R.id.submit_ticket_button;
      AppCompatButton submitTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTicketButton == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // Wraps the header child in its own binding, which binds the header's children.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNewTicketBinding((ConstraintLayout) rootView, attachSummary,
          attachSummaryContent, descriptionSupport, layoutSearch, problemDescription,
          problemDescriptionLayout, submitAttachButton, submitTicketButton, binding_supportHeader,
          title);
    }
    // Example: if the layout lacks problem_description, the block breaks with id equal to
    // R.id.problem_description. getResourceName turns that id into its full package:type/entry
    // name, and the exception message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
