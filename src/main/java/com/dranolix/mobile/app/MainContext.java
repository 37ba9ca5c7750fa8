/*
 * Keeps one process-wide instance that holds the app's shared state: the current activity, the
 * application Context, the MainServices, the language context, the two SDK handlers, the current
 * MachineContext and a set of change flags. The getInstance overloads create or refresh that
 * instance, and init builds the services and handlers in a fixed order. The page checks
 * (canGoToMainMenu, canGoToModifyCutAndReview) decide from the current machine context's source
 * mode, the configured remote device's connection type and the user's login state. getAppVersion
 * builds a display version from the package versionName plus release suffix codes.
 */
package com.dranolix.mobile.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.context.Constants;
import com.dranolix.mobile.app.context.KDTRelease;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.discovering.RemoteDeviceDiscoveringManager;
import com.dranolix.mobile.app.device.discovering.RemoteDeviceDiscoveringManagerBase;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.NavigatorManager;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.handler.sdkw.CustomUserRequestHandler;
import com.dranolix.mobile.app.language.LanguageContext;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.KdtWsType;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;

public class MainContext extends LogableBase {

    public static final int KDT_PERMISSIONS_REQUEST = 200;

    private static final String TAG = MainContext.class.getSimpleName();

    /**
     * Shared singleton; it is set only by the two getInstance overloads, so the no-argument
     * getInstance() returns null until one of them has run.
     */
    private static MainContext mainContext = null;

    private MainKDTActivity mainActivity;

    private boolean initialized = false;

    public static MainContext getInstance() {
        return mainContext;
    }

    /**
     * Builds a new instance when none exists or the existing one has no activity, for example one
     * created through the Context overload. Otherwise it only swaps in the new activity and keeps
     * the existing services and flags, so a second call with a recreated activity reuses the same
     * MainServices.
     */
    public static MainContext getInstance(MainKDTActivity activity) {
        if (mainContext == null ||
                mainContext.getMainActivity() == null)
            {
            mainContext = new MainContext();
            mainContext.init(activity);
        }
        else
            {
            mainContext.updateActivity(activity);
        }

        return mainContext;
    }

    /**
     * A null context discards any existing instance and builds a new one around that null context.
     * A non-null context keeps the instance but sets its activity to null, so a later
     * getInstance(activity) call will rebuild the instance from scratch.
     */
    public static MainContext getInstance(Context context) {
        if (mainContext == null ||
                null == context) {
            mainContext = new MainContext();
            // The context is set before init(null) because init only derives the context from an
            // activity, and here there is none.
            mainContext.setContext(context);
            mainContext.init(null);
        }
        else
            {
            mainContext.updateActivity(null);
        }

        return mainContext;
    }

    private MainContext()
        {

    }

    /**
     * The activity and context are set first because mainServices.init receives this instance; the
     * language context, the handlers and the configuration follow.
     */
    private void init(MainKDTActivity mainActivity)
        {
        this.mainActivity = mainActivity;

        if (null != mainActivity)
        {
            context = mainActivity.getApplicationContext();
        }

        mainServices = new MainServices();

        mainServices.setDebug(isDebug());

        mainServices.init(this, isDebug());

        languageContext = new LanguageContext();

        sdkwUserRequestHandler = new CustomUserRequestHandler();

        sdkwMachineEventHandler = new CustomMachineEventHandler();

        loadParamConfiguration();

        // Set last, so the flag stays false if any earlier step throws.
        initialized = true;
    }

    private void loadParamConfiguration() {
    }


    public boolean isInitialized()
    {
        // Also requires the services to report their own initialization, so a finished init alone
        // is not enough.
        return this.initialized && getMainServices() != null && getMainServices().isInitialized();
    }

    private boolean userDataChanged = false;

    public boolean isUserDataChanged() {
        return userDataChanged;
    }

    public void setUserDataChanged(boolean userDataChanged) {
        this.userDataChanged = userDataChanged;
    }

