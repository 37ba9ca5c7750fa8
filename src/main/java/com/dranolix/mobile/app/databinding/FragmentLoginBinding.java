/*
 * Gives typed access to the views of the fragment_login layout, whose root must be a ScrollView.
 * The inflate overloads inflate that layout and pass its root to bind. bind resolves thirteen
 * children by id in a fixed order and only then calls the private constructor, so every public
 * field refers to a view found under that root. If any child is missing, bind throws a
 * NullPointerException naming the first absent id in that order.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root has no public field of its own, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat checkRememberPassword;

  @NonNull
  public final TextView forgottenPassword;

  /**
   * A Guideline is still a View, so it is looked up and null-checked the same way as the visible
   * widgets and must carry this id in the layout.
   */
  @NonNull
  public final Guideline lineBarrier;

  @NonNull
  public final TextView loginAppVersion;

  @NonNull
  public final CardView loginBox;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TextView registerTextview;

  /**
   * userMail is looked up separately from userMailLayout, because each lookup searches the whole
   * tree under the root.
   */
  @NonNull
  public final EditText userMail;

  @NonNull
  public final TextInputLayout userMailLayout;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final TextInputLayout userPasswordLayout;

  /**
   * The constructor is private, so instances come only from bind after all thirteen lookups have
   * succeeded.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat checkRememberPassword, @NonNull TextView forgottenPassword,
      @NonNull Guideline lineBarrier, @NonNull TextView loginAppVersion,
      @NonNull CardView loginBox, @NonNull AppCompatButton loginButton, @NonNull ImageView logo,
      @NonNull AppCompatButton registerButton, @NonNull TextView registerTextview,
      @NonNull EditText userMail, @NonNull TextInputLayout userMailLayout,
      @NonNull EditText userPassword, @NonNull TextInputLayout userPasswordLayout) {
    this.rootView = rootView;
    this.checkRememberPassword = checkRememberPassword;
    this.forgottenPassword = forgottenPassword;
    this.lineBarrier = lineBarrier;
    this.loginAppVersion = loginAppVersion;
    this.loginBox = loginBox;
    this.loginButton = loginButton;
    this.logo = logo;
    this.registerButton = registerButton;
    this.registerTextview = registerTextview;
    this.userMail = userMail;
    this.userMailLayout = userMailLayout;
    this.userPassword = userPassword;
    this.userPasswordLayout = userPasswordLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from it while
    // still returning the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent combined with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps past this labelled block to the throw below, where id still holds
    // the failing id.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both logo and user_mail absent, the message names logo, because logo is checked first.
      id = R.id.check_remember_password;
      SwitchCompat checkRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkRememberPassword == null) {
        break missingId;
      }

      id = R.id.forgotten_password;
      TextView forgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPassword == null) {
        break missingId;
      }

      id = R.id.line_barrier;
      Guideline lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
        break missingId;
      }

      id = R.id.login_app_version;
      TextView loginAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginAppVersion == null) {
        break missingId;
      }

      id = R.id.login_box;
      CardView loginBox = ViewBindings.findChildViewById(rootView, id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_textview;
      TextView registerTextview = ViewBindings.findChildViewById(rootView, id);
      if (registerTextview == null) {
        break missingId;
      }

      id = R.id.user_mail;
      EditText userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_mail_layout;
      TextInputLayout userMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMailLayout == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_password_layout;
      TextInputLayout userPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a ScrollView
      // therefore raises ClassCastException only when the layout is otherwise complete.
      return new FragmentLoginBinding((ScrollView) rootView, checkRememberPassword,
          forgottenPassword, lineBarrier, loginAppVersion, loginBox, loginButton, logo,
          registerButton, registerTextview, userMail, userMailLayout, userPassword,
          userPasswordLayout);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
