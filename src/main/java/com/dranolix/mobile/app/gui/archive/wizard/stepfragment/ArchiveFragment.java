/*
 * A wizard step that lists the archive entries of the archive subgroup chosen earlier and opens
 * one of them as the current key. Each resume reloads the list in the background and swaps in a
 * new adapter. A tap sets selectedArchive and runs a chain of three background steps: load the key
 * data, then render a bittings image, then copy the entry's bittings into the search service's key
 * data and move the pager to the next step. Later callbacks in that chain read selectedArchive and
 * mc, which earlier ones set, so the steps must run in this order. A long tap opens a settings
 * dialog, and its edit and delete callbacks reload the list.
 */
package com.dranolix.mobile.app.gui.archive.wizard.stepfragment;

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
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.gui.archive.adapter.ArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadArchive;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardAssetEnum;
import com.dranolix.mobile.app.gui.archive.wizard.EditArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.modifyandcut.task.BackgroundSetBittingsImage;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByArchiveTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.ArrayList;
import java.util.List;

public class ArchiveFragment extends FragmentWizard implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, TextWatcher,
        BackgroundLoadArchive.LoadArchiveDbListener, BackgroundAddArchive.SaveArchiveDbListener, ArchiveAdapterRecycler.ArchiveListItemClickListener, ArchiveAdapterRecycler.ArchiveListItemLongClickListener, EditArchiveInterface, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener, BackgroundSetBittingsImage.SetImageListener{

    private RecyclerView archiveRecycler;
    private TextView title;
    private ArchiveAdapterRecycler archiveAdapterRecycler;
    /**
     * This must stay the same list the adapter shows, because onArchiveSelected turns the
     * adapter's row index into an entry by looking it up here.
     */
    private List<ArchiveBean> archiveList;
    private ArchiveService archiveService;
    private GuiArchiveWizard guiWizard;
    /**
     * Set on tap and read again by onKeyDataSet and onImageCreate, so it must not change while the
     * chain is running.
     */
    private ArchiveBean selectedArchive;
    /**
     * Set in onKeyDataSet and then read by onImageCreate, so the image callback relies on the
     * key-data callback having run first.
     */
    private MachineContext mc;
    private View view;

    /**
     * The wizard passed here is used by onResume and by every callback, so it has to be set before
     * the fragment resumes.
     */
    public ArchiveFragment(GuiArchiveWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ArchiveWizardAssetEnum.ARCHIVE, ArchiveWizardAssetEnum.ARCHIVE.getAssetId(), false, false, ArchiveWizardAssetEnum.ARCHIVE.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    public ArchiveFragment() {

    }

    /**
     * LifeCycle
     */

    @Override
    public void update() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        view = inflater.inflate(R.layout.fragment_archive, container, false);
        archiveRecycler = view.findViewById(R.id.groupArchiveSearchList);
        title = view.findViewById(R.id.title_archive);

        archiveService = getMainContext().getServices().getArchiveService();

        // The list starts empty so an adapter can be attached at once, before the background load
        // delivers the real list to onArchiveDbListCreate.
        archiveList = new ArrayList<>();

        archiveAdapterRecycler = new ArchiveAdapterRecycler(archiveList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        archiveRecycler.setLayoutManager(linearLayoutManager);

        archiveRecycler.setAdapter(archiveAdapterRecycler);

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
        // This needs a subgroup already chosen in the wizard, because its name becomes the header.
        title.setText(guiWizard.getSelectedArchiveSubGroup().getName());
        // The list is reloaded on every resume, so changes made in other steps or dialogs show up;
        // the result comes back in onArchiveDbListCreate.
        new BackgroundLoadArchive(this.guiWizard, this).execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handling view's click
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public void onArchiveSelected(int clickedItemIndex) {
        // The adapter gives a row position: tapping the third row gives index 2, which is
        // archiveList.get(2).
        selectedArchive = archiveList.get(clickedItemIndex);
        // Passing this as the listener means onKeyDataSet is called once the key data for the
        // entry has been fetched.
        new BackgroundGetKeyDataByArchiveTask(getMainContext(), guiWizard, selectedArchive, this).execute();
    }

    @Override
    public void onArchiveDbListCreate(List<ArchiveBean> list) {
        // The loaded list replaces the field so that later index lookups match what is shown.
        archiveList = list;
        // A new adapter and layout manager are set up on every load, rather than updating the old
        // adapter.
        archiveAdapterRecycler = new ArchiveAdapterRecycler(list, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        archiveRecycler.setLayoutManager(linearLayoutManager);
        archiveRecycler.setAdapter(archiveAdapterRecycler);
        // Every load clears the wizard's selected archive, so a new tap is needed to choose an
        // entry.
        guiWizard.setSelectedArchive(null);
    }

    @Override
    public void onKeyDataSet() {
        SdkwMachineVariant mv;
        CadService cadService;

        // The current machine context is stored in mc so that onImageCreate can reach the same
        // services later.
        mc = MainContext.getInstance().getCurrentMachineContext();
        mv = mc.getMachineRemote().getMachineVariant();
        cadService = mc.getServices().getCadService();
        // The card instance id and bittings come from the entry tapped in onArchiveSelected.
        updateImageCad(guiWizard, cadService, selectedArchive.getCardInstanceId(), selectedArchive.getBittings(), mv);
    }

    private void updateImageCad(GuiSearchWizard guiWizard, CadService cadService, int cardInstanceId, String bittings, SdkwMachineVariant mv) {
        // The image is sized from the current view, and this fragment receives onImageCreate when
        // the image is ready.
        BackgroundSetBittingsImage bk = new BackgroundSetBittingsImage(guiWizard, cadService, cardInstanceId, bittings, KeyDataViewUtil.getViewSize(getContext()), mv, this);
        bk.execute();
    }

    @Override
    public void onImageCreate(KeyDataReturn keyDataReturn) {
        WizardSearchService wizardSearchService;
        wizardSearchService = mc.getServices().getWizardSearchService();
        mc.getServices().getDataService();
        // The archived bittings are written into the search service's key data, so the step that
        // follows works with this entry's values.
        wizardSearchService.getKeyDataReturn().setBittings(selectedArchive.getBittings());
        // The pager jumps to the step number of the wizard's next asset.
        guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
    }

    @Override
    public void archiveDeletedListener(boolean result) {
        // The list is reloaded whatever the delete result was.
        new BackgroundLoadArchive(this.guiWizard, this).execute();
    }

    @Override
    public void archiveEditListener(ArchiveBean editedArchive) {
        new BackgroundLoadArchive(this.guiWizard, this).execute();
    }

    @Override
    public void onArchiveLongSelected(ArchiveBean archive) {
        if (archive != null) {
            // A settings dialog opens for the long-pressed entry, with this fragment as its
            // callback target for edits and deletes.
            ArchiveGroupDialog.showSettingArchiveDialog(MainContext.getInstance().getMainActivity(), this.archiveService, this, archive);
        }
    }

    /**
     * Handling editText
     *
     * @param editable
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void archiveSaveListener(boolean result) {
    }

    @Override
    public void archiveSavedListener(ArchiveBean result) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
