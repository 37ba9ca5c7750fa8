/*
 * Shows a dialog where the user types a key code, looks up matching bittings in the background,
 * lists them, and when a row is picked sends its bittings to the CAD service and moves the search
 * wizard on. Each edit of the search field is debounced by 800 ms before startRefresh runs
 * BackgroundLoadCode. Its result, or its cancellation, goes to refreshList, which rebinds the
 * recycler and closes the waiting dialog. A picked row runs GoToDirectTask, which stores the code,
 * bittings and key image on the wizard's search service, then dismisses the dialog and advances
 * the wizard's pager. Both tasks lock screen orientation when they start and unlock it when they
 * finish, and setGuiWizard must be called before a selection or a search without a chosen series.
 */
package com.dranolix.mobile.app.gui.modifyandcut;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyDataUtil;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCardFactory;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.modifyandcut.adapter.CodeAdapterModifyAndCutRecycler;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as its own key listener, its own text watcher and the adapter's row-click
 * listener. It is also the waiting dialog's listener, so cancelling that dialog reaches cancel().
 */
public class CodeSearchFragment extends DialogFragment implements View.OnKeyListener, CustomWaitingDialogListener, TextWatcher, CodeAdapterModifyAndCutRecycler.ListItemClickListener {

    private final String name = CodeSearchFragment.class.getSimpleName();
    private final boolean isFullScreen = false;
    private CodeAdapterModifyAndCutRecycler codeAdapter;
    private RecyclerView codeSearchListRecycler;
    private EditText inputSearch;
    /**
     * Holds the most recent search task, replaced on every refresh; cancel() acts only on this
     * one.
     */
    private BackgroundLoadCode task;
    private GuiSearchWizard guiWizard;
    private MachineContext machineContext;
    private static int idLoader = 1;
    private TextView titleText, searchSerialNumberHeaderSerie, searchSerialNumberHeaderSn;
    private ImageButton backButton;
    /**
     * Recreated on each edit; clearing its callbacks drops a search that is still waiting to
     * start.
     */
    private Handler handler;
    private List<CodeMatchAndBittingsSDO> codeList;
    /**
     * Created on first use and then reused, with only its input filter replaced on later searches.
     */
    private SearchSnByCard searchSnByCard;
    private OnClickCallback callback;

    public void setGuiWizard(GuiSearchWizard guiSearchWizard) {
        this.guiWizard = guiSearchWizard;
    }

    public CodeSearchFragment() {
        super();
    }

    public static CodeSearchFragment newInstance() {
        CodeSearchFragment fragment = new CodeSearchFragment();
        return fragment;
    }

