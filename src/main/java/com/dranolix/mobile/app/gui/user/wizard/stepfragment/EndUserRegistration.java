/*
 * Final step of the user wizard: it shows the outcome of a registration or profile edit and
 * decides what the finish button does. The view is inflated once and cached, so later onCreateView
 * calls reuse it. The wizard sets the result flag through setSuccessRegistration and fills the
 * screen through setFinishMessage, setErrorMessage and setFinishImage. Those setters write to
 * views bound in onCreateView, so they rely on it having run first. On finish, an edit closes the
 * wizard and navigates back, a new registration closes it and starts a login, and a failure goes
 * to the cancel listener.
 */
package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.task.LoginTask;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public class EndUserRegistration extends FragmentWizard implements View.OnClickListener {
    private View view;
    private AppCompatButton finishButton, restartButton;
    private GuiUserWizard guiWizard;
    private TextView wizardResultMessage;

    private TextView errorMessage,codeToConsole;
    private ConstraintLayout boxConfirmedPin;
    private ImageView endImage;
    /**
     * Defaults to false, so unless the wizard reports success the finish button routes to the
     * cancel listener.
     */
    private boolean isSuccessRegistration=false;
    public void setSuccessRegistration(boolean successRegistration) {
        isSuccessRegistration = successRegistration;
    }

    public EndUserRegistration(GuiUserWizard guiWizard, WizardAssetEnum assetEnum, OnCancelPressedListener onCancelPressedListener) {
        super(assetEnum,
                assetEnum.getAssetId(),
                 false  ,  false  ,  UserRegistrationAssetEnum.END_REGISTRATION.getTitleProperty(),
                onCancelPressedListener
        );

        this.guiWizard = guiWizard;
    }


    /**
     * Public no-arg constructor, which Android needs to recreate a fragment; it passes null asset
     * and listener and leaves guiWizard unset.
     */
    public EndUserRegistration() {
        super( null,null, false  ,  false  ,  UserRegistrationAssetEnum.END_REGISTRATION.getTitleProperty(),null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On re-creation the cached view is detached from the container and returned, instead of
        // inflating a new layout and losing the texts already set.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_wizard_end, container, false);
        wizardResultMessage = view.findViewById(R.id.result_message);
        finishButton = view.findViewById(R.id.finish_button);
        finishButton.setActivated(true);
        restartButton=view.findViewById(R.id.restart_button);
        endImage = view.findViewById(R.id.endImage);
        errorMessage = view.findViewById(R.id.error_message);
        codeToConsole= view.findViewById(R.id.code_to_console);
        // The console code and the confirmed-PIN box are always hidden on this screen.
        codeToConsole.setVisibility(View.GONE);
        boxConfirmedPin=view.findViewById(R.id.box_confirm_code);
        boxConfirmedPin.setVisibility(View.GONE);
        finishButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.restart_button:
               // Restart sends the pager back to the first wizard page so the user can run the
               // steps again.
               guiWizard.getViewPager().setCurrentItem(0);
                break;
            case R.id.finish_button:

                if(isSuccessRegistration) {
                    if (guiWizard.getUserWizard().isEditWizard()) {

                        guiWizard.getUserWizard().finish();

                        guiWizard.close();
                        MainContext.getInstance().getMainActivity().onBackPressed();
                    } else {
                        // The signed user is read before finish() and close() run, and that
                        // reference is what LoginTask receives.
                        UserBean userSigned = guiWizard.getUser();
                        MainContext.getInstance();

                        guiWizard.getUserWizard().finish();

                        guiWizard.close();
                        new LoginTask(MainContext.getInstance(), getBundle(), userSigned,false,true,false).execute();
                    }
                } else {
                    getOnCancelPressedListener().onCancelListener();

                }
                break;
        }
    }

    public void setFinishMessage(String message) {
        wizardResultMessage.setText(message);
    }

    public void setErrorMessage(String message) {
        errorMessage.setText(message);
    }

    /**
     * On success this picks the edit or registration message, shows the success image and hides
     * restart; otherwise it hides the image and shows the error text in the brand colour.
     */
    public void setFinishImage(Boolean success) {
        if(success) {
            if (guiWizard.getUserWizard().isEditWizard()) {
                wizardResultMessage.setText(R.string.edit_success);
            } else {
                wizardResultMessage.setText(R.string.wizard_registration_success);
            }
            endImage.setBackgroundResource(R.drawable.ic_succes_registration);
            restartButton.setVisibility(View.INVISIBLE);
        }else{
            endImage.setVisibility(View.GONE);
            errorMessage.setTextColor(MainContext.getInstance().getMainActivity().getResources().getColor(R.color.brand_primary, null));
            errorMessage.setVisibility(View.VISIBLE);
        }
    }

}
