/*
 * Shows a screen where the user types a new password twice. Save runs the inner EditPasswordTask,
 * which changes the current user's password to the typed one; on success it shows a confirmation
 * and then runs BackgroundLogoutTask, which leads to the login screen. Cancel goes back instead.
 * The inner task reads the fragment's EditText fields, so onCreateView must have run before a
 * save.
 */
package com.dranolix.mobile.app.gui.user.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class EditPasswordFragment extends FragmentCommon implements View.OnClickListener, TextWatcher {
    private Toolbar toolbar;
    private EditText newPassword;
    private EditText confirmPassword;
    private AppCompatButton save;
    private AppCompatButton logout;
    private UserProfileBean temp;
    private View view;
    /**
     * Holds the latest password task; each Save press that passes the check replaces it with a new
     * one.
     */
    private EditPasswordTask taskSaveProfile;

    public EditPasswordFragment() {
        super(FragmentAssetEnum.profile.getAssetId(), true, true);
    }

    public static EditPasswordFragment newInstance() {
        return new EditPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns the activity's toolbar menu off while this screen is built.
        MainContext.getInstance().getMainActivity().enableToolbarMenu(false);
        view = inflater.inflate(R.layout.fragment_edit_password_profile, container, false);
        // The toolbar is looked up in the activity, not in this fragment's own layout.
        toolbar = getActivity().findViewById(R.id.topAppBar);
        newPassword = view.findViewById(R.id.new_password);
        confirmPassword = view.findViewById(R.id.confirm_password);
        // The button stored as logout is the cancel_button view, and onClick treats it as Cancel,
        // going back rather than signing out.
        logout = view.findViewById(R.id.cancel_button);
        save = view.findViewById(R.id.save);
        save.setOnClickListener(this);
        logout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void update() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves both buttons, so the view id picks the action. A Save press that
        // fails checkChangePassword does nothing and shows no message.
        if (id == R.id.save) {
            if(checkChangePassword()) {
                taskSaveProfile = new EditPasswordTask(MainContext.getInstance());
                taskSaveProfile.execute();
            }
        } else if (id == R.id.cancel_button) {
            MainContext.getInstance().getMainActivity().onBackPressed();
        }
    }

    /**
     * Returns true only when at least one field is non-empty and both texts are equal, which
     * together means both hold the same non-empty text. For example "" and "" gives false, "abc"
     * and "abc" gives true, and "abc" and "" fails at the equals step.
     */
    private boolean checkChangePassword() {
        if(!newPassword.getText().toString().isEmpty() || !confirmPassword.getText().toString().isEmpty()) {
            if(newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The TextWatcher callbacks are empty, and onCreateView does not register this fragment as a
     * watcher on either field.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * An inner class, so each task is bound to a fragment instance and can read its newPassword
     * field.
     */
    public class EditPasswordTask extends BackgroundAsyncTask<Void, Void, UserResponse> {

        private UserResponse response;
        private static final String TAG = "EditPasswordTask";

        public EditPasswordTask(MainContext mainContext) {
            super(mainContext);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

        }

        @Override
        protected UserResponse doInBackground(Void... voids) {
            try {
                // The old password comes from the current user bean, not from a field on screen;
                // the new one is the text of newPassword.
                response = getMainServices().getUserService().changePassword(getMainServices().getUserService().getCurrentUser().getPassword(),newPassword.getText().toString());
                return response;
            } catch (KctException e) {
                e.printStackTrace();
                return new UserResponse(e.getKctResponse());
            } catch (UserServiceException e) {
                e.printStackTrace();
                return e.getUserResponse();
            }
        }

        @Override
        protected void onPostExecute(UserResponse response) {
            closeWaiting();
            // On OK, logout starts only if the confirmation dialog returns YES_OR_OK.
            if (response.getResponseType() == UserResponseType.OK) {
                if (CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "", TranslationUtil.getStringByMessageId("profile_edit_success"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0) == CustomMessageDialogReturn.YES_OR_OK) {
                   new BackgroundLogoutTask(getMainContext()).execute();
                }
            } else {
                // The error dialog passes the translated response type where the success dialog
                // passes an empty string, and an empty string where the success dialog passes its
                // message.
                CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getActivity(), TranslationUtil.getStringByMessageId(response.getResponseType().getTranslationProperty()), "", TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);

            }
        }

        @Override
        protected String getTAG() {
            return TAG;
        }
    }
}
