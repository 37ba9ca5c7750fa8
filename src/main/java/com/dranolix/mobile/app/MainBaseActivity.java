/*
 * Hosts the app's single navigation graph and ties the toolbar, bottom navigation bar, side menu
 * and extra menu to it. Menu selections go through goToFragment, which navigates with fixed
 * animations and pops any earlier copy of the target. The NavController then calls
 * onDestinationChanged, which shows or hides the shared chrome for each destination. The same
 * activity binds AppNotificationService and hands it the listener list, signs in from an access
 * token passed in the launch intent, and signs out in a background task. Debug and error logging
 * goes through a LogableBase created at the start of onCreate. onCreate must run before anything
 * that logs or navigates.
 */
package com.dranolix.mobile.app;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolix.mobile.app.app.AppEnum;
import com.dranolix.mobile.app.app.AppLauncher;
import com.dranolix.mobile.app.app.exception.AppLauncherException;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialog;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.user.task.LoginTask;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.app.utility.info.InfoUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

@SuppressWarnings("deprecation")
public abstract class MainBaseActivity extends MainKDTActivity implements Logable, NavController.OnDestinationChangedListener, NavigationView.OnNavigationItemSelectedListener{
    /**
     * Intent extra key read by parseTokenIntent, and the one String value printIntent masks. It is
     * also read, without further use, from text shares in init.
     */
    private static final String ACCESS_TOKEN_EXTRA = "accessToken";

    /**
     * Set in onCreate from the nav_host_fragment container. Every goToFragment call and the
     * destination listener depend on it.
     */
    private NavController navController;
    /**
     * Created on first use and shared by reference with the bound notification service. Changes
     * made here after binding are seen by the service without a new setListeners call.
     */
    private List<AppNotificationServiceListener> appNotificationServiceListeners;
    /**
     * Tracks only dialogs opened and closed through showWaiting and closeWaiting in this class;
     * CustomWaitingDialog itself is not queried.
     */
    private boolean isRunning;
    private AppBarConfiguration mAppBarConfiguration;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout drawerLayout;
    private AppBarLayout topAppBarLayout;
    private NavigationView navigationViewExtra;
    private NavigationView navigationMenuSide;
    private BottomNavigationView navigationMenu;
    private Toolbar toolbar;
    private ConstraintLayout machineInfoSide;
    private List<OnBackPressedListener> onBackPressedList;
    private SearchNavigatorManager searchNavigatorManager;
    private Menu menu;
    MenuInflater menuInflater;
    /**
     * Lazy getter, so onServiceConnected can hand the service a non-null list even if no listener
     * was ever added.
     */
    protected List<AppNotificationServiceListener> getNotificationServiceListener() {
        if (appNotificationServiceListeners == null){
            appNotificationServiceListeners = new ArrayList<>();
        }
        return appNotificationServiceListeners;
    }

    /**
     * Duplicates are not filtered here, unlike addOnBackListener. If the service is not bound yet,
     * the list reaches it later in onServiceConnected.
     */
    @Override
    public void addNotificationServiceListener(AppNotificationServiceListener listener) {
        if (appNotificationServiceListeners == null){
            appNotificationServiceListeners = new ArrayList<>();
        }
        appNotificationServiceListeners.add(listener);
        if (appNotificationServiceBounded && appNotificationService != null){
            appNotificationService.setListeners(appNotificationServiceListeners);
        }

    }

    /**
     * The bound service keeps this same list, so a listener removed here is told nothing more.
     */
    @Override
    public void removeNotificationServiceListener(AppNotificationServiceListener listener) {
        getNotificationServiceListener().remove(listener);
    }

    private boolean fromNotificationService = false;

    /**
     * Passes this activity to MainContext.getInstance. Later code calls the no-argument
     * getInstance, which relies on this first call having run.
     */
    private MainContext initContext() {
        return MainContext.getInstance(this);
    }

    /**
     * Every log method of this class delegates to this object, so it must be assigned before the
     * first logDebug call.
     */
    private Logable logger;

    /**
     * Filled lazily through getBundle and used as the LoginTask argument bundle. LogoutTask reads
     * the field directly, so that task sees null unless getBundle ran earlier.
     */
    private Bundle bundle;

    Menu navMenuLeft ;

    Menu navMenuExtra ;

    private View navigationLeftBottom;

    private View navigationLeftTop;
    private boolean mToolBarNavigationListenerIsRegistered = true;

