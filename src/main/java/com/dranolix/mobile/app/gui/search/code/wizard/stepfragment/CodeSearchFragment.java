/*
 * Runs the first step of the code search wizard. The user types a code, and after a short pause a
 * background task loads the matching codes with their serial numbers through the wizard's shared
 * SearchCode, then shows them in a RecyclerView with a result count. Tapping a usable match stores
 * its serial number in the wizard search service and starts a task that fetches its code and
 * bittings; when they arrive, the wizard moves on through the ViewPager. Screen orientation is
 * locked while a load runs and unlocked in refreshList, and each new search cancels the load still
 * running.
 */
package com.dranolix.mobile.app.gui.search.code.wizard.stepfragment;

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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.code.task.BackgroundGetCodeAndBittingsTask;
import com.dranolix.mobile.app.gui.search.code.wizard.GuiSearchCodeWizard;
import com.dranolix.mobile.app.gui.search.code.wizard.SearchCodeAssetEnum;
import com.dranolix.mobile.app.gui.search.code.wizard.adapter.CodeAdapterRecycler;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CodeSearchFragment extends FragmentSearchWizard
        implements View.OnKeyListener,
        CustomWaitingDialogListener,
        TextWatcher,
        BackgroundGetCodeAndBittingsTask.CodeAndBittingsListener,
        CodeAdapterRecycler.ListItemClickListener {
    //List
    private List<CodeMatchAndSerialNumberSDO> codeList;
    private RecyclerView codeSearchListRecycler;
    private CodeAdapterRecycler codeAdapter;
    private TextView numberofResult;
    private EditText inputSearch;
    private ProgressBar loaderCode;
    //Option per Loading code

    private BackgroundLoadCode task;
    private Handler handler;
    private GuiSearchCodeWizard guiWizard;

    public CodeSearchFragment() {
        super();
    }

    /**
     * This constructor binds the step to SEARCH_CODE and keeps the wizard for later search and
     * navigation calls; the no-argument constructor leaves guiWizard null.
     */
    public CodeSearchFragment(final GuiSearchCodeWizard guiWizard, final OnCancelPressedListener onCancelPressedListener) {
        super(SearchCodeAssetEnum.SEARCH_CODE, guiWizard, onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_code_search, container, false);
        numberofResult = v.findViewById(R.id.n_of_result);
        inputSearch =(EditText) v.findViewById(R.id.searchEditCode);
        loaderCode = v.findViewById(R.id.loader_code);
        // codeList and the first adapter share the same list object, so clearing the adapter also
        // empties codeList.
        codeList = new ArrayList<>();
        codeAdapter = new CodeAdapterRecycler(getContext(), codeList, this);
        codeSearchListRecycler = v.findViewById(R.id.codeSearchListRecycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        codeSearchListRecycler.setLayoutManager(mLayoutManager);
        codeSearchListRecycler.setAdapter(codeAdapter);

        inputSearch.addTextChangedListener(this);

        return v;
    }

    private void startRefresh() {
        // Code to make a refresh
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        if(loaderCode!=null) {
            codeAdapter.clearData();
            // The loader shows only when the list is empty; when codeList is the adapter's list,
            // clearData has just emptied it, so the size check passes.
            if(codeList!=null && codeList.size()<1)
                loaderCode.setVisibility(View.VISIBLE);
        }
        task = new BackgroundLoadCode();
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the field fires afterTextChanged, which schedules a load with empty input; that
        // load returns an empty list without calling the server.
        if(inputSearch!=null){
            inputSearch.setText("");
        }
    }


    @Override
    public void afterTextChanged(Editable arg0) {

        numberofResult.setText(TranslationUtil.getStringByMessageId("search")+"...");
        // Removing pending callbacks debounces typing: each keystroke restarts the 800 ms delay,
        // so typing three characters quickly runs one search 800 ms after the last one.
        if(handler!=null) {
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

    @Override
    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    public void refreshList(final List<CodeMatchAndSerialNumberSDO> listResult) {
        // Replaces both codeList and the adapter, so onListItemClick indexes the list that is on
        // screen; a null result hides the list and shows the searching text again.
        codeList = listResult;
        if(listResult!=null){
            numberofResult.setText(MessageFormat.format("{0} {1}", listResult.size(), TranslationUtil.getStringByMessageId("app.advanced.result")));
            if(listResult.size()>0) {
                codeSearchListRecycler.setVisibility(View.VISIBLE);
                codeAdapter = new CodeAdapterRecycler(getContext(), listResult, CodeSearchFragment.this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                codeSearchListRecycler.setAdapter(codeAdapter);
                codeSearchListRecycler.setLayoutManager(mLayoutManager);
            }else{
                codeSearchListRecycler.setVisibility(View.GONE);
            }
        }else{
            codeSearchListRecycler.setVisibility(View.GONE);
            numberofResult.setText(TranslationUtil.getStringByMessageId("search")+"...");
        }
        // Pairs with lockCurrentOrientation in onPreExecute; both normal completion and
        // cancellation of the current task reach this call.
        MainContext.unLockCurrentOrientation();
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
    public void onListItemClick(int clickedItemIndex) {
        // A negative index comes from a holder that is no longer bound and is ignored; a match
        // without a usable serial number only shows an info dialog.
        if(clickedItemIndex>=0) {
            if (this.codeList.get(clickedItemIndex).getSerialNumber() != null
                    && this.codeList.get(clickedItemIndex).getSerialNumber().isUsable()) {
                getWizardSearchService().setSerialNumberResult(this.codeList.get(clickedItemIndex).getSerialNumber());
                // The current input text is passed along with the series id, and this fragment is
                // the listener that receives the result in codeBittingsFoundListener.
                new BackgroundGetCodeAndBittingsTask(getMainContext(), guiWizard, inputSearch.getText().toString(), this.codeList.get(clickedItemIndex).getSerialNumber().getSeriesId(), this).execute();
            } else {
                CustomMessageDialog.showDialog(
                        CustomMessageDialogType.INFO,
                        getContext(),
                        TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"),
		                TranslationUtil.getStringByMessageId("noUsable.message"));
            }

        }
    }

    @Override
    public void codeBittingsFoundListener(CodeMatchAndBittingsSDO codeBittings) {
        // The result is stored even when null, replacing any earlier bittings in the search
        // service.
        guiWizard.getWizardSearchService().setCodeMatchAndBittins(codeBittings);

        if ((codeBittings != null)) {
            // Each getNext call moves the wizard one step forward while a next step exists, so
            // from the search step (0) the two calls go to the review step (1) and then the direct
            // panel (2), each shown in the ViewPager.
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        } else {
            CustomMessageDialog.showDialog(
                    CustomMessageDialogType.OK,
                    MainContext.getInstance().getMainActivity(),
                    "",
                    TranslationUtil.getStringByMessageId("changeCutType.cardNotSupported"));
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning true for the back key reports it as handled; all other keys pass on.
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void cancel() {
        task.cancel(true);
    }

    @Override
    public void update() {

    }


    @Override
    public String getBackAssetId() {
        // In landscape, going back leads to the search menu; otherwise it leads to the
        // modify-and-cut review asset.
        if(isLandScape())
            return FragmentAssetEnum.searchMenu.getAssetId();
        else
            return FragmentAssetEnum.modifyAndCutReview.getAssetId();

    }

    @Override
    public boolean hasBackAssetId() {
        return true;
    }

    private void updateHeader() {
    }

    // Loads the codes matching the input in the background
    class BackgroundLoadCode extends AsyncTask<Void, Void, List<CodeMatchAndSerialNumberSDO>> {
        private String inputCode;
        private Exception error;

        public BackgroundLoadCode() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainContext.lockCurrentOrientation();
            // The input is read on the UI thread before the work starts; trimming means input made
            // only of spaces counts as empty and skips the server call.
            inputCode = inputSearch.getText().toString().trim();
            codeSearchListRecycler.setVisibility(View.GONE);
            numberofResult.setText(TranslationUtil.getStringByMessageId("search")+"...");
        }
        @Override
            protected List<CodeMatchAndSerialNumberSDO> doInBackground(Void... params) {
            // The code is set on the shared SearchCode even when empty, so its input always
            // matches the last search.
            guiWizard.getSearchCode().setCode(inputCode);
            List<CodeMatchAndSerialNumberSDO> codeMatchAndSerialNumberSDOList = new ArrayList<>();
            if(inputCode.isEmpty())
                return codeMatchAndSerialNumberSDOList;
            try {
                codeMatchAndSerialNumberSDOList = guiWizard.getSearchCode().loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
                error = e;
            }
            return codeMatchAndSerialNumberSDOList;
        }

        @Override
        protected void onPostExecute(List<CodeMatchAndSerialNumberSDO> listResult) {
            super.onPostExecute(listResult);

            if(loaderCode!=null)
                loaderCode.setVisibility(View.GONE);
            refreshList(listResult);
            if (error != null) {
                // This runs after refreshList and overwrites the result count that refreshList has
                // just set.
                numberofResult.setText("");
                CustomMessageDialog.showDialog(
                        CustomMessageDialogType.OK,
                        MainContext.getInstance().getMainActivity(),
                        "",
                        error.getMessage() != null ? error.getMessage() : error.toString());
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only the task still held in task resets the screen; a task replaced in startRefresh
            // was already unset there.
            if (task == this) {
                numberofResult.setText("");
                refreshList(null);
            }
        }

    }

}
