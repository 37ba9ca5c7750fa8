/*
 * Defines the abstract activity contract that MainContext holds as its main activity and that
 * shared code calls for navigation, toolbar updates, waiting and message dialogs, back-press
 * listeners and the background notification service. MainContext forwards machine status updates
 * to it through updateMachineStatus. Every method is abstract, so the behavior comes entirely from
 * subclasses.
 */
package com.dranolix.mobile.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.SearchNavigatorManager;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatus;
import com.dranolix.sdkw.SdkwUserRequestReturn;

public abstract class MainKDTActivity extends AppCompatActivity {

    protected static final String TAG = "KDTMainActivity";

    public abstract void configureLayoutByNumberOfFragment(int numberOfFragment);

    public abstract void init();


    public abstract void gotoInfo();
    public abstract boolean waitingIsRunning();
    public abstract void closeSoftKeyboard();
    public abstract void startLogging();


    /**
     * Navigates by destination id; the overload below also passes a Bundle of arguments to the
     * destination.
     */
    public abstract void goToFragment(int destinationId);
    public abstract void goToSearchMenu();
    public abstract void updateMachineStatus(RemoteDeviceStatus remoteDeviceStatus);

    public abstract void destroyMachine();
    public abstract void checkAutoConnection();
    public abstract void updateToolBarTitle(String title);
    public abstract void updateToolBarRight();

    /**
     * Back-press listeners are registered and removed in pairs; a listener that is added and never
     * removed stays registered.
     */
    public abstract void removeOnBackListener(OnBackPressedListener onBackListener);
    public abstract void addOnBackListener(OnBackPressedListener onBackListener);

    public abstract void cancelAllContainer();

    public abstract void goToFragment(int destinationId, Bundle args);
    public abstract void goToNewFragment(FragmentCommon fragment);
    public abstract void setAvailableSearchMenu(boolean available);
    public abstract void enableToolbarMenu(boolean enable);
    public abstract void goToSearchMenu(FragmentAssetEnum assetEnum);
    public abstract SearchNavigatorManager getSearchNavigatorManager();

    public abstract void goToInitialView();

    public abstract void setLayoutWithKeyboard(int height);

    public abstract void showWaiting(String sourceTitle, String waitingMessage, boolean isCancelButton, CustomWaitingDialogListener customWaitingDialogListener);

    /**
     * Adds onBackPressedExit, which the four-argument overload leaves out.
     */
    public abstract void showWaiting(String sourceTitle, String waitingMessage, boolean isCancelButton, CustomWaitingDialogListener customWaitingDialogListener, boolean onBackPressedExit);

    public abstract void closeWaiting();

    // region Notification Service

    public abstract void addNotificationServiceListener(AppNotificationServiceListener appNotificationServiceListener);

    public abstract void removeNotificationServiceListener(AppNotificationServiceListener appNotificationServiceListener);

    /**
     * Start, stop and restart control the background notification service that
     * getBackgroundNotificationService returns.
     */
    public abstract void startBackgroundNotificationService();

    public abstract void stopBackgroundNotificationService();

    public abstract void restartBackgroundNotificationService();

    public abstract AppNotificationService getBackgroundNotificationService();

    // endregion


    public abstract SdkwUserRequestReturn showDialog(CustomMessageDialogType customMessageDialogType, String title, String customMessage, String messageId, Object modalArgument);

    /**
     * autoConnection selects the automatic connection variant of the detected-device view.
     */
    public abstract void goToDetectedDevice(boolean autoConnection);
    public abstract void goToDetectedDeviceChangeHardware();

}
