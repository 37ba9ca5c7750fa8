/*
 * A wizard step that lists archive groups, lets the user add, edit or delete a group, and moves on
 * once a group is picked. Groups are loaded in the background through BackgroundLoadArchiveGroup,
 * and each result arrives in onGroupDbListCreate, which swaps in a new adapter. The isRefresh flag
 * chooses what happens next: resume, delete and save pass true and only redraw the list. Adding a
 * group passes false, which selects the last group in the loaded list and advances the pager. A
 * tap on a group also stores it in the wizard and moves to the next step.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.gui.archive.adapter.GroupArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadArchiveGroup;
import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardAssetEnum;
import com.dranolix.mobile.app.gui.archive.wizard.EditGroupArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupArchiveFragment extends FragmentWizard implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, TextWatcher,
        BackgroundLoadArchiveGroup.LoadGroupDbListener, ArchiveGroupDialog.GroupAddListener, GroupArchiveAdapterRecycler.ArchiveListItemClickListener, EditGroupArchiveInterface {
    private GroupArchiveAdapterRecycler archiveAdapterRecycler;
    private RecyclerView groupArchiveSearchList;
    private RecyclerView keyArchiveSearchList;
    private EditText inputSearch;
    private AppCompatButton addGroupButton;
    private List<ArchiveGroupBean> archiveGroupList;
    private ArchiveService archiveService;
    /**
     * Holds the group last chosen either by a tap or by the automatic pick after an add.
     */
    private ArchiveGroupBean selectedArchive;
    private View view;
    private GuiArchiveWizard guiWizard;
    /**
     * Only the reloads started by the delete and save callbacks are stored here; the other reloads
     * are not kept.
     */
    private BackgroundLoadArchiveGroup backgroundLoadArchiveGroup;


    /**
     * The click and selection handlers need this wizard, and they check it for null because the
     * no-argument constructor leaves it unset.
     */
    public GroupArchiveFragment(GuiArchiveWizard guiWizard, OnCancelPressedListener onCancelPressedListener) {
        super(ArchiveWizardAssetEnum.GROUP_ARCHIVE, ArchiveWizardAssetEnum.GROUP_ARCHIVE.getAssetId(), false, false, ArchiveWizardAssetEnum.GROUP_ARCHIVE.getTitleProperty(), onCancelPressedListener);
        this.guiWizard = guiWizard;
    }

    public GroupArchiveFragment() {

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
        view = inflater.inflate(R.layout.fragment_group_archive, container, false);
        groupArchiveSearchList = view.findViewById(R.id.groupArchiveSearchList);
        keyArchiveSearchList = view.findViewById(R.id.keyArchiveSearchList);
        inputSearch = view.findViewById(R.id.carVehicleModelSearchInput);
        // The fragment registers itself as the search input's TextWatcher, and the three watcher
        // methods below are empty.
        inputSearch.addTextChangedListener(this);
        addGroupButton = view.findViewById(R.id.add_group);
        archiveService = getMainContext().getServices().getArchiveService();

        archiveGroupList = new ArrayList<>();
        // The list starts empty so the adapter can be attached before onGroupDbListCreate delivers
        // the loaded groups.
        archiveAdapterRecycler = new GroupArchiveAdapterRecycler(archiveGroupList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        groupArchiveSearchList.setLayoutManager(linearLayoutManager);

        groupArchiveSearchList.setAdapter(archiveAdapterRecycler);

        // Clicks on the add button go to onClick.
        addGroupButton.setOnClickListener(this);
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
        // This passes true for isRefresh, so loading on resume only redraws the list and never
        // picks a group on its own.
        new BackgroundLoadArchiveGroup(archiveService, this, true).execute();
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
        if (id == R.id.add_group && guiWizard != null) {
            // The dialog uses the wizard's archive service, and this fragment is its
            // GroupAddListener, so onGroupAddClick runs after an add.
            ArchiveGroupDialog.showAddGroupDialogSelection(getMainContext().getMainActivity(), guiWizard.getArchiveService(), this);
        }
    }

    @Override
    public void onArchiveSelected(ArchiveGroupBean archive) {
        if (archive != null && guiWizard != null) {
            selectedArchive = archive;
            // The group is stored in the wizard before the page changes, so the next step can read
            // which group was chosen.
            guiWizard.setSelectedArchiveGroup(archive);
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }

    }

    @Override
    public void onArchiveEdited(ArchiveGroupBean archive) {
        if (archive != null) {
            // This opens the settings dialog for the group, with this fragment receiving the edit,
            // delete and save callbacks.
            ArchiveGroupDialog.showSettingGroupArchiveDialog(MainContext.getInstance().getMainActivity(), archiveService, this, archive);
        }
    }

    @Override
    public void onGroupDbListCreate(List<ArchiveGroupBean> list, boolean isRefresh) {
        // The field is replaced with the loaded list so that it matches the new adapter.
        archiveGroupList = list;
        archiveAdapterRecycler = new GroupArchiveAdapterRecycler(list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        groupArchiveSearchList.setLayoutManager(linearLayoutManager);
        groupArchiveSearchList.setAdapter(archiveAdapterRecycler);
        // After an add, the last element is taken: with four groups loaded, size() - 1 is 3, so
        // list.get(3) becomes the wizard's selected group before the pager advances.
        if (!isRefresh) {
            selectedArchive = list.get(archiveGroupList.size() - 1);
            guiWizard.setSelectedArchiveGroup(selectedArchive);
            guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
        }

        // When the wizard already has an archive selected, an info dialog shows the archive
        // instructions after every load, refresh or not.
        if (guiWizard != null && guiWizard.getSelectedArchive() != null) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getContext(),
                    TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"),
                    TranslationUtil.getStringByMessageId("application.app.archive.instructions"));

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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onGroupAddClick(ArchiveGroupBean archiveGroupBean) {
        Log.d("dbtest", "onGroupAddClick: aggiornare db");
        // Passing false for isRefresh makes onGroupDbListCreate select the last group and advance
        // to the next step.
        new BackgroundLoadArchiveGroup(archiveService, this, false).execute();
    }

    @Override
    public void archiveGroupDeletedListener(boolean result) {
        Log.d("deletes", "archiveDeletedListener: ");
        // After a delete the list is reloaded as a refresh, whatever the result was, so no group
        // is selected automatically.
        this.backgroundLoadArchiveGroup = new BackgroundLoadArchiveGroup(archiveService, this, true);
        this.backgroundLoadArchiveGroup.execute();
    }

    @Override
    public void archiveGroupEditListener(ArchiveGroupBean editedArchive) {
        // An edit from the settings dialog opens the edit dialog for that same group.
        ArchiveGroupDialog.showEditGroupDialogSelection(MainContext.getInstance().getMainActivity(), this.archiveService, this, editedArchive);
    }

    @Override
    public void archiveGroupSaveListener(boolean result) {
        Log.d("deletes", "archiveGroupSaveListener: fragment");
        // After a save the list is reloaded as a refresh, so the new values appear but the current
        // step stays the same.
        this.backgroundLoadArchiveGroup = new BackgroundLoadArchiveGroup(archiveService, this, true);
        this.backgroundLoadArchiveGroup.execute();
    }
}