    public void setListener(OnClickCallback listener) {
        this.callback = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assumes the host activity is a MainActivity; any other host fails this cast.
        MainActivity mainActivity = ((MainActivity) getActivity());
        mainActivity.enableToolbarMenu(true);
        View fragmentView = inflater.inflate(R.layout.fragment_code_search_modify_cut, container, false);

        this.titleText = fragmentView.findViewById(R.id.title_wizard);
        // The title shows the series description only when a serial number result exists;
        // otherwise the layout's own title text stays.
        if (MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getSerialNumberResult() != null) {
            this.titleText.setText(MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getSerialNumberResult().getSeriesDescription());
        }
        this.backButton = fragmentView.findViewById(R.id.back_arrow);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });


        inputSearch = fragmentView.findViewById(R.id.searchEditCode);
        inputSearch.setHint(TranslationUtil.getStringByMessageId("applicaiton.app.search.searchCodeHintText"));
        ((InputMethodManager) MainContext.getInstance().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Focus goes to the search field so typing goes straight into the search.
        inputSearch.requestFocus();
        // From here on every change to the text, including the reset in onResume, schedules a
        // debounced search.
        inputSearch.addTextChangedListener(this);

        FragmentUtil.setInputSearchDimension(getContext(), inputSearch);

        this.machineContext = MainContext.getInstance().getCurrentMachineContext();


        // Starts with an empty list so the recycler already has an adapter before any search
        // returns.
        this.codeList = new ArrayList<>();
        codeAdapter = new CodeAdapterModifyAndCutRecycler(getContext(), this.codeList, this);
        codeSearchListRecycler = fragmentView.findViewById(R.id.codeSearchListRecycler);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        codeSearchListRecycler.setLayoutManager(layoutManager);
        codeSearchListRecycler.setAdapter(codeAdapter);
        return fragmentView;

    }

    /**
     * The waiting dialog gets this fragment as its listener, so the user can cancel the running
     * search through cancel().
     */
    private void startRefresh() {
        task = new BackgroundLoadCode();
        task.execute();
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), true, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text passes through afterTextChanged, so an empty search is scheduled;
        // BackgroundLoadCode returns an empty list for it without calling any service.
        if (this.inputSearch != null)
            this.inputSearch.setText("");
    }


    /**
     * Called from BackgroundLoadCode's background thread. The first call builds the searcher from
     * the factory, and later calls feed the new filter to the same instance.
     */
    public SearchSnByCard getSearchSnByCard(CardFilter cardFilter) {
        if (this.searchSnByCard == null) {
            searchSnByCard = SearchSnByCardFactory.create(cardFilter);
        } else {
            searchSnByCard.setInputData(cardFilter);
        }
        return searchSnByCard;
    }

    /**
     * Only a non-empty result rebuilds the adapter. A null or empty result (cancellation, no
     * match, empty input) leaves the previous rows on screen. The waiting dialog is closed and
     * orientation unlocked in every case, matching the lock in onPreExecute.
     */
    public void refreshList(List<CodeMatchAndBittingsSDO> listResult) {
        this.codeList = listResult;
        if (listResult != null && listResult.size() > 0) {
            this.codeAdapter = new CodeAdapterModifyAndCutRecycler(this.getContext(), listResult, this);
            this.codeSearchListRecycler.setAdapter(codeAdapter);
            this.codeSearchListRecycler.setFocusable(true);
            this.codeAdapter.notifyDataSetChanged();
        }
        MainContext.getInstance().getMainActivity().closeWaiting();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes only the back key; returning false lets every other key pass on.
        return keyCode == KeyEvent.KEYCODE_BACK;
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
    public void onListItemClick(CodeMatchAndBittingsSDO selectedCode) {
        // A null selection is ignored and no task starts.
        if (selectedCode != null) {
            try {
                // Hides the soft keyboard before the next step; getView() can be null once the
                // view is gone, and the resulting NullPointerException is caught so the selection
                // still proceeds.
                InputMethodManager imm = (InputMethodManager) getView().getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            } catch (
                    NullPointerException e) {
                e.printStackTrace();
            }
            GoToDirectTask goToDirectTask = new GoToDirectTask(MainContext.getInstance().getContext(), selectedCode);
            goToDirectTask.execute();
        }
    }

    @Override
    public void cancel() {
        // Cancelling lets BackgroundLoadCode end in onCancelled, which calls refreshList(null) and
        // so closes the waiting dialog.
        task.cancel(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Debounce: restart the search only after typing pauses
        if (handler != null) {
            // Example: typing "A", "1", "B" quickly; each keystroke removes the run queued by the
            // one before, so only the run posted after "B" fires, 800 ms after the last key.
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, 800);
    }

    private void updateHeader() {
        ((MainActivity) getActivity()).updateToolBarTitle(null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Receiver for a code chosen in this dialog.
     */
    public interface OnClickCallback {
        void setCodeView(CodeMatchAndBittingsSDO selectedCode);
    }

    /**
     * Searches for the typed code. It works off the UI thread against one known series or, when
     * none is set, against every series the wizard's card filter yields.
     */
    class BackgroundLoadCode extends AsyncTask<Void, Void, List<CodeMatchAndBittingsSDO>> {
        private String inputCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
            // The text is read here, on the UI thread, and trimmed, so "  1234 " is searched as
            // "1234".
            this.inputCode = (inputSearch.getText().toString().trim());
        }

        @Override
        protected List<CodeMatchAndBittingsSDO> doInBackground(Void... params) {
            List<CodeMatchAndBittingsSDO> codeMatchAndBittingsSDOList = new ArrayList<>();
            try {
                final MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
                SerialNumberResultSDO serialNumberResult = machineContext.getServices().getWizardSearchService().getSerialNumberResult();
                // A value of -1 marks that no serial number result, and so no series, is selected.
                int seriesId = -1;
                if (serialNumberResult != null) {
                    seriesId = serialNumberResult.getSeriesId();
                }
                CodeMatchAndBittingsSDO codeMatchAndBittingsSDO = null;
                List<SerialNumberResultSDO> serialNumberResultSDOList = new ArrayList<>();


                DataService dataService = machineContext.getServices().getDataService();

                // Empty input returns the empty list at once, with no service call.
                if (this.inputCode.isEmpty() || this.inputCode.equals("")) {
                    return codeMatchAndBittingsSDOList;
                }

                // Example: the card filter yields three series and two of them return a normalized
                // code, so the list shows two rows. If loadModel fails, its list stays empty and
                // no rows are produced.
                if (seriesId == -1) {
                    CardFilter cardFilter = guiWizard.getWizardSearchService().getCardFilter();
                    SearchSnByCard searchSnByCard = getSearchSnByCard(cardFilter);
                    try {
                        serialNumberResultSDOList = searchSnByCard.loadModel();
                    } catch (ApiException | RemoteServiceException e) {
                        e.printStackTrace();
                    }

                    for (SerialNumberResultSDO serialNumberResultSDO : serialNumberResultSDOList) {
                        codeMatchAndBittingsSDO = dataService.getBittingsFromCode(this.inputCode, serialNumberResultSDO.getSeriesId());
                        // Only matches that carry a normalized code become list rows.
                        if (codeMatchAndBittingsSDO != null && codeMatchAndBittingsSDO.getNormalizedCode() != null)
                            codeMatchAndBittingsSDOList.add(codeMatchAndBittingsSDO);
                    }
                } else {
                    codeMatchAndBittingsSDO = dataService.getBittingsFromCode(this.inputCode, seriesId);
                    if (codeMatchAndBittingsSDO != null && codeMatchAndBittingsSDO.getNormalizedCode() != null)
                        codeMatchAndBittingsSDOList.add(codeMatchAndBittingsSDO);
                }
            } catch (RemoteServiceException e) {
                // This catch sits outside the loop, so a remote failure ends the search early but
                // keeps the matches already collected.
                e.printStackTrace();
            }

            return codeMatchAndBittingsSDOList;
        }

        @Override
        protected void onPostExecute(List<CodeMatchAndBittingsSDO> result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so refreshList can touch the views.
            refreshList(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Passing null keeps the current rows and still closes the waiting dialog.
            refreshList(null);
        }
    }

    /**
     * Applies the chosen code. It stores the code and its bittings on the wizard, asks the CAD
     * service for the key image, and on success moves the wizard to its next step.
     */
    private class GoToDirectTask extends AsyncTask<Void, Void, KDTReturn> {

        private CodeMatchAndBittingsSDO selectedCode;
        private Context context;

        public GoToDirectTask(Context context, CodeMatchAndBittingsSDO selectedCode) {
            this.selectedCode = selectedCode;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
            MainActivity mainActivity = ((MainActivity) getActivity());
            // The waiting dialog is shown with no listener, unlike the search's, which passes this
            // fragment.
            mainActivity.showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);

        }

        @Override
        protected KDTReturn doInBackground(Void... voids) {
            // Default result for every failure path; some paths swap in another message id through
            // setProperty.
            KDTReturn kdtReturn = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, "exception.readException.errorCode");
            CodeMatchAndBittingsSDO currentCode = this.selectedCode;
            try {
                // Probe: a code without a valid match is treated as missing
                currentCode.getMatch().getSerialNumber();
            } catch (Exception e) {
                // Any exception while reaching the match's serial number (a null match, for
                // instance) makes the code count as missing, which returns the default error.
                currentCode = null;
            }
            // There are three outcomes: no valid match, usable bittings (normalized code present
            // and a non-empty first bitting), or an error for missing bittings.
            if (currentCode == null) {
                return kdtReturn;
            } else if (currentCode.getNormalizedCode() != null && currentCode.getBittingsArr() != null && currentCode.getBittingsArr().size() > 0 && currentCode.getBittingsArr().get(0).length() > 0) {
                guiWizard.getWizardSearchService().setCodeMatchAndBittins(currentCode);
                // The bittings string is stored on the wizard's key data before the CAD call, so
                // it is kept even if that call fails.
                String bittings = KeyDataUtil.bittingsStringFromArray(currentCode.getBittingsArr());
                guiWizard.getWizardSearchService().getKeyDataReturn().setBittings(bittings);
                try {
                    CadService cadService = machineContext.getServices().getCadService();
                    KeyDataReturn keyData = null;
                    // The card instance comes from the serial number result when there is one,
                    // otherwise from the card result.
                    if (guiWizard.getWizardSearchService().getSerialNumberResult() != null) {
                        keyData = cadService.setBittings(
                                guiWizard.getWizardSearchService().getSerialNumberResult().getCardInstanceId(),
                                bittings,
                                KeyDataViewUtil.getViewSize(getContext()),
                                MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getMachineVariant());
                    } else {
                        keyData = cadService.setBittings(
                                guiWizard.getWizardSearchService().getCardResult().getCardInstanceId(),
                                bittings,
                                KeyDataViewUtil.getViewSize(getContext()),
                                MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getMachineVariant());
                    }

                    guiWizard.getWizardSearchService().getKeyDataReturn().setImageData(keyData.getImageData());
                } catch (RemoteServiceException e) {
                    e.printStackTrace();
                    // The exception message replaces the default message id; onPostExecute passes
                    // it to the translation lookup as a message id.
                    kdtReturn.setProperty(e.getMessage());
                    return kdtReturn;
                }
                // The result becomes OK only after the key image has been stored.
                kdtReturn = new KDTReturn(SdkwReturnType.OK, KDTReturnType.OK);
                return kdtReturn;
            } else {
                // Marks a code whose bittings are missing or empty.
                kdtReturn.setProperty("exception.keyFactoryException.errorRetrivingBittings");
                return kdtReturn;
            }


        }

        @Override
        protected void onPostExecute(KDTReturn result) {
            super.onPostExecute(result);
            MainContext.unLockCurrentOrientation();
            // A null result is treated as a generic error, so the checks below can read it.
            if (result == null) {
                result = new KDTReturn(SdkwReturnType.GENERIC_ERROR);
            }

            try {

                // The activity can be gone if the fragment was detached; the NullPointerException
                // is caught so the result is still handled.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.closeWaiting();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // On OK the dialog closes and the pager jumps to the page index of the wizard's next
            // step.
            if (result.getKdtReturnType() == KDTReturnType.OK) {
                dismiss();
                guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            } else {
                // Any other result shows its message id, translated, in an error dialog.
                CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringByMessageId(result.getProperty()));
            }
        }

    }

}
