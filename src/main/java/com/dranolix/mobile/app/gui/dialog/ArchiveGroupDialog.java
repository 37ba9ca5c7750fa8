/*
 * Shows the archive screen's dialogs (add, edit and settings for groups, sub-groups and archives,
 * plus a group picker) from one shared instance, and most of them are pinned to the bottom of the
 * screen. The static entry points all go through getInstance, so every dialog writes into the same
 * fields. Each show method inflates a layout, wires its buttons, wraps it in a vertical
 * LinearLayout, shows it with a transparent, undimmed window and then hands it to startLooper.
 * Button clicks start background tasks that get this instance as their listener. The callbacks
 * close the dialog held in the matching field and forward the result to the listener the caller
 * passed in. The picker flow runs showAllGroupDialog, then onArchiveSelected, which loads
 * sub-groups into the same list, then onSubArchiveSelected, which files the archive and opens
 * showAddArchiveDialog.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.archive.adapter.GroupArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.adapter.SubGroupArchiveAdapterRecycler;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchiveGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchiveSubGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundDeleteArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundDeleteArchiveGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundDeleteArchiveSubGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundEditArchive;
import com.dranolix.mobile.app.gui.archive.task.BackgroundEditArchiveGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundEditArchiveSubGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadArchiveGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundLoadSubArchiveGroup;
import com.dranolix.mobile.app.gui.archive.wizard.EditArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.EditGroupArchiveInterface;
import com.dranolix.mobile.app.gui.archive.wizard.EditSubGroupArchiveInterface;
import com.dranolix.mobile.app.service.archive.ArchiveService;

import java.util.List;

/**
 * Implements the listener interfaces of the background tasks and list adapters it starts, so each
 * task is built with this instance and reports back through the methods below. It also implements
 * EditGroupArchiveInterface and EditSubGroupArchiveInterface, while the instances of those types
 * that callers pass in are kept in editListener and editSubGroupListener and receive the forwarded
 * results.
 */
public class ArchiveGroupDialog implements BackgroundAddArchiveGroup.SaveGroupDbListener, BackgroundAddArchive.SaveArchiveDbListener, BackgroundLoadArchiveGroup.LoadGroupDbListener, BackgroundDeleteArchive.DeleteArchiveDbListener, BackgroundAddArchiveSubGroup.SaveGroupDbListener, GroupArchiveAdapterRecycler.ArchiveListItemClickListener, BackgroundLoadSubArchiveGroup.LoadSubGroupDbListener, SubGroupArchiveAdapterRecycler.ArchiveListItemClickListener, BackgroundDeleteArchiveSubGroup.DeleteArchiveSubGroupDbListener, EditGroupArchiveInterface, EditSubGroupArchiveInterface, BackgroundEditArchive.UpdateArchiveDbListener {

    View view;

    //fields
    private BackgroundDeleteArchive.DeleteArchiveDbListener deleteArchiveDbListener;
    /**
     * Adapter rebuilt by onGroupDbListCreate each time a group load finishes.
     */
    private GroupArchiveAdapterRecycler archiveGroupAdapterRecycler;
    /**
     * Single instance returned by getInstance. It is created on first use and never cleared here,
     * so fields set by one dialog are still present when the next one opens.
     */
    private static ArchiveGroupDialog archiveDialog = null;
    /**
     * Groups from the last onGroupDbListCreate. showAllGroupDialog binds this first, so until a
     * new load arrives the picker shows the previous list, or a null list if nothing has loaded
     * yet.
     */
    private List<ArchiveGroupBean> archiveGroupList;
    /**
     * Sub-groups of the group last tapped in the picker. onSubArchiveSelected reads the tapped row
     * from it by index, so it must be the list the adapter is showing.
     */
    private List<ArchiveSubGroupBean> archiveSubGroupList;
    /**
     * Latest activity handed to a show method. The list callbacks build layout managers with it,
     * and onSubArchiveSelected opens the add-archive dialog on it.
     */
    private Activity activity;

    /**
     * Receiver of saved archives for the add-archive dialog. It is this instance when the dialog
     * was opened from the picker, which archiveSavedListener checks for.
     */
    private BackgroundAddArchive.SaveArchiveDbListener archiveSavedListener;

    /**
     * Group last created in the add-group dialog or last tapped in the picker.
     */
    private ArchiveGroupBean archiveGroupBeanSelected;
    /**
     * Sub-group last created in the add-sub-group dialog or tapped in the picker; its ids are
     * copied onto the archive.
     */
    private ArchiveSubGroupBean archiveSubGroupBeanSelected;
    /**
     * Archive being filed, saved or edited. showAllGroupDialog and showAddArchiveDialog set it,
     * onSubArchiveSelected gives it its group ids, and editArchive replaces it for
     * archiveUpdatedListener.
     */
    private ArchiveBean archiveBeanSelected;

