/*
 * Wizard step that lists saved key-history entries and, when one is tapped, loads its key data and
 * bittings image before moving the wizard on. The list is loaded in the background on every resume
 * and handed to onHistoryDbListCreate, which swaps in a new adapter. A tap starts a chain of three
 * asynchronous callbacks: onHistorySelected starts the key-data lookup, onKeyDataSet starts the
 * bittings image build, and onImageCreate copies the history's bittings into the search service
 * and advances the view pager. The chosen entry is held in selectedHistory and the machine context
 * in mc across these callbacks, so onImageCreate depends on onKeyDataSet having run first.
 */
package com.dranolix.mobile.app.gui.history.wizard.stepfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.history.adapter.HistoryAdapterRecycler;
import com.dranolix.mobile.app.gui.history.task.BackgroundLoadHistory;
import com.dranolix.mobile.app.gui.history.wizard.GuiHistoryWizard;
import com.dranolix.mobile.app.gui.history.wizard.HistoryWizardAssetEnum;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.modifyandcut.task.BackgroundSetBittingsImage;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByHistoryTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends FragmentSearchWizard  implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, TextWatcher, BackgroundLoadHistory.LoadHistoryDbListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, BackgroundSetBittingsImage.SetImageListener, HistoryAdapterRecycler.HistoryListItemClickListener {

    private MachineContext mc;
    private View view;
    private GuiHistoryWizard guiWizard;
    private KeyHistoryService historyService;
    private List<KeyHistoryBean> keyHistoryList;
    private TextView title;
    private RecyclerView historyRecycler;
    private HistoryAdapterRecycler historyAdapterRecycler;
    private KeyHistoryBean selectedHistory;

    /**
     * Public no-argument constructor that the Android framework uses when it recreates a fragment;
     * it leaves guiWizard unset.
     */
    public HistoryFragment() {

    }

    /**
     * Registers the fragment as the HISTORY_LIST step of the wizard and keeps the wizard for its
     * search service and view pager.
     */
    public HistoryFragment(GuiHistoryWizard guiWizard, OnCancelPressedListener cancelPressedListener) {
        super(HistoryWizardAssetEnum.HISTORY_LIST, guiWizard, cancelPressedListener);
        this.guiWizard=guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for the framework to call onCreateOptionsMenu on this fragment.
        setHasOptionsMenu(true);
        view = inflater.inflate(R.layout.fragment_archive, container, false);
        historyRecycler = view.findViewById(R.id.groupArchiveSearchList);
        title = view.findViewById(R.id.title_archive);
        title.setText(TranslationUtil.getStringByMessageId("asset.auditCut.titleId"));

        historyService = getMainContext().getServices().getKeyHistoryService();
        // Starts with an empty list so the recycler has an adapter before the background load
        // finishes; onHistoryDbListCreate replaces both.
        keyHistoryList = new ArrayList<>();
        historyAdapterRecycler = new HistoryAdapterRecycler(keyHistoryList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(linearLayoutManager);
        historyRecycler.setAdapter(historyAdapterRecycler);

        update();

        return view;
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
    public void onResume() {
        super.onResume();
        ((GuiHistoryWizard)guiWizard).getWizardSearchService().setKindOfSearch(KindOfSearch.HISTORY);
        // Loading here rather than in onCreateView refreshes the list each time the step is
        // resumed; the result arrives in onHistoryDbListCreate.
        BackgroundLoadHistory backgroundLoadHistory = new BackgroundLoadHistory(historyService, this);
        backgroundLoadHistory.execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void update() {
       //Empty
    }

    @Override
    public void onHistorySelected(int clickedItemIndex) {
        // The index comes from the adapter, so it is valid only while keyHistoryList is the same
        // list the adapter shows; the entry is kept for the later callbacks.
        selectedHistory = keyHistoryList.get(clickedItemIndex);
        // This fragment is passed as the task's listener, whose callback here is onKeyDataSet.
        BackgroundGetKeyDataByHistoryTask backgroundGetKeyDataByHistory = new BackgroundGetKeyDataByHistoryTask(getMainContext(), guiWizard, selectedHistory, this);
        backgroundGetKeyDataByHistory.execute();
    }

    @Override
    public void onHistoryDbListCreate(List<KeyHistoryBean> archiveList) {
        // Pointing the field at the delivered list keeps clicked positions in onHistorySelected
        // aligned with what the new adapter displays.
        keyHistoryList = archiveList;
        historyAdapterRecycler = new HistoryAdapterRecycler(archiveList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(linearLayoutManager);
        historyRecycler.setAdapter(historyAdapterRecycler);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onKeyDataSet() {
        // The machine context is read fresh here and stored in mc, which onImageCreate later uses
        // to reach the search service.
        mc = MainContext.getInstance().getCurrentMachineContext();
        SdkwMachineVariant sdkwMachineVariant = mc.getMachineRemote().getMachineVariant();
        CadService cadService = mc.getServices().getCadService();
        // The bittings image is built from the card instance id and bittings saved in the selected
        // history entry, for the current machine's variant.
        updateImageCad(guiWizard, cadService, selectedHistory.getCardInstanceId(), selectedHistory.getBittings(), sdkwMachineVariant);
    }

    private void updateImageCad(GuiSearchWizard guiWizard, CadService c, int instanceId, String bittings, SdkwMachineVariant machineVariant) {
        // The image is sized by KeyDataViewUtil for this context, and this fragment receives the
        // result in onImageCreate.
        new BackgroundSetBittingsImage(guiWizard, c, instanceId, bittings, KeyDataViewUtil.getViewSize(getContext()), machineVariant, this).execute();
    }

    @Override
    public void onImageCreate(KeyDataReturn keyDataReturn) {
        WizardSearchService wizardSearchService = (WizardSearchService) mc.getServices().getWizardSearchService();
        mc.getServices().getDataService();
        // The history's bittings overwrite those in the service's KeyDataReturn, so the next step
        // starts from the saved combination.
        wizardSearchService.getKeyDataReturn().setBittings(selectedHistory.getBittings());
        // The pager page index is the step number of the wizard's next asset.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }
}
