/*
 * Builds the command bar and forwards its button taps to a DirectPanelFragment. onCreateView
 * builds the buttons in the order RESET, PREVIEW, an optional SILENT_MODE and CUT, and hands that
 * same list to a SideBarAdapter. The list runs vertically in landscape and horizontally otherwise.
 * Taps arrive in onListItemClick, which maps the tapped type to a panel action, updates button
 * flags and redraws. disable and enable switch every flag along with the isDisable gate, and
 * setDirectPanelFragment must be called before any RESET, PREVIEW or CUT tap.
 */
package com.dranolix.mobile.app.gui.sidebar.command;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.exception.KDTConnectionException;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.sidebar.SideBarAdapter;
import com.dranolix.mobile.app.gui.sidebar.SideBarButton;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class CommandBarFragment extends FragmentCommon implements SideBarAdapter.ListItemClickListener {
    private DirectPanelFragment directPanelFragment;

    private SideBarAdapter commandBarAdapter;
    private RecyclerView commandButtonListView;
    /**
     * Created in onCreateView and shared with the adapter. It is null until then, so disable and
     * enable do nothing before the view exists.
     */
    private List<SideBarButton> commandButtonListAvailable;
    /**
     * While true, taps are ignored. Setting it before onCreateView makes the new view start
     * disabled.
     */
    private boolean isDisable = false;

    /**
     * Static, so the silent mode choice is shared by every instance and outlives any one fragment.
     * onCreateView overwrites it from the stored parameter whenever it adds the SILENT_MODE
     * button.
     */
    private static boolean silentModeOn = false;

    public CommandBarFragment() {
        super("CommandBarFragment", false, false);
    }

    public static CommandBarFragment newInstance() {
        return new CommandBarFragment();
    }

    public void setDirectPanelFragment(FragmentCommon directPanelFragment) {
        // The cast throws ClassCastException if the argument is not a DirectPanelFragment.
        this.directPanelFragment = (DirectPanelFragment) directPanelFragment;
    }

    public void setDisable(boolean disable) {
        this.isDisable = disable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateHeader();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_command_bar_list, container, false);
        ((MainActivity) getActivity()).enableToolbarMenu(true);

        MainContext mainContext = MainContext.getInstance();
        MachineContext machineContext = mainContext.getCurrentMachineContext();

        commandButtonListAvailable = new ArrayList<>();
        commandButtonListAvailable.add(new SideBarButton(CommandBarButtonType.RESET, false));
        commandButtonListAvailable.add(new SideBarButton(CommandBarButtonType.PREVIEW, true));

        // SILENT_MODE is added only for the M007StdClean variant and only when both the stored
        // parameter and its value exist. Without it CUT sits at index 2 instead of 3.
        if (machineContext != null && machineContext.getMachineRemote().getMachineVariant() == SdkwMachineVariant.M007StdClean) {
            ParamBoolean silentModeParam = mainContext.getServices().getParamService().getParameterBoolean(KdtParamKey.machineDefaultSilentModeActivated);
            if (silentModeParam != null && silentModeParam.getValue() != null) {
                silentModeOn = silentModeParam.getValue();
                commandButtonListAvailable.add(new SideBarButton(CommandBarButtonType.SILENT_MODE, silentModeOn));
            }
        }
        commandButtonListAvailable.add(new SideBarButton(CommandBarButtonType.CUT, true));

        commandBarAdapter = new SideBarAdapter(commandButtonListAvailable, this, getContext(), getActivity());

        commandButtonListView = rootView.findViewById(R.id.commandBarItemListView);

        LinearLayoutManager layoutManager;
        // Landscape gets the default vertical list and portrait scrolls horizontally, which
        // matches the adapter's portrait width sizing.
        if (DisplayUtil.isLandscape(getContext())) {
            layoutManager = new LinearLayoutManager(getContext());
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        commandButtonListView.setLayoutManager(layoutManager);
        commandButtonListView.setAdapter(commandBarAdapter);

        // Runs after the adapter exists, because disable notifies it.
        if (isDisable) {
            disable();
        }

        updateHeader();

        return rootView;
    }

    /**
     * Flips only the static flag and touches no button, so callers must update the SILENT_MODE
     * button themselves.
     */
    public void selectCutMode() {
        if (silentModeOn) {
            silentModeOn = false;
        } else {
            silentModeOn = true;
        }
    }

    public boolean isSilentMode() {
        return silentModeOn;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void goBack() {
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
        ((MainActivity) getActivity()).goToSearchMenu();
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // -1 is RecyclerView.NO_POSITION passed on by the view holder. A disabled bar ignores taps
        // entirely.
        if (!isDisable && clickedItemIndex != -1) {
            // The index refers to commandButtonListAvailable, the list the adapter was built with.
            SideBarButton sideBarButton = commandButtonListAvailable.get(clickedItemIndex);

            if (sideBarButton.getType() == CommandBarButtonType.RESET) {
                directPanelFragment.changeClearButton(false);
                directPanelFragment.resetDepths();

                // Index 0 is RESET because it is added first. Its flag then mirrors what the panel
                // reports after the reset.
                commandBarAdapter.getItem(0).setOn(directPanelFragment.clearButtonIsOn());
            }

            if (sideBarButton.getType() == CommandBarButtonType.PREVIEW) {
                try {
                    directPanelFragment.reloadKey();
                } catch (KDTConnectionException e) {
                    // Connection errors are printed and shown to the user. The button states stay as they were.
                    e.printStackTrace();
                    CustomMessageDialog.showError(getContext(), "", e.getMessage());
                }
            }

            if (sideBarButton.getType() == CommandBarButtonType.CUT) {
                try {
                    // A failed cut is reported in a dialog with an empty title and the exception
                    // message, and no flag changes.
                    directPanelFragment.cut();
                } catch (KDTConnectionException e) {
                    e.printStackTrace();
                    CustomMessageDialog.showError(getContext(), "", e.getMessage());
                }
            }

            if (sideBarButton.getType() == CommandBarButtonType.SILENT_MODE) {
                // For example, with silentModeOn false a tap sets it true and the button switches
                // to its on icon name, ic_silent_mode.
                selectCutMode();
                commandBarAdapter.getItem(clickedItemIndex).setOn(isSilentMode());
            }

            // One redraw covers whichever flag changed above.
            commandBarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Relies on RESET being at index 0, as onCreateView builds it. The adapter must already exist,
     * which means onCreateView has run.
     */
    public void changeClearButton(boolean on) {
        commandBarAdapter.getItem(0).setOn(on);
        commandBarAdapter.notifyDataSetChanged();
    }

    /**
     * Sets isDisable only once the view exists. Before that, setDisable is the way to start
     * disabled.
     */
    public void disable() {
        if (commandButtonListAvailable != null) {
            for (SideBarButton button : commandButtonListAvailable) {
                button.setOn(false);
            }

            setDisable(true);
            commandBarAdapter.notifyDataSetChanged();
        }
    }

    public void enable() {
        if (commandButtonListAvailable != null) {
            for (SideBarButton button : commandButtonListAvailable) {
                // When enabled, RESET starts off, SILENT_MODE shows the current mode and every other
                // button starts on.
                if (button.getType() == CommandBarButtonType.RESET) {
                    button.setOn(false);
                } else if (button.getType() == CommandBarButtonType.SILENT_MODE) {
                    button.setOn(isSilentMode());
                } else {
                    button.setOn(true);
                }
            }

            setDisable(false);
            commandBarAdapter.notifyDataSetChanged();
        }
    }
}
