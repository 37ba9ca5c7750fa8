/*
 * Runs one step of the archive wizard: it lists the sub-groups and the archives of the archive
 * group chosen in the GuiArchiveWizard, and moves the user on from either list. Each load runs as
 * a background task. Its listener callback here swaps in a new adapter over the returned list, so
 * these list fields and the wizard's selections are the state all callbacks share. When the wizard
 * holds a selected archive, picking or adding a sub-group files that archive under it through a
 * save dialog, and confirming the prompt after a refreshed sub-group load files it in the group
 * with no sub-group. Otherwise picking a sub-group advances the pager. Picking an archive loads
 * its key data and then a bittings image, and the image callback jumps one step beyond the next.
 */
package com.dranolix.mobile.app.gui.archive.wizard.stepfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.archive.adapter.ArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.adapter.SubGroupArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadSubArchiveGroup;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardAssetEnum;
import com.dranolix.mobile.app.gui.archive.wizard.EditArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.EditSubGroupArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.modifyandcut.task.BackgroundSetBittingsImage;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByArchiveTask;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is the listener for every task and dialog it starts, so each callback acts on
 * whatever these fields hold when it arrives.
 */
public class SubGroupArchiveFragment extends FragmentWizard
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, TextWatcher,
        BackgroundLoadSubArchiveGroup.LoadSubGroupDbListener,
        ArchiveGroupDialog.SubGroupAddListener,
        BackgroundAddArchive.SaveArchiveDbListener,
        SubGroupArchiveAdapterRecycler.ArchiveListItemClickListener,
        BackgroundLoadArchive.LoadArchiveDbListener,
        ArchiveAdapterRecycler.ArchiveListItemLongClickListener,
        ArchiveAdapterRecycler.ArchiveListItemClickListener,
        BackgroundGetKeyDataTask.BackgroundSetKeyDataListener,
        BackgroundSetBittingsImage.SetImageListener,
        EditSubGroupArchiveInterface,
        EditArchiveInterface
{

    /**
     * Shows the sub-groups of the selected group, and its adapter indexes into
     * archiveSubGroupList.
     */
    private RecyclerView groupArchiveSearchList;
    /**
     * Shows the group's archives, and its adapter indexes into archiveList.
     */
    private RecyclerView keyArchiveSearchList;
    private EditText inputSearch;
    private TextView title;
    private AppCompatButton addGroupButton;
    /**
     * Replaced with a new instance on each archive load rather than updated in place.
     */
    private ArchiveAdapterRecycler archiveAdapterRecycler;
    private SubGroupArchiveAdapterRecycler archiveSubGroupAdapterRecycler;
    private ArchiveService archiveService;
    private BackgroundLoadSubArchiveGroup backgroundLoadSubArchiveGroup;
    private BackgroundLoadArchive backgroundLoadArchive;
    /**
     * Starts empty in onCreateView and is replaced, not merged, by each onSubGroupDbListCreate, so
     * click indexes always refer to the latest load.
     */
    private List<ArchiveSubGroupBean> archiveSubGroupList;
    /**
     * Null until the first archive load returns, so onArchiveSelected relies on that load having
     * finished.
     */
    private List<ArchiveBean> archiveList;
    /**
     * The archive whose card instance id and bittings feed onKeyDataSet, updateImageCad and
     * onImageCreate.
     */
    private ArchiveBean selectedArchive;
    private GuiArchiveWizard guiWizard;
    private View view;
    /**
     * Set in onKeyDataSet and read in onImageCreate, so the image callback depends on the key-data
     * callback having run first.
     */
    private MachineContext mc;
    /**
     * Set in archiveSavedListener after a save started from the refresh prompt, and reset by the
     * next onArchiveDbListCreate, which then opens the last archive.
     */
    private boolean isSavedInSubGroup = false;
    /**
     * Set while the save dialog opened from the refresh prompt is pending.
     */
    private boolean isSavingFromRefresh = false;

    /**
     * Leaves guiWizard null, while onResume and most callbacks dereference it, so only the
     * two-argument constructor gives a working step.
     */
    public SubGroupArchiveFragment() {
    }

    public SubGroupArchiveFragment (GuiArchiveWizard guiWizard, OnCancelPressedListener pressedListener)
    {
        // Registers this step under SUB_GROUP_ARCHIVE, passing that enum's asset id and title
        // property to FragmentWizard.
        super(ArchiveWizardAssetEnum.SUB_GROUP_ARCHIVE, ArchiveWizardAssetEnum.SUB_GROUP_ARCHIVE.getAssetId(), false, false, ArchiveWizardAssetEnum.SUB_GROUP_ARCHIVE.getTitleProperty(), pressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed for onCreateOptionsMenu to be called, though that method only delegates to the
        // superclass.
        setHasOptionsMenu(true);

        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery.
        view = inflater.inflate(R.layout.fragment_sub_group_archive, container, false);
        groupArchiveSearchList = view.findViewById(R.id.groupArchiveSearchList);
        keyArchiveSearchList = view.findViewById(R.id.keyArchiveSearchList);
        // Registers this fragment as the TextWatcher, but its three callbacks are empty, so typing
        // changes neither list.
        inputSearch = view.findViewById(R.id.carVehicleModelSearchInput);
        inputSearch.addTextChangedListener(this);
        title = view.findViewById(R.id.title_archive);
        addGroupButton = view.findViewById(R.id.add_group);
        // The archive service must be set before onResume and onClick hand it to loaders and
        // dialogs.
        this.archiveService = getMainContext().getServices().getArchiveService();

        // An empty list gives the RecyclerView an adapter before the first load in onResume
        // returns.
        this.archiveSubGroupList = new ArrayList<>();
        archiveSubGroupAdapterRecycler = new SubGroupArchiveAdapterRecycler(archiveSubGroupList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        groupArchiveSearchList.setLayoutManager(layoutManager);
        groupArchiveSearchList.setAdapter(archiveSubGroupAdapterRecycler);
        addGroupButton.setOnClickListener(this);

        // update has an empty body, so this call changes nothing.
        update();

        return this.view;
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
        // Needs a selected archive group from an earlier step, since both the title and the
        // loaders below read it.
        this.title.setText(guiWizard.getSelectedArchiveGroup().getName());
        // The group's page lists the group's own archives, so no sub-group is chosen here.
        guiWizard.setSelectedArchiveSubGroup(null);
        // A refresh flag of true sends the result to the refresh branch of onSubGroupDbListCreate,
        // which may prompt to save a pending archive into the group itself.
        this.backgroundLoadSubArchiveGroup = new BackgroundLoadSubArchiveGroup(archiveService, this,guiWizard.getSelectedArchiveGroup(), true);
        this.backgroundLoadSubArchiveGroup.execute();
        // Fills the lower list. The result arrives in onArchiveDbListCreate, separate from the
        // sub-group load.
        this.backgroundLoadArchive = new BackgroundLoadArchive(this.guiWizard, this);
        this.backgroundLoadArchive.execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        // Only the add-group button registers this fragment as its click listener.
        if (v.getId() == R.id.add_group) {
            // When a sub-group is added, the dialog reports back through onSubGroupAddClick.
            ArchiveGroupDialog.showAddSubGroupDialogSelection(this.getMainContext().getMainActivity(), this.archiveService, this.guiWizard.getSelectedArchiveGroup(),this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void update() {

    }

    @Override
    public void onSubArchiveSelected(int clickedItemIndex) {

        // The index refers to archiveSubGroupList, which onSubGroupDbListCreate replaces on each
        // load.
        this.guiWizard.setSelectedArchiveSubGroup(archiveSubGroupList.get(clickedItemIndex));
        // A non-null selected archive means the wizard carries an archive waiting to be filed, so
        // the pick files it instead of moving on.
        if (this.guiWizard.getSelectedArchive() != null) {
            ArchiveBean selectedArchive = this.guiWizard.getSelectedArchive();
            selectedArchive.setIdSubGroup(archiveSubGroupList.get(clickedItemIndex).getId());
            // Cleared so that archiveSavedListener takes the advance branch after this save, not
            // the reload branch.
            this.isSavingFromRefresh = false;
            selectedArchive.setIdGroup(this.guiWizard.getSelectedArchiveGroup().getId());
            ArchiveGroupDialog.showAddArchiveDialogSelection(MainContext.getInstance().getMainActivity(), this.guiWizard.getArchiveService(), this, selectedArchive);
        } else {
            // With nothing to file, the chosen sub-group stays selected and the wizard moves to
            // its next step.
            this.guiWizard.getViewPager().setCurrentItem(this.guiWizard.getNext().getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void onSubArchiveEdited(ArchiveSubGroupBean editedSubArchive) {
        // A null sub-group is ignored, so no settings dialog opens.
        if (editedSubArchive != null) {
            ArchiveGroupDialog.showSettingSubArchiveDialog(MainContext.getInstance().getMainActivity(), this.archiveService, this, editedSubArchive);
        }
    }

    @Override
    public void onSubGroupDbListCreate(List<ArchiveSubGroupBean> archiveSubGroupCreateList, boolean isRefresh) {
        // Both the list and the adapter are replaced, so later indexes from onSubArchiveSelected
        // match this new list.
        this.archiveSubGroupList = archiveSubGroupCreateList;
        this.archiveSubGroupAdapterRecycler = new SubGroupArchiveAdapterRecycler(archiveSubGroupList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        groupArchiveSearchList.setLayoutManager(layoutManager);
        groupArchiveSearchList.setAdapter(archiveSubGroupAdapterRecycler);

        // isRefresh is false only for the load started in onSubGroupAddClick. Other loads pass
        // true.
        if (!isRefresh) {
            // Treats the last entry of the reloaded list as the sub-group just added, which
            // requires a non-empty list. For example, with three sub-groups the one at index 2 is
            // selected.
            this.guiWizard.setSelectedArchiveSubGroup(archiveSubGroupCreateList.get(archiveSubGroupCreateList.size() - 1));
            if (this.guiWizard.getSelectedArchive() != null) {
                ArchiveBean selectedArchive = this.guiWizard.getSelectedArchive();
                // Mirrors onSubArchiveSelected: the pending archive gets the new sub-group's id
                // and the current group's id before the save dialog opens.
                selectedArchive.setIdSubGroup(archiveSubGroupCreateList.get(archiveSubGroupCreateList.size() - 1).getId());
                this.isSavingFromRefresh = false;
                selectedArchive.setIdGroup(this.guiWizard.getSelectedArchiveGroup().getId());
                ArchiveGroupDialog.showAddArchiveDialogSelection(MainContext.getInstance().getMainActivity(), this.guiWizard.getArchiveService(), this, selectedArchive);

            } else {
                this.guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
            }
        } else {
            if (guiWizard.getSelectedArchive() != null) {
                // The request's result is compared directly with YES_OR_OK. Any other answer
                // leaves the archive unsaved and only the redrawn list changes.
                if (CustomMessageDialog.showRequest(MainContext.getInstance().getMainActivity(), "", "", "SAVE", "SELSECT SUBGROUP") == CustomMessageDialogReturn.YES_OR_OK) {
                    ArchiveBean selectedArchive = this.guiWizard.getSelectedArchive();
                    // Makes archiveSavedListener reload the archives and open the saved one,
                    // instead of advancing the pager.
                    isSavingFromRefresh = true;
                    // Saved on the group's own page: the sub-group id of an earlier pick is
                    // cleared.
                    selectedArchive.setIdSubGroup(null);
                    selectedArchive.setIdGroup(this.guiWizard.getSelectedArchiveGroup().getId());
                    ArchiveGroupDialog.showAddArchiveDialogSelection(MainContext.getInstance().getMainActivity(), this.guiWizard.getArchiveService(), this, selectedArchive);
                }
            }
        }
    }



    @Override
    public void onSubGroupAddClick() {

        // A refresh flag of false makes onSubGroupDbListCreate select the last sub-group and
        // continue as if it had been clicked.
        this.backgroundLoadSubArchiveGroup  = new BackgroundLoadSubArchiveGroup(archiveService, this,guiWizard.getSelectedArchiveGroup(), false);
        this.backgroundLoadSubArchiveGroup.execute();
    }

    @Override
    public void archiveSavedListener(ArchiveBean savedArchive) {
        // The flag is read and reset together, so a later save started from a sub-group pick does
        // not see a stale true.
        boolean savedFromRefresh = this.isSavingFromRefresh;
        this.isSavingFromRefresh = false;
        // Only an OK on the success dialog continues. Any other return leaves the step where it
        // is.
        if (CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "", TranslationUtil.getStringByMessageId("success.add.archive")) == CustomMessageDialogReturn.YES_OR_OK) {
            if (savedFromRefresh) {
                this.isSavedInSubGroup = true;
                // The reload reaches onArchiveDbListCreate with isSavedInSubGroup set, which opens
                // the last archive in the list.
                this.backgroundLoadArchive = new BackgroundLoadArchive(this.guiWizard, this);
                this.backgroundLoadArchive.execute();
            } else {
               // A save started from a sub-group pick ends by moving the wizard to its next step.
               this.guiWizard.getViewPager().setCurrentItem(this.guiWizard.getNext().getWizardAssetEnum().getStep());
            }
        }
    }

    @Override
    public void archiveSubGroupDeletedListener(boolean deletedArchive) {
        Log.d("deletes", "archiveDeletedListener: ");
        // Reloads with refresh true. If an archive is still pending, onSubGroupDbListCreate asks
        // again whether to save it.
        this.backgroundLoadSubArchiveGroup = new BackgroundLoadSubArchiveGroup(archiveService, this,guiWizard.getSelectedArchiveGroup(), true);
        this.backgroundLoadSubArchiveGroup.execute();
    }

    @Override
    public void archiveSubGroupEditListener(ArchiveSubGroupBean editArchive) {
        ArchiveGroupDialog.showEditSubGroupDialogSelection(MainContext.getInstance().getMainActivity(), this.archiveService, this, editArchive);
    }

    @Override
    public void archiveSubGroupSaveListener(boolean savedArchive) {
        // Same refresh reload as after a delete, so the save prompt can appear again while an
        // archive is pending.
        this.backgroundLoadSubArchiveGroup = new BackgroundLoadSubArchiveGroup(archiveService, this,guiWizard.getSelectedArchiveGroup(), true);
        this.backgroundLoadSubArchiveGroup.execute();
    }

    @Override
    public void onArchiveDbListCreate(List<ArchiveBean> archiveList) {
        this.archiveList = archiveList;
        // This fragment is passed twice, as both the click and the long-click listener of the new
        // adapter.
        this.archiveAdapterRecycler = new ArchiveAdapterRecycler(archiveList, this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        keyArchiveSearchList.setLayoutManager(layoutManager);
        keyArchiveSearchList.setAdapter(archiveAdapterRecycler);

        // After saving into a sub group, open the archive that was just added
        if (isSavedInSubGroup) {
            // Takes the last entry of the reloaded list as the archive just saved and starts
            // loading its key data. The result arrives in onKeyDataSet.
            this.selectedArchive = archiveList.get(archiveList.size() - 1);
            BackgroundGetKeyDataByArchiveTask task = new BackgroundGetKeyDataByArchiveTask(getMainContext(),this.guiWizard, selectedArchive, this);
            task.execute();
            // Reset so that later reloads after an edit or delete only redraw the list.
            this.isSavedInSubGroup = false;
        }
    }

    @Override
    public void onArchiveLongSelected(ArchiveBean archive) {
        if (archive != null) {
            ArchiveGroupDialog.showSettingArchiveDialog(MainContext.getInstance().getMainActivity(), this.archiveService, this, archive);
        }
    }

    @Override
    public void archiveDeletedListener(boolean result) {
        // isSavedInSubGroup is false on this path, so the reload only redraws the list.
        new BackgroundLoadArchive(this.guiWizard, this).execute();
    }

    @Override
    public void archiveEditListener(ArchiveBean editedArchive) {
        new BackgroundLoadArchive(this.guiWizard, this).execute();
    }

    @Override
    public void archiveSaveListener(boolean result) {
    }



    @Override
    public void onArchiveSelected(int clickedItemIndex) {
        // The index refers to archiveList from the latest load, which is also the list behind the
        // current adapter.
        this.selectedArchive = archiveList.get(clickedItemIndex);

        // When the key data is ready, the task calls onKeyDataSet.
        BackgroundGetKeyDataByArchiveTask task = new BackgroundGetKeyDataByArchiveTask(getMainContext(),this.guiWizard, selectedArchive, this);
        task.execute();

    }


    @Override
    public void onKeyDataSet() {
        // The machine context is kept in a field because onImageCreate reads its services later.
        this.mc = MainContext.getInstance().getCurrentMachineContext();
        SdkwMachineVariant machineVariant = this.mc.getMachineRemote().getMachineVariant();
        CadService cadService = mc.getServices().getCadService();

        // Uses selectedArchive as set by onArchiveSelected or onArchiveDbListCreate, whichever
        // started this chain.
        this.updateImageCad(this.guiWizard, cadService,  selectedArchive.getCardInstanceId(),  selectedArchive.getBittings(), machineVariant);
    }
    private void updateImageCad(GuiSearchWizard guiWizard, CadService cadService, int cardInstanceId, String bittings, SdkwMachineVariant machineVariant) {

        // The GuiArchiveWizard is passed where a GuiSearchWizard is expected, and the image size
        // comes from KeyDataViewUtil for this context. The result arrives in onImageCreate.
        BackgroundSetBittingsImage backgroundSetBittingsImage = new BackgroundSetBittingsImage(guiWizard, cadService, cardInstanceId,bittings , KeyDataViewUtil.getViewSize(getContext()), machineVariant, this );

        backgroundSetBittingsImage.execute();

    }
    @Override
    public void onImageCreate(KeyDataReturn keyDataReturn) {
        WizardSearchService wizardSearchService = mc.getServices().getWizardSearchService();
        mc.getServices().getDataService();
        // Overwrites the bittings in the search service's key data return with the selected
        // archive's bittings.
        wizardSearchService.getKeyDataReturn().setBittings(this.selectedArchive.getBittings());
        // Skips one step past the next. For example, if the next step's number is 3, the pager
        // moves to 4.
        this.guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep()+1);
        // Cleared so that later sub-group picks advance the pager instead of opening the save
        // dialog.
        this.guiWizard.setSelectedArchive(null);

    }
}
