/*
 * Lets the user edit the label, address and country of the current profile tool and its linked
 * tools, and unlink the tools shown in up to two rows. onCreateView inflates the layout once,
 * caches it, wires the widgets and fills them from the service's current tool. onViewCreated then
 * starts LoadFeaturesTask, which fetches the tool list and fills the header, image and serial
 * rows. The save button runs SaveFeaturesTask, which writes the field contents to every fetched
 * tool. Each unlink button, after confirmation, runs UnlinkTask for index 0 or 1 of toolList, so
 * that list must be loaded before an unlink starts.
 */
package com.dranolix.mobile.app.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.features.adapter.FeatureAdapterRecycler;
import com.dranolix.mobile.app.gui.user.wizard.adapter.CountryAdapterRecycler;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.user.UserState;
import com.dranolix.mobile.app.util.ToolUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EditProductFragment extends FragmentCommon implements View.OnClickListener, FeatureAdapterRecycler.ListItemClickListener, TextWatcher {

    /**
     * Cached root view: once inflated, later onCreateView calls reuse it instead of inflating
     * again.
     */
    private View view;
    /**
     * Country entries backing the spinner; spinner positions index straight into this list.
     */
    private List<UserState> countryList = UserState.getStates();
    private CountryAdapterRecycler spinnerCountryAdapter;

    private TextView toolTitle, toolLabel, title, firstToolTitle, secondToolTitle;
    private EditText label, city, street, cap;
    private Spinner countrySpinner;
    private ImageView toolImage;
    /**
     * countryCode is what the save writes as each tool's state; countryName is set from the same
     * selection.
     */
    private String countryName, countryCode;
    private AppCompatButton saveButton, unlinkFirstButton, unlinkSecondButton;

    /**
     * Used by the UI thread and by all three tasks, each of which reassigns it from the main
     * services before use.
     */
    private ProfileToolService profileToolServices;
    private LoadFeaturesTask loadFeaturesTask;

    /**
     * Starts as the service's current profile tool; the load and save tasks replace it with the
     * first entry of the list they fetch.
     */
    private ToolModelView currentTool;
    private int imageId;
    /**
     * Filled by LoadFeaturesTask; the two unlink rows map to indices 0 and 1, and UnlinkTask reads
     * its tool from here.
     */
    private List<ToolModelView> toolList;
    private ToolModelView associatedTool;

    public EditProductFragment() {
        super(FragmentAssetEnum.PRODUCTS_EDIT.getAssetId(), true, true);
    }

    public static EditProductFragment newInstance() {
        return new EditProductFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from the container before it is returned again, because a
        // view that still has a parent cannot be added to another.
        if (view != null) {
            // fai in modo di non far ricreare inutilmente la view,
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_edit_product, container, false);
            toolImage = view.findViewById(R.id.detail_product_img);
            toolTitle = view.findViewById(R.id.detail_title);
            toolLabel = view.findViewById(R.id.detail_label);
            title = view.findViewById(R.id.title);
            saveButton = view.findViewById(R.id.save);
            firstToolTitle = view.findViewById(R.id.first_tool);
            secondToolTitle = view.findViewById(R.id.second_tool);
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            // Read synchronously so that the spinner and edit fields can be filled before the
            // background load finishes.
            currentTool = profileToolServices.getCurrentProfileTool();

            label = view.findViewById(R.id.label_field);
            city = view.findViewById(R.id.city_field);
            street = view.findViewById(R.id.street_field);
            cap = view.findViewById(R.id.cap_field);
            countrySpinner = view.findViewById(R.id.nation_field);

            unlinkFirstButton = view.findViewById(R.id.unlink);
            unlinkSecondButton = view.findViewById(R.id.unlink_second);

            spinnerCountryAdapter = new CountryAdapterRecycler(MainContext.getInstance().getActivity(), R.layout.spinner_row, countryList);
            countrySpinner.setAdapter(spinnerCountryAdapter);

            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 leaves countryName empty, but countryCode is still taken from
                    // that entry of countryList.
                    if (position != 0) {
                        countryName = countryList.get(position).getDescription();
                    } else {
                        countryName = "";
                    }
                    countryCode = countryList.get(position).getCode();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Preselects the row whose code matches the tool's stored state, using the position
            // that the adapter's getIdByCode returns.
            countrySpinner.setSelection(spinnerCountryAdapter.getIdByCode(currentTool.getTool().getState()));
            //@note attach click listeners for the buttons
            saveButton.setOnClickListener(this);
            unlinkFirstButton.setOnClickListener(this);
            unlinkSecondButton.setOnClickListener(this);

            updateFields();

        }

        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, including when the cached view is reused, so the
        // tool list and unlink rows are refreshed every time.
        loadFeaturesTask = new LoadFeaturesTask();
        loadFeaturesTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                new SaveFeaturesTask().execute();
                break;
            case R.id.unlink:
                // The unlink starts only when the confirmation dialog returns YES_OR_OK; the index
                // selects the toolList entry, 0 for the first row and 1 for the second.
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("tool_unlink_device_question")) == CustomMessageDialogReturn.YES_OR_OK) {
                    new EditProductFragment.UnlinkTask(MainContext.getInstance(), 0).execute();
                }
                break;
            case R.id.unlink_second:
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("tool_unlink_device_question")) == CustomMessageDialogReturn.YES_OR_OK) {
                    new EditProductFragment.UnlinkTask(MainContext.getInstance(), 1).execute();
                }
                break;
            default:
        }
    }

    /**
     * Fills the text fields from the currentTool read in onCreateView; the country is set
     * separately through the spinner.
     */
    private void updateFields() {
        label.setText(currentTool.getTool().getLabel());
        city.setText(currentTool.getTool().getCity());
        street.setText(currentTool.getTool().getAddress());
        cap.setText(currentTool.getTool().getZipcode());
    }

    /**
     * Unlinks one tool from the profile in the background, then hides that tool's row and, after
     * an info dialog, leaves for home once both rows are unlinked.
     */
    public class UnlinkTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

        private static final String TAG = "UnlinkTask";
        private Tool toolToUnlink = null;
        private int i;

        public UnlinkTask(MainContext mainContext, int i) {
            super(mainContext);
            // Reads toolList on the UI thread at construction, so LoadFeaturesTask must have
            // filled it already, and i must be 0 or 1.
            toolToUnlink = toolList.get(i).getTool();
            this.i = i;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // If showing the waiting dialog throws a NullPointerException, it is printed and
                // the unlink still proceeds.
                getMainContext().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected UserResponse doInBackground(Void... params) {
            profileToolServices = getMainServices().getProfileToolService();
            UserResponse userResponse = null;
            try {
                // A KctException leaves userResponse null; onPostExecute then only closes the
                // waiting dialog.
                userResponse = getMainServices().getProfileToolService().unlinkTool(toolToUnlink);

            } catch (KctException e) {
                e.printStackTrace();
            }
            // The notification check and the service restart run whether or not the unlink
            // succeeded; their failures are only printed.
            try{
                getMainServices().getNotificationService().checkNotification();
                getMainContext().getMainActivity().restartBackgroundNotificationService();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userResponse;
        }

        @Override
        protected String getTAG() {
            return null;
        }

        @Override
        protected void onPostExecute(UserResponse userResponse) {

            getMainContext().getMainActivity().closeWaiting();
            if (userResponse == null) {
                return;
            }
            if (userResponse.getResponseType() == UserResponseType.OK) {
                MainContext.getInstance().setToolsDataChanged(true);

                // Setting clickable to false marks the row as unlinked; the check after the dialog
                // reads both buttons' flags.
                if (i == 0) {
                    firstToolTitle.setVisibility(View.GONE);
                    unlinkFirstButton.setVisibility(View.GONE);
                    unlinkFirstButton.setClickable(false);
                } else {
                    secondToolTitle.setVisibility(View.GONE);
                    unlinkSecondButton.setVisibility(View.GONE);
                    unlinkSecondButton.setClickable(false);
                }

                CustomMessageDialogReturn result = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, EditProductFragment.this.getActivity(), "",
                        TranslationUtil.getStringByMessageId("tool_removed"),
                        TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                // leave the page once both tools have been unlinked
                if (result == CustomMessageDialogReturn.YES_OR_OK) {
                    // With a single tool, LoadFeaturesTask has already made the second button
                    // non-clickable, so unlinking index 0 leaves both flags false and navigates
                    // home. With two tools, the first unlink stays on the page.
                    if (!unlinkFirstButton.isClickable() && !unlinkSecondButton.isClickable())
                        getMainContext().getMainActivity().goToFragment(R.id.nav_home);
                }
            } else {
                // The error text comes from the response type's translation property key.
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, EditProductFragment.this.getActivity(), "",
                        TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()),
                        TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                CustomMessageDialogReturn result = CustomMessageDialogReturn.YES_OR_OK;
            }
        }
    }

    /**
     * No-op; the field contents are read only when the save task runs.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void update() {

    }

    @Override
    public void onListItemClick(int clickedItemIndex, String nameGroup, Feature item) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Writes the edited label, city, address, zip code and selected country to every tool linked
     * to the current profile tool, then reports the outcome in a dialog.
     */
    public class SaveFeaturesTask extends AsyncTask<Void, Void, UserResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected UserResponse doInBackground(Void... params) {
            UserResponse userResponse = null;

            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            try {
                // Fetches the tool list fresh from the service instead of reusing toolList, and
                // makes its first entry the current tool.
                currentTool = profileToolServices.getCurrentProfileTool();
                List<ToolModelView> tools = profileToolServices.getToolModelsView(currentTool);
                currentTool = tools.get(0);

                // apply the edited data to every linked tool, stopping at the first failure
                for (int i = 0; i < tools.size(); i++) {
                    tools.get(i).getTool().setLabel(label.getText().toString());
                    tools.get(i).getTool().setCity(city.getText().toString());
                    tools.get(i).getTool().setAddress(street.getText().toString());
                    tools.get(i).getTool().setZipcode(cap.getText().toString());
                    // countryCode comes from the spinner's last selection.
                    tools.get(i).getTool().setState(countryCode);
                    userResponse = MainContext.getInstance().getMainServices().getProfileToolService().updateTool(tools.get(i));
                    if (userResponse.getResponseType() != UserResponseType.OK)
                        return userResponse;
                }
            } catch (KctException e) {
                // After a KctException, a generic error is returned even if earlier updates
                // succeeded.
                e.printStackTrace();
                userResponse = new UserResponse(UserResponseType.GENERIC_ERROR);
            }
            // When every update passes, this is the OK response from the last tool updated.
            return userResponse;
        }

        @Override
        protected void onPostExecute(UserResponse userResponse) {
            MainContext.getInstance().getMainActivity().closeWaiting();


            // On OK, marks the tools data as changed and goes back once the user confirms the
            // success dialog. Any other non-null type shows its translated error, and a null
            // response only closes the waiting dialog.
            if (userResponse != null && userResponse.getResponseType() == UserResponseType.OK) {
                MainContext.getInstance().setToolsDataChanged(true);
                CustomMessageDialogReturn result = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "",
                        TranslationUtil.getStringByMessageId("edit_success"),
                        TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                if (result == CustomMessageDialogReturn.YES_OR_OK) {
                    MainContext.getInstance().getMainActivity().onBackPressed();
                }
            } else if (userResponse != null) {
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, getActivity(), "",
                        TranslationUtil.getStringByMessageId(userResponse.getResponseType().getTranslationProperty()),
                        TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                CustomMessageDialogReturn result = CustomMessageDialogReturn.YES_OR_OK;
            }

        }
    }

    /**
     * Loads the tool list for the current profile tool and fills the header, the image and up to
     * two serial and unlink rows.
     */
    public class LoadFeaturesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            try {
                currentTool = profileToolServices.getCurrentProfileTool();
                // The current tool becomes the first list entry; the associated tool is requested
                // only when the list has more than one entry.
                toolList = profileToolServices.getToolModelsView(currentTool);
                currentTool = toolList.get(0);
                if (toolList.size() > 1) {
                    associatedTool = profileToolServices.getAssociatedToolModelView(currentTool);
                }
            } catch (KctException e) {
                // On a KctException, toolList keeps its earlier value (null before the first
                // successful load), in which case onPostExecute stops after closing the waiting
                // dialog.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            MainContext.getInstance().getMainActivity().closeWaiting();
            if (toolList == null) {
                return;
            }
            // The header name and image come from the whole list; the label comes from the current
            // tool alone.
            toolTitle.setText(ToolUtil.getDetailName(toolList));
            toolLabel.setText(ToolUtil.getLabelName(currentTool));
            imageId = ToolUtil.getImageToShow(toolList);
            // An image id of 0 means there is no image, so Picasso is not called and the view
            // keeps its current content.
            if (imageId != 0)
                Picasso.get().load(imageId).into(toolImage);

            firstToolTitle.setText(toolList.get(0).getTool().getSerial());
            // The button text tells a console apart from other tools, based on each tool's
            // isConsole flag.
            unlinkFirstButton.setText(toolList.get(0).getTool().isConsole() ? getString(R.string.tool_unlink_console) : getString(R.string.tool_unlink_tool));

            // Only indices 0 and 1 get rows. With one tool the second row is hidden and made
            // non-clickable, and the unlink flow relies on this to know when nothing is left.
            if (toolList.size() > 1) {
                secondToolTitle.setVisibility(View.VISIBLE);
                unlinkSecondButton.setVisibility(View.VISIBLE);
                unlinkSecondButton.setClickable(true);
                secondToolTitle.setText(toolList.get(1).getTool().getSerial());
                unlinkSecondButton.setText(toolList.get(1).getTool().isConsole() ? getString(R.string.tool_unlink_console) : getString(R.string.tool_unlink_tool));
            } else {
                secondToolTitle.setVisibility(View.GONE);
                unlinkSecondButton.setVisibility(View.GONE);
                unlinkSecondButton.setClickable(false);
            }
        }
    }

}