    /**
     * Adapter rebuilt by onSubGroupDbListCreate; its taps arrive as indexes in
     * onSubArchiveSelected.
     */
    private SubGroupArchiveAdapterRecycler archiveSubGroupAdapterRecycler;

    /**
     * Created once by startLooper and shared by the dismiss listeners of all dialogs.
     */
    private Handler handler;
    /**
     * Add-archive dialog; both its save button and archiveSavedListener dismiss it.
     */
    private AlertDialog addArchiveDialog;
    /**
     * Group picker from showAllGroupDialog, closed by its cancel button or by a sub-group tap.
     */
    private AlertDialog alertDialog;
    /**
     * Shared by the edit-group, edit-sub-group and edit-archive dialogs, so only the latest of
     * them is reachable here.
     */
    private AlertDialog archiveGroupEditDialog;
    /**
     * Holds whichever dialog was shown last among the group, sub-group and archive settings sheets
     * and the add-group dialog. The delete, edit, save and group-saved callbacks all dismiss the
     * dialog held here.
     */
    private AlertDialog archiveGroupalertDialog;
    /**
     * Add-sub-group dialog, closed by its cancel button or by onSubGroupSaved.
     */
    private AlertDialog subGroupAlertDialog;
    /**
     * Service stored by the add, edit and picker show methods. onArchiveSelected and
     * onSubArchiveSelected use it because the list callbacks carry no service.
     */
    private ArchiveService archiveService;
    /**
     * RecyclerView of the picker. It first shows groups and, after a group tap, is given the
     * sub-group adapter.
     */
    private RecyclerView groupArchiveSearchList;
    /**
     * Told by onSubGroupSaved once a sub-group is added. The add and edit sub-group dialogs set
     * it.
     */
    private SubGroupAddListener subGroupAddListener;
    /**
     * Caller's listener stored only by showSettingGroupArchive; the group delete, edit and save
     * callbacks forward to it.
     */
    private EditGroupArchiveInterface editListener;
    /**
     * Caller's listener stored only by showSettingSubArchive; the sub-group delete, edit and save
     * callbacks forward to it.
     */
    private EditSubGroupArchiveInterface editSubGroupListener;
    /**
     * Caller's listener stored only by showSettingArchive; it receives the archive delete and
     * update results.
     */
    private EditArchiveInterface editArchiveListener;

    /**
     * Lets a caller react after a sub-group save finishes; no data is passed.
     */
    public interface SubGroupAddListener {
        void onSubGroupAddClick();
    }

    /**
     * Lets a caller receive the group bean that BackgroundAddArchiveGroup reports as saved.
     */
    public interface GroupAddListener {
        void onGroupAddClick(ArchiveGroupBean archiveGroupBean);
    }
    /**
     * May be null, because the picker's add button reuses whatever was stored last; onGroupSaved
     * checks for that.
     */
    private GroupAddListener groupAddListener;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ArchiveGroupDialog() {
    }

    /**
     * Creates the instance on the first call. Every static show method goes through here, so the
     * dialogs share one set of fields.
     */
    public static ArchiveGroupDialog getInstance() {
        if (archiveDialog == null) {
            archiveDialog = new ArchiveGroupDialog();
        }
        return archiveDialog;
    }

    //helper method to start the looper: the dialog's dismiss posts to handler, which ends it
    private void startLooper(AlertDialog dialog) {
        // Built only on first use with the no-argument constructor, so it stays bound to the
        // looper of the thread that first called startLooper.
        if (handler == null) handler = new Handler() {
            public void handleMessage(Message msg) {
                // Any message makes it throw; the only message sent in this class comes from the
                // dismiss listener below.
                throw new RuntimeException();
            }
        };
        // Replaces any earlier dismiss listener on this dialog. Back-key cancels also dismiss, so
        // a dialog closed by a button, a callback or the back key sends one message.
        dialog.setOnDismissListener(d -> handler.sendMessage(handler.obtainMessage()));
        // Called last, once the dialog is showing and its dismiss listener is in place.
        MainContext.getInstance().startLooper();

    }//end startLooper
    /**
     * Runs when BackgroundAddArchiveGroup reports a saved group. It hands the bean to the stored
     * listener, if there is one, and then closes the add-group dialog, which stayed open while the
     * save ran.
     */
    @Override
    public void onGroupSaved(ArchiveGroupBean saveGroupArchive) {
       Log.d("dbsave", "onGroupSaved: ");
       if (groupAddListener != null) groupAddListener.onGroupAddClick(saveGroupArchive);
       archiveGroupalertDialog.dismiss();
    }
    /**
     * Runs when BackgroundAddArchiveSubGroup finishes. The listener is told and the add-sub-group
     * dialog is closed, whatever the flag says.
     */
    @Override
    public void onSubGroupSaved(boolean isSaved) {
        subGroupAddListener.onSubGroupAddClick();
        subGroupAlertDialog.dismiss();
    }
    /**
     * Delete result from BackgroundDeleteArchive, passed to the listener from showSettingArchive.
     * The delete button has already dismissed the sheet.
     */
    @Override
    public void archiveDeletedListener(boolean deletedArchive) {
        editArchiveListener.archiveDeletedListener(deletedArchive);
    }

