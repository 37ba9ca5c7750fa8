/*
 * Binds the app bar layout: a ConstraintLayout root with a toolbar inside an app bar layout,
 * bottom navigation, two navigation views, a left menu container, and two included layouts that
 * get their own bindings. bind looks up each required child in order. For the includes at
 * content_main and machine_info_side, it passes the found view to ContentMainBinding.bind and
 * SideMenuMachineInfoBinding.bind. barrier_menu_side is looked up but not required, so its field
 * may be null. The first missing required ID ends bind with a NullPointerException naming it.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.R;

/**
 * The type App bar main binding.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no barrier_menu_side view, so callers must check it before
   * use.
   */
  @Nullable
  public final Guideline barrierMenuSide;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Nested binding for the included content layout; the views of that layout are reached through
   * this object, not directly on this class.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final NavigationView leftMenu;

  @NonNull
  public final LinearLayout leftMenuLayout;

  /**
   * Nested binding of the included side menu layout, built from the view found at
   * machine_info_side.
   */
  @NonNull
  public final SideMenuMachineInfoBinding machineInfoSide;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final AppBarLayout topAppBarLayout;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline barrierMenuSide, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ContentMainBinding contentMain, @NonNull NavigationView leftMenu,
      @NonNull LinearLayout leftMenuLayout, @NonNull SideMenuMachineInfoBinding machineInfoSide,
      @NonNull NavigationView navView, @NonNull Toolbar topAppBar,
      @NonNull AppBarLayout topAppBarLayout) {
    this.rootView = rootView;
    this.barrierMenuSide = barrierMenuSide;
    this.bottomNavigation = bottomNavigation;
    this.contentMain = contentMain;
    this.leftMenu = leftMenu;
    this.leftMenuLayout = leftMenuLayout;
    this.machineInfoSide = machineInfoSide;
    this.navView = navView;
    this.topAppBar = topAppBar;
    this.topAppBarLayout = topAppBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own ConstraintLayout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent, so it is not required.
      Guideline barrierMenuSide = ViewBindings.findChildViewById(rootView, R.id.barrier_menu_side);

      // id is assigned only for required lookups; barrier_menu_side is read with a literal ID, so
      // it can never be named in the failure message.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Any exception thrown by ContentMainBinding.bind propagates out of this method unchanged,
      // because nothing here catches it.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.left_menu;
      NavigationView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.left_menu_layout;
      LinearLayout leftMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuLayout == null) {
        break missingId;
      }

      id = R.id.machine_info_side;
      View machineInfoSide = ViewBindings.findChildViewById(rootView, id);
      if (machineInfoSide == null) {
        break missingId;
      }
      SideMenuMachineInfoBinding binding_machineInfoSide = SideMenuMachineInfoBinding.bind(machineInfoSide);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.topAppBarLayout;
      AppBarLayout topAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarLayout == null) {
        break missingId;
      }

      // The two includes are passed as bindings, not raw views, matching the field types of
      // contentMain and machineInfoSide.
      return new AppBarMainBinding((ConstraintLayout) rootView, barrierMenuSide, bottomNavigation,
          binding_contentMain, leftMenu, leftMenuLayout, binding_machineInfoSide, navView, topAppBar,
          topAppBarLayout);
    }
    // Resolves the ID to a name such as com.dranolix.mobile.app:id/nav_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
