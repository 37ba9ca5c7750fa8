/*
 * Shows the notification center list. onCreateView inflates and caches the view once, onResume
 * starts a BackgroundLoadNotificationListTask with a waiting dialog, and refreshList takes the
 * result, installs a new adapter and closes the dialog. Tapping a row runs a
 * BackgroundAfterSelectionNotifyTask on that notification with the fragment's arguments, and that
 * task navigates by type. The background notification service is stopped when this view is
 * created. It is started again on the back key, on toolbar back or on a row tap. notificationList
 * must match the adapter's list because taps index into it.
 */
package com.dranolix.mobile.app.gui.notify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.LoadNotificationListener;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.notify.adapter.NotificationAdapterRecycler;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class NotificationCenterFragment.
 */
public class NotificationCenterFragment extends FragmentCommon implements
        NotificationAdapterRecycler.ListItemClickListener,
        CustomWaitingDialogListener, View.OnKeyListener, View.OnClickListener, LoadNotificationListener {

    /** The view. */
    private View view;
    /**
     * Holds getArguments(), not saved state; passed to the load task, where null clears the
     * current tool.
     */
    private Bundle savedInstanceState;
    /**
     * Mirrors the adapter's list and is replaced only by a non-empty result.
     */
    private List<NotificationBean> notificationList;
    private RecyclerView notificationListView;
    private NotificationAdapterRecycler notificationAdapter;
    /**
     * The last selection task, cancelled before a new one starts.
     */
    private BackgroundAfterSelectionNotifyTask backgroundAfterSelectionNotify;
    private BackgroundLoadNotificationListTask backgroundLoadNotificationListTask;
    /**
     * Passed as the load task's reload flag and reset to false after each result.
     */
    private boolean isNotificationSelected = false;

    /**
     * Instantiates a new notification center fragment.
     */
    public NotificationCenterFragment() {
        super(FragmentAssetEnum.NOTIFY_CENTER.getAssetId(), true, true);
    }

    public static NotificationCenterFragment newInstance(){
        return new NotificationCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
            // A load runs on every resume, including a return from a screen opened by a
            // notification.
            startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A cached view is reused: it is removed from the container so the fragment manager can
        // add it again, and it keeps the list setup and key listener from the first pass.
        if (view != null) {
            container.removeView(view);
            MainContext.getInstance().getMainActivity().stopBackgroundNotificationService();
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_notify_center, container,
                    false);
        }

        notificationListView = view.findViewById(R.id.myNotifyList);

             // The arguments bundle is kept under this field name and later passed to the load
             // task.
             this.savedInstanceState = getArguments();
            // Empty until the first non-empty result arrives; no adapter exists before then, so no
            // tap can index into it.
            notificationList = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            notificationListView.setLayoutManager(linearLayoutManager);


        view.setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ){

                // Only ACTION_DOWN of the back key is consumed; every other key returns false and
                // passes on.
                if( event.getAction() == KeyEvent.ACTION_DOWN ){
                    switch( keyCode )
                    {
                        case KeyEvent.KEYCODE_BACK:
                            final MainContext mainContext = MainContext.getInstance();
                            mainContext.getMainActivity().startBackgroundNotificationService();
                            mainContext.getMainActivity().onBackPressed();
                            return true;
                    }

                }
                return false;
            }
        } );


        // The toolbar belongs to the activity, so this replaces its navigation handler with the
        // same restart-and-back step as the back key.
        Toolbar topAppbar = (Toolbar) getActivity().findViewById(R.id.topAppBar);
        topAppbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MainContext mainContext = MainContext.getInstance();
                mainContext.getMainActivity().startBackgroundNotificationService();
                mainContext.getMainActivity().onBackPressed();
            }
        });


        // The service stays stopped while this screen is showing.
        MainContext.getInstance().getMainActivity().stopBackgroundNotificationService();

        return view;
    }

    private void startRefresh() {
        final MainContext mainContext = MainContext.getInstance();
        // A new task is created on each call, and the previous reference is overwritten.
        backgroundLoadNotificationListTask = new BackgroundLoadNotificationListTask(mainContext, savedInstanceState, this,isNotificationSelected);
        backgroundLoadNotificationListTask.execute();
        // The load task opens no dialog itself; refreshList closes this one, and the cancel
        // callback passed with it does nothing.
        mainContext.getMainActivity().showWaiting("",TranslationUtil.getStringByMessageId("wait_message"),false,this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onListItemClick(int selectedPosition) {

        // Restarted before the selection task, since that task may navigate away from this screen.
        MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
        // Cancelling the previous task stops its onPostExecute, so quick repeated taps do not
        // navigate twice.
        if (backgroundAfterSelectionNotify != null) {
            backgroundAfterSelectionNotify.cancel(true);
            backgroundAfterSelectionNotify = null;
        }
        backgroundAfterSelectionNotify = new BackgroundAfterSelectionNotifyTask(MainContext.getInstance(), getArguments());
        // selectedPosition indexes notificationList, the same list the adapter was built from in
        // refreshList.
        backgroundAfterSelectionNotify.execute(notificationList.get(selectedPosition));
    }


    @Override
    public void cancel() {
    }

    @Override
    public void update() {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void updateNotificationList(List<NotificationBean> notifications) {
        // The load task's result, or null after a cancel, arrives here.
        refreshList(notifications);
    }

    @Override
    public void updateNotificationNotRead(Integer count) {

    }

    public void refreshList(List<NotificationBean> listResult) {
        // A null or empty result keeps the previous adapter and list on screen. The waiting dialog is
        // closed either way.
        if (listResult != null && listResult.size() > 0) {
            notificationList = listResult;
            // A new adapter is built for each non-empty result rather than updating the old one.
            notificationAdapter = new NotificationAdapterRecycler(listResult, this);
            notificationListView.setAdapter(notificationAdapter);
            notificationListView.setFocusable(true);
            notificationAdapter.notifyDataSetChanged();
        }
        isNotificationSelected =false;
        // Closes the dialog opened in startRefresh, whether or not the list changed.
        MainContext.getInstance().getMainActivity().closeWaiting();
    }



}
