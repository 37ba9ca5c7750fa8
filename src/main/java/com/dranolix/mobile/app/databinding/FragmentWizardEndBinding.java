/*
 * Binds the final wizard screen: result and error messages, an image, finish and restart buttons,
 * a TextView named codeToConsole, and an included confirm-code box. The box is found as a plain
 * View and handed to BoxSmsCodeConfirmBinding.bind, so its children are reached through that
 * nested binding rather than through fields here. bind either returns a binding with every field
 * set or throws naming the first missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentWizardEndBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding object rather than a View; the included box's children are reached through
   * it.
   */
  @NonNull
  public final BoxSmsCodeConfirmBinding boxConfirmCode;

  @NonNull
  public final TextView codeToConsole;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final AppCompatButton restartButton;

  @NonNull
  public final TextView resultMessage;

  private FragmentWizardEndBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxConfirmCode, @NonNull TextView codeToConsole,
      @NonNull ImageView endImage, @NonNull TextView errorMessage,
      @NonNull AppCompatButton finishButton, @NonNull AppCompatButton restartButton,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.boxConfirmCode = boxConfirmCode;
    this.codeToConsole = codeToConsole;
    this.endImage = endImage;
    this.errorMessage = errorMessage;
    this.finishButton = finishButton;
    this.restartButton = restartButton;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.box_confirm_code;
      // Found as a plain View because it is used only to build the nested binding, which works out
      // the concrete types itself.
      View boxConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmCode == null) {
        break missingId;
      }
      // Runs before the remaining lookups of this screen, so any exception the nested bind raises
      // comes ahead of a missing code_to_console or later view.
      BoxSmsCodeConfirmBinding binding_boxConfirmCode = BoxSmsCodeConfirmBinding.bind(boxConfirmCode);

      id = R.id.code_to_console;
      TextView codeToConsole = ViewBindings.findChildViewById(rootView, id);
      if (codeToConsole == null) {
        break missingId;
      }

      // With box_confirm_code present but endImage absent, id holds R.id.endImage at the break and
      // that name is reported.
      id = R.id.endImage;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.finish_button;
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.restart_button;
      AppCompatButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      // Gets the nested binding, not the View found above, and casts the root to ScrollView, which
      // throws ClassCastException for any other root type.
      return new FragmentWizardEndBinding((ScrollView) rootView, binding_boxConfirmCode,
          codeToConsole, endImage, errorMessage, finishButton, restartButton, resultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