    /**
     * Only the activity is replaced; the context stays the application context taken when the
     * instance was built.
     */
    private void updateActivity(MainKDTActivity mainActivity)
        {
        this.mainActivity = mainActivity;
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity()
        {
        return getMainActivity();
    }

    public MainKDTActivity getMainActivity() {
        return mainActivity;
    }

    public boolean isDebug()
        {
        return Constants.DEBUG_ENABLE;
    }

    private boolean isDebugRelease()
        {
        KDTRelease.KDTReleaseType kdtReleaseType = KDTRelease.getType();

        logDebug(TAG, "Release: " + kdtReleaseType.name());

        // Counts as a debug release on a KDT_TEST build, or whenever the constant debug flag is
        // on, whatever the release type.
        return kdtReleaseType == KDTRelease.KDTReleaseType.KDT_TEST || isDebug();
    }

    public boolean isFactoryRelease()
        {
        KDTRelease.KDTReleaseType kdtReleaseType = KDTRelease.getType();

        logDebug(TAG, "Release: " + kdtReleaseType.name());

        // The release type is only logged; the result comes from KDTRelease.isFactoryRelase().
        return KDTRelease.isFactoryRelase();
    }

    public boolean isMockDevicesEnabled()
        {
        // Fixed at false, so getAppVersion never appends the "_M" suffix.
        boolean mockDeviceEnabled = false;

        logDebug(TAG, "isMockDevicesEnabled: " + mockDeviceEnabled);

        return mockDeviceEnabled;
    }

    public MainServices getServices() {
        return mainServices;
    }

    private MainServices mainServices;

    private LanguageContext languageContext;

    private boolean toolsDataChanged = false;

    public boolean isToolsDataChanged() {
        return toolsDataChanged;
    }

    public void setToolsDataChanged(boolean toolsDataChanged) {
        this.toolsDataChanged = toolsDataChanged;
    }

    /**
     * Without an activity it returns a placeholder string, and if the package lookup fails it
     * returns Constants.APP_VERSION. Example: versionName "2.3.1-rc" on a test build whose ws code
     * is empty gives "2.3.1_d" when includeKdtWsType is true and "2.3.1" when it is false.
     */
    public String getAppVersion(boolean includeKdtWsType)
        {
        if (getActivity() == null)
            {
            return "test-no-activity";
        }

        PackageManager manager = getActivity().getApplicationContext().getPackageManager();

        try
            {
            PackageInfo info = manager.getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);

            String appVersionName = info.versionName;

            // Keeps only the text before the first '-'; a name without '-' is kept whole.
            appVersionName = appVersionName.split("-")[0];

            String debugCode = "";

            if (isDebugRelease())
                {
                debugCode = debugCode +"d";
            }

            if (isFactoryRelease())
                {
                debugCode = debugCode +"f";
            }

            debugCode += KdtWsType.getKdtWsTypeDebugCode(mainServices.getKdtWsType());

            if (isMockDevicesEnabled()) {
                debugCode += "_M";
            }

            // includeKdtWsType controls the whole suffix, not only the ws-type part, and an empty
            // code never adds a bare "_".
            if (!debugCode.isEmpty() && includeKdtWsType)
                {
                appVersionName = appVersionName + "_" + debugCode;
            }

            logDebug(TAG, "getAppVersion: [" + appVersionName + "]");

            return appVersionName;

            }
        catch(PackageManager.NameNotFoundException exc)
            {
            exc.printStackTrace();
        }
        return Constants.APP_VERSION;
    }

    public String getAppName()
        {
        if (getActivity() == null)
            {
            return "test-no-activity";
        }

        ApplicationInfo applicationInfo = getActivity().getApplicationContext().getApplicationInfo();

        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();

        // The label is resolved through PackageManager, so it can be a localized string resource
        // rather than a fixed name.
        return applicationInfo.loadLabel(packageManager).toString();
    }

    @Override
    protected boolean isDebugMode() {
        return isDebug();
    }

    private MachineContext currentMachineContext;

    public void setCurrentMachineContext(MachineContext currentMachineContext) {
        this.currentMachineContext = currentMachineContext;
    }

    public MachineContext getCurrentMachineContext() {
        return this.currentMachineContext;
    }

    private SdkwUserRequestHandler sdkwUserRequestHandler;

    public SdkwUserRequestHandler getUserRequestHandler() {
        return sdkwUserRequestHandler;
    }


    private SdkwMachineEventHandler sdkwMachineEventHandler;

    public SdkwMachineEventHandler getMachineEventHandler() {
        return sdkwMachineEventHandler;
    }

    private Integer orientation;

    protected void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Integer getOrientation() {
        // Computed lazily from the activity's base context on first read, and cached afterwards
        // unless setOrientation overwrites it; the first read needs a non-null activity.
        if (this.orientation == null) {
            this.orientation = DisplayUtil.getDisplayOrientation(getActivity().getBaseContext());
        }
        return orientation;
    }

    private boolean looperStarted = false;

    public void startLooper() {
        try {
            if (!looperStarted) {
                // Looper.loop() blocks until the loop quits, so the flag is set only after it
                // returns and then stops any later call from looping again. A thread with no
                // prepared looper throws here, and that exception is swallowed.
                Looper.loop();
                looperStarted = true;
            }
        }
        catch (RuntimeException ex) {
            // no looper prepared on this thread; ignore
        }
    }

