/*
 * Lists the jaws reported by the current machine and runs a calibration for the one the user
 * picks. onCreateView asks the machine context for its jaws. When the callback reports OK, the
 * result is converted into JawInfoBeanSDO items and passed to refreshView, which binds a new
 * JawAdapterRecycler in a wrapping horizontal flexbox layout. A tap on an item comes back through
 * onListItemClick. calibrateJaw then picks a hint from the jaw code, may show a confirmation
 * dialog with the jaw_setup_ image, and starts the machine calibration. JawButton packs an icon, a
 * label and its own confirm-then-calibrate flow for a single JawBean into one button.
 */
package com.dranolix.mobile.app.gui.settings.calibrations.jaw;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogNoModal;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.settings.calibrations.jaw.adapter.JawAdapterRecycler;
import com.dranolix.mobile.app.jaw.JawBean;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.JawInfoBeanSDO;
import com.dranolix.mobile.app.operation.calibration.adapter.JawInfoBeanAdapter;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.ResourceUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;

public class JawCalibrationsMenuFragment extends FragmentCommon implements NavigationView.OnNavigationItemSelectedListener,JawAdapterRecycler.ListItemClickListener {

    /**
     * Rebuilt on every refreshView call, with this fragment as its item click listener.
     */
    private JawAdapterRecycler jawAdapter;
    /**
     * Bound in onCreateView before the jaw request starts, so refreshView can use it even if the
     * callback runs right away.
     */
    private RecyclerView recyclerListView;

