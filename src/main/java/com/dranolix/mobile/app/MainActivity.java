/*
 * This activity runs the app's top-level navigation and toolbar state. On creation it keeps
 * references to the drawer menu items. Drawer taps and the toolbar home button are routed to
 * fragment destinations, and the user service's login state plus the wifi-device setting decide
 * between the initial view and the login screen. Fragments are swapped through goToNewFragment,
 * which empties the containers and adds each asset id to the back stack at most once. The shared
 * MainContext singleton holds the current asset id, orientation and machine context: logout, login
 * and closeApp tear that context down, and its remote variant and connection status choose the
 * toolbar machine icon.
 */
package com.dranolix.mobile.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranolix.mobile.app.gui.EmptyFragment;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.NavigatorManager;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.SdkwUserRequestMessageDialog;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuManagerFactory;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.user.profile.UserRoleBuilder;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.mobile.app.utility.info.InfoUtil;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwUserRequestReturn;

import java.util.List;
import java.util.logging.Level;

/**
 * Extends MainBaseActivity, which supplies the members used here without being declared in this
 * class: navMenuLeft, logDebug, goToFragment and getOnBackPressedListeners.
 */
public class MainActivity extends MainBaseActivity {


	private Toolbar toolbar;
	private MenuItem marketMenuItem;
	private MenuItem profileMenuItem;
	private MenuItem selectMachineMenuItem;
	private MenuItem goHomeMenuItem;
	private MenuItem settingMenuItem;
	private MenuItem logoutMenuItem;
	private MenuItem diagnosisMenuItem;
	private DrawerLayout drawerLayout;
	private ImageButton toolBarButton2;
	private ImageButton toolBarButton1;

