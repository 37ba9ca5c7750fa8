/*
 * Binds R.layout.menu_dialog_layout: a CardView root, also exposed as cardView, holding eleven
 * Button views. The inflate overloads create the tree and hand it to bind. bind casts the root
 * first, then looks up the buttons one by one and builds the binding only when every lookup
 * succeeds. On the first missing id it leaves the labelled block and throws a NullPointerException
 * naming that id. The lookup order therefore decides which id is reported when several are absent.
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

public final class MenuDialogLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button menuAccountButton;

  @NonNull
  public final Button menuDetectDevicesButton;

  @NonNull
  public final Button menuDiagnosisButton;

  @NonNull
  public final Button menuHomeButton;

  @NonNull
  public final Button menuKlhubButton;

  @NonNull
  public final Button menuManualButton;

  @NonNull
  public final Button menuNotifyButton;

  @NonNull
  public final Button menuSettingsButton;

  @NonNull
  public final Button menuStoreButton;

  @NonNull
  public final Button menuSupportButton;

  @NonNull
  public final Button menuUtilityButton;

  /**
   * Thirteen parameters: the root twice, as rootView and as cardView, followed by the eleven
   * buttons in the order bind finds them.
   */
  private MenuDialogLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull Button menuAccountButton, @NonNull Button menuDetectDevicesButton,
      @NonNull Button menuDiagnosisButton, @NonNull Button menuHomeButton,
      @NonNull Button menuKlhubButton, @NonNull Button menuManualButton,
      @NonNull Button menuNotifyButton, @NonNull Button menuSettingsButton,
      @NonNull Button menuStoreButton, @NonNull Button menuSupportButton,
      @NonNull Button menuUtilityButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuAccountButton = menuAccountButton;
    this.menuDetectDevicesButton = menuDetectDevicesButton;
    this.menuDiagnosisButton = menuDiagnosisButton;
    this.menuHomeButton = menuHomeButton;
    this.menuKlhubButton = menuKlhubButton;
    this.menuManualButton = menuManualButton;
    this.menuNotifyButton = menuNotifyButton;
    this.menuSettingsButton = menuSettingsButton;
    this.menuStoreButton = menuStoreButton;
    this.menuSupportButton = menuSupportButton;
    this.menuUtilityButton = menuUtilityButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout params come only from the layout itself.
   */
  @NonNull
  public static MenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // still returning the inflated root. addView then attaches the root if asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogLayoutBinding bind(@NonNull View rootView) {
    // Not yet assigned when the root is cast below; every break follows an assignment, so the
    // exception path always sees a defined id.
    int id;
    missingId: {
      // Done before any lookup and outside the id tracking, so a root that is not a CardView
      // throws a ClassCastException at once, before any button is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.menu_account_button;
      // Searches the root's children and returns null, rather than throwing, when the id is
      // absent.
      Button menuAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountButton == null) {
        break missingId;
      }

      id = R.id.menu_detect_devices_button;
      Button menuDetectDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (menuDetectDevicesButton == null) {
        break missingId;
      }

      id = R.id.menu_diagnosis_button;
      Button menuDiagnosisButton = ViewBindings.findChildViewById(rootView, id);
      if (menuDiagnosisButton == null) {
        break missingId;
      }

      id = R.id.menu_home_button;
      Button menuHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeButton == null) {
        break missingId;
      }

      id = R.id.menu_klhub_button;
      Button menuKlhubButton = ViewBindings.findChildViewById(rootView, id);
      if (menuKlhubButton == null) {
        break missingId;
      }

      id = R.id.menu_manual_button;
      Button menuManualButton = ViewBindings.findChildViewById(rootView, id);
      if (menuManualButton == null) {
        break missingId;
      }

      id = R.id.menu_notify_button;
      Button menuNotifyButton = ViewBindings.findChildViewById(rootView, id);
      if (menuNotifyButton == null) {
        break missingId;
      }

      id = R.id.menu_settings_button;
      Button menuSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsButton == null) {
        break missingId;
      }

      id = R.id.menu_store_button;
      Button menuStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (menuStoreButton == null) {
        break missingId;
      }

      id = R.id.menu_support_button;
      Button menuSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (menuSupportButton == null) {
        break missingId;
      }

      // The last check; passing it means all eleven buttons were found.
      id = R.id.menu_utility_button;
      Button menuUtilityButton = ViewBindings.findChildViewById(rootView, id);
      if (menuUtilityButton == null) {
        break missingId;
      }

      // The same CardView instance is passed as both rootView and cardView.
      return new MenuDialogLayoutBinding((CardView) rootView, cardView, menuAccountButton,
          menuDetectDevicesButton, menuDiagnosisButton, menuHomeButton, menuKlhubButton,
          menuManualButton, menuNotifyButton, menuSettingsButton, menuStoreButton,
          menuSupportButton, menuUtilityButton);
    }
    // The message uses the qualified resource name, for example
    // "com.dranolix.mobile.app:id/menu_home_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
