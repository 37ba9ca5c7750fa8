/*
 * Shows the starting screen that asks the user to select a device. onCreateView inflates the
 * main_init_info layout, fills the prompt with translated text and makes a tap on it open the
 * detected-device screen through MainActivity. Both onCreateView and update route through
 * updateHeader. As navigation listener it reports no item as handled.
 */
package com.dranolix.mobile.app.gui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.TranslationUtil;

/**
 * Simple initial fragment
 */
public class InitialFragment extends FragmentCommon implements NavigationView.OnNavigationItemSelectedListener {
    private View view;
    private Toolbar toolbar;

    public InitialFragment() {
        // Gives FragmentCommon the name Initial and the MAIN_CONTAINER position together with
        // three flags.
        super("Initial", FragmentPosition.MAIN_CONTAINER, true, false, true);
    }

    public static InitialFragment newInstance() {
        return new InitialFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the container supply layout parameters while the
        // fragment manager adds the view itself; attaching here as well would add it twice.
        view = inflater.inflate(R.layout.main_init_info, container, false);
        this.toolbar = view.findViewById(R.id.topAppBar);
        TextView txtInfo = view.findViewById(R.id.mainInitTextViewInfo);
        txtInfo.setText(TranslationUtil.getStringByMessageId("application.app.init.selectDevice"));
        // The tap handler casts the host activity to MainActivity, so this fragment must be hosted
        // there; it passes false to goToDetectedDevice.
        txtInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).goToDetectedDevice(false);
            }
        });

        updateHeader();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update() {
        updateHeader();
    }

    // MENU TOP
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void updateHeader() {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells NavigationView the item was not handled, so it does not mark it as
        // selected.
        return false;
    }
}
