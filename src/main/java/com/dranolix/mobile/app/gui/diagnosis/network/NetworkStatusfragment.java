/*
 * Shows a single internet-connection row on a diagnosis screen and rechecks it about once a second
 * in the background. onCreateView builds the row through getTest, binds it to a
 * DiagnosisSpecificAdapter and starts BackgroundConnectionTestTask. That task sets the row's
 * status from InternetConnectionUtil and has the adapter redraw on the main thread. The volatile
 * inControl flag, cleared in onDestroy and onDetach, ends the loop. Screen orientation is locked
 * when the task starts and released when it ends and from several lifecycle callbacks.
 */
package com.dranolix.mobile.app.gui.diagnosis.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.diagnosis.DiagnosisSpecificAdapter;
import com.dranolix.mobile.app.gui.diagnosis.MachineStatusInputBean;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusfragment extends FragmentCommon {

    private ListView listStatus;

    /**
     * Holds exactly one element, the same object as internetConnection, so setting that field's
     * status changes what the adapter shows.
     */
    private List<MachineStatusInputBean> test;

    private DiagnosisSpecificAdapter diagnosisAdapter;

    private MachineStatusInputBean internetConnection;

    /**
     * Written from main-thread lifecycle callbacks and read by the checking thread, hence
     * volatile; nothing in this class sets it back to true once cleared.
     */
    private volatile boolean inControl = true;

    public NetworkStatusfragment() {
        super("NetworkStatus", false, true);
    }

    public static NetworkStatusfragment newInstance() {
        return new NetworkStatusfragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_diagnosi_specific_list, container, false);
        MainContext.getInstance().getMainActivity().enableToolbarMenu(true);
        listStatus = (ListView) view.findViewById(R.id.inputsList);
        // Must run before the task starts, since the task writes into the internetConnection
        // object that getTest creates.
        test = getTest();
        diagnosisAdapter = new DiagnosisSpecificAdapter(getActivity(), test);
        listStatus.setAdapter(diagnosisAdapter);
        updateHeader();
        new BackgroundConnectionTestTask().execute();
        return view;
    }

    private class BackgroundConnectionTestTask extends AsyncTask<Void, Void, Void> {

        public BackgroundConnectionTestTask() {
        }

        @Override
        protected void onPreExecute() {
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Checks the internet connection every second until the fragment is detached or destroyed
            while (isInControl()) {
                try{
                    // The wait comes before the check, so the first real result appears about one
                    // second after the view is created.
                    Thread.sleep(1000);
                    // The check runs on the background thread; if it throws, the generic catch
                    // logs it, publishProgress is skipped for that pass and the loop tries again.
                    internetConnection.setStatus(InternetConnectionUtil.isConnectingToInternet());
                    publishProgress();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            try{
                // Any exception from the redraw is logged here instead of escaping the main-thread
                // callback.
                diagnosisAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // Reached only once the loop has seen inControl as false and doInBackground has
            // returned.
            MainContext.unLockCurrentOrientation();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            MainContext.unLockCurrentOrientation();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainContext.unLockCurrentOrientation();
        // Clearing the flag lets the loop finish its current pass and return, which then leads to
        // onPostExecute.
        this.setInControl(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setBackAssetId(FragmentAssetEnum.diagnosisMenu.getAssetId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MainContext.unLockCurrentOrientation();
        // Same stop signal as in onDestroy; whichever runs first ends the loop and the second
        // write has no further effect.
        this.setInControl(false);
    }

    public boolean isInControl() {
        return inControl;
    }

    public void setInControl(boolean inControl) {
        this.inControl = inControl;
    }

    @Override
    public void update() {
        updateHeader();
    }

    private  void updateHeader() {
        MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("asset.networkingTestMenu.buttonTextId"));
    }

    public List<MachineStatusInputBean> getTest() {
        test = new ArrayList<>();
        // Starts at Boolean.FALSE, so the row shows no connection until the first check finishes
        // about a second later.
        internetConnection = new MachineStatusInputBean("Internet Connection", Boolean.FALSE);
        test.add(internetConnection);
        return  test;
    }
}
