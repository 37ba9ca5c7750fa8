/*
 * Wraps one inflated help_dialog view tree, exposing its LinearLayout root through getRoot and
 * four views as final fields: a close button, a RelativeLayout, a WebView and a title TextView.
 * Both inflate overloads end in bind, which finds each view by id in a fixed order and calls the
 * private constructor only when all four were found. On the first missing id it throws a
 * NullPointerException that names it.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class HelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button helpDialogCloseButton;

  /**
   * A container found by id under the root and distinct from it; it is typed RelativeLayout while
   * the root is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout helpDialogLayout;

  @NonNull
  public final WebView helpDialogWebview;

  @NonNull
  public final TextView helpDialogtitle;

  private HelpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button helpDialogCloseButton,
      @NonNull RelativeLayout helpDialogLayout, @NonNull WebView helpDialogWebview,
      @NonNull TextView helpDialogtitle) {
    this.rootView = rootView;
    this.helpDialogCloseButton = helpDialogCloseButton;
    this.helpDialogLayout = helpDialogLayout;
    this.helpDialogWebview = helpDialogWebview;
    this.helpDialogtitle = helpDialogtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; manual attachment below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are used exactly as written, in mixed case, so the constants referenced here
      // must match those names.
      id = R.id.helpDialogCloseButton;
      Button helpDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.helpDialogLayout;
      RelativeLayout helpDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogLayout == null) {
        break missingId;
      }

      id = R.id.helpDialogWebview;
      WebView helpDialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogWebview == null) {
        break missingId;
      }

      id = R.id.helpDialogtitle;
      TextView helpDialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogtitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires rootView to be a LinearLayout.
      return new HelpDialogBinding((LinearLayout) rootView, helpDialogCloseButton, helpDialogLayout,
          helpDialogWebview, helpDialogtitle);
    }
    // Names only the first missing view, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
