/*
 * Handles a tapped notification behind a waiting dialog. In the background it marks the
 * notification READED, saves it, and for tool-related types loads that tool's view and makes it
 * the current profile tool. Back on the UI thread it closes the dialog and navigates according to
 * the type. An optional "fromAssetId" in the caller's bundle names the screen the user came from;
 * when that is the product detail screen, product navigation becomes a back press.
 * toolLookupFailed carries a lookup failure from doInBackground to onPostExecute, and only the
 * update and maintenance types set it.
 */
package com.dranolix.mobile.app.gui.notify;

import android.os.Bundle;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationType;
import com.dranolix.mobile.app.notification.NotificationUserState;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class BackgroundAfterSelectionNotifyTask extends BackgroundAsyncTask<NotificationBean, Void, NotificationBean> {

    private static final String TAG = "BackgroundAfterSelectionNotify";

    /**
     * The caller's arguments bundle; onPostExecute reads and removes its "fromAssetId" key.
     */
    private Bundle srcBundle;

    /**
     * Defaults to false and is set only when the update or maintenance tool lookup throws.
     */
    private boolean toolLookupFailed;


    public BackgroundAfterSelectionNotifyTask(MainContext mainContext, Bundle bundle) {
        super(mainContext);
        this.srcBundle = bundle;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The waiting dialog opened here is closed at the start of onPostExecute.
        showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null, false);
    }

    @Override
    protected NotificationBean doInBackground(NotificationBean... params) {
        // Only the first argument is used, so execute needs at least one notification.
        NotificationBean actualNotification = params[0];
        // Marked read and saved before the switch, so the state is stored even if a tool lookup
        // below fails.
        actualNotification.setState(NotificationUserState.READED);
        getMainServices().getNotificationService().saveNotification(actualNotification);

        // Types not listed here do no background work; with no default, an unmatched type simply
        // skips the switch.
        switch (actualNotification.getNotificationType()) {
            case NOTIFICATION_UPDATE:
            case NOTIFICATION_MAINTENANCE:
            {
                // A failed lookup is printed and recorded, so onPostExecute does not open the
                // product details with the previous current tool.
                try {
                    ToolModelView toolView = getMainServices().getProfileToolService().getToolModelsView(actualNotification.getToolId());
                    getMainServices().getProfileToolService().setCurrentProfileTool(toolView);
                } catch (KctException e) {
                    e.printStackTrace();
                    toolLookupFailed = true;
                }
                break;
            }
            case NOTIFICATION_TICKET: {
                break;
            }
            case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED: {
                // A failure here is only printed; toolLookupFailed stays false, and onPostExecute
                // still opens the edit product screen.
                try {
                    ToolModelView toolView = getMainServices().getProfileToolService().getToolModelsView(actualNotification.getToolId());
                    getMainServices().getProfileToolService().setCurrentProfileTool(toolView);
                } catch (KctException e) {
                    e.printStackTrace();
                }
                break;
            }
            case NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED: {

                break;
            }
            case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED:
            case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL:
            {
                // A failure here is only printed without setting toolLookupFailed, so
                // onPostExecute still navigates for these two types.
                try {
                    ToolModelView toolView = getMainServices().getProfileToolService().getToolModelsView(actualNotification.getToolId());
                    getMainServices().getProfileToolService().setCurrentProfileTool(toolView);
                } catch (KctException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // The same instance that was passed in, now in the READED state.
        return actualNotification;
    }

    @Override
    protected void onPostExecute(NotificationBean actualNotification) {
        super.onPostExecute(actualNotification);

        closeWaiting();

        FragmentAssetEnum fragmentAssetEnum = null;
        if (srcBundle != null) {
            // The key is removed after reading so a later selection that uses the same bundle is
            // not treated as coming from that screen again.
            String fraAssetId = srcBundle.getString("fromAssetId", null);
            if (fraAssetId != null) {
                fragmentAssetEnum = FragmentAssetEnum.getAssetEnumById(fraAssetId);
                srcBundle.remove("fromAssetId");
            }
        }

        switch (actualNotification.getNotificationType()) {
            case NOTIFICATION_MAINTENANCE:
            case NOTIFICATION_UPDATE:
            case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED:
            case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL: {

                // Se la notifica arriva dalla pagina di un pdt specifico,
                // non lancio una nuova istanza della pagina stessa, ma torno
                // indietro.
                if (fragmentAssetEnum == FragmentAssetEnum.PRODUCTS_DETAIL) {
                    // Restarts the background notification service before going back, as the
                    // fragment does whenever it is left.
                    getMainContext().getMainActivity().startBackgroundNotificationService();
                    getMainContext().getMainActivity().onBackPressed();
                } else if (!toolLookupFailed) {
                	getMainContext().getMainActivity().goToFragment(R.id.nav_product_details);
                }
                break;
            }
            case NOTIFICATION_TICKET: {
            	// The ticket id is handed to the ticket summary screen under the key "ticketId".
            	Bundle bundle = new Bundle();
                bundle.putString("ticketId", actualNotification.getTicketId());
                getMainContext().getMainActivity().goToFragment(R.id.nav_summary_ticket, bundle);
                break;
            }
            case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED: {
            	getMainContext().getMainActivity().goToFragment(R.id.nav_edit_product);
                break;
            }
            case NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED: {
            	getMainContext().getMainActivity().goToFragment(R.id.nav_profile);
                break;
            }
            default:{ break; }
        }
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after a cancel, so a cancelled task does not navigate.
        super.onCancelled();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