    //helper method to prepare Looper
    private void prepareLooper() {
        MainContext.getInstance().prepareLooper();
    }//end prepareLooper

    /**
     * Static entry for the add-group dialog; the saved group reaches groupAddListener through
     * onGroupSaved.
     */
    public static ArchiveGroupBean showAddGroupDialogSelection(Activity activity,
                                                               ArchiveService archiveService,
                                                               GroupAddListener groupAddListener) {

        return getInstance().showAddGroupDialog(activity,  archiveService, groupAddListener);
    }

    /**
     * Static entry for the add-sub-group dialog; the new sub-group is saved under
     * archiveGroupBean.
     */
    public static ArchiveSubGroupBean showAddSubGroupDialogSelection(Activity activity,
                                                                     ArchiveService archiveService,
                                                                     ArchiveGroupBean archiveGroupBean,
                                                                     SubGroupAddListener subGroupAddListener) {

        return getInstance().showAddSubGroupDialog(activity,  archiveService,archiveGroupBean, subGroupAddListener);
    }

    /**
     * Static entry that names and saves archiveBean directly, without going through the picker.
     */
    public static ArchiveBean showAddArchiveDialogSelection(Activity activity,
                                                            ArchiveService archiveService,
                                                            BackgroundAddArchive.SaveArchiveDbListener archiveSavedListener, ArchiveBean archiveBean) {

        return getInstance().showAddArchiveDialog(activity,  archiveService,archiveSavedListener, archiveBean);
    }

    /**
     * Static entry for the group settings sheet; it stores editListener for the later callbacks.
     */
    public static void showSettingGroupArchiveDialog(Activity activity,
                                                     ArchiveService archiveService,
                                                     EditGroupArchiveInterface editListener,
                                                     ArchiveGroupBean archiveGroupBean) {

        getInstance().showSettingGroupArchive( activity, archiveService, editListener, archiveGroupBean);
    }

    /**
     * Static entry for the sub-group settings sheet; it stores editListener as
     * editSubGroupListener.
     */
    public static void showSettingSubArchiveDialog(Activity activity,
                                                   ArchiveService archiveService,
                                                   EditSubGroupArchiveInterface editListener,
                                                   ArchiveSubGroupBean archiveGroupBean) {

        getInstance().showSettingSubArchive( activity, archiveService, editListener, archiveGroupBean);
    }

    /**
     * Static entry for the archive settings sheet; it stores editListener as editArchiveListener.
     */
    public static void showSettingArchiveDialog(Activity activity,
                                                ArchiveService archiveService,
                                                EditArchiveInterface editListener,
                                                ArchiveBean archiveBean) {

        getInstance().showSettingArchive( activity, archiveService, editListener, archiveBean);
    }

    /**
     * Static entry for editing an existing group's name and description in place.
     */
    public static void showEditGroupDialogSelection(Activity activity,
                                                               ArchiveService archiveService,
                                                               GroupAddListener groupAddListener,
                                                               ArchiveGroupBean archiveGroupBean) {

       getInstance().showEditGroupDialog(activity,archiveService, groupAddListener, archiveGroupBean);
    }

    /**
     * Static entry for editing an existing sub-group's name and description in place.
     */
    public static void showEditSubGroupDialogSelection(Activity activity,
                                                    ArchiveService archiveService,
                                                    SubGroupAddListener subGroupAddListener,
                                                    ArchiveSubGroupBean archiveSubGroupBean) {

        getInstance().showEditSubGroupDialog(activity,archiveService, subGroupAddListener, archiveSubGroupBean);
    }

    /**
     * Static entry for the picker, which files archiveBean under a chosen group and sub-group
     * before the add-archive dialog saves it.
     */
    public static ArchiveGroupBean showAllGroupDialogSelection(Activity activity,
                                                    ArchiveService archiveService,ArchiveBean archiveBean) {

        return getInstance().showAllGroupDialog(activity,archiveService, archiveBean);
    }

    /**
     * Settings sheet for a group with modify, delete and close buttons. It stores editListener so
     * the group delete, edit and save callbacks can forward to it.
     */
    private void showSettingGroupArchive(Activity activity,
                          ArchiveService archiveService,
                          EditGroupArchiveInterface editListener,
                          ArchiveGroupBean archiveGroupBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.editListener = editListener;

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.edit_archive_group_layout, null);


