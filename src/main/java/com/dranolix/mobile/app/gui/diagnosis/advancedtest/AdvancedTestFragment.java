/*
 * Shows the advanced test menu, whose one button starts a repeated connection test against the
 * current machine's remote device. The view sets the toolbar title and menu through the hosting
 * MainActivity, so this fragment must be hosted by that activity. Clicks come back to onClick,
 * which matches the button id and calls goToTest1.
 */
package com.dranolix.mobile.app.gui.diagnosis.advancedtest;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.diagnosis.DeviceConneciontAdvancedTests;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;

/**
 * Advanced device test menu.
 *
 */
public class AdvancedTestFragment extends FragmentCommon implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {


    /**
     * Set from the layout in onCreateView.
     */
    private LinearLayout listLayout;

    public AdvancedTestFragment() {
        super("AdvancedTest", true, true);
    }

    public static AdvancedTestFragment newInstance() { return new AdvancedTestFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast on the next line assumes the host is MainActivity; any other host activity
        // throws a ClassCastException there.
        View view = inflater.inflate(R.layout.fragment_advanced_test , container, false);
        ((MainActivity) getActivity()).enableToolbarMenu(true);

        listLayout = view.findViewById(R.id.listLayout);

        Button test1=view.findViewById( R.id.advanced_test_menu_test1);
        // The button height comes from the same ImageUtil value that AdvancedTestAdapter uses for
        // its rows.
        int height =  ImageUtil.getModifyAndCutButtonHeight(getContext());
        test1.setHeight(height);
        test1.setOnClickListener(this);

        update();
        updateHeader();
        return  view;
    }

    /**
     * Update view content
     */
    @Override
    public void update()
    {
        updateHeader();
    }

    /**
     * The title is looked up again on every call, so it follows the current translation whenever
     * update runs.
     */
    private void updateHeader(){
        ((MainActivity)getActivity()).updateToolBarTitle(""+TranslationUtil.getStringByMessageId("application.app.diagnosis.advancedTest"));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.advanced_test_menu_test1:
                goToTest1();
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only logs for the home id and returns false, so NavigationView never shows the item as
        // selected.
        if(item.getItemId() == R.id.home){
            Log.d("pulsanteback", "onNavigationItemSelected: fatta");
        }
        return false;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    private void goToTest1() {
        // Precondition: a current machine context must exist, because this chain is followed
        // without checking it.
        RemoteDeviceBean remoteDeviceBean=  MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getRemoteDevice();
        // The test gets 300 iterations and a time value of 4000 ms, which is 4 s.
        int numIteration=300;
        long timeMs=4000;
        new DeviceConneciontAdvancedTests(remoteDeviceBean).testMultiConnection(getActivity(),numIteration,timeMs);
    }


}