    /**
     * Prepares a looper for the calling thread, once per thread.
     */
    public void prepareLooper() {
        try {
            // Looper.prepare throws if the thread already has a looper, so the check avoids that;
            // the catch still covers a failure.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }
        catch (RuntimeException ex) {
            // looper was already prepared; catch exception
        }
    }


    public void reloadServices() throws MachineServicesException
        {
        // An exception from reload propagates before the configuration step runs.
        mainServices.reload();
        loadParamConfiguration();
    }

    public LanguageContext getLanguageContext()
        {
        return languageContext;
    }

    // ---------- check metodi generali per pagine ----------

    public void destroyCurrentMachineContext()
        {
        Log.d(getClass().getSimpleName(), "destroy machine context");

        // Does nothing when there is no machine context.
        if (getCurrentMachineContext() != null)
            {
            getCurrentMachineContext().destroy();

            setCurrentMachineContext(null);

            // Clears the current device in both the Wi-Fi and the Bluetooth services so neither
            // keeps pointing at the destroyed machine.
            getServices().getWifiService().setCurrentDeviceBean(null);
            getServices().getBluetoothService().setCurrentDeviceBean(null);

            this.currentMachineContext = null;
        }
    }

    public HeaderProvider getHeaderProvider()
        {
        return getMainServices().getHeaderProvider();
    }

    public MachineDataProvider getMachineDataProvider()
        {
        return getMainServices().getMachineDataProvider();
    }

    public boolean canCalibrateCurrentMachine()
        {
        if (getCurrentMachineContext() == null)
            {
            return false;
        }

        return getCurrentMachineContext().canCalibrateCurrentMachine();
    }

    /**
     * Shared gate for page navigation. It fails without a machine context and passes for modes
     * that need no connection. With a configured device, Bluetooth needs a logged-in user, Wi-Fi
     * always passes, and any other connection type fails. Example: a BT device with no logged-in
     * user returns false.
     */
    private boolean canGoToNextPageCommon()
        {
        if (getCurrentMachineContext() == null)
            {
            return false;
        }

        boolean noConnectionNeeded = (getCurrentMachineContext() != null &&
                (getCurrentMachineContext().getSourceMode() == SourceModeEnum.FAKE_MODE ||
                        getCurrentMachineContext().getSourceMode() == SourceModeEnum.WS_NO_MACHINE));

        if (noConnectionNeeded)
            {
            return true;
        }

        // Reads the services through the singleton rather than this instance's own field.
        MainServices mainServices = getInstance().getServices();

        RemoteDeviceBean remoteDeviceBean = mainServices.getConfigurationService().getCurrentRemoteDevice();

        if (remoteDeviceBean == null)
            {
            return false;
        }

        if (remoteDeviceBean.getConnectionType() == RemoteDeviceConnectionType.BT)
            {
            return mainServices.getUserService().isLogged();
        }
        else
            if (remoteDeviceBean.getConnectionType() == RemoteDeviceConnectionType.WIFI)
                {
                return true;
            }
        return false;
    }

    public boolean canGoToMainMenu()
        {
        return canGoToNextPageCommon();
    }

    public boolean canGoToModifyCutAndReview()
        {
        return canGoToNextPageCommon();
    }

    /**
     * Always returns false; the param service is fetched but not used for the result.
     */
    public boolean isNoMachine() {

        getInstance().getServices().getParamService();

        return false;
    }

    public void updateMachineStatus(RemoteDeviceStatus status)
        {
        // Delegates to the activity, so it needs a non-null activity.
        mainActivity.updateMachineStatus(status);
    }

    public boolean isMachineConnected()
        {
        if (getCurrentMachineContext() == null)
            {
            return false;
        }

        return getCurrentMachineContext().isConnected();
    }

    private RemoteDeviceDiscoveringManager deviceDiscoveringManager;

    public RemoteDeviceDiscoveringManager getDeviceDiscoveringManager()
        {
        // Created once on first use and reused afterwards; it gets this context and the debug
        // flag.
        if (deviceDiscoveringManager == null)
            {
                deviceDiscoveringManager = new RemoteDeviceDiscoveringManagerBase(this, isDebugMode());
        }

        return deviceDiscoveringManager;
    }

    public static void unLockCurrentOrientation() {
    }

    public static void lockCurrentOrientation() {
        Resources resources = getInstance().getActivity().getResources();

        final int screenOrientation = resources.getConfiguration().orientation;

        getInstance().getActivity().setRequestedOrientation(screenOrientation);

        // Re-requests the sensor variant of the current orientation, which still allows a
        // 180-degree flip. Any orientation that is not landscape locks to portrait.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
            {
            getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else
            {
            getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public String getCurrentAssetId() {
        return currentAssetId;
    }

    public void setCurrentAssetId(String currentAssetId) {
        this.currentAssetId = currentAssetId;
    }

    private String currentAssetId = null;

    public FragmentAssetEnum getCurrFragmentAssetEnum() {
        // Resolves whatever id setCurrentAssetId last stored; the id is null until it is set.
        return FragmentAssetEnum.getAssetEnumById(getCurrentAssetId());
    }

    private NavigatorManager navigatorManager;

    public NavigatorManager getNavigatorManager() {
        if (navigatorManager == null) {
            navigatorManager = new NavigatorManager();
        }
        return navigatorManager;
    }

    public MainServices getMainServices() {
        return mainServices;
    }

    public Resources getResources() {
        // Requires a non-null activity, unlike getContext.
        return getActivity().getResources();
    }

    // region firebase

    public void setFirebaseAnalyticsInstace(FirebaseAnalytics firebaseAnalyticsInstace) {
        this.firebaseAnalyticsInstace = firebaseAnalyticsInstace;
    }

    private FirebaseAnalytics firebaseAnalyticsInstace;

    public FirebaseAnalytics getFirebaseAnalyticsInstance() {
        return firebaseAnalyticsInstace;
    }

    // endregion

    public String getAppNameCode() {
        return "KDT.Android";
    }
}
