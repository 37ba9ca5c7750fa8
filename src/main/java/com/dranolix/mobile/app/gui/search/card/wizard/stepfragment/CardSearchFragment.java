/*
 * Wizard step that loads the cards for the current search, shows them in a list and lets the user
 * narrow them by typed alias or by alias type before picking one. update() starts a chain of
 * background tasks that all report back to this fragment. First the alias-type list is loaded,
 * then the current alias type, then BackgroundLoadCard fetches the cards and refreshList shows
 * them. The wizard search service is the shared state between steps: it holds the alias type, the
 * card and serial-number filters and the chosen card. Picking a usable card fetches its key data,
 * and onKeyDataSet then moves the pager to the next step.
 */
package com.dranolix.mobile.app.gui.search.card.wizard.stepfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.card.SearchCard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.dialog.util.DialogUtil;
import com.dranolix.mobile.app.gui.search.card.adapter.CardAdapterRecycler;
import com.dranolix.mobile.app.gui.search.card.wizard.GuiSearchCardWizard;
import com.dranolix.mobile.app.gui.search.card.wizard.SearchCardAssetEnum;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByCardTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the text watcher, list-click listener, alias-type listener and key-data
 * listener that it hands to its adapter and background tasks, so every callback lands back in this
 * class.
 */
