/*
 * Holds typed references to the views of the fragment_my_profile_data layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the id, so an
 * instance exists only when every listed view was found. The fields are final and set once, so
 * callers read them directly and never reassign them.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what guarantees each public field refers to a view found under the root.
 */
public final class FragmentMyProfileDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; it is the very object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name. Its declared type must
   * match the widget class in the layout, or the assignment in bind fails with a
   * ClassCastException at run time.
   */
  @NonNull
  public final CheckBox authorise;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final CheckBox checkKeys;

  @NonNull
  public final CheckBox cloningDevices;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final TextView confirmPasswordTextView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final ScrollView dataScroll;

  @NonNull
  public final CheckBox electronicalKeys;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final CheckBox expos;

  @NonNull
  public final TextView faxTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView interestTextView;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView mailTextView;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final CheckBox mechanicalKeys;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView newPasswordTextView;

  @NonNull
  public final CheckBox newsletter;

  @NonNull
  public final TextView oldPasswordText;

  @NonNull
  public final CheckBox other;

  @NonNull
  public final TextView privacyBody;

  @NonNull
  public final TextView privacyTextView;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the layout must use that class or a subclass of
   * it under this id.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView qualificationTextView;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextView surnameTextView;

  @NonNull
  public final TextView telephoneTextView;

  @NonNull
  public final CheckBox transponders;

  @NonNull
  public final EditText userCompany;

  @NonNull
  public final EditText userConfirmPassword;

  /**
   * Unlike most of the user fields, this one is typed TextView, so code reading it sees only
   * TextView methods. An EditText in the layout would still match, since EditText extends
   * TextView.
   */
  @NonNull
  public final TextView userCountry;

  @NonNull
  public final EditText userFax;

  @NonNull
  public final EditText userMail;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userNewPassword;

  @NonNull
  public final EditText userOldPassword;

  /**
   * Also typed TextView rather than EditText, like userCountry, so the same rule applies when the
   * layout widget changes.
   */
  @NonNull
  public final TextView userQualification;

  @NonNull
  public final EditText userTelephone;

  /**
   * Stores the root and the 41 child views as given, with no checks of its own. bind is the only
   * caller, and it passes only non-null lookups in parameter order. A new view therefore has to be
   * added in three places together: here, in bind's lookup sequence and in bind's argument list.
   */
  private FragmentMyProfileDataBinding(@NonNull LinearLayout rootView, @NonNull CheckBox authorise,
      @NonNull LinearLayout changePassword, @NonNull CheckBox checkKeys,
      @NonNull CheckBox cloningDevices, @NonNull TextView companyTextView,
      @NonNull TextView confirmPasswordTextView, @NonNull TextView countryTextView,
      @NonNull ScrollView dataScroll, @NonNull CheckBox electronicalKeys,
      @NonNull TextView emptyResult, @NonNull CheckBox expos, @NonNull TextView faxTextView,
      @NonNull ImageView imageView, @NonNull TextView interestTextView,
      @NonNull LinearLayout linearPrivacy, @NonNull TextView mailTextView,
      @NonNull TextView mandatory, @NonNull CheckBox mechanicalKeys,
      @NonNull TextView nameTextView, @NonNull TextView newPasswordTextView,
      @NonNull CheckBox newsletter, @NonNull TextView oldPasswordText, @NonNull CheckBox other,
      @NonNull TextView privacyBody, @NonNull TextView privacyTextView,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView qualificationTextView,
      @NonNull EditText surname, @NonNull TextView surnameTextView,
      @NonNull TextView telephoneTextView, @NonNull CheckBox transponders,
      @NonNull EditText userCompany, @NonNull EditText userConfirmPassword,
      @NonNull TextView userCountry, @NonNull EditText userFax, @NonNull EditText userMail,
      @NonNull EditText userName, @NonNull EditText userNewPassword, @NonNull EditText userOldPassword,
      @NonNull TextView userQualification, @NonNull EditText userTelephone) {
    this.rootView = rootView;
    this.authorise = authorise;
    this.changePassword = changePassword;
    this.checkKeys = checkKeys;
    this.cloningDevices = cloningDevices;
    this.companyTextView = companyTextView;
    this.confirmPasswordTextView = confirmPasswordTextView;
    this.countryTextView = countryTextView;
    this.dataScroll = dataScroll;
    this.electronicalKeys = electronicalKeys;
    this.emptyResult = emptyResult;
    this.expos = expos;
    this.faxTextView = faxTextView;
    this.imageView = imageView;
    this.interestTextView = interestTextView;
    this.linearPrivacy = linearPrivacy;
    this.mailTextView = mailTextView;
    this.mandatory = mandatory;
    this.mechanicalKeys = mechanicalKeys;
    this.nameTextView = nameTextView;
    this.newPasswordTextView = newPasswordTextView;
    this.newsletter = newsletter;
    this.oldPasswordText = oldPasswordText;
    this.other = other;
    this.privacyBody = privacyBody;
    this.privacyTextView = privacyTextView;
    this.pullToRefresh = pullToRefresh;
    this.qualificationTextView = qualificationTextView;
    this.surname = surname;
    this.surnameTextView = surnameTextView;
    this.telephoneTextView = telephoneTextView;
    this.transponders = transponders;
    this.userCompany = userCompany;
    this.userConfirmPassword = userConfirmPassword;
    this.userCountry = userCountry;
    this.userFax = userFax;
    this.userMail = userMail;
    this.userName = userName;
    this.userNewPassword = userNewPassword;
    this.userOldPassword = userOldPassword;
    this.userQualification = userQualification;
    this.userTelephone = userTelephone;
  }

  /**
   * Returns the root object itself, not a copy. After inflate this is the inflated layout root,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater still uses
    // parent to build the root's layout params, but it returns the root rather than the parent,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_my_profile_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids, but rootView itself must be a
   * LinearLayout because of the cast before construction. ViewBindings.findChildViewById searches
   * below rootView, so the root's own id is never matched.
   */
  @NonNull
  public static FragmentMyProfileDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only the
    // final return leaves the block normally, so reaching the code after the block means id holds
    // the first id that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing
      // view is reported. For example, with both checkKeys and userMail absent, the message names
      // checkKeys, because that lookup comes first.
      id = R.id.authorise;
      // The generic result is cast to CheckBox on assignment, so a view of another class under
      // this id raises ClassCastException rather than being reported as missing.
      CheckBox authorise = ViewBindings.findChildViewById(rootView, id);
      if (authorise == null) {
        break missingId;
      }

      id = R.id.changePassword;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.checkKeys;
      CheckBox checkKeys = ViewBindings.findChildViewById(rootView, id);
      if (checkKeys == null) {
        break missingId;
      }

      id = R.id.cloningDevices;
      CheckBox cloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (cloningDevices == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextView;
      TextView confirmPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextView == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.dataScroll;
      ScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.electronicalKeys;
      CheckBox electronicalKeys = ViewBindings.findChildViewById(rootView, id);
      if (electronicalKeys == null) {
        break missingId;
      }

      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.expos;
      CheckBox expos = ViewBindings.findChildViewById(rootView, id);
      if (expos == null) {
        break missingId;
      }

      id = R.id.faxTextView;
      TextView faxTextView = ViewBindings.findChildViewById(rootView, id);
      if (faxTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.interestTextView;
      TextView interestTextView = ViewBindings.findChildViewById(rootView, id);
      if (interestTextView == null) {
        break missingId;
      }

      id = R.id.linearPrivacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.mailTextView;
      TextView mailTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailTextView == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.mechanicalKeys;
      CheckBox mechanicalKeys = ViewBindings.findChildViewById(rootView, id);
      if (mechanicalKeys == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordTextView;
      TextView newPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextView == null) {
        break missingId;
      }

      id = R.id.newsletter;
      CheckBox newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.oldPasswordText;
      TextView oldPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordText == null) {
        break missingId;
      }

      id = R.id.other;
      CheckBox other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.privacyBody;
      TextView privacyBody = ViewBindings.findChildViewById(rootView, id);
      if (privacyBody == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.qualificationTextView;
      TextView qualificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTextView == null) {
        break missingId;
      }

      id = R.id.surname;
      EditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surnameTextView;
      TextView surnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextView == null) {
        break missingId;
      }

      id = R.id.telephoneTextView;
      TextView telephoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTextView == null) {
        break missingId;
      }

      id = R.id.transponders;
      CheckBox transponders = ViewBindings.findChildViewById(rootView, id);
      if (transponders == null) {
        break missingId;
      }

      id = R.id.userCompany;
      EditText userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.userConfirmPassword;
      EditText userConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmPassword == null) {
        break missingId;
      }

      id = R.id.userCountry;
      TextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      id = R.id.userFax;
      EditText userFax = ViewBindings.findChildViewById(rootView, id);
      if (userFax == null) {
        break missingId;
      }

      id = R.id.userMail;
      EditText userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNewPassword;
      EditText userNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (userNewPassword == null) {
        break missingId;
      }

      id = R.id.userOldPassword;
      EditText userOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (userOldPassword == null) {
        break missingId;
      }

      id = R.id.userQualification;
      TextView userQualification = ViewBindings.findChildViewById(rootView, id);
      if (userQualification == null) {
        break missingId;
      }

      id = R.id.userTelephone;
      EditText userTelephone = ViewBindings.findChildViewById(rootView, id);
      if (userTelephone == null) {
        break missingId;
      }

      // Every local is non-null here, since each null result broke out earlier. The cast of
      // rootView throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentMyProfileDataBinding((LinearLayout) rootView, authorise, changePassword,
          checkKeys, cloningDevices, companyTextView, confirmPasswordTextView, countryTextView,
          dataScroll, electronicalKeys, emptyResult, expos, faxTextView, imageView,
          interestTextView, linearPrivacy, mailTextView, mandatory, mechanicalKeys, nameTextView,
          newPasswordTextView, newsletter, oldPasswordText, other, privacyBody, privacyTextView,
          pullToRefresh, qualificationTextView, surname, surnameTextView, telephoneTextView,
          transponders, userCompany, userConfirmPassword, userCountry, userFax, userMail, userName,
          userNewPassword, userOldPassword, userQualification, userTelephone);
    }
    // getResourceName gives the full "package:type/entry" form. For example, it returns
    // "com.dranolix.mobile.app:id/userMail" when userMail is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The string local shares its name with the block label; Java keeps labels in a separate
    // namespace, so the two do not clash. Throwing here means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