        //initialize the controls
        final EditText update = view.findViewById(R.id.edit_name_field);
        EditText description = view.findViewById(R.id.edit_text_description);
        AppCompatButton modify = view.findViewById(R.id.modify_button);
        AppCompatButton delete = view.findViewById(R.id.delete_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupalertDialog.dismiss();

            }
        });

       // Starts the background delete and closes the sheet at once. The task later reports to
       // archiveGroupDeletedListener, which tells editListener.
       delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               deleteGroupArchive(archiveService,archiveGroupBean);
               archiveGroupalertDialog.dismiss();
           }
       });

        // Forwards the group to the caller's listener and leaves the sheet open.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.archiveGroupEditListener(archiveGroupBean);

            }
        });



        // Wrapper that fills the dialog's width and takes the inflated layout's height.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        // A back-key cancel dismisses the dialog, which fires the listener set in startLooper.
        builder.setCancelable(true);
        builder.setView(layout);

        archiveGroupalertDialog = builder.create();
        // The window background is fully transparent, so only the inflated layout's own
        // background is drawn.
        archiveGroupalertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        archiveGroupalertDialog.show();

        // Read after show(), once the window exists; the attributes are changed and then written
        // back.
        final Window window = archiveGroupalertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the sheet to the bottom edge and clears the dim flag, so the screen behind is not
        // darkened.
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(archiveGroupalertDialog);
    }

    /**
     * Same sheet as the group settings, on the same layout and dialog field, but for a sub-group;
     * results go to editSubGroupListener.
     */
    private void showSettingSubArchive(Activity activity,
                               ArchiveService archiveService,
                               EditSubGroupArchiveInterface editListener,
                               ArchiveSubGroupBean archiveGroupBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.editSubGroupListener = editListener;

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.edit_archive_group_layout, null);


        //initialize the controls
        final EditText update = view.findViewById(R.id.edit_name_field);
        EditText description = view.findViewById(R.id.edit_text_description);
        AppCompatButton modify = view.findViewById(R.id.modify_button);
        AppCompatButton delete = view.findViewById(R.id.delete_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupalertDialog.dismiss();

            }
        });

        // Deletes through BackgroundDeleteArchiveSubGroup, which reports to
        // archiveSubGroupDeletedListener.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSubGroupArchive(archiveService,archiveGroupBean);
                archiveGroupalertDialog.dismiss();
            }
        });

        // Forwards the sub-group to the caller's listener without closing the sheet.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.archiveSubGroupEditListener(archiveGroupBean);

            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        archiveGroupalertDialog = builder.create();
        archiveGroupalertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        archiveGroupalertDialog.show();

        final Window window = archiveGroupalertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(archiveGroupalertDialog);
    }



    /**
     * Settings sheet for one archive. Unlike the group sheets, its modify button opens this
     * class's own edit dialog, and the delete and update results go to editArchiveListener.
     */
    private void showSettingArchive(Activity activity,
                               ArchiveService archiveService,
                               EditArchiveInterface editListener,
                               ArchiveBean archiveBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.editArchiveListener = editListener;

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.edit_archive_group_layout, null);


        //initialize the controls
        final EditText update = view.findViewById(R.id.edit_name_field);
        EditText description = view.findViewById(R.id.edit_text_description);
        AppCompatButton modify = view.findViewById(R.id.modify_button);
        AppCompatButton delete = view.findViewById(R.id.delete_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupalertDialog.dismiss();

            }
        });

        // BackgroundDeleteArchive reports back to archiveDeletedListener.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteArchive(archiveService,archiveBean);
                archiveGroupalertDialog.dismiss();
            }
        });

        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rename dialog over the sheet. The sheet is closed only when the update
                // reports in archiveUpdatedListener.
                showEditArchiveDialog(activity, archiveService, archiveBean);
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        archiveGroupalertDialog = builder.create();
        archiveGroupalertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        archiveGroupalertDialog.show();

        final Window window = archiveGroupalertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(archiveGroupalertDialog);
    }


    //update group dialog
    private void showEditGroupDialog(Activity activity,
                               ArchiveService archiveService,
                               GroupAddListener groupAddListener,
                               ArchiveGroupBean archiveGroupBean) {
        // Edit dialog for a group, built on the add-group layout with a changed title; it edits
        // the given bean in place.
        this.activity = activity;
        this.archiveService = archiveService;

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_group_layout, null);


        //initialize the controls
        TextView titleDialog=view.findViewById(R.id.title_dialog);
        titleDialog.setText(R.string.search_bookmark_sideBar_modify);
        final EditText groupTitle = view.findViewById(R.id.edit_name_field);
        final EditText groupDescription = view.findViewById(R.id.edit_text_description);
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        // Stored here as well, so the picker's add button will later use this listener.
        this.groupAddListener=groupAddListener;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupEditDialog.dismiss();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing copies the bean's current values into the fields, so whatever is typed,
                // empty text included, replaces the name and description. Unlike the sub-group
                // edit, an empty description is kept as it is.
                archiveGroupBean.setName(groupTitle.getText().toString());
                archiveGroupBean.setDescription(groupDescription.getText().toString());
                // editGroupArchive closes this dialog before it starts the background update.
                editGroupArchive(archiveService,archiveGroupBean);
            }
        });

        showEditDialog(activity, view);
    }

    //update sub group dialog
    private void showEditSubGroupDialog(Activity activity,
                               ArchiveService archiveService,
                               SubGroupAddListener subGroupAddListener,
                               ArchiveSubGroupBean archiveSubGroupBean) {
        // Sub-group edit dialog on the same layout as the group edit; it edits the given bean in
        // place.
        this.activity = activity;
        this.archiveService = archiveService;

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_group_layout, null);


        //initialize the controls
        TextView titleDialog=view.findViewById(R.id.title_dialog);
        titleDialog.setText(R.string.search_bookmark_sideBar_modify);
        final EditText groupTitle = view.findViewById(R.id.edit_name_field);
        final EditText groupDescription = view.findViewById(R.id.edit_text_description);
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        // Stored for onSubGroupSaved, the same listener field the add-sub-group dialog uses.
        this.subGroupAddListener=subGroupAddListener;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupEditDialog.dismiss();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                archiveSubGroupBean.setName(groupTitle.getText().toString());
                // An empty description is saved as "-"; typed text such as "notes" is kept
                // unchanged.
                String s= groupDescription.getText().toString().isEmpty()?"-":groupDescription.getText().toString();
                archiveSubGroupBean.setDescription(s);

                // Closes this dialog and runs BackgroundEditArchiveSubGroup.
                editSubGroupArchive(archiveService,archiveSubGroupBean);
            }
        });

        showEditDialog(activity, view);
    }

    //update archive dialog: the name, as the add-archive dialog asks it
    private void showEditArchiveDialog(Activity activity,
                               ArchiveService archiveService,
                               ArchiveBean archiveBean) {
        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_layout, null);

        //initialize the controls
        TextView titleDialog=view.findViewById(R.id.title_dialog);
        // Reuses the add-archive layout with the modify title; only the name field is read.
        titleDialog.setText(R.string.search_archive_modify_key);
        final EditText archiveTitle = view.findViewById(R.id.edit_name_field);
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupEditDialog.dismiss();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renames the bean in place; editArchive keeps it for archiveUpdatedListener.
                archiveBean.setName(archiveTitle.getText().toString());
                editArchive(archiveService,archiveBean);
            }
        });

        showEditDialog(activity, view);
    }

    //shows an edit dialog's view at the bottom as archiveGroupEditDialog and starts the looper
    private void showEditDialog(Activity activity, View view) {
        // Same window setup as the other sheets, shared by the three edit dialogs. The dialog
        // created here replaces whatever archiveGroupEditDialog held.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        archiveGroupEditDialog = builder.create();
        archiveGroupEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        archiveGroupEditDialog.show();

        final Window window = archiveGroupEditDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(archiveGroupEditDialog);
    }


    //add group dialog
    private ArchiveGroupBean showAddGroupDialog(Activity activity,
                              ArchiveService archiveService,
                              GroupAddListener groupAddListener) {
        // Add-group dialog. Saving creates a new bean, and the dialog stays open until
        // onGroupSaved reports the result.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.archiveService = archiveService;

        ArchiveGroupBean[] result = new ArchiveGroupBean[1];

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_group_layout, null);


        //initialize the controls
        final EditText groupTitle = view.findViewById(R.id.edit_name_field);
        final EditText groupDescription = view.findViewById(R.id.edit_text_description);
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        // Used by onGroupSaved once the background save finishes.
        this.groupAddListener=groupAddListener;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                archiveGroupalertDialog.dismiss();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean for each tap, kept in archiveGroupBeanSelected.
                archiveGroupBeanSelected=new ArchiveGroupBean();
                archiveGroupBeanSelected.setName(groupTitle.getText().toString());
                // An empty description becomes "-"; any other text is stored as typed.
                String s= groupDescription.getText().toString().isEmpty()?"-":groupDescription.getText().toString();
                archiveGroupBeanSelected.setDescription(s);


                // The save runs in the background, and onGroupSaved closes this dialog.
                saveGroupArchive(archiveService,archiveGroupBeanSelected);

            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        // Overwrites any settings sheet held in the same field, so callbacks that dismiss
        // archiveGroupalertDialog now reach this dialog.
        archiveGroupalertDialog = builder.create();
        archiveGroupalertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        archiveGroupalertDialog.show();

        final Window window = archiveGroupalertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(archiveGroupalertDialog);



        return result[0];
    }

    //add sub Group archive dialog
    private ArchiveSubGroupBean showAddSubGroupDialog(Activity activity,
                                                ArchiveService archiveService,
                                                ArchiveGroupBean archiveGroupBean,
                                                SubGroupAddListener subGroupAddListener) {
        // Add-sub-group dialog for a sub-group under archiveGroupBean, on its own layout and
        // dialog field.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.archiveService = archiveService;

        ArchiveSubGroupBean[] result = new ArchiveSubGroupBean[1];

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_sub_group_layout, null);


        //initialize the controls
        final EditText groupTitle = view.findViewById(R.id.edit_name_field);
        final EditText groupDescription = view.findViewById(R.id.edit_text_description);
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        this.subGroupAddListener=subGroupAddListener;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                subGroupAlertDialog.dismiss();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                archiveSubGroupBeanSelected=new ArchiveSubGroupBean();
                archiveSubGroupBeanSelected.setName(groupTitle.getText().toString());
                String s= groupDescription.getText().toString().isEmpty()?"-":groupDescription.getText().toString();
                archiveSubGroupBeanSelected.setDescription(s);


                // The parent group passed to the dialog goes to the task together with the new
                // sub-group.
                saveSubGroupArchive(archiveService,archiveGroupBean,archiveSubGroupBeanSelected);

            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        // Kept in its own field, so onSubGroupSaved closes this dialog and not a settings sheet.
        subGroupAlertDialog = builder.create();
        subGroupAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subGroupAlertDialog.show();

        final Window window = subGroupAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(subGroupAlertDialog);



        return result[0];
    }

    /**
     * Dialog that names archiveBean and saves it. It is the last step of the picker flow and can
     * also be opened directly.
     */
    private ArchiveBean showAddArchiveDialog(Activity activity,
                                                        ArchiveService archiveService,
                                                        BackgroundAddArchive.SaveArchiveDbListener archiveSavedListener,
                                                              ArchiveBean archiveBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.archiveService = archiveService;

        // Kept as the archive in progress, the same bean the picker flow passes in.
        this.archiveBeanSelected=archiveBean;

        ArchiveBean[] result = new ArchiveBean[1];

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.add_archive_layout, null);


        //initialize the controls
        final EditText archiveTitle = view.findViewById(R.id.edit_name_field);
        // Puts the cursor in the name field as the dialog opens.
        archiveTitle.requestFocus();
        AppCompatButton save = view.findViewById(R.id.save_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);

        // When opened from the picker this is this instance, which archiveSavedListener treats
        // specially.
        this.archiveSavedListener=archiveSavedListener;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addArchiveDialog.dismiss();

            }
        });

        // Unlike the group dialogs, this one closes right after starting the save instead of
        // waiting for the callback.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               archiveBean.setName(archiveTitle.getText().toString());
                saveArchive(archiveService,archiveBean);
               addArchiveDialog.dismiss();
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        addArchiveDialog = builder.create();
        addArchiveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addArchiveDialog.show();

        final Window window = addArchiveDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Only the dim flag is cleared. Gravity is left unchanged, so this dialog is not pinned to
        // the bottom like the others.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(addArchiveDialog);



        return result[0];
    }

    /**
     * BackgroundAddArchive gets this instance, so its result arrives in archiveSavedListener
     * below.
     */
    private void saveArchive(ArchiveService archiveService, ArchiveBean archiveBean) {

        new BackgroundAddArchive(archiveService,this, archiveBean).execute();

    }

    /**
     * Group picker for archiveBean. It lists groups, swaps to sub-groups after a group tap, and
     * ends in onSubArchiveSelected.
     */
    private ArchiveGroupBean showAllGroupDialog(Activity activity,
                                                            ArchiveService archiveService,
                                                            ArchiveBean archiveBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.filter_menu_dialog);

        this.activity = activity;
        this.archiveService = archiveService;

        this.archiveBeanSelected=archiveBean;

        ArchiveGroupBean[] result = new ArchiveGroupBean[1];

        //get the dialog view from the layout folder
        View view = View.inflate(activity, R.layout.select_archive_group_layout, null);


        //initialize the controls
        groupArchiveSearchList=view.findViewById(R.id.list_group);

        // Bound at once with the stored group list so the list has an adapter while
        // BackgroundLoadArchiveGroup runs; onGroupDbListCreate replaces it.
        GroupArchiveAdapterRecycler groupAdapterRecycler = new GroupArchiveAdapterRecycler( archiveGroupList,  this);
        //default vertical
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

        //binding the recycler view to the layoutManager
        groupArchiveSearchList.setLayoutManager(layoutManager);

        //binding the recyclerViewAdapter to the recycler view
        groupArchiveSearchList.setAdapter(groupAdapterRecycler);

       // Passes firstLoad as true; onGroupDbListCreate does not read that flag.
       new BackgroundLoadArchiveGroup(archiveService, this, true).execute();

        AppCompatButton addGroup = view.findViewById(R.id.add_button);
        AppCompatButton close = view.findViewById(R.id.cancel_button);



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

        // Opens the add-group dialog over the picker with the groupAddListener stored by an
        // earlier add or edit call, which may be null.
        addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAddGroupDialog(activity,archiveService,groupAddListener);
            }
        });

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(view);

        builder.setCancelable(true);
        builder.setView(layout);

        // Kept in its own field so onSubArchiveSelected can close the picker.
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        final Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // You can now set the window parameters
        window.setAttributes(lp);

        //start the looper
        startLooper(alertDialog);





        return result[0];
    }

    /**
     * Stores the tapped group and loads its sub-groups in the background. The result comes to
     * onSubGroupDbListCreate and replaces the groups in the same list.
     */
    @Override
    public void onArchiveSelected(ArchiveGroupBean clickedItemIndex) {

        archiveGroupBeanSelected=clickedItemIndex;

        new BackgroundLoadSubArchiveGroup(archiveService,this,clickedItemIndex,true).execute();

    }

    /**
     * Save result from BackgroundAddArchive. When the dialog was opened from onSubArchiveSelected,
     * the stored listener is this instance, and forwarding would call this method again without
     * end, so the check skips it. Otherwise the caller's listener gets the saved bean. The dialog
     * is dismissed again here, although the save button already closed it.
     */
    @Override
    public void archiveSavedListener(ArchiveBean archiveSavedListener) {
        if (this.archiveSavedListener != this) this.archiveSavedListener.archiveSavedListener(archiveSavedListener);
        addArchiveDialog.dismiss();
    }

    @Override
    public void onArchiveEdited(ArchiveGroupBean clickedItemIndex) {

    }

    /**
     * Stores the loaded groups and rebuilds the adapter and layout manager on the picker list.
     * showAllGroupDialog must already have set groupArchiveSearchList.
     */
    @Override
    public void onGroupDbListCreate(List<ArchiveGroupBean> archiveGroupCreateList, boolean firstLoad) {
        archiveGroupList=archiveGroupCreateList;
        archiveGroupAdapterRecycler = new GroupArchiveAdapterRecycler( archiveGroupCreateList,  this);

        //default vertical
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

        //binding the recycler view to the layoutManager
        groupArchiveSearchList.setLayoutManager(layoutManager);

        //binding the recyclerViewAdapter to the recycler view
        groupArchiveSearchList.setAdapter(archiveGroupAdapterRecycler);
    }

    /**
     * Swaps the picker list to the tapped group's sub-groups. The index that a later tap sends to
     * onSubArchiveSelected refers to archiveSubGroupList.
     */
    @Override
    public void onSubGroupDbListCreate(List<ArchiveSubGroupBean> archiveSubGroupBeanList, boolean firstLoad) {
        archiveSubGroupList=archiveSubGroupBeanList;
        archiveSubGroupAdapterRecycler = new SubGroupArchiveAdapterRecycler( archiveSubGroupList,  this);

        //default vertical
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

        //binding the recycler view to the layoutManager
        groupArchiveSearchList.setLayoutManager(layoutManager);

        //binding the recyclerViewAdapter to the recycler view
        groupArchiveSearchList.setAdapter(archiveSubGroupAdapterRecycler);
    }

    /**
     * Starts BackgroundAddArchiveGroup, which reports to onGroupSaved.
     */
    public void saveGroupArchive(ArchiveService archiveService, ArchiveGroupBean archiveGroupBean){

       new BackgroundAddArchiveGroup(archiveService,this,archiveGroupBean).execute();

    }

    /**
     * Starts BackgroundDeleteArchiveGroup, which reports to archiveGroupDeletedListener.
     */
    public void deleteGroupArchive(ArchiveService archiveService, ArchiveGroupBean archiveGroupBean){

        new BackgroundDeleteArchiveGroup(archiveService,this,archiveGroupBean).execute();

    }

    /**
     * Starts BackgroundDeleteArchiveSubGroup, which reports to archiveSubGroupDeletedListener.
     */
    public void deleteSubGroupArchive(ArchiveService archiveService, ArchiveSubGroupBean archiveSubGroupBean) {
        new BackgroundDeleteArchiveSubGroup(archiveService,this,archiveSubGroupBean).execute();
    }

    /**
     * Starts BackgroundDeleteArchive, which reports to archiveDeletedListener.
     */
    public void deleteArchive(ArchiveService archiveService, ArchiveBean archiveBean){
        new BackgroundDeleteArchive(archiveService,this,archiveBean).execute();
    }

    @Override
    public void archiveGroupDeletedListener(boolean deletedArchive) {
        // Tells the listener stored by showSettingGroupArchive, then closes the sheet the delete
        // came from.
        editListener.archiveGroupDeletedListener(deletedArchive);
        archiveGroupalertDialog.dismiss();
    }

    /**
     * Forwards the sub-group delete result to the listener from showSettingSubArchive and closes
     * the dialog held in archiveGroupalertDialog.
     */
    @Override
    public void archiveSubGroupDeletedListener(boolean deletedArchive) {
        editSubGroupListener.archiveSubGroupDeletedListener(deletedArchive);
        archiveGroupalertDialog.dismiss();
    }



    /**
     * Closes the settings sheet and forwards the group to the listener stored by
     * showSettingGroupArchive.
     */
    @Override
    public void archiveGroupEditListener(ArchiveGroupBean archiveGroupBean) {
        archiveGroupalertDialog.dismiss();
        Log.d("deletes", "archiveGroupEditListener: ");
        editListener.archiveGroupEditListener(archiveGroupBean);
    }

    //save sub group
    public void saveSubGroupArchive(ArchiveService archiveService, ArchiveGroupBean archiveGroupBean, ArchiveSubGroupBean archiveSubGroupBean){

        // Starts BackgroundAddArchiveSubGroup, which reports to onSubGroupSaved.
        new BackgroundAddArchiveSubGroup(archiveService,this,archiveGroupBean,archiveSubGroupBean).execute();

    }

    /**
     * Last step of the picker. It closes the picker, files the archive under the tapped sub-group
     * and opens the add-archive dialog to name and save it.
     */
    @Override
    public void onSubArchiveSelected(int clickedItemIndex) {

        alertDialog.dismiss();

        // The index must lie within archiveSubGroupList, the list the adapter was built from.
        archiveSubGroupBeanSelected=archiveSubGroupList.get(clickedItemIndex);
        // For example, a sub-group with id 7 in group 3 gives the archive idGroup 3 and idSubGroup
        // 7.
        archiveBeanSelected.setIdGroup(archiveSubGroupBeanSelected.getIdGroup());
        archiveBeanSelected.setIdSubGroup(archiveSubGroupBeanSelected.getId());

        // The archive handed to showAllGroupDialog is the one filed, named and saved here.
        showAddArchiveDialog(activity,archiveService,this,archiveBeanSelected);

    }

    /**
     * Closes the edit dialog first, so its dismiss listener fires before the background update
     * starts.
     */
    public void editGroupArchive(ArchiveService archiveService, ArchiveGroupBean archiveGroupBean) {
      archiveGroupEditDialog.dismiss();
        new BackgroundEditArchiveGroup(archiveService,this,archiveGroupBean).execute();
    }

    /**
     * Same order as editGroupArchive: dismiss first, then run BackgroundEditArchiveSubGroup.
     */
    public void editSubGroupArchive(ArchiveService archiveService, ArchiveSubGroupBean archiveSubGroupBean) {
        archiveGroupEditDialog.dismiss();
        new BackgroundEditArchiveSubGroup(archiveService,this,archiveSubGroupBean).execute();
    }

    public void editArchive(ArchiveService archiveService, ArchiveBean archiveBean) {
        // Same order as the group edit; the bean is kept for archiveUpdatedListener.
        archiveGroupEditDialog.dismiss();
        archiveBeanSelected = archiveBean;
        new BackgroundEditArchive(archiveService,this,archiveBean).execute();
    }

    @Override
    public void archiveUpdatedListener(boolean updatedArchive) {
        // Closes the settings sheet, then tells the listener stored by showSettingArchive.
        archiveGroupalertDialog.dismiss();
        editArchiveListener.archiveEditListener(archiveBeanSelected);
    }

    @Override
    public void onSubArchiveEdited(ArchiveSubGroupBean clickedItemIndex) {

    }
    /**
     * Closes the settings sheet and forwards the sub-group to the listener stored by
     * showSettingSubArchive.
     */
    @Override
    public void archiveSubGroupEditListener(ArchiveSubGroupBean archiveGroupBean) {
        archiveGroupalertDialog.dismiss();
        Log.d("deletes", "archiveGroupEditListener: ");
        editSubGroupListener.archiveSubGroupEditListener(archiveGroupBean);
    }

    /**
     * Closes the settings sheet and forwards the group save result to the listener from
     * showSettingGroupArchive.
     */
    @Override
    public void archiveGroupSaveListener(boolean savedArchive) {
        archiveGroupalertDialog.dismiss();
        Log.d("deletes", "archiveGroupSaveListener: ");
        editListener.archiveGroupSaveListener(savedArchive);
    }

    /**
     * Closes the settings sheet and forwards the sub-group save result to the listener from
     * showSettingSubArchive.
     */
    @Override
    public void archiveSubGroupSaveListener(boolean savedArchive) {
        archiveGroupalertDialog.dismiss();
        editSubGroupListener.archiveSubGroupSaveListener(savedArchive);
    }
}