public class CardSearchFragment extends FragmentSearchWizard implements CardAdapterRecycler.ListItemClickListener,
        TextWatcher, AliasTypeListener, CustomWaitingDialogListener, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, View.OnKeyListener {
    private RecyclerView cardListView;
    private List<CardResultSDO> cardList;
    private CardAdapterRecycler cardAdapter;
    private EditText inputSearch;
    private TextView emptyResult;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar loaderCard;
    private AppCompatButton aliasTypeFilter;
    /**
     * Holds only the load started by pull-to-refresh, which cancel() stops; the loads started from
     * the alias-type callbacks are separate BackgroundLoadCard instances and are not kept here.
     */
    private BackgroundLoadCard task;
    private SearchCard cardSearch;
    private AliasTypeSDO actualAliasType;
    private SerialNumberFilter serialNumberFilter;
    private CardFilter cardFilter;
    private MachineContext machineContext;
    private GuiSearchCardWizard guiWizard;
    private WizardSearchService wizardSearchService;
    private List<AliasTypeSDO> aliasTypeList;
    private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
    /**
     * Static, so the flag is shared by every instance of this fragment and outlives any one of
     * them.
     */
    private static boolean fragmentFromSecondWizard = false;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;

    /**
     * Used when the framework re-creates the fragment; guiWizard and the base-class arguments are
     * only set by the other constructor.
     */
    public CardSearchFragment() {
        // Required empty public constructor
    }

    /**
     * The wizard reference kept here supplies the SearchCard objects, the wizard search service
     * and the view pager used later.
     */
    public CardSearchFragment(GuiSearchCardWizard guiSearchCardWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchCardAssetEnum.SEARCH_CARD, guiSearchCardWizard, onCancelPressedListener);
        this.guiWizard = guiSearchCardWizard;
    }

    @Override
    public void update() {
        // Entry point for this step: no cards are loaded until this runs or the user pulls to
        // refresh.
        updateHeader();
        fragmentFromSecondWizard = true;
        uploadAliasTypeList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_card_search, container, false);
        emptyResult = rootview.findViewById(R.id.emptyResult);
        refreshLayout = rootview.findViewById(R.id.pullToRefresh);
        loaderCard = rootview.findViewById(R.id.loader_card);
        // Blank filter for the first SearchCard; each BackgroundLoadCard run replaces both this
        // filter and cardSearch with ones built from the service state.
        cardFilter = new CardFilter();
        cardSearch = guiWizard.getSearchCard(cardFilter);
        inputSearch = rootview.findViewById(R.id.cardSearchInput);
        inputSearch.addTextChangedListener(this);
        aliasTypeFilter = rootview.findViewById(R.id.editText_alias_type_filter);

        // The adapter starts on an empty list; refreshList later swaps in both a new list and a
        // new adapter.
        cardList = new ArrayList<>();
        cardAdapter = new CardAdapterRecycler(cardList, this);
        cardListView = rootview.findViewById(R.id.cardSearchList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cardListView.setLayoutManager(linearLayoutManager);
        cardListView.setAdapter(cardAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        wizardSearchService = guiWizard.getWizardSearchService();
        aliasTypeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crateDialogFilter();
            }
        });
        return rootview;
    }

    /**
     * Needs aliasTypeList, which is set only by getAliasTypeListSDO. Descriptions are added in
     * list order, so the dialog index `which` selects the matching AliasTypeSDO.
     */
    public void crateDialogFilter() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(requireContext());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++) {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                aliasTypeFilter.setText(arrayAdapter.getItem(which));
                wizardSearchService = machineContext.getServices().getWizardSearchService();
                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);
                // When the chosen type has the same id as the one in the service, only the button
                // label changes and no reload is started.
                if (newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId()) {
                    setNewAliasType(machineContext.getMainContext(), wizardSearchService, newAliasTypeFilterSDO);
                }
            }
        });
        AlertDialog attention = builderSingle.create();
        attention.show();

        DisplayMetrics metricsB = new DisplayMetrics(); //get metrics of screen
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metricsB);
        int screenWidthB = metricsB.widthPixels; //screen width
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(); //set width of dialog
        layoutParams.copyFrom(attention.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT; //layout params width = 60% of screen
        // Dialog width is 60% of the screen, e.g. a 1080-pixel-wide screen gives a 648-pixel
        // dialog.
        layoutParams.width = (int) (screenWidthB * 0.6f);
        layoutParams.gravity = DialogUtil.getSearchDialogPosition(getContext());
        attention.getWindow().setAttributes(layoutParams);
    }

    private void setNewAliasType(final MainContext mainContext,
                                 final WizardSearchService wizardSearchService, final AliasTypeSDO newAliasTypeFilterSDO) {

        final BackgroundSetAliasTypeTask backgroundSetAliasTypeTask = new BackgroundSetAliasTypeTask(mainContext,
                wizardSearchService, newAliasTypeFilterSDO, this);
        backgroundSetAliasTypeTask.execute();
    }

    /**
     * Clears the shown data first and shows the spinner only if cardList is then empty. The new
     * task is stored in task so cancel() can stop it.
     */
    private void startRefresh() {
        if (loaderCard != null) {
            cardAdapter.clearData();
            if (cardList.size() < 1) {
                loaderCard.setVisibility(View.VISIBLE);
            }
        }
        task = new BackgroundLoadCard();
        task.execute();
    }

    /**
     * A null result is treated like an empty one. Both paths end by stopping the refresh indicator
     * and unlocking orientation, which pairs with the lock taken in
     * BackgroundLoadCard.onPreExecute.
     */
    public void refreshList(List<CardResultSDO> listResult) {
        cardList = listResult != null ? listResult : new ArrayList<CardResultSDO>();
        if (listResult != null && listResult.size() > 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
            // A new adapter over the new list is needed because cardList now points to listResult,
            // and filter() reads cardList.
            cardAdapter = new CardAdapterRecycler(listResult, this);
            cardListView.setAdapter(cardAdapter);
            cardListView.setFocusable(true);
            cardAdapter.notifyDataSetChanged();
        } else {
            // On an empty result the swipe layout is shown so the user can pull to retry, along
            // with the error text from InternetConnectionUtil.
            refreshLayout.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            emptyResult.setText(InternetConnectionUtil.getError());
        }
        refreshLayout.setRefreshing(false);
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
    public void onResume() {
        super.onResume();
        if (inputSearch != null) {
            // Setting the text fires afterTextChanged with an empty string, and since every string
            // contains "", filter() shows the whole list again.
            inputSearch.setText("");
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returns true only for the back key, so that key is consumed and all others pass through.
        return i == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        filter(editable.toString());
    }

    /**
     * Substring match on the text form of each card alias, e.g. typing 12 keeps an alias that
     * reads 3120 but drops 1302. Filtering always starts from cardList rather than from what the
     * adapter shows, so deleting characters widens the list again.
     */
    private void filter(String text) {
        String numeroKey;
        ArrayList<CardResultSDO> filteredList = new ArrayList<>();

        for (CardResultSDO card : cardList) {

            numeroKey = String.valueOf(card.getCardInstanceAlias());

            if (numeroKey.contains(text)) {
                filteredList.add(card);
            }
        }
        cardAdapter.filterList(filteredList);
    }

    private void uploadAliasTypeList() {
        // First task of the load chain; it reports to getAliasTypeListSDO.
        backgroundLoadAliasTypeListTask = new BackgroundLoadAliasTypeListTask(MainContext.getInstance(), this);
        backgroundLoadAliasTypeListTask.execute();
    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        if (aliasTypeSDO != null) {
            aliasTypeFilter.setText(aliasTypeSDO.getDescription());
            new BackgroundLoadCard().execute();
        }
    }

    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList) {
        aliasTypeList = aliasTypeSDOList;

        backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(), guiWizard.getWizardSearchService(), this);
        backgroundLoadAliasTypeTask.execute();
    }

    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        actualAliasType = aliasTypeSDO;
        if (getWizardSearchService().getSerialNumberFilter() == null) {
            serialNumberFilter = new SerialNumberFilter();
        } else {
            serialNumberFilter = getWizardSearchService().getSerialNumberFilter();
        }
        wizardSearchService.setAliasTypeSDO(aliasTypeSDO);
        serialNumberFilter.setAliasTypeId(aliasTypeSDO.getId());

        wizardSearchService.setSerialNumberFilter(serialNumberFilter);

        new BackgroundLoadCard().execute();
    }

    /**
     * Inner, non-static task: it reads and writes the fragment's fields (cardFilter, cardSearch,
     * loaderCard) and calls refreshList on completion.
     */
    class BackgroundLoadCard extends AsyncTask<Void, Void, List<CardResultSDO>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Orientation stays locked for the whole load and is released in refreshList, whether
            // the task finishes or is cancelled.
            MainContext.lockCurrentOrientation();
        }

        @Override
        protected List<CardResultSDO> doInBackground(Void... voids) {
            List<CardResultSDO> listResult = new ArrayList<>();

            // The filter is rebuilt each run from the service's alias type, key families and
            // machines. It is stored in the service and in the field so that onListItemClick can
            // add the chosen card instance id to the same filter. The service must already hold an
            // alias type.
            cardFilter = new CardFilter();
            cardFilter.setAliasTypeId(getWizardSearchService().getAliasTypeSDO().getId());
            cardFilter.setKeyFamilySet(getWizardSearchService().getKeyFamilySet());
            cardFilter.setMachineSet(getWizardSearchService().getMachineSet());

            getWizardSearchService().setCardFilter(cardFilter);
            cardSearch = guiWizard.getSearchCard(cardFilter);

            // A failed load is only printed; the empty list is returned and refreshList shows the
            // empty-result message.
            try {
                listResult = cardSearch.loadModel();
            } catch (ApiException | RemoteServiceException e) {
                e.printStackTrace();
            }
            return listResult;
        }

        @Override
        protected void onPostExecute(List<CardResultSDO> listResult) {
            super.onPostExecute(listResult);
            if (loaderCard != null) {
                loaderCard.setVisibility(View.GONE);
            }
            refreshList(listResult);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            refreshList(null);
        }
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Negative positions are ignored, such as -1 for an item with no current adapter position.
        if (clickedItemIndex >= 0) {
            CardResultSDO card = cardAdapter.getItem(clickedItemIndex);
            if (card.isUsable()) {
                wizardSearchService.setCardResult(card);
                // Uses the filter built by the most recent BackgroundLoadCard run, adding the
                // chosen card's instance id.
                cardFilter.setCardInstaceId(card.getCardInstanceId());
                guiWizard.getWizardSearchService().setCardFilter(cardFilter);
                // The key-data task reports back through onKeyDataSet, which advances the wizard.
                new BackgroundGetKeyDataByCardTask(MainContext.getInstance(), wizardSearchService.getCardResult(), this).execute();
            } else {
                // Unusable cards are never stored; the user only sees an information dialog.
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO,
                        this.getContext(),
                        TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"),
                        TranslationUtil.getStringByMessageId("noUsable.message"));
            }
        }
    }

    @Override
    public void cancel() {
        // Shows the swipe layout again and stops its indicator before cancelling the refresh task,
        // whose onCancelled then clears the list through refreshList(null).
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        task.cancel(true);
    }

    @Override
    public void onKeyDataSet() {
        // Moves the pager to the step index of the wizard's next asset, so the next page depends
        // on guiWizard.getNext() rather than on this step's own position.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }


    private void updateHeader() {
    }
}
