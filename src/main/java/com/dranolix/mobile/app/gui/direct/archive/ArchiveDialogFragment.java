/*
 * Dialog where the user picks an archive group, and optionally a sub-group, then saves the current
 * archive there. onCreateView builds a default archive wizard and an ArchiveBean from it and shows
 * an empty list. onResume starts BackgroundLoadArchive, and its result in onArchiveDbListCreate
 * replaces the adapter with the loaded groups. Selection callbacks store the chosen group and
 * sub-group, which saveArchive copies onto the wizard and the bean before handing the bean to
 * ArchiveGroupDialog. Adding a group reloads the list, and a confirmed success message closes the
 * dialog.
 */
package com.dranolix.mobile.app.gui.direct.archive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchive;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchiveWizard;
import com.dranolix.mobile.app.gui.archive.wizard.GuiArchvieWizardDefault;
import com.dranolix.mobile.app.gui.dialog.ArchiveGroupDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment for choosing the archive group and sub group where an archive is saved.
 */
public class ArchiveDialogFragment extends DialogFragment implements View.OnKeyListener, CustomWaitingDialogListener,
        BackgroundLoadArchive.LoadArchiveDbListener, GroupArchiveAdapterRecycler.ArchiveListItemClickListener,
        ArchiveGroupDialog.GroupAddListener, BackgroundAddArchive.SaveArchiveDbListener, NavigationView.OnNavigationItemSelectedListener{

    private final String name = "LockSystemFragment";
    private final boolean isFullScreen = false;
    BackgroundLoadArchive backgroundLoadArchiveTask;
    private AppCompatButton newFolderButton;
    private TextView cancelButton;
    private TextView saveButton;
    private List<ArchiveClassHub> archiveGroupList;
    private GuiArchiveWizard guiWizard;
    private ArchiveService archiveService;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar loadingIndicator;
    private RecyclerView archiveListRecycler;
    private GroupArchiveAdapterRecycler groupArchiveAdapter;
    /**
     * Both start null. saveArchive needs the group and treats a null sub-group as "no sub-group".
     */
    private ArchiveClassHub selectedArchiveClassHub;
    private ArchiveSubGroupBean selectedSubGroup;
    /**
     * Built in onCreateView and handed to the wizard with setSelectedArchive. saveArchive reads
     * the archive back from the wizard rather than from this field.
     */
    private ArchiveBean archiveBeanSelected;




    @Override
    public void onArchiveSelected(ArchiveClassHub archiveClassHub) {
        this.selectedArchiveClassHub = archiveClassHub;
        // A group click drops an earlier sub-group pick, as the list's highlight does.
        this.selectedSubGroup = null;
    }

    @Override
    public void onArchiveEdited(ArchiveClassHub archiveClassHub) {

    }

    @Override
    public void onSubArchiveSelected(ArchiveSubGroupBean subGroup) {
        this.selectedSubGroup = subGroup;

    }

    @Override
    public void onArchiveDbListCreate(List<ArchiveClassHub> listResult) {
        // Runs on the UI thread after the background load finishes and installs a fresh adapter
        // over listResult. The selected group and sub-group fields are not cleared here, so a pick
        // made before a reload still applies to saveArchive.
        archiveGroupList = listResult;
        loadingIndicator.setVisibility(View.GONE);
        groupArchiveAdapter = new GroupArchiveAdapterRecycler(listResult, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        archiveListRecycler.setLayoutManager(mLayoutManager);
        archiveListRecycler.setAdapter(groupArchiveAdapter);
    }



    public interface OnClickLockSystem {

        /**
         * Set the lock system chosen by user.
         *
         * @param lockSystemSelected the lockSystem to set
         */
        void setLockSystem(String lockSystemSelected);
    }

    public void setGuiWizard(GuiArchiveWizard guiWizard) {
        this.guiWizard = guiWizard;
    }

    /**
     * Returns the archive wizard through its GuiSearchWizard supertype.
     */
    public GuiSearchWizard getGuiWizard(){
        return this.guiWizard;
    }

    /**
     * Reloads every group and its sub-groups from the archive service so a newly added group
     * appears in the list.
     */
    @Override
    public void onGroupAddClick(ArchiveGroupBean group) {
        backgroundLoadArchiveTask = new BackgroundLoadArchive(archiveService, this);
        backgroundLoadArchiveTask.execute();

    }

    @Override
    public void archiveSavedListener(ArchiveBean archiveBean) {
        // The dialog closes only when the message dialog returns YES_OR_OK. With any other return
        // it stays open with the same selection.
        CustomMessageDialogReturn ret =  CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getActivity(), "",  TranslationUtil.getStringByMessageId("success.add.archive"));
        if(ret == CustomMessageDialogReturn.YES_OR_OK){
            dismiss();
        }
    }


    public static ArchiveDialogFragment newInstance() {
        return new ArchiveDialogFragment();
    }

    public String getName() {
        return name;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }




    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_archive, container, false);


        refreshLayout = view.findViewById(R.id.pullToRefresh);
        loadingIndicator = view.findViewById(R.id.loading_bar);
        cancelButton =  view.findViewById(R.id.cancel_button);
        saveButton = view.findViewById(R.id.save_button);
        newFolderButton = view.findViewById(R.id.new_folder_button);

        // Services are read from the MainContext singleton, so this view must be created after
        // MainContext is set up.
        this.archiveService = MainContext.getInstance().getServices().getArchiveService();

        // A new wizard is created with null arguments on every view creation, replacing any wizard
        // set earlier through setGuiWizard.
        this.guiWizard = new GuiArchvieWizardDefault(null, null);
        guiWizard.create();

        // Runs after create(), so the wizard is set up before its search service is read to build
        // the archive.
        archiveBeanSelected = MainContext.getInstance().getServices().getArchiveService().getArchiveBuilder().build(guiWizard.getWizardSearchService());
        guiWizard.setSelectedArchive(archiveBeanSelected);
        archiveGroupList = new ArrayList<>();
        archiveListRecycler = (RecyclerView) view.findViewById(R.id.archiveListRecycler);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        archiveListRecycler.setLayoutManager(mLayoutManager);

        // Shows an empty list until the load started in onResume delivers the groups.
        refreshView(archiveGroupList);


        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                dismissFragment();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        newFolderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewFolder();

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveArchive();
            }
        });

        return view;
    }

    private void saveArchive() {

        // Precondition: a group has been selected; selectedArchiveClassHub stays null until
        // onArchiveSelected runs, and nothing is saved without it.
        if (selectedArchiveClassHub == null) {
            return;
        }
        guiWizard.setSelectedArchiveGroup(selectedArchiveClassHub.getArchiveGroupBean());
        guiWizard.setSelectedArchiveSubGroup(selectedSubGroup);

        // The group id is always set. The sub-group id is set only when a sub-group was picked;
        // otherwise the bean keeps whatever sub-group id it already held.
        ArchiveBean archiveBean = guiWizard.getSelectedArchive();
        archiveBean.setIdGroup((guiWizard.getSelectedArchiveGroup().getId()));
        if (selectedSubGroup!=null) {
            archiveBean.setIdSubGroup(guiWizard.getSelectedArchiveSubGroup().getId());
        }
        // Passes this fragment as the listener, so archiveSavedListener can be called when the
        // archive is added.
        ArchiveGroupDialog.showAddArchiveDialogSelection(MainContext.getInstance().getMainActivity(), guiWizard.getArchiveService(), this, archiveBean);
    }

    private void createNewFolder() {
        // The new-group dialog gets this fragment as its GroupAddListener, so onGroupAddClick
        // reloads the list after a group is added.
        ArchiveGroupDialog.showAddGroupDialogSelection(MainContext.getInstance().getMainActivity(), guiWizard.getArchiveService(), this);
    }

    private void dismissFragment() {
        this.dismiss();
    }

    private void refreshView(List<ArchiveClassHub> listResult) {

        // Always installs a new adapter over listResult, and notifyDataSetChanged then forces a
        // full bind.
        this.groupArchiveAdapter = new GroupArchiveAdapterRecycler(listResult, this);
        archiveListRecycler.setAdapter(this.groupArchiveAdapter);
        archiveListRecycler.setFocusable(true);
        groupArchiveAdapter.notifyDataSetChanged();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();

    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Returning true marks the back key as handled. Every other key returns false and is left
        // to other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return false;
    }


    @Override
    public void onResume() {

        super.onResume();

        // A new task is created on every resume because an AsyncTask can be executed only once.
        // Returning to the dialog therefore reloads the list from the archive service.
        backgroundLoadArchiveTask = new BackgroundLoadArchive(archiveService, this);
        backgroundLoadArchiveTask.execute();
    }


    @Override
    public void cancel() {
        // When the waiting dialog is cancelled, the pull-to-refresh layout is shown again and its
        // spinner stops.
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    private void startRefresh() {
    }

    private void updateHeader() {
    }





    public FragmentPosition getFragmentPosition() {
        return null;
    }

}
