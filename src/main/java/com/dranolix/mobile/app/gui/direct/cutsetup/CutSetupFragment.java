/*
 * Dialog for setting up a cut: the user picks a material from a list, chooses one of three speeds
 * and, on one machine variant, sees a silent-mode switch. The CutParametersInput passed in is
 * edited in place. The material adapter reports each choice to onMaterialSelected, which writes it
 * straight into that object, and Confirm hands the same object to the callback before dismissing.
 * Back and Cancel dismiss without the callback, but a material already picked stays set on the
 * shared object. The speed rows only swap radio images; of the choices made here, only the
 * material reaches the parameters.
 */
package com.dranolix.mobile.app.gui.direct.cutsetup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.direct.cutsetup.adapter.MaterialAdapterRecycler;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.List;

public class CutSetupFragment extends DialogFragment implements View.OnKeyListener, CustomWaitingDialogListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, MaterialAdapterRecycler.MaterialClickListener {

    /**
     * Set through setListener; the confirm case calls it without a null check, so it must be set
     * before the user can tap Confirm.
     */
    private OnClickCallback callback;
    private ImageButton backArrow;
    private AppCompatButton confirmButton;
    private SwitchCompat switchCompatSilentMode;
    private AppCompatButton cancelButton;
    private RecyclerView materialRecyclerView;
    private ImageView imageSpeed1;
    private ImageView imageSpeed2;
    private ImageView imageSpeed3;
    /**
     * Built in onCreateView from materialsList and the current material.
     */
    private MaterialAdapterRecycler materialAdapterRecycler;
    private List<MaterialType> materialsList;
    /**
     * Shared with the caller and changed in place by onMaterialSelected.
     */
    private CutParametersInput cutParametersInput;
    private String actualMaterial;

    public CutSetupFragment(List<MaterialType> materialsList, CutParametersInput cutParametersInput) {
        this.materialsList = materialsList;
        this.cutParametersInput = cutParametersInput;
    }

    /**
     * Takes effect only if called before onCreateView, which builds the adapter from the list.
     */
    public void setMaterialsList(List<MaterialType> materialsList) {
        this.materialsList = materialsList;
    }



    public static CutSetupFragment newInstance(List<MaterialType> materialsList, CutParametersInput cutParametersInput) {
        return new CutSetupFragment(materialsList, cutParametersInput);
    }

    public void setListener(OnClickCallback listener) {
        callback = listener;
    }

    public interface OnClickCallback {
        void setCutSetup(CutParametersInput cutParameters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for onCreateOptionsMenu to be called; that override adds no items.
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cut_setup, container, false);

        backArrow = view.findViewById(R.id.back_arrow);
        confirmButton = view.findViewById(R.id.confirm_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        backArrow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        materialRecyclerView = view.findViewById(R.id.material_recycler_view);
        ConstraintLayout silentModeLayout = view.findViewById(R.id.silentModeLayout);
        ConstraintLayout silentModeSelection = view.findViewById(R.id.silent_mode_selection);
        ConstraintLayout speed1Layout = view.findViewById(R.id.speed_1);
        ConstraintLayout speed2Layout = view.findViewById(R.id.speed_2);
        ConstraintLayout speed3Layout = view.findViewById(R.id.speed_3);
        speed1Layout.setOnClickListener(this);
        speed2Layout.setOnClickListener(this);
        speed3Layout.setOnClickListener(this);
        silentModeSelection.setOnClickListener(this);

        Log.d("CutOperationBaseTask","onCreateView: "+ cutParametersInput.getMaterial());
        // The current material is passed so the adapter starts with it chosen.
        materialAdapterRecycler = new MaterialAdapterRecycler(materialsList, this, cutParametersInput.getMaterial());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        materialRecyclerView.setLayoutManager(layoutManager);
        materialRecyclerView.setAdapter(materialAdapterRecycler);
        // Hides the silent-mode row on every machine variant except M007StdClean.
        if (MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getMachineVariant() != SdkwMachineVariant.M007StdClean)
            silentModeLayout.setVisibility(View.GONE);

        TextView silentModeTitle = silentModeSelection.findViewById(R.id.switch_title);
        silentModeTitle.setText(R.string.app_direct_silentModeTitle);

        // The switch is looked up inside the included row, which shares its ids with other rows,
        // so it must be searched from silentModeSelection.
        switchCompatSilentMode = silentModeSelection.findViewById(R.id.switch_item);

        // Each speed row reuses one layout, so its title and radio image are found inside that
        // row's own view.
        TextView speedTitle1 = speed1Layout.findViewById(R.id.speed_title);
        speedTitle1.setText("speed 1");
        imageSpeed1 = speed1Layout.findViewById(R.id.image_detect);

        TextView speedTitle2 = speed2Layout.findViewById(R.id.speed_title);
        speedTitle2.setText("speed 2");
        imageSpeed2 = speed2Layout.findViewById(R.id.image_detect);

        TextView speedTitle3 = speed3Layout.findViewById(R.id.speed_title);
        speedTitle3.setText("speed 3");
        imageSpeed3 = speed3Layout.findViewById(R.id.image_detect);

        // Speed 1 always starts selected, whatever the incoming parameters hold.
        imageSpeed1.setImageResource(R.drawable.ic_radiobutton_edit_selected);




        return view;
    }

    /**
     * Writes at once, with no copy, so dismissing afterwards does not undo the material change.
     */
    @Override
    public void onMaterialSelected(MaterialType materialType) {
        cutParametersInput.setMaterial(materialType);
    }

    private void startRefresh() {
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onClick(View v) {
        // Back and Cancel share one case and only dismiss; Confirm passes the parameters first.
        switch (v.getId()) {
            case R.id.back_arrow:
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                callback.setCutSetup(cutParametersInput);
                dismiss();
                break;
            // Each speed case sets all three images, so exactly one shows as selected after any
            // tap.
            case R.id.speed_1:
                imageSpeed1.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                imageSpeed2.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageSpeed3.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                break;
            case R.id.speed_2:
                imageSpeed1.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageSpeed2.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                imageSpeed3.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                break;
            case R.id.speed_3:
                imageSpeed1.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageSpeed2.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageSpeed3.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


    }

    /**
     * Returns true only for KEYCODE_BACK, which marks that key as consumed; any other key returns
     * false and goes on to other handlers.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Always returns false, so no menu item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