    /**
     * Returns the same Bundle on each call. Values put in it, such as fromAssetId, therefore stay
     * for the life of the activity.
     */
    protected Bundle getBundle() {
        if (bundle == null)
            bundle = new Bundle();

        return bundle;
    }

    /**
     * Replacing the stored intent lets onResume, init and the detect-device check in
     * onDestinationChanged read the newest launch data rather than the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The context and the logger are set up before super.onCreate. The logger's debug flag is
        // read from MainContext on each call, not once at creation.
        MainContext mainContext = initContext();
        logger = new LogableBase() {
            @Override
            protected boolean isDebugMode() {
                return MainContext.getInstance().isDebug();
            }
        };

        // setContentView has to come before any findViewById below, or every view field would be
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Logs a "kdt" event with the app version. The instance is then stored in MainContext,
        // where LogoutTask later fetches it for its sign_out event.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("appVersion", mainContext.getAppVersion(true));
        mFirebaseAnalytics.logEvent("kdt", bundle);
        mainContext.setFirebaseAnalyticsInstace(mFirebaseAnalytics);


        // The toolbar becomes the support action bar, which is what
        // setupActionBarWithNavController below drives for titles and the up arrow.
        toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);

        machineInfoSide = findViewById(R.id.machine_info_side);
        topAppBarLayout = findViewById(R.id.topAppBarLayout);


        navigationMenu = findViewById(R.id.bottom_navigation);
        navigationViewExtra = findViewById(R.id.nav_view);

        // Returning true tells the bar to mark the tapped item as selected; the default case
        // returns false for unknown ids.
        navigationMenu.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.search_navigation:
                        logDebug("KDTMainActivity", "onNavigationItemSelected: search");
                        goToFragment(R.id.nav_home_search);
                        return true;
                    case R.id.last_navigation:
                        goToFragment(R.id.nav_history);
                        return true;
                    case R.id.bookmarks_navigation:
                        goToFragment(R.id.nav_bookmarks);
                        return true;
                    case R.id.archive_navigation:
                        goToFragment(R.id.nav_archive);
                        return true;
                    case R.id.menu_navigation:
                        // Shows a bottom-aligned menu dialog that returns the chosen
                        // FragmentAssetEnum, or null when nothing was chosen. The null check
                        // matters because goToFromMenu switches on the value and would throw on
                        // null.
                        FragmentAssetEnum fae = CustomMessageDialog.showBottomMenuDialog(MainContext.getInstance().getMainActivity(), "", "", Gravity.BOTTOM);
                        if (fae != null) {
                            goToFromMenu(fae);
                        }
                        return true;
                    default:
                        return false;
                }

            }
        });

        // Side drawer menu. Its first group (navigation_left_top) is shown or hidden per
        // destination in onDestinationChanged.
        navigationMenuSide = findViewById(R.id.left_menu);
        navMenuLeft = navigationMenuSide.getMenu();
        navigationMenuSide.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every side-menu tap first hides the extra menu; only the nav_extra case below
                // shows it again.
                navigationViewExtra.setVisibility(View.GONE);
                switch (item.getItemId()) {
                    case R.id.nav_market:
                        goToFragment(R.id.nav_product_features);
                        return true;

                    case R.id.nav_settings:
                       goToFragment(R.id.nav_setting_menu);
                        return true;

                    case R.id.nav_select_machine:
                        goToFragment(R.id.nav_detect_device);
                        return true;

                    case R.id.search_navigation:
                        logDebug("KDTMainActivity", "onNavigationItemSelected: search");
                        // Item 0 of the side menu is checked here as it is when nav_home_search is
                        // reached through onDestinationChanged.
                        navMenuLeft.getItem(0).setChecked(true);
                        item.setEnabled(true);
                        goToFragment(R.id.nav_home_search);
                        return true;

                    case R.id.last_navigation:
                        goToFragment(R.id.nav_history);
                        return true;

                    case R.id.bookmarks_navigation:
                        goToFragment(R.id.nav_bookmarks);
                        return true;
                    case R.id.archive_navigation:
                        goToFragment(R.id.nav_archive);
                        return true;

                    case R.id.nav_my_profile:
                        goToFragment(R.id.nav_profile);
                        return true;

                    case R.id.nav_manuale:
                        goToFragment(R.id.nav_online_resources);
                        return true;
                    case R.id.nav_diagnosis:
                        goToFragment(R.id.nav_diagnosis_menu);
                        return true;

                    // Reveals the extra menu with its item 1 checked and opens the utility screen.
                    // Tapping nav_utility in the side menu goes to the same screen but leaves the
                    // extra menu hidden.
                    case R.id.nav_extra:
                        navigationViewExtra.setVisibility(View.VISIBLE);
                        navigationViewExtra.getMenu().getItem(1).setChecked(true);
                        goToFragment(R.id.nav_utility);
                        return true;
                    case R.id.nav_utility:
                        goToFragment(R.id.nav_utility);
                        return true;
                    // Starts an external app instead of navigating, so the NavController and the
                    // chrome stay unchanged.
                    case R.id.nav_KLHUB:
                        goToKLHUB();
                        return true;
                    default:
                        break;

                }

                return false;
            }
        });

        navMenuExtra = navigationViewExtra.getMenu();

        // Second menu shown beside the side menu. Ids without a case fall out of the switch and
        // return false, so the item is not marked selected.
        navigationViewExtra.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                   case  R.id.nav_diagnosis:
                       goToFragment(R.id.nav_diagnosis_menu);
                       return true;

                    case R.id.nav_utility:
                            goToFragment(R.id.nav_utility);
                        return true;

                    case R.id.nav_supports:
                        goToFragment(R.id.nav_support);
                        return true;

                    case R.id.nav_manuale:
                        goToFragment(R.id.nav_online_resources);
                        return true;

                    case R.id.notify_center_button:
                        goToFragment(R.id.nav_notify_center);
                        return true;

                }

                return false;
            }
        });



        // The graph's start destination becomes the only top-level destination. Every other
        // destination gets an up arrow that onSupportNavigateUp handles.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        mAppBarConfiguration = new AppBarConfiguration.Builder(
            navController.getGraph())
            .build();
        NavigationUI.setupActionBarWithNavController(this , navController, mAppBarConfiguration);

        // Debug-prints the launch extras, then signs in if an access token was passed.
        // parseTokenIntent uses getBundle and logDebug, so it must stay after the logger setup
        // above.
        Intent intent = getIntent();
        printIntent(mainContext, intent);
        parseTokenIntent(mainContext, intent);


        // savedInstanceState doubles as the event parameters. It is null on a fresh start, so the
        // event then has no parameters.
        mFirebaseAnalytics.logEvent("start_activity", savedInstanceState);
    }

    /**
     * Launches the KL HUB app, passing the current user's access token when available,
     * or opens its installation if the app is missing.
     */
    private void goToKLHUB() {


        // A failed user lookup is swallowed and the launch goes ahead with a null token. An
        // AppLauncherException from the check, launch or install ends the attempt with only a
        // stack trace.
        try {
            AppEnum appEnum = AppEnum.KHUB;
            if (AppLauncher.isInstalled(MainContext.getInstance().getActivity(), appEnum)) {
                UserService userService = MainContext.getInstance().getMainServices().getUserService();
                UserBean user = null;

                try {
                    user = userService.getCurrentUser();
                } catch (UserServiceException e) {
                    e.printStackTrace();
                }

                if(user != null && user.getAccessToken() != null ) {
                    AppLauncher.launch(MainContext.getInstance().getActivity(), appEnum, user.getAccessToken());
                }else{
                    AppLauncher.launch(MainContext.getInstance().getActivity(), appEnum, null);
                }

            } else {
                AppLauncher.installApp(MainContext.getInstance().getActivity(), appEnum);

            }

        } catch (AppLauncherException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each dialog choice to a destination. Constants without a case do nothing, and the
     * caller must not pass null. settingMenu leads to nav_param_menu, while the side menu's
     * settings item leads to nav_setting_menu.
     */
    public void goToFromMenu(FragmentAssetEnum fae) {

        switch (fae){
            case searchMenu:
                goToFragment(R.id.nav_home_search);
                break;

            case profile:
                goToFragment(R.id.nav_profile);
                break;

            case detectedDeviceList:
                goToFragment(R.id.nav_detect_device);
                break;

            case settingMenu:
                goToFragment(R.id.nav_param_menu);
                break;

            case utilityMenu:
                goToFragment(R.id.nav_utility);
                break;

            case diagnosisMenu:
                goToFragment(R.id.nav_diagnosis_menu);
                break;
            case SUPPORT:
                goToFragment(R.id.nav_support);
                break;
            case NOTIFY_CENTER:
                goToFragment(R.id.nav_notify_center);
                break;
            case MANUAL:
                goToFragment(R.id.nav_online_resources);
                break;
            case KLHUB:
                goToKLHUB();
                break;
            case MARKET:
                goToFragment(R.id.nav_product_features);
                break;
        }

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {

        super.onPostCreate(savedInstanceState, persistentState);
    }

    /* Method to init the toolbar (custom menu) */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu and its four action items are looked up on every destination change, so this
        // reference must exist before the listener is registered.
        this.menu = menu;
        menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.top_custom_menu, menu);
        // Registering here rather than in onCreate ensures menu is set when onDestinationChanged
        // first runs. NavController calls a new listener right away with the current destination,
        // if there is one.
        navController.addOnDestinationChangedListener(this);

        return true;
    }

    /**
     * Only logs the current intent, in debug mode. No navigation or token handling happens on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        printIntent(MainContext.getInstance(), intent);

    }

    /**
     * This method closes the soft keyboard, if open.
     */
    @Override
    public void closeSoftKeyboard() {
        // Uses the focused view's window token. With no focused view there is nothing to hide, and
        // any error from the input service is printed and ignored.
        View view = this.getCurrentFocus();
        if (view != null) {
            try{
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }



    /**
     * Each case changes only some of the shared views. Anything a case leaves alone keeps the
     * state set by the previous destination. For example, after splash hides the toolbar,
     * nav_home_search leaves it hidden and it reappears only at a case that sets it visible, such
     * as default or nav_detect_device.
     */
    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {

        logDebug("KDTMainActivity","onDestinationChanged: ");
        int id = destination.getId();
        // button1 to button4 must exist in top_custom_menu, since every case except a few calls
        // setVisible on them without a null check.
        MenuItem refresh_button1 = menu.findItem(R.id.button1);
        MenuItem bookmarks_button2 = menu.findItem(R.id.button2);
        MenuItem visible_button3 = menu.findItem(R.id.button3);
        MenuItem save_button4 = menu.findItem(R.id.button4);

        // The keyboard is closed on every destination change, before any per-destination handling.
        closeSoftKeyboard();

        switch (id) {

            /* Hide toolbar, bottom navbar and left side menu */
            case R.id.splash:

                // Bottom-bar items are addressed by position 0 to 4. Reordering the bottom menu
                // resource changes which buttons each case shows.
                navigationMenuSide.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                machineInfoSide.setVisibility(View.GONE);
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, false);
                navigationMenu.getMenu().getItem(0).setVisible(false);
                navigationMenu.getMenu().getItem(1).setVisible(false);
                navigationMenu.getMenu().getItem(2).setVisible(false);
                navigationMenu.getMenu().getItem(3).setVisible(false);
                navigationMenu.getMenu().getItem(4).setVisible(false);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);

                break;

            /* Show bottom navbar and left side menu */
            case R.id.nav_home_search:

                // Items 0 to 3 are shown and the app bar layout is hidden. Item 4 keeps whatever
                // visibility the previous destination gave it.
                navMenuLeft.getItem(0).setChecked(true);
                machineInfoSide.setVisibility(View.VISIBLE);
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, true);
                navigationMenu.getMenu().getItem(0).setVisible(true);
                navigationMenu.getMenu().getItem(1).setVisible(true);
                navigationMenu.getMenu().getItem(2).setVisible(true);
                navigationMenu.getMenu().getItem(3).setVisible(true);
                topAppBarLayout.setVisibility(View.GONE);

                break;

            // The three list screens share one layout state: machine info visible, all four action
            // buttons hidden, app bar layout hidden.
            case R.id.nav_bookmarks:
            case R.id.nav_archive:
            case R.id.nav_history:

                machineInfoSide.setVisibility(View.VISIBLE);
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, true);

                // Hide item actions menu
                visible_button3.setVisible(false);
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                save_button4.setVisible(false);
                topAppBarLayout.setVisibility(View.GONE);

                break;

            // No chrome change, so nav_market keeps the previous destination's toolbar and menus
            // as they were.
            case R.id.nav_market:

                break;

            case R.id.nav_param_menu:
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);
                toolbar.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.settings.parameters"));

