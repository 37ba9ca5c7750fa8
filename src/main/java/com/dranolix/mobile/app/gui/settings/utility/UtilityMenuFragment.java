/*
 * Builds a menu of plain buttons: info, change hardware, and four console controls (monitor on,
 * monitor off, reboot, restart) that are made visible only when the current machine's remote
 * device connects over WIFI. onCreateView gives all six buttons one shared height from ImageUtil,
 * sets their translated labels, registers this fragment as their click listener and picks which
 * buttons are visible from the connection type. onClick sends info and change hardware taps to
 * navigation. It sends the console buttons' commands through a Utility built by UtilityFactory for
 * the machine's remote, and after reboot or restart it tears the machine down through
 * MainActivity.destroyMachine.
 */
package com.dranolix.mobile.app.gui.settings.utility;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.utility.Utility;
import com.dranolix.mobile.app.utility.impl.UtilityFactory;

/**
 * Marked deprecated; UtilityFragment reaches the same info and change hardware destinations
 * through its tiles.
 */
@Deprecated
public class UtilityMenuFragment extends FragmentCommon implements
        View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    public UtilityMenuFragment() {
        super("UtilityMenuFragment", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static UtilityMenuFragment newInstance() {
        return new UtilityMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_utility_menu_list, container, false);

        final MainActivity mainActivity = (MainActivity) getActivity();
        // Requires a MainActivity host, the same as updateHeader.
        mainActivity.enableToolbarMenu(true);

        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();

        // One height is computed once and applied to every button so the column stays uniform.
        final int buttonHeight = ImageUtil.getModifyAndCutButtonHeight(getContext());

        Button infoButton = (Button) rootView.findViewById(R.id.infoButton);
        Button changeHardwareButton = (Button) rootView.findViewById(R.id.changeHardware);

        Button onMonitorButton = (Button) rootView.findViewById(R.id.onMonitorButton);
        Button offMonitorButton = (Button) rootView.findViewById(R.id.offMonitorButton);
        Button rebootButton = (Button) rootView.findViewById(R.id.rebootButton);
        Button restartsButton = (Button) rootView.findViewById(R.id.restartsButton);

        infoButton.setHeight(buttonHeight);
        changeHardwareButton.setHeight(buttonHeight);

        onMonitorButton.setHeight(buttonHeight);
        offMonitorButton.setHeight(buttonHeight);
        rebootButton.setHeight(buttonHeight);
        restartsButton.setHeight(buttonHeight);

        infoButton.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton", true));
        changeHardwareButton.setText(TranslationUtil.getStringByMessageId("application.app.settings.utility.changeHardware", true));

        onMonitorButton.setText(TranslationUtil.getStringByMessageId("application.app.utility.onMonitor", true));
        offMonitorButton.setText(TranslationUtil.getStringByMessageId("application.app.utility.offMonitor", true));
        rebootButton.setText(TranslationUtil.getStringByMessageId("utility.reboot.dialog.title", true));
        restartsButton.setText(TranslationUtil.getStringByMessageId("utility.restart.dialog.title", true));

        infoButton.setOnClickListener(this);
        changeHardwareButton.setOnClickListener(this);

        onMonitorButton.setOnClickListener(this);
        offMonitorButton.setOnClickListener(this);
        rebootButton.setOnClickListener(this);
        restartsButton.setOnClickListener(this);

        try {
            // The call chain throws NullPointerException if the machine, its remote or the device
            // is missing. Over WIFI the console buttons are shown and change hardware is hidden;
            // any other connection shows change hardware and leaves the console buttons at their
            // layout visibility.
            if (machineContext.getMachineRemote().getRemoteDevice().getConnectionType() == RemoteDeviceConnectionType.WIFI) {
                onMonitorButton.setVisibility(View.VISIBLE);
                offMonitorButton.setVisibility(View.VISIBLE);
                rebootButton.setVisibility(View.VISIBLE);
                restartsButton.setVisibility(View.VISIBLE);

                changeHardwareButton.setVisibility(View.GONE);
            } else {
                changeHardwareButton.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            // no machine or remote device available: keep the layout defaults
        }

        updateHeader();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // The header is set both here and in onCreateView; after super.onAttach, getActivity()
        // already returns the host.
        super.onAttach(context);

        updateHeader();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, not an else chain, but each button id matches at most
        // one of them.
        int btId = v.getId();

        MainContext mainContext = MainContext.getInstance();

        if (btId == R.id.infoButton) {
            goToFragment(R.id.action_nav_utility_to_info);
        }

        if (btId == R.id.changeHardware) {
            if (mainContext.getMainServices().getUserService().isLogged()) {
                goToFragment(R.id.action_nav_utility_to_change_hardware);
            }
        }

        // Console commands need both a current machine context and a non-null Utility from the
        // factory; otherwise those taps do nothing. The factory is called on every tap, including
        // info and change hardware.
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        if (machineContext != null) {
            Utility utility = UtilityFactory.create(machineContext.getMachineRemote());

            if (utility != null) {
                if (btId == R.id.onMonitorButton) {
                    utility.consoleMonitorOn();
                }

                if (btId == R.id.offMonitorButton) {
                    utility.consoleMonitorOff();
                }

                if (btId == R.id.rebootButton) {
                    utility.rebootConsole();

                    // The reboot command is sent before destroyMachine, so it still goes through
                    // the current machine's remote.
                    mainContext.getMainActivity().destroyMachine();
                }

                if (btId == R.id.restartsButton) {
                    utility.restartConsole();

                    mainContext.getMainActivity().destroyMachine();
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells NavigationView not to show the item as selected.
        item.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {
        MainActivity mainActivity = (MainActivity) getActivity();

        // Uses a different title key from UtilityFragment's header.
        mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.menu.settings.utility", true));
    }
}