    public JawCalibrationsMenuFragment() {
        // The name given here is the same string the calibrations menu uses as the back stack
        // entry name when it opens this fragment.
        super("JawCalibrationsMenu", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static JawCalibrationsMenuFragment newInstance() {
        return new JawCalibrationsMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainActivity, because updateHeader casts it to set the
        // toolbar title.
        this.updateHeader();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_jaw_calibrations_menu_list, container, false);

        recyclerListView=view.findViewById(R.id.menu_jaw_calibration_list);



        MainContext mainContext= MainContext.getInstance();
        MachineContext machineContext =mainContext.getCurrentMachineContext();


        // The jaw list is fetched through a callback, and the recycler has no adapter until onEnd
        // reports OK. On any other result an error dialog is shown and the list stays empty.
        machineContext.getJaws(new MachineOperationListener() {
            @Override
            public void onSetup() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(MachineOperationEvent event) {
                if(event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {

                    CustomMessageDialog.showError(JawCalibrationsMenuFragment.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                            TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));

                }
                else {

                    // JawInfoBeanAdapter turns the raw SDK return into the items the recycler
                    // adapter shows.
                    List<JawInfoBeanSDO> jawsList= JawInfoBeanAdapter.adapt(event.getSdkwReturn());

                    refreshView(jawsList);

                }

            }
        });



        this.update();



        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Each call creates a fresh adapter and layout manager, replacing whatever list was shown
     * before, so it can be called again with a new list.
     */
    public void refreshView(List<JawInfoBeanSDO> jawBeanList) {


        jawAdapter = new JawAdapterRecycler(jawBeanList,this);

        // Items run left to right and wrap onto new rows. SPACE_BETWEEN spreads the spare room
        // between the items of each row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), LinearLayout.HORIZONTAL);
        layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);

        recyclerListView.setLayoutManager(layoutManager);
        recyclerListView.setAdapter(jawAdapter);
        recyclerListView.setFocusable(true);

        jawAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void update() {

        this.updateHeader();
    }

    private void updateHeader() {

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.calibration.jawSetupMenu"));

    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


    }


    @Override
    public void onListItemClick(JawInfoBeanSDO clickedJaw) {

        // The clicked item's jaw code is the only input calibrateJaw needs.
        calibrateJaw(clickedJaw.getJawCode());

    }

    /**
     * Picks a hint from the code, then either asks for confirmation with the setup image or
     * calibrates at once. Both paths start the same machine calibration with the same error
     * handling.
     */
    private void calibrateJaw(String jawCode) {

        String useTemplate="";


        // Hint rules: LS asks for a specific keyblank, LQ gets no hint, codes starting with C keep
        // the empty hint, and any other code asks for the calibration template. For example, XY
        // gets the template hint while CA gets none.
        switch(jawCode) {

            case "LS":
                useTemplate="Use Keyline CN22 keyblank";

            break;
            case "LQ":
                useTemplate="";

                break;
            default:
                if(!jawCode.startsWith("C")) {
                    useTemplate = "Use jaw calibrate template";
                }
        }

        Log.d("CalibrateJaw","code=["+jawCode+"]");
        // The setup image id is looked up from the lowercased code, so LQ becomes jaw_setup_lq.
        // Together with the hint, this id decides below whether a dialog is shown.
        Integer imgCode=ResourceUtil.getMipmapByImageId(this.getContext(),"jaw_setup_"+jawCode.toLowerCase());

        // Without a setup image and a hint, calibrate straight away
        if(imgCode==null || imgCode.intValue()!=0 || !useTemplate.isEmpty()) {

            // The dialog appears when the lookup gave null, a non-zero id or a non-empty hint.
            // Only a zero id together with an empty hint, such as LQ when the lookup returns 0,
            // goes to the direct calibration in the else branch. The image id is looked up a
            // second time for the dialog itself.
            CustomMessageDialogReturn ret= CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getContext(),"",useTemplate, ResourceUtil.getMipmapByImageId(this.getContext(),"jaw_setup_"+jawCode.toLowerCase()));

            if(ret== CustomMessageDialogReturn.YES_OR_OK) {

                // The return type is checked synchronously for NOT_YET_IMPLEMENTED, which shows a
                // non-modal info dialog. Failures of the running calibration arrive later in
                // onEnd.
                SdkwReturnType opReturnType=  MainContext.getInstance().getCurrentMachineContext().calibrateJaw(jawCode, new MachineOperationListener() {
                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(MachineOperationEvent event) {
                        if(event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {

                            CustomMessageDialog.showError(JawCalibrationsMenuFragment.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                    TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));

                        }

                    }
                }).getSdkwReturnType();

                if(opReturnType== SdkwReturnType.NOT_YET_IMPLEMENTED) {

                    CustomMessageDialogNoModal.showInfoDialog(getContext(), TranslationUtil.getStringByMessageId("application.app.notImplemented"), null);
                }

            }
        }

        else {


            // Same call and error handling as the confirmed path, only without the dialog.
            SdkwReturnType opReturnType = MainContext.getInstance().getCurrentMachineContext().calibrateJaw(jawCode, new MachineOperationListener() {
                @Override
                public void onSetup() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd(MachineOperationEvent event) {
                    if (event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {

                        CustomMessageDialog.showError(JawCalibrationsMenuFragment.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));

                    }

                }
            }).getSdkwReturnType();

            if (opReturnType == SdkwReturnType.NOT_YET_IMPLEMENTED) {

                CustomMessageDialogNoModal.showInfoDialog(getContext(), TranslationUtil.getStringByMessageId("application.app.notImplemented"), null);

            }

        }


    }

    /**
     * A button for one JawBean. Its icon comes from ic_jaw_ plus the code, its label from a
     * translation key built from the code, and a click starts the button's own calibrateJaw.
     */
    private class JawButton extends AppCompatButton implements View.OnClickListener {

        /**
         * Kept so the click handler knows which jaw code to calibrate.
         */
        private final JawBean jawBean;


        public JawButton(Context context, JawBean jawBean) {
            super(context);

            this.jawBean=jawBean;


            Integer imageIdObj= ResourceUtil.getMipmapByImageId(context,"ic_jaw_"+jawBean.getCode().toLowerCase());

            Drawable imgDrawable=null;
            // Only a positive id is loaded. A null or non-positive lookup, or a failing
            // getDrawable, leaves the button without an icon.
            if(imageIdObj!=null && imageIdObj.intValue()>0) {
                int id = imageIdObj;
                try {
                    imgDrawable = this.getContext().getDrawable(id);
                } catch (Exception e) {
                    // no icon is shown
                }
            }


            // For example, code LS gives the label key menu_jaw_setup_code_ls.
            this.setText(TranslationUtil.getStringByMessageId("menu_jaw_setup_code_" + jawBean.getCode().toLowerCase()));

            if (imgDrawable != null) {
                this.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, null, null, null);
            }


            // Only the left side gets padding: 20 dp, converted to pixels through the enclosing
            // fragment's activity.
            this.setPadding(ImageUtil.dpToPixel(20, JawCalibrationsMenuFragment.this.getActivity()), 0, 0, 0);


            this.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // Calls the button's own calibrateJaw, not the fragment's method of the same name.
            this.calibrateJaw(jawBean.getCode());
        }

        /**
         * Unlike the fragment's version, this one has two hint choices, LS or the template hint.
         * It always shows the confirmation dialog before calibrating.
         */
        private void calibrateJaw(String jawCode) {

            String useTemplate="";

            if(jawCode.equals("LS")) {
                useTemplate="Use Keyline CN22 keyblank";
            }
            else {
                useTemplate="Use jaw calibrate template";
            }

            Log.d("CalibrateJaw","code=["+jawCode+"]");

            CustomMessageDialogReturn ret= CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getContext(),"",useTemplate, ResourceUtil.getMipmapByImageId(this.getContext(),"jaw_setup_"+jawCode.toLowerCase()));

            if(ret== CustomMessageDialogReturn.YES_OR_OK) {

                SdkwReturnType opReturnType=  MainContext.getInstance().getCurrentMachineContext().calibrateJaw(jawCode, new MachineOperationListener() {
                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(MachineOperationEvent event) {
                        if (event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {

                            CustomMessageDialog.showError(JawButton.this.getContext(), TranslationUtil.getStringByMessageId("exception.calibration.calibrationError"),
                                    TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));

                        }

                    }
                }).getSdkwReturnType();
                // NOT_YET_IMPLEMENTED from the start call is shown as a non-modal info dialog.
                // Other failures are reported only through onEnd.
                if (opReturnType == SdkwReturnType.NOT_YET_IMPLEMENTED) {

                    CustomMessageDialogNoModal.showInfoDialog(getContext(), TranslationUtil.getStringByMessageId("application.app.notImplemented"), null);

                }



            }

        }
    }
}