                break;

            case R.id.nav_utility:
                // Hide item actions menu
                topAppBarLayout.setVisibility(View.VISIBLE);
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);

                // Item 2 of the extra menu is shown only while MainContext has a current machine
                // context. It is rechecked each time the utility screen is reached.
                if(navMenuExtra.size() > 1) {
                    if (MainContext.getInstance().getCurrentMachineContext() == null) {
                        navMenuExtra.getItem(2).setVisible(false);
                    } else {
                        navMenuExtra.getItem(2).setVisible(true);
                    }
                }
                toolbar.setTitle(TranslationUtil.getStringByMessageId("asset.utilityMenu.buttonTextId"));

                break;

            case R.id.nav_diagnosis_menu:

                topAppBarLayout.setVisibility(View.VISIBLE);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);
                toolbar.setTitle(TranslationUtil.getStringByMessageId("application.app.diagnosisTitleId"));
                break;

            case R.id.logout:
                // Reaching the logout destination starts the sign-out in the background. The
                // screen changes only when the task reports OK and goes to login.
                new LogoutTask(MainContext.getInstance(), controller,R.id.login).execute();
                break;

            case R.id.nav_detect_device:
                navigationMenuSide.setVisibility(View.VISIBLE);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);

                toolbar.setVisibility(View.VISIBLE);


                // With no machine selected, the machine panel and the top side-menu group are
                // hidden. With one selected they keep their previous state.
                if(MainContext.getInstance().getCurrentMachineContext() == null) {
                    machineInfoSide.setVisibility(View.GONE);
                    navMenuLeft.setGroupVisible(R.id.navigation_left_top, false);
                }

                // Only item 4 of the bottom bar stays visible, the same pattern as the login case.
                navigationMenu.getMenu().getItem(0).setVisible(false);
                navigationMenu.getMenu().getItem(1).setVisible(false);
                navigationMenu.getMenu().getItem(2).setVisible(false);
                navigationMenu.getMenu().getItem(3).setVisible(false);
                navigationMenu.getMenu().getItem(4).setVisible(true);
                // A file shared to the app goes on, once signed in, to the choice of its product
                if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().hasExtra(Intent.EXTRA_STREAM))
                    goToFragment(R.id.nav_share_file_tool);
                break;

            case R.id.nav_online_resources:
                toolbar.setTitle(TranslationUtil.getStringByMessageId("title_documents_download"));
                toolbar.setBackgroundColor(getColor(R.color.neutral_light_middle));
                topAppBarLayout.setVisibility(View.VISIBLE);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);
                break;

            /* Hide toolbar and the top group of the left side menu */
            case R.id.login:
                // Login keeps the side drawer but hides its top group, the machine panel, the
                // toolbar and bottom items 0 to 3.
                navigationMenuSide.setVisibility(View.VISIBLE);
                machineInfoSide.setVisibility(View.GONE);
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, false);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);

                toolbar.setVisibility(View.GONE);

                navigationMenu.getMenu().getItem(0).setVisible(false);
                navigationMenu.getMenu().getItem(1).setVisible(false);
                navigationMenu.getMenu().getItem(2).setVisible(false);
                navigationMenu.getMenu().getItem(3).setVisible(false);
                navigationMenu.getMenu().getItem(4).setVisible(true);

                break;

            case R.id.nav_profile:
                //Show toolbar with title and edit button
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getColor(R.color.neutral_light_middle));
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                // button3 is the edit action. onOptionsItemSelected sends it to nav_edit_user, and
                // it is the only action button this method makes visible.
                visible_button3.setVisible(true);
                Drawable icon = ContextCompat.getDrawable(MainContext.getInstance().getContext(), R.drawable.ic_action_edit);
                icon.setTint(getResources().getColor(R.color.brand_secondary, null));
                toolbar.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.myProfile"));

                break;

            /* Hide toolbar and the top group of the left side menu */
            case R.id.nav_edit_user:
            // Only the top side-menu group and the toolbar are hidden. The bottom bar and the
            // action buttons keep their previous state.
            case R.id.nav_registration:
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, false);
                toolbar.setVisibility(View.GONE);
                break;

            case R.id.nav_sub_archive:

                machineInfoSide.setVisibility(View.VISIBLE);
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, true);

                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);
                topAppBarLayout.setVisibility(View.VISIBLE);

                break;

            /* Show toolbar and left side menu */
            default:
                // Any destination without its own case shows the toolbar and the top side-menu
                // group and hides all four action buttons.
                navMenuLeft.setGroupVisible(R.id.navigation_left_top, true);
                toolbar.setVisibility(View.VISIBLE);
                // Hide item actions menu
                refresh_button1.setVisible(false);
                bookmarks_button2.setVisible(false);
                visible_button3.setVisible(false);
                save_button4.setVisible(false);
                break;
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The NavController is looked up again rather than taken from the field. If NavigationUI
        // cannot go up, the call falls back to the default activity behaviour.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();

    }

    /**
     * Lazy getter for the back listeners that addOnBackListener registers and goToFragment(int)
     * clears.
     */
    protected List<OnBackPressedListener> getOnBackPressedListeners() {

        if (onBackPressedList == null)
            onBackPressedList = new ArrayList<>();

        return onBackPressedList;
    }

    @Override
    public void startLogging() {
        LogListener listener = new LogListener();
        listener.onCreate();
        LogListener.logMessage(Level.INFO, "Avvio App");
        LogListener.logMessage(Level.INFO, InfoUtil.getDeviceInfo());

    }

    @Override
    public void updateToolBarTitle(String title) {
        if (toolbar != null)
            toolbar.setTitle(title);
    }

    /**
     * Back listeners belong to the screen being left, so they are dropped before each navigation.
     * The two-argument overload does not clear them.
     */
    @Override
    public void goToFragment(int destinationId) {
        if (onBackPressedList != null)
            onBackPressedList.clear();

        goToFragment(destinationId, null);
    }

    @Override
    public void goToFragment(int destinationId, Bundle bundle) {

        // popUpTo with inclusive true removes an existing copy of the target and everything above
        // it. Going to nav_history twice thus leaves one entry, not two; if the target is not on
        // the back stack nothing is popped.
        NavOptions options = new NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.slide_out)
            .setPopUpTo(destinationId, true)
            .build();

        // navigate throws when the id cannot be reached from the current destination, for example
        // on a second tap during a transition. The error is logged and the user stays where they
        // are.
        try{
            navController.navigate(destinationId, bundle, options);
        }catch (Exception e){
            Log.e("KDTMainActivity", "Multiple navigation attempts handled.");
        }

    }

    /**
     * The short form opens the dialog as stoppable.
     */
    @Override
    public void showWaiting(String title, String msg, boolean isCancelButton, CustomWaitingDialogListener listener) {
        showWaiting(title, msg, isCancelButton, listener, true);
    }

    @Override
    public void showWaiting(String title, String msg, boolean isCancelButton, CustomWaitingDialogListener listener, boolean isStoppable) {
        isRunning = true;
        CustomWaitingDialog.show(this, title, msg, isCancelButton, listener, isStoppable);

    }

    @Override
    public void closeWaiting() {
        isRunning = false;
        CustomWaitingDialog.close();
    }


    @Override
    public boolean waitingIsRunning() {
        return isRunning;
    }

    /**
     * Listeners are compared by equals, so adding the same one twice keeps a single entry.
     */
    @Override
    public void addOnBackListener(OnBackPressedListener listener) {

        if (onBackPressedList == null)
            onBackPressedList = new ArrayList<>();

        if (!onBackPressedList.contains(listener)) {
            onBackPressedList.add(listener);
        }
    }

    @Override
    public void removeOnBackListener(OnBackPressedListener listener) {
        // Removing a listener that is absent, or from a list never created, does nothing.
        if (onBackPressedList != null && onBackPressedList.size() > 0 && onBackPressedList.contains(listener)){
            onBackPressedList.remove(listener);
        }
    }

    @Override
    public SearchNavigatorManager getSearchNavigatorManager() {
        return searchNavigatorManager;
    }

    /**
     * Without an accessToken extra, or with a null value, nothing happens. Otherwise the current
     * user gets the token, is signed in, and a LoginTask runs with fromAssetId set to the LOGIN
     * asset id.
     */
    public void parseTokenIntent(MainContext mainContext, Intent intent) {
        String token = null;


        if (intent.hasExtra(ACCESS_TOKEN_EXTRA)) {
            token = intent.getExtras().getString(ACCESS_TOKEN_EXTRA, null);
        }

        // A UserServiceException from the lookup or the sign-in stops the flow before LoginTask
        // starts; it is only printed.
        if (token != null) {
            try {
                UserService userService = mainContext.getMainServices().getUserService();
                UserBean user = userService.getCurrentUser();
                user.setAccessToken(token);
                userService.signin(user, false);
                logDebug("KDTMainActivity", user.toString());
                getBundle().putString("fromAssetId", FragmentAssetEnum.LOGIN.getAssetId());
                new LoginTask(mainContext, getBundle(), user, false, false, false).execute();

            } catch (UserServiceException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void checkAutoConnection() {

        // Reads the stored lastUsedAutoConnect flag to choose between device detection and the
        // initial view.
        ParamBoolean last_used_auto_connect = MainContext.getInstance().getServices().getParamService().getParameterBoolean(KdtParamKey.lastUsedAutoConnect);

        if (last_used_auto_connect.getValue()) {
            // Lifts every StrictMode check for the calling thread before device detection. Once
            // set, the policy stays in force for later work on that thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            goToDetectedDevice(last_used_auto_connect.getValue());
        } else {
            goToInitialView();
        }
    }

    @Override
    public void init() {
        // Same StrictMode relaxation as in checkAutoConnection, but applied before any branch, so
        // it holds even when no navigation follows.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        MainServices mainServices = MainContext.getInstance().getServices();
        UserService userService = mainServices.getUserService();
        ParamService paramService = mainServices.getParamService();

        ParamBoolean enable_device_wifi = paramService.getParameterBoolean(KdtParamKey.settingEnableWifiDevice);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only plain-text shares are handled, and handleSendText only logs them. Shares of other
        // types fall through to the login check below.
        if (Intent.ACTION_SEND.equals(action) && type != null){
            if ("text/plain".equals(type)){
                handleSendText(intent);
                String sharedToken = intent.getStringExtra(ACCESS_TOKEN_EXTRA);
            }
        }

        // Navigation happens only for a signed-in user or when the wifi-device setting is on. In
        // every other case init leaves the current destination unchanged.
        if (userService.isLogged() || enable_device_wifi.getValue()) {

            ParamBoolean last_used_auto_connect = paramService.getParameterBoolean(KdtParamKey.lastUsedAutoConnect);

            if (last_used_auto_connect.getValue()) {
                goToDetectedDevice(last_used_auto_connect.getValue());
            } else {
                goToInitialView();
            }
        }
    }

    /**
     * The shared text is written only to the debug log, and only when it is non-null.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            logDebug("inviodati", "handleSendText: " + sharedText);

        }
    }

    private void printIntent(MainContext mainContext, Intent intent) {
        // Does nothing unless MainContext is in debug mode.
        if (mainContext.isDebug()) {
            String key = null;
            Object value = null;

            // A null intent or one with no extras logs "Intent no data" once.
            if (intent != null && intent.getExtras() != null) {

                Set<String> keys = intent.getExtras().keySet();
                if (keys != null) {
                    Iterator<String> iterator = keys.iterator();

                    while (iterator.hasNext()) {
                        key = iterator.next();

                        logDebug("KDTMainActivity", "Intent key   : " + key);

                        value = intent.getExtras().get(key);

                        // Only Boolean and String values are printed. Keys holding any other type
                        // are logged with no value line.
                        if (value instanceof Boolean) {
                            logDebug("KDTMainActivity", "Intent value : " + intent.getBooleanExtra(key, false));
                        } else if (value instanceof String) {
                            // The access token is never written to the log
                            if (ACCESS_TOKEN_EXTRA.equals(key)) {
                                logDebug("KDTMainActivity", "Intent value : ***");
                            } else {
                                logDebug("KDTMainActivity", "Intent value : " + intent.getStringExtra(key));
                            }
                        }
                    }
                }
            } else {
                logDebug("KDTMainActivity", "Intent no data");
            }
        }
    }

    /**
     * button1 is consumed with no action. Ids not handled here go to the superclass.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.button1:
                return true;
            case R.id.button3:
                goToFragment(R.id.nav_edit_user);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }



    //-------------------------------------------------------------------------------------------------------
    // app notification service management
    //-------------------------------------------------------------------------------------------------------
    private boolean appNotificationServiceBounded;
    /**
     * Set by mConnection when the bind completes and cleared only in onServiceDisconnected.
     * Android calls that method when the connection is lost, not on unbindService.
     */
    private AppNotificationService appNotificationService;
    /**
     * Bind callbacks for AppNotificationService. They run on the main thread and, unlike the
     * methods below, do not take the activity lock.
     */
    ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            logDebug("KDTMainActivity", "Service is disconnected");
            appNotificationServiceBounded = false;
            appNotificationService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logDebug("KDTMainActivity", "Service is connected");
            appNotificationServiceBounded = true;
            // The cast works only because AppNotificationService returns its LocalBinder, which
            // requires the service to run in the same process.
            AppNotificationService.LocalBinder mLocalBinder = (AppNotificationService.LocalBinder)service;
            appNotificationService = mLocalBinder.getServerInstance();
            // Gives the service the activity's own list object, so listeners added or removed
            // afterwards need no further setListeners call.
            appNotificationService.setListeners(getNotificationServiceListener());
        }
    };

    /**
     * A restart is a plain start, since start already stops any instance it holds.
     */
    @Override
    synchronized public void restartBackgroundNotificationService() {
        startBackgroundNotificationService();
    }

    /**
     * Stops the previously connected instance, then binds and starts the service through the
     * activity held by MainContext.
     */
    @Override
    synchronized public void startBackgroundNotificationService() {
        if (getBackgroundNotificationService() != null) {
            getBackgroundNotificationService().stop();
        }

        Intent notificationServiceIntent = new Intent(MainContext.getInstance().getActivity(), AppNotificationService.class);
        notificationServiceIntent.putExtra("fromActivity", true);
        // bindService with BIND_AUTO_CREATE creates the service if needed. The mConnection
        // callback supplies the instance later, so getBackgroundNotificationService returns the
        // old value or null until then.
        MainContext.getInstance().getActivity().bindService(notificationServiceIntent, mConnection, BIND_AUTO_CREATE);
        // Starting the service as well as binding it keeps it alive independently of the binding,
        // until it is stopped.
        MainContext.getInstance().getActivity().startService(notificationServiceIntent);
    }

    /**
     * Does nothing unless a connected instance is held. The stop and the unbind share one try, so
     * a failing stop also skips the unbind.
     */
    @Override
    synchronized public void stopBackgroundNotificationService() {
        if (getBackgroundNotificationService() != null)
            try {
                getBackgroundNotificationService().stop();
                MainContext.getInstance().getActivity().unbindService(mConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns the instance last received in onServiceConnected, or null before the first
     * connection or after a lost connection.
     */
    @Override
    synchronized public AppNotificationService getBackgroundNotificationService() {
        return appNotificationService;
    }
    //-------------------------------------------------------------------------------------------------------

    @Override
    public void logDebug(String TAG, String text) {
        // The log methods below all forward to logger, whose debug output depends on MainContext's
        // debug flag at call time.
        logger.logDebug(TAG, text);
    }

    @Override
    public void logWarning(String TAG, String text) {
        logger.logWarning(TAG, text);
    }

    @Override
    public void logError(String TAG, String text) {
        logger.logError(TAG, text);
    }

    @Override
    public void logError(String TAG, String text, Throwable tr) {
        logger.logError(TAG, text, tr);
    }

    @Override
    public void logInfo(String TAG, String text) {
        logger.logInfo(TAG, text);
    }

    @Override
    public Long logDebugTimeElapsed(String tag, String text) {
        return logger.logDebugTimeElapsed(tag, text);
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, Long fromTime, String text) {
        return logger.logDebugTimeElapsed(TAG, fromTime, text);
    }


    /**
     * Signs the user out off the main thread, started by onDestinationChanged when the logout
     * destination is reached.
     */
    private class LogoutTask extends BackgroundAsyncTask<Void, Void, UserResponse> {


        private NavController controller;
        private int fragmentId;

        public LogoutTask(MainContext mainContext, NavController controller, int fragmentId) {
            super(mainContext);
            this.controller = controller;
            this.fragmentId = fragmentId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected UserResponse doInBackground(Void... voids) {

            UserService userService = MainContext.getInstance().getMainServices().getUserService();
            // Without a connection, signout is not called and a NO_CONNECTION response is built
            // locally.
            if (!InternetConnectionUtil.isConnected(MainContext.getInstance().getActivity())) {
                return new UserResponse(UserResponseType.NO_CONNECTION);
            } else {
                return userService.signout();
            }
        }

        @Override
        protected void onPostExecute(UserResponse userResponse) {
            // Only an OK response has an effect. NO_CONNECTION or any other type leaves the user
            // on the current destination with nothing shown.
            UserResponseType responseType = userResponse.getResponseType();

            if (responseType == UserResponseType.OK) {
                // Uses the Firebase instance stored in MainContext during onCreate, with the
                // activity's bundle field as parameters.
                getMainContext().getFirebaseAnalyticsInstance().logEvent("sign_out", MainBaseActivity.this.bundle);
                this.cancel(true);
                // Navigates through the main activity's goToFragment, which clears back listeners
                // and pops any earlier login entry. The controller and fragmentId passed to the
                // constructor are not used for this step.
                MainContext.getInstance().getMainActivity().goToFragment(R.id.login);
            }

        }

        @Override
        protected String getTAG() {
            return null;
        }
    }


}
