/*
 * Loads notifications off the UI thread and hands the list to a LoadNotificationListener. When the
 * given bundle is null, the current profile tool is cleared first, so the query without a tool is
 * used. Otherwise a tool that is still current narrows the query to that tool. The reload flag is
 * passed as every boolean argument of the service call, and a cancel reports null to the listener.
 */
package com.dranolix.mobile.app.gui.notify;

import android.os.Bundle;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.LoadNotificationListener;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.service.notification.NotificationService;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadNotificationListTask extends BackgroundAsyncTask<Void, Void, List<NotificationBean>> {

    private static final String TAG = "BackgroundLoadNotification";
    private Bundle savedInstanceState;
    private LoadNotificationListener listener;
    /**
     * Forwarded unchanged as each boolean argument of getNotification.
     */
    private boolean reload = false;


    /**
     * Protected, so only code in this package or a subclass can build the task.
     */
    protected BackgroundLoadNotificationListTask(MainContext mainContext, Bundle savedInstanceState, LoadNotificationListener listener, boolean reload) {
        super(mainContext);
        this.savedInstanceState = savedInstanceState;
        this.listener = listener;
        this.reload = reload;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<NotificationBean> doInBackground(Void... params) {
        List<NotificationBean> notificationList = new ArrayList<>();

        // The fragment passes its arguments bundle here; a null bundle clears the current tool, so
        // an earlier selection does not narrow this load.
        if (savedInstanceState == null) {
            getMainServices().getProfileToolService().setCurrentProfileTool(null);
        }

        NotificationService notificationService = getMainServices().getNotificationService();
        if (getMainServices().getProfileToolService().getCurrentProfileTool() != null) {
            ToolModelView currentProfileTool = getMainServices().getProfileToolService().getCurrentProfileTool();
            notificationList = notificationService.getNotification(currentProfileTool, reload, reload ,reload);
        } else {
            notificationList = notificationService.getNotification(reload, reload,reload,reload);
        }
        return notificationList;
    }

    @Override
    protected void onPostExecute(List<NotificationBean> listResult) {
        super.onPostExecute(listResult);
        if(listener != null){
            // The result is forwarded as is, including an empty list.
            listener.updateNotificationList(listResult);
        }
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(listener != null){
            // null tells the listener there is no result; the fragment then keeps its previous
            // list and closes the waiting dialog.
            listener.updateNotificationList(null);
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
