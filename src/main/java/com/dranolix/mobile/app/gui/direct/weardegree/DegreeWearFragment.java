/*
 * Shows a dialog where the user picks one of three wear degrees and reports the pick on confirm.
 * onCreateView inflates the layout, fills the three rows (which share one row layout) with their
 * titles and explanations, and marks the first row selected. onClick keeps the three radio images
 * and actualDegree in step as rows are tapped. Confirm passes actualDegree to the callback given
 * through setListener and then dismisses. Cancel and the back arrow only dismiss.
 */
package com.dranolix.mobile.app.gui.direct.weardegree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;

public class DegreeWearFragment extends DialogFragment implements View.OnKeyListener, CustomWaitingDialogListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {


    private AppCompatButton confirmButton;
    private AppCompatButton cancelButton;
    private ImageButton backArrow;

    private ImageView imageDetectSelf;
    private ImageView imageDetectMiddle;
    private ImageView imageDetectHigh;

    /**
     * Receives the chosen degree on confirm; set through setListener.
     */
    private OnClickCallback callback;

    /**
     * Starts at SELF_DETECT to match the selected image set in onCreateView; the two must stay in
     * sync, or confirming without tapping a row would report a degree the screen does not show.
     */
    private DegreeWearEnum actualDegree = DegreeWearEnum.SELF_DETECT;

    /**
     * Factory method
     *
     * @return un nuovo oggetto di tipo DegreeWearFragment
     */
    public static DegreeWearFragment newInstance() {

        return new DegreeWearFragment();
    }

    /**
     * Must be called before the confirm button can be tapped, since onClick calls callback without
     * checking it.
     */
    public void setListener(OnClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        //Usa un Layout xml chiamato fragment_degree_wear con il parent container
        View view = inflater.inflate(R.layout.fragment_degree_wear, container, false);

        backArrow = view.findViewById(R.id.back_arrow);
        confirmButton = view.findViewById(R.id.confirm_button);
        cancelButton = view.findViewById(R.id.cancel_button);

        backArrow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The three rows share one row layout, so every lookup below is made on its own row's
        // layout; searching the whole view would return only the first row's degree_title,
        // explain_degree and image_detect.
        ConstraintLayout selfDetectLayout = view.findViewById(R.id.self_detect);
        ConstraintLayout middleLayout = view.findViewById(R.id.wear_middle);
        ConstraintLayout highLayout = view.findViewById(R.id.wear_high);

        selfDetectLayout.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        highLayout.setOnClickListener(this);

        TextView selfDetectTitle = selfDetectLayout.findViewById(R.id.degree_title);
        selfDetectTitle.setText(R.string.application_app_direct_wear_self_detect);

        TextView explainTextSelfDetect = selfDetectLayout.findViewById(R.id.explain_degree);
        explainTextSelfDetect.setText(R.string.application_app_direct_wear_self_detect_explain);

        imageDetectSelf = selfDetectLayout.findViewById(R.id.image_detect);

        TextView middleWearTitle = middleLayout.findViewById(R.id.degree_title);
        middleWearTitle.setText(R.string.application_app_direct_wear_middle);

        TextView explainMiddleWear = middleLayout.findViewById(R.id.explain_degree);
        explainMiddleWear.setText(R.string.application_app_direct_wear_middle_explain);

        imageDetectMiddle = middleLayout.findViewById(R.id.image_detect);

        TextView highWearTitle = highLayout.findViewById(R.id.degree_title);
        highWearTitle.setText(R.string.application_app_direct_wear_high);

        TextView explainHighWear = highLayout.findViewById(R.id.explain_degree);
        explainHighWear.setText(R.string.application_app_direct_wear_high_explain);

        imageDetectHigh = highLayout.findViewById(R.id.image_detect);

        // Marks the first row as selected to match the initial actualDegree; the other two images
        // keep whatever drawable the layout gives them.
        imageDetectSelf.setImageResource(R.drawable.ic_radiobutton_edit_selected);


        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                // Passes the last tapped degree, or SELF_DETECT if no row was tapped, then closes
                // the dialog.
                callback.setDegreeWear(actualDegree);
                dismiss();
                break;
            // Cancel and back arrow share one path: they close without notifying the callback, so
            // the choice made in the dialog is dropped.
            case R.id.cancel_button:
            case R.id.back_arrow:
                dismiss();
                break;
            // Each row case sets its own image to selected and the other two to unselected, then
            // records its degree, so only one image shows as selected. Example: tapping the high
            // row and then the middle row leaves actualDegree at WEAR_MIDDLE.
            case R.id.self_detect:
                imageDetectSelf.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                imageDetectMiddle.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageDetectHigh.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                actualDegree = DegreeWearEnum.SELF_DETECT;
                break;
            case R.id.wear_middle:
                imageDetectMiddle.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                imageDetectSelf.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageDetectHigh.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                actualDegree = DegreeWearEnum.WEAR_MIDDLE;
                break;
            case R.id.wear_high:
                imageDetectHigh.setImageResource(R.drawable.ic_radiobutton_edit_selected);
                imageDetectMiddle.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                imageDetectSelf.setImageResource(R.drawable.ic_radiobutton_edit_unselected);
                actualDegree = DegreeWearEnum.WEAR_HIGH;
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void updateHeader() {


    }

    /**
     * Returns false for every item, so no navigation selection is reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean ret = false;
        item.getItemId();
        return ret;
    }

    /**
     * Returns true for the back key to mark it consumed and false for any other key.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = false;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                ret = true;
                break;

        }

        return ret;
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    private void startRefresh() {


    }


    @Override
    public void cancel() {

    }

    /**
     * Implemented by the host to receive the degree chosen on confirm.
     */
    public interface OnClickCallback {

        void setDegreeWear(DegreeWearEnum wear);

    }

}