	private FrameLayout frame_logo;
	private FrameLayout frame_main_container;
	private FrameLayout frame_left_container;
	private FrameLayout frame_right_container;
	private FrameLayout frame_keyboard_container;
	LinearLayout centralLayout;
	private View transparentView;
	private boolean blockBack = true;
	private SearchNavigatorManager searchNavigatorManager;
	private SearchMenuManagerFactory searchMenuManagerFactory;
	public NavigatorManager navigatorManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called first so the inherited setup runs before navMenuLeft and the toolbar view are
		// read below.
		super.onCreate(savedInstanceState);
		toolbar = findViewById(R.id.topAppBar);
		// The item references are kept so that changeLanguageNavigationMenu can retitle them later
		// without looking them up again.
		goHomeMenuItem = navMenuLeft.findItem(R.id.nav_home);
		profileMenuItem = navMenuLeft.findItem(R.id.nav_my_profile);
		selectMachineMenuItem = navMenuLeft.findItem(R.id.nav_select_machine);
		settingMenuItem = navMenuLeft.findItem(R.id.nav_settings);
		marketMenuItem = navMenuLeft.findItem(R.id.nav_market);
		diagnosisMenuItem = navMenuLeft.findItem(R.id.nav_diagnosis);
		logoutMenuItem = navMenuLeft.findItem(R.id.logout);
		logDebug("KDTMainActivity", "onCreate(Bundle) called");
	 }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	try {
		// Only request code 101 is looked at. Android can deliver an empty grantResults array when
		// the request is interrupted, and reading index 0 then throws; the surrounding catch
		// absorbs that.
		switch (requestCode) {
			case 101:
				int grantResult = grantResults[0]; // 返回的结果 成功或者失败
			break;
			default:
				break;
		}
	}catch (Exception e){
		e.printStackTrace();
	}


		// Delegated whatever the request code, so the base class and any fragments still receive
		// the result.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public void startLogging() {

		// The listener is created and initialised before the static logMessage calls below, which
		// then record the startup message and the device description.
		LogListener logListener = new LogListener();
		logListener.onCreate();

		LogListener.logMessage(Level.INFO, "Avvio App");
		LogListener.logMessage(Level.INFO, InfoUtil.getDeviceInfo());

	}

	public void goToSettingsMenuParams(){

		navigatorManager.goToAssetId(FragmentAssetEnum.paramMenu);
	}

	@Override
	public void onStart() {
		super.onStart();
		logDebug("KDTMainActivity", "onStart() called");
	}

	@Override
	public void onPause() {
		super.onPause();
		logDebug("KDTMainActivity", "onPause() called");
	}

	@Override
	public void onResume() {
		super.onResume();

		logDebug("KDTMainActivity", "onResume() called");
	}

	@Override
	public void onStop() {
		super.onStop();

		logDebug("KDTMainActivity", "onStop() called");
	}


	@Override
	protected void onDestroy() {
		 logDebug("KDTMainActivity", "onDestroy() called");
		 // Runs before super.onDestroy so the back stack is popped, the machine context dropped
		 // and the toolbar refreshed while the activity is still alive.
		 destroyMachine();
		super.onDestroy();
	}


	@Override
	public void finish() {
		logDebug("KDTMainActivity", "finish() called");
		super.finish();
	}


	@Override
	protected void onSaveInstanceState(Bundle saveInstanceState) {
		logDebug("KDTMainActivity", "onSaveInstanceState() called");
		super.onSaveInstanceState(saveInstanceState);

		// Stored under the key "assetId" only when MainContext has a current asset. A null id
		// leaves the key absent from the bundle.
		if (MainContext.getInstance().getCurrentAssetId() != null) {
			saveInstanceState.putString("assetId", MainContext.getInstance().getCurrentAssetId());
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		logDebug("KDTMainActivity", "onCreate(...) called");
		// The framework calls this overload only for activities declared to persist across
		// reboots; otherwise only the single-Bundle onCreate runs.
		super.onCreate(savedInstanceState, persistentState);
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		logDebug("KDTMainActivity", "onRestoreInstanceState(...) called");
		super.onRestoreInstanceState(savedInstanceState);
	}


	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		logDebug("KDTMainActivity", "onRestoreInstanceState(...) called");
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}


	@Override
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		logDebug("KDTMainActivity", "onPostCreate(...) called");
		super.onPostCreate(savedInstanceState, persistentState);
	}


	@Override
	protected void onRestart() {
		logDebug("KDTMainActivity", "onRestart() called");
		super.onRestart();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int oldOrientation = MainContext.getInstance().getOrientation();
		int neworientation = newConfig.orientation;
		// MainContext is updated after super, so code that reads the orientation from MainContext
		// sees the new value once this returns.
		MainContext.getInstance().setOrientation(newConfig.orientation);

	}


	@Override
	public void onBackPressed() {

		// Whenever at least one listener is registered, every listener is called in list order and
		// the default back handling is skipped completely. Only a null or empty list lets super
		// pop the back stack or finish the activity.
		if (this.getOnBackPressedListeners() != null && this.getOnBackPressedListeners().size() > 0) {
			logDebug("KDTMainActivity", "listener.onBackPressed()");
			for (OnBackPressedListener listener : this.getOnBackPressedListeners()) {
				listener.onBackPressed();
			}
		} else {
			logDebug("KDTMainActivity", "super.onBackPressed();");
			super.onBackPressed();
		}
	}


	private void clearFragmentBackStack() {
		logDebug("manageFragment", "clearFragmentBackStack");
		// The count is read once and that many pops are attempted. Each pop has its own try, so a
		// pop that throws, for example after the state has been saved, does not stop the remaining
		// ones.
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		if (backStackCount > 0) {
			for (int i = 0; i < backStackCount; i++) {
				try {
					getSupportFragmentManager().popBackStackImmediate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {

		// Handle menu item selected
		int id = menuItem.getItemId();

		// permitAll lifts every StrictMode check on the calling thread, here the UI thread, and
		// the change lasts beyond this handler for all later work on that thread.
		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);




		// Drawer ids map to navigation destinations: select machine opens detect device, my
		// profile opens profile, settings opens the setting menu, diagnosis opens the diagnosis
		// menu and market keeps its own id. Home, logout and any other item fall to default and
		// only close the drawer.
		switch (id){

			case R.id.nav_market:
				// Navigation goes through the activity reference held by MainContext rather than
				// through this instance.
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_market);
				break;

			case R.id.nav_select_machine:
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_detect_device);
				break;

			case R.id.nav_my_profile:
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_profile);
				break;

			case R.id.nav_settings:
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_setting_menu);
				break;

			case R.id.nav_diagnosis:
				MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_diagnosis_menu);
				break;

			default:
				break;
		}


		// The drawer is looked up again on every selection. Returning true marks the item as
		// handled.
		drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawer(Gravity.START);

		return true;

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow goes through onBackPressed, so registered back listeners take
		// precedence there too.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);


	}


	@Override
	public void goToInitialView() {
		MainServices services = MainContext.getInstance().getServices();
		ParamBoolean parameterBoolean = services.getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);

			UserService userService = services.getUserService();
			// Either condition keeps the user on the current screen with both toolbar buttons
			// hidden. For example, a logged-out user with the wifi-device setting true stays,
			// while a logged-out user with the setting false is sent to login.
			if (userService.isLogged() ||  parameterBoolean.getValue()  ) {

				toolBarButton1.setVisibility(View.GONE);
				toolBarButton2.setVisibility(View.GONE);

			}else {

				goToLoginFragment();
			}


	}


	@Override
	public void goToSearchMenu() {
		LogListener.logMessage(Level.INFO, "Fragment SearchMenu" );
		// The no-argument form is the same as passing a null asset enum.
		goToSearchMenu(null);
	}


	@Override
	public void goToSearchMenu(FragmentAssetEnum fragmentAssetEnum) {

		logDebug("goToSearchMenu", "goToSearchMenu assetEnum = " + fragmentAssetEnum);
		MainServices services = MainContext.getInstance().getServices();
		services.getParamService();
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();

		logDebug("goToSearchMenu", "clearFragmentBackStack");
		logDebug("goToSearchMenu", "enableToolbarMenu");
		// The toolbar menu is disabled before any branch runs, including the branches that fall
		// back to the initial view.
		enableToolbarMenu(false);

		// Four checks each fall back to goToInitialView: no machine context, MainContext refusing
		// the main menu, the static search-menu flag being false, or no wizard search service.
		// Only when all four pass does navigation follow the home action.
		if (machineContext == null) {
			logDebug("goToSearchMenu", "goToInitialView");
			goToInitialView();
		} else {

			if (!MainContext.getInstance().canGoToMainMenu()) {
				logDebug("goToSearchMenu", "goToInitialView");
				goToInitialView();
				return;
			}
			//Verifico se è presente il menù di ricerca
			if (!availableSearchMenu) {
				logDebug("goToSearchMenu", "goToInitialView");
				goToInitialView();
				return;
			}

			//Se è presente una macchina Keyline
			if (machineContext.getServices().getWizardSearchService() != null) {

				logDebug("goToSearchMenu", "cleanCenterContainer");
				logDebug("goToSearchMenu", "SearchMenuManagerFactory");
				goToFragment(R.id.action_nav_detect_device_to_nav_home);
				logDebug("goToSearchMenu", "commit end");

			} else {
				logDebug("goToSearchMenu", "goToInitialView");
				goToInitialView();
			}
		}
	}


	public void goToLoginFragment() {

		// The back stack is emptied first, so pressing back on the login screen cannot return to
		// earlier screens.
		clearFragmentBackStack();
		//Recupero i servizi
		MainServices services = MainContext.getInstance().getServices();

		UserService userService = services.getUserService();
		userService.signout();
		// After sign-out, the current role is the one built for ADMIN rather than being left
		// unset.
		userService.setCurrentUserRole(UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN));
		MainContext.getInstance().destroyCurrentMachineContext();

		// The machine context is already destroyed, so updateMachineStatus finds none and leaves
		// the toolbar icon unchanged.
		updateToolBarRight();
		goToFragment(R.id.login);
	}


	public void goToMyProfile() {

		//Recupero i servizi
		MainServices services = MainContext.getInstance().getServices();

		UserService userService = services.getUserService();
		// Only the logged-out case acts here; a logged-in user stays where they are.
		if (!userService.isLogged()) {

			goToInitialView();
		}
	}

	public void goToMarket() {

		//Recupero i servizi
		MainServices services = MainContext.getInstance().getServices();

		UserService userService = services.getUserService();
		userService.isLogged();
	}


	@Override
	public void goToDetectedDevice(boolean autoConnection) {

		clearFragmentBackStack();
		cleanCenterContainer();
		MainServices services = MainContext.getInstance().getServices();
		UserService userService = services.getUserService();
		ParamBoolean parameterBoolean = services.getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
		// Login is forced only when the user is logged out and the wifi-device setting is also
		// false.
		if (!userService.isLogged() && !parameterBoolean.getValue()) {

			goToLoginFragment();
		}
	}


	@Override
	public void goToDetectedDeviceChangeHardware() {

		// Without the permission, this only starts the request and returns. Nothing in
		// onRequestPermissionsResult above calls back here, so the login check runs only on a
		// later call made after the permission is granted.
		if (!PermissionUtil.checkIfAlreadyhavePermission()){
			PermissionUtil.requestForSpecificPermission();
		}else {
			//Recupero i servizi
			MainServices services = MainContext.getInstance().getServices();
			UserService userService = services.getUserService();
			ParamBoolean parameterBoolean = services.getParamService().getParameterBoolean(KdtParamKey.settingEnableWifiDevice);
			if (!userService.isLogged() && !parameterBoolean.getValue()) {

				goToMyProfile();
			}
		}

	}

	private void goToSettingsMenu(){
		navigatorManager.goToAssetId(FragmentAssetEnum.settingMenu);
	}

	private void goToDiagnosisMenu(){
		navigatorManager.goToAssetId(FragmentAssetEnum.diagnosisMenu);
	}


	public void goToLogout(){

		MainServices services = MainContext.getInstance().getServices();
				// Machine teardown comes before sign-out; the final goToInitialView then sends the
				// user to login unless the wifi-device setting is true.
				destroyMachine();
				//Recupero i servizi

				UserService userService = services.getUserService();
				userService.signout();
				userService.setCurrentUserRole(UserRoleBuilder.build(UserRole.UserRoleEnum.ADMIN));


		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

				goToInitialView();




	}


	@Override
	public void cancelAllContainer() {


		// For each fragment, a removal is committed. If the fragment has a view, a new
		// EmptyFragment tagged "empty" is also placed into the id of that view's parent container,
		// so the container is refilled rather than left bare.
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragmentList){

				getSupportFragmentManager().beginTransaction().remove(fragment).commit();
				EmptyFragment emptyFragment = EmptyFragment.newInstance();
				ViewGroup viewGroup = (ViewGroup) fragment.getView();
				if (viewGroup != null){
					getSupportFragmentManager().beginTransaction().replace(((ViewGroup) fragment.getView().getParent()).getId(), emptyFragment, "empty").commit();
				}

		}


	}

	private void cleanAllContainer() {

		// All steps share one try, so an exception in any container step or removal skips every
		// step after it.
		try {
			cleanCenterContainer();
			cleanLeftContainer();
			cleanRightContainer();
			cleanKeyboardContainer();

			List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

			for (Fragment f : fragmentList) {
				getSupportFragmentManager().beginTransaction().remove(f).commit();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}


	private void cleanRightContainer() {
	}


	private void cleanCenterContainer() {
	}


	private void cleanLeftContainer() {
	}


	private void cleanKeyboardContainer() {
	}



	@Override
	public void destroyMachine() {

		// Pops the back stack before dropping the machine context, then refreshes the toolbar,
		// which finds no context and leaves the icon as it is.
		clearFragmentBackStack();
		MainContext.getInstance().destroyCurrentMachineContext();
		updateToolBarRight();

	}


	@Override
	public SdkwUserRequestReturn showDialog(CustomMessageDialogType type, String text, String message, String messageId, Object messageData) {
		// The singleton dialog helper receives this activity as its context, and its return value
		// is passed straight back to the caller.
		return SdkwUserRequestMessageDialog.getInstance().show(type, this, text, message, messageId, messageData);
	}


	private void closeApp() {
		// Creo parte alert dialog opzioni
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.exit_message);

		builder.setPositiveButton(TranslationUtil.getStringByMessageId("user.button.confirm"), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				// On confirm, a connected machine is disconnected first. A NullPointerException
				// from the remote is caught so the context is still destroyed, and System.exit
				// then ends the whole process without the normal activity finish.
				if (MainContext.getInstance().getCurrentMachineContext() != null) {
					try {
						MainContext.getInstance().getCurrentMachineContext().getMachineRemote().disconnect();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
				MainContext.getInstance().destroyCurrentMachineContext();
				System.exit(0);
			}
		});


		builder.setNegativeButton(TranslationUtil.getStringByMessageId("asset.dialoog.option.CANCEL"), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
			}
		});

		// Create the Alert dialog
		builder.create();
		// Show the Alert Dialog box
		builder.show();
	}


	@Override
	public void updateMachineStatus(RemoteDeviceStatus remoteDeviceStatus) {

		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (machineContext != null) {

			try {

				// The icon for the machine variant is set and the button shown before the status
				// is checked, so a null status, as passed by updateToolBarRight, leaves the
				// connected icon in place.
				SdkwMachineVariant smv = machineContext.getMachineRemote().getMachineVariant();
				toolBarButton1.setImageResource(ImageUtil.getDrawableMachineIcon(getApplicationContext(), smv));
				toolBarButton1.setVisibility(View.VISIBLE);

				if (remoteDeviceStatus != null) {
					// CONNECTED keeps the variant icon, while both NOT_CONNECTED and IN_CONNECTION
					// switch to the not-connected icon. Any exception in this block is caught and
					// leaves the button as far as it had been updated.
					switch (remoteDeviceStatus) {

						case CONNECTED:
							toolBarButton1.setImageResource(ImageUtil.getDrawableMachineIcon(getApplicationContext(), smv));
							break;

						case NOT_CONNECTED:
							toolBarButton1.setImageResource(ImageUtil.getDrawableMachineNotConnectedIcon(getApplicationContext(), smv));
							break;

						case IN_CONNECTION:
							toolBarButton1.setImageResource(ImageUtil.getDrawableMachineNotConnectedIcon(getApplicationContext(), smv));
							break;

						default:

					}
				}

			} catch (Exception ex) {

				ex.printStackTrace();
			}
		}


	}


	@Override
	public void updateToolBarRight() {

		updateMachineStatus(null);


	}


	public void openInfoDialog(final Context context, final String title, final String infoData) {

		// Nothing is shown now: this replaces any earlier toolbar click listener. Later taps open
		// the INFO dialog only while a fragment tagged "ModifyAndCutReviewFragment" exists and is
		// visible.
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ModifyAndCutReviewFragment frag = (ModifyAndCutReviewFragment) getSupportFragmentManager().findFragmentByTag("ModifyAndCutReviewFragment");
				if (frag != null && frag.isVisible()) {
					CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, context, title, infoData);
					CustomMessageDialogReturn dialogReturn = CustomMessageDialogReturn.YES_OR_OK;
				}
			}
		});
	}

	@Override
	public void gotoInfo(){
	}


	public void hideTransparentView(RelativeLayout relativeLayout) {
		// The null check covers a call made before showTransparentView has ever run.
		if (transparentView != null) {
			relativeLayout.removeView(transparentView);
		}
	}

	public void showTransparentView(Context context, RelativeLayout relativeLayout) {
		// Each call creates a new overlay and overwrites the field. After two calls,
		// hideTransparentView removes only the second overlay.
		transparentView = new View(context);
		transparentView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		transparentView.setBackgroundColor(getColor(R.color.transparent_background));

		relativeLayout.addView(transparentView);

		while (transparentView == null && transparentView.isActivated() == false && transparentView.getVisibility() != View.GONE) {

			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}

		}
	}


	public void goToModifyAndCut(ModifyAndCutReviewFragment.ModifyAndCutReviewState workingStatus) {
	}


	public void setBlockBackDetectList(boolean enabled) {
		this.blockBack = enabled;
	}


	/**
	 * Static, so the flag is shared by every instance of the activity and stays as it is when the
	 * activity is recreated within the same process. It stays false until
	 * setAvailableSearchMenu(true) is called.
	 */
	static private boolean availableSearchMenu;


	@Override
	public void enableToolbarMenu(boolean enabled) {
	}


	@Override
	public void setAvailableSearchMenu(boolean enabled) {
		availableSearchMenu = enabled;
	}


	@Override
	public void configureLayoutByNumberOfFragment(int numberOfFragment) {
	}

	public void changeLanguageNavigationMenu() {

		// The home title is a fixed literal, while the other titles come from message ids. This
		// needs onCreate to have stored the menu items first.
		goHomeMenuItem.setTitle("Keyline Duplicating Tool");
		profileMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.myProfile"));
		selectMachineMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.detectedDevices"));
		settingMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.settingsTitle", true));
		marketMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.marketTitle", true));
		diagnosisMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.menu.diagosis", true));
		logoutMenuItem.setTitle(TranslationUtil.getStringByMessageId("application.app.logoutButtonTextId", true));

	}



	public void setCenterPanelHeight(boolean displayLogo) {

		LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) frame_main_container.getLayoutParams();
		LinearLayout.LayoutParams keyboardParams = (LinearLayout.LayoutParams) frame_keyboard_container.getLayoutParams();
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) frame_right_container.getLayoutParams();

		// Without the logo, the main frame gets a fixed height and the logo frame is collapsed to
		// zero and hidden. With the logo, the main height comes from FragmentUtil and is reduced
		// by 260 pixels in portrait, so a computed 1500 becomes 1240.
		if (!displayLogo) {

			mainParams.height = -201;
			frame_main_container.setLayoutParams(mainParams);

			LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) frame_logo.getLayoutParams();
			logoParams.height = 0;
			frame_logo.setLayoutParams(logoParams);
			frame_logo.setVisibility(View.GONE);

		} else {
			mainParams.height = FragmentUtil.getCenterPanelHeight(this, this);
			if (!DisplayUtil.isLandscape(this)) {
				mainParams.height = mainParams.height - 260;
			}
			frame_main_container.setLayoutParams(mainParams);

			LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) frame_logo.getLayoutParams();
			logoParams.height = ImageUtil.getLogoHeight(this, this);
			frame_logo.setLayoutParams(logoParams);
			frame_logo.setVisibility(View.VISIBLE);
		}

		// The keyboard frame is collapsed for every current asset except directPanel. When no
		// asset id is set, the keyboard height is left untouched.
		String assetId = MainContext.getInstance().getCurrentAssetId();
		if (assetId != null) {
			FragmentAssetEnum fragmentAssetEnum = FragmentAssetEnum.getAssetEnumById(assetId);
			if (fragmentAssetEnum != FragmentAssetEnum.directPanel) {
				keyboardParams.height = 0;
				frame_keyboard_container.setLayoutParams(keyboardParams);
			}
		}


	}


	@Override
	public void setLayoutWithKeyboard(int height) {

		LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) frame_main_container.getLayoutParams();
		LinearLayout.LayoutParams keyboardParams = (LinearLayout.LayoutParams) frame_keyboard_container.getLayoutParams();
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) frame_right_container.getLayoutParams();

		// The main frame's value moves down by the keyboard height. For height 300, the main frame
		// gets -501 and the keyboard frame gets 300 plus 8 dp converted to pixels; height 0
		// collapses the keyboard frame and restores -201.
		mainParams.height = -201 - height;
		if (height == 0) {
			keyboardParams.height = 0;
		} else {
			keyboardParams.height = height + ImageUtil.dpToPixel(8, this);
		}
		frame_keyboard_container.setLayoutParams(keyboardParams);
		frame_main_container.setLayoutParams(mainParams);

	}


	@Override
	public SearchNavigatorManager getSearchNavigatorManager() {
		return searchNavigatorManager;
	}




	@Override
	public void goToNewFragment(FragmentCommon newFragment) {

		LogListener.logMessage(Level.INFO, "Fragment: " +  newFragment.getName() );


		FragmentPosition fragmentPosition = newFragment.getFragmentPosition();
		fragmentPosition.ordinal();

		FragmentTransaction fragmentTransaction = null;

		// Existing fragments are removed before the new one is placed; those removals are
		// committed as separate transactions ahead of this one.
		cleanAllContainer();

		int size = getSupportFragmentManager().getBackStackEntryCount();
		boolean find = false;
		// Back stack entries are named by asset id. A match means the asset is already stacked:
		// with entries A and B, opening B again replaces the fragment but adds no second B entry.
		for (int i = 0; i < size; i++) {

			String entry = getSupportFragmentManager().getBackStackEntryAt(i).getName();
			if (entry != null && entry.equals(newFragment.getAssetId())) {
				find = true;
				break;
			}
		}

		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		configureLayoutByNumberOfFragment(FragmentUtil.getNumberOfFragmentByOrientation(this.getApplicationContext(), newFragment.getFragmentPosition()));

		// The fragment's name becomes its tag, which findFragmentByTag lookups such as the one in
		// openInfoDialog depend on.
		fragmentTransaction.replace(FragmentUtil.getIdPositionOfFragment(this, newFragment.getFragmentPosition()), newFragment, newFragment.getName());

		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		if (newFragment.isNeedsOnBackStack() && !find) {
			logDebug("manageFragment", "goToNewFragment: assetId [" + newFragment.getAssetId() + "] add to back stack");
			fragmentTransaction.addToBackStack(newFragment.getAssetId());
		} else {
			logDebug("manageFragment", "goToNewFragment: assetId [" + newFragment.getAssetId() + "] NO add to back stack");
		}

		/**
		 * Scrivo in currentAssetid.
		 *
		 */

		if (newFragment.isMainFrame()) {

			logDebug("manageFragment", "goToNewFragment: assetId [" + newFragment.getAssetId() + "] is main frame");
			// Only main-frame fragments change the current asset id, which onSaveInstanceState and
			// setCenterPanelHeight read.
			MainContext.getInstance().setCurrentAssetId(newFragment.getAssetId());
		} else {
			logDebug("manageFragment", "goToNewFragment: assetId [" + newFragment.getAssetId() + "] isn't main frame");
		}
		try {
			// commitAllowingStateLoss lets the replacement run even after the state has been
			// saved, at the cost of the transaction being absent if the activity is later
			// restored. Any exception is caught, so navigation fails without crashing.
			fragmentTransaction.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public NavigatorManager  getNavigatorManager(){
		return navigatorManager;
	}

}
