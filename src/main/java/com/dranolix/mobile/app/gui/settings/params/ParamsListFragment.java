/*
 * Shows the parameters that the current user's role and the connected machine's variant allow,
 * lets the user edit them in a RecyclerView, and either saves or discards the edits. onCreateView
 * builds the filtered list from ParamService and wires the two buttons. Reset asks for
 * confirmation, reloads the parameters from the service and swaps in a fresh adapter. Save hands
 * the adapter's list to SavingTask, which works off the UI thread behind a progress dialog,
 * reloads the services after a successful save and turns the outcome into a message. The
 * machineContext field is shared by view creation, reset and the background task.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamUtil;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.params.ParamReturnType;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.validator.ValidatorUtil;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;

public class ParamsListFragment extends FragmentCommon
{
    private AppCompatButton saveButton;
    private AppCompatButton resetButton;
    /**
     * Replaced on every confirmed reset, so the save button always reads its parameters from
     * whichever adapter is current.
     */
    private ParamAdapterRecycler paramsAdapter;
    private RecyclerView listParamsRecyclerView;
    /**
     * Captured once in onCreateView and read later by the reset handler and SavingTask; it and its
     * remote may be null, and each reader checks both.
     */
    private MachineContext machineContext;

    public ParamsListFragment()
    {
        super("ParamPanel", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment.
     */
    public static ParamsListFragment newInstance()
    {
        return new ParamsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        final View rootView = inflater.inflate(R.layout.fragment_params_list, container, false);
        ((MainActivity)getActivity()).enableToolbarMenu(true);

        final ParamService paramService = MainContext.getInstance().getServices().getParamService();
        UserService userService = MainContext.getInstance().getServices().getUserService();

        saveButton = (AppCompatButton)rootView.findViewById(R.id.save_button);
        resetButton = (AppCompatButton)rootView.findViewById(R.id.reset_button);

        // If there is no context or no remote, machineVariant stays null and is passed to the
        // filter as null.
        machineContext = MainContext.getInstance().getCurrentMachineContext();

        SdkwMachineVariant machineVariant = null;
        if (machineContext != null && machineContext.getMachineRemote() != null )
        {
            machineVariant = machineContext.getMachineRemote().getMachineVariant();
        }

        // This filtered list is what the adapter shows and, through getParameters, what
        // saveParameters later hands to the save task.
        List<Param> parameters = ParamUtil.getParamListByRole(paramService.getParameters(), userService.getCurrentUserRole(),machineVariant);

        listParamsRecyclerView = (RecyclerView) rootView.findViewById(R.id.paramsList);
        paramsAdapter = new ParamAdapterRecycler(parameters);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listParamsRecyclerView.setLayoutManager(layoutManager);
        listParamsRecyclerView.setAdapter(paramsAdapter);

        resetButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetParametersChanges();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveParameters();
            }
        });

        // The toolbar title is set here and again from update(), the only work update() does.
        updateHeader();

        return rootView;
    }

    private void saveParameters()
    {
        final MainContext mainContext = MainContext.getInstance();
        final ParamService paramService = mainContext.getServices().getParamService();

        // Only the role and variant filtered list reaches the service, not the full list from
        // ParamService.
        List<Param> parameters = paramsAdapter.getParameters();
        // Each click starts a new AsyncTask, and AsyncTask runs tasks on its serial executor by
        // default.
        new SavingTask(mainContext.getMainActivity(), parameters, paramService).execute();
    }

    private void resetParametersChanges()
    {

        // The returned choice gates the reset; any answer other than YES_OR_OK leaves the current
        // edits untouched.
        CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
                getContext(), "", TranslationUtil.getStringByMessageId("setup.factoryDelivery.resetData.question"));

        if (customMessageDialogReturn == CustomMessageDialogReturn.YES_OR_OK)
        {
            final ParamService paramService = MainContext.getInstance().getServices().getParamService();
            // Reloading in the service drops unsaved edits, so the rebuilt list starts from the
            // loaded values.
            paramService.loadParameters();
            // The variant is derived the same way as in onCreateView, so the reset list is
            // filtered exactly like the first one.
            SdkwMachineVariant machineVariant = null;
            if (machineContext != null && machineContext.getMachineRemote() != null )
            {
                machineVariant = machineContext.getMachineRemote().getMachineVariant();
            }
            List<Param> parameters = ParamUtil.getParamListByRole(paramService.getParameters(),
                    MainContext.getInstance().getServices().getUserService().getCurrentUserRole(), machineVariant);
            // A new adapter is created instead of refreshing the old one, so the previously edited
            // list is discarded and later saves read from this adapter.
            paramsAdapter = new ParamAdapterRecycler(parameters);
            listParamsRecyclerView.setAdapter(paramsAdapter);
        }
    }

    @Override
    public void update()
    {
        updateHeader();
    }

    private void updateHeader()
    {
        ((MainActivity)getActivity()).updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.settings.params.paramsTitle"));
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        ((MainActivity)getActivity()).updateToolBarRight();
    }


    /**
     * Declared as an inner class, so it reads the fragment's machineContext and calls the
     * fragment's getContext and getActivity.
     */
    private class SavingTask extends AsyncTask<Void, Void, KDTReturn>
    {
        private ProgressDialog progressDialog;
        private MainKDTActivity activity;

        private List<Param> paramsToSave;
        private ParamService paramService;

        public SavingTask(MainKDTActivity activity, List<Param> paramsToSave, ParamService paramService)
        {
            this.activity = activity;
            this.paramsToSave = paramsToSave;
            this.paramService = paramService;
        }

        @Override
        protected void onPreExecute()
        {
            // The orientation stays locked until onPostExecute, which every path reaches,
            // including cancellation through onCancelled.
            MainContext.lockCurrentOrientation();

            progressDialog = new ProgressDialog(activity, R.style.progress_dialog);
            progressDialog.setMessage(TranslationUtil.getStringByMessageId("application.app.savingInProgress"));

            // The dialog cannot be dismissed with back or an outside touch, so the Cancel button
            // is the only way to stop the task from the dialog.
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    TranslationUtil.getStringByMessageId("dialog.option.cancel"),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Cancelling makes onCancelled pass null to onPostExecute, which closes
                            // the dialog, unlocks the orientation and shows the generic error.
                            Log.d(this.getClass().getSimpleName(), "Stop saving");
                            //TODO stopping the saving
                            SavingTask.this.cancel(true);
                        }
                    });

            progressDialog.show();
        }

        @Override
        protected KDTReturn doInBackground(Void... voids)
        {
            KDTReturn kdtReturn = new KDTReturn(SdkwReturnType.OK);
            // Parameters of the M007StdClean variant are validated before saving
            if ( (machineContext != null && machineContext.getMachineRemote() != null && machineContext.getMachineRemote().getMachineVariant().equals(SdkwMachineVariant.M007StdClean)) &&
            (ValidatorUtil.checkValid(paramsToSave).getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) )
            {
                return ValidatorUtil.checkValid(paramsToSave);
            }
            else
            {
                // The outcome maps as follows: SAVE_ERROR gives a generic error carrying the
                // service's property. CONSOLE_NEEDS_REBOOT gives OK with the reboot type. Any
                // other value gives plain OK.
                ParamReturnType paramReturnType = paramService.saveParametersChanged(paramsToSave);
                if (paramReturnType != ParamReturnType.SAVE_ERROR)
                {
                    try
                    {
                        // If reloading the services throws, the result becomes a generic error
                        // even though saveParametersChanged has already run.
                        MainContext.getInstance().reloadServices();

                        if (paramReturnType == ParamReturnType.CONSOLE_NEEDS_REBOOT)
                        {
                            kdtReturn = new KDTReturn(SdkwReturnType.OK, KDTReturnType.CONSOLE_NEEDS_REBOOT, paramReturnType.getProperty());
                        }
                        else
                        {
                            kdtReturn = new KDTReturn(SdkwReturnType.OK, KDTReturnType.OK, paramReturnType.getProperty());
                        }
                    }
                    catch (MachineServicesException e)
                    {
                        e.printStackTrace();

                        // The exception's own message id is carried so that onPostExecute can show
                        // it.
                        kdtReturn = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, e.getProperty());
                    }
                }
                else
                {
                    kdtReturn = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, paramReturnType.getProperty());
                }
            }
            return kdtReturn;
        }

        @Override
        protected void onPostExecute(KDTReturn result)
        {
            // Unlocks first, so the orientation is released whether the result is null, an error
            // or a success.
            MainContext.unLockCurrentOrientation();

            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }

            // A null result comes only from onCancelled, because doInBackground always returns an
            // object.
            if ( result == null )
            {
                CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId("application.app.error.genericError"));
            }
            else
            {
                // Both success types show the service's property as an INFO message; a needed
                // reboot is told apart only by that message text.
                if (result.getKdtReturnType() == KDTReturnType.OK || result.getKdtReturnType() == KDTReturnType.CONSOLE_NEEDS_REBOOT)
                {
                    CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
                            getContext(), "", TranslationUtil.getStringByMessageId(result.getProperty()));

                    // Only an OK answer navigates back to the search menu. A NullPointerException
                    // from a missing activity is caught and ignored, leaving the navigation
                    // undone.
                    if (customMessageDialogReturn == CustomMessageDialogReturn.YES_OR_OK)
                    {
                        try
                        {
                            //TODO check why sometimes the activity is null.
                            ((MainActivity) getActivity()).updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.kdt.name"));
                            ((MainActivity)getActivity()).goToSearchMenu();
                        }
                        catch (NullPointerException e)
                        {

                        }

                    }
                }
                else
                {
                    // Used when the result carries no message id, for example a validation result
                    // without a property.
                    String property = "application.app.error.genericError";
                    if (result.getProperty() != null)
                    {
                        property = result.getProperty();
                    }
                    CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId(property));
                }
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            // AsyncTask does not call onPostExecute for a cancelled task, so it is called
            // explicitly here to run the same cleanup and error path.
            onPostExecute(null);
        }
    }
}
