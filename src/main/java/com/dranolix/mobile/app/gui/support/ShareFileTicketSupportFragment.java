/*
 * Lists the user's support tickets in a share-file flow and leads to the new-ticket or
 * ticket-summary screen, checking external storage permission first. onCreateView inflates the
 * view once, registers for notifications and starts a TicketSupportTask. That task calls back
 * onLoadTicketList and onLoadCurrentTool, which refilter the rows and switch the header between
 * the product details and a plain title. A non-empty ticket notification restarts the load. One
 * bundle is passed to every navigation: it comes from getBundle, or from arguments that carry a
 * title and label, and it receives the clicked ticket's id.
 */
package com.dranolix.mobile.app.gui.support;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.AppNotificationServiceListener;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.support.adapter.TicketAdapterRecycler;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShareFileTicketSupportFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
        TicketAdapterRecycler.ListItemClickListener, TicketSupportListener, AppNotificationServiceListener {

    private static final String TAG = "ShareFileTicketSupportFragment";
    private View view;
    private RecyclerView ticketRecyclerView;
    private TicketAdapterRecycler ticketAdapter;
    private List<Ticket> ticketList = new ArrayList<>();
    private AppCompatButton newTicket;
    private TicketSupportTask ticketSupportTask;
    private Bundle bundle;
    private TextView title, titleHeader, labelHeader;
    private ToolModelView currentTool;
    private ImageView productImg;
    private int imageId;
    private Chip checkAll, checkOpen, checkOnHold, checkClosed;
    private TicketStatus lastTicketStatusFilter = null;
    private Uri fileUri;

    /**
     * Receives a map from each permission to its granted flag. If any flag is false, for example
     * WRITE true and READ false, the manual permission request is started. The launcher is
     * registered as a field initializer because androidx requires registration before the fragment
     * is started.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                boolean allIsGranted = true;
                for(Boolean b : isGranted.values()){
                    if(!b){
                        allIsGranted = false;
                        break;
                    }
                }
                if(!allIsGranted)
                    PermissionUtil.manuallyPermissionRequest();
            });

    public ShareFileTicketSupportFragment() {
        super(FragmentAssetEnum.SUPPORT_TICKET_SHARE_FILE.getAssetId(), true, true);
    }

    public static TicketSupportFragment newInstance() {
        return new TicketSupportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bundle = getBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, including when the cached view is reused.
        this.lastTicketStatusFilter = null;
        // The cached view is taken off the container and returned. The setup below, including the
        // notification registration and the ticket load, therefore runs only on the first
        // inflation.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_support_ticket, container, false);

        productImg = view.findViewById(R.id.detail_product_img);
        titleHeader = view.findViewById(R.id.detail_title);
        labelHeader = view.findViewById(R.id.detail_label);
        title = view.findViewById(R.id.title);
        ticketRecyclerView = view.findViewById(R.id.ticket_recycler_view);
        newTicket = view.findViewById(R.id.new_ticket_button);

        checkAll = view.findViewById(R.id.check_all);
        checkOpen = view.findViewById(R.id.check_open);
        checkOnHold = view.findViewById(R.id.check_on_hold);
        checkClosed = view.findViewById(R.id.check_closed);

        // Header mode needs both "title" and "label" in the arguments. In that case the arguments
        // replace the bundle used for navigation.
        if (getArguments() != null && getArguments().containsKey("title") && getArguments().containsKey("label")) {
            this.bundle = getArguments();
            this.titleHeader.setText(getArguments().getString("title"));
            this.labelHeader.setText(getArguments().getString("label"));
            // getInt yields 0 when "img" is absent, and then no image is loaded.
            if ((imageId = getArguments().getInt("img")) != 0)
                Picasso.get().load(imageId).into(productImg);
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }

        // The adapter starts from the current list. Later loads reach the screen only through
        // filterList.
        ticketAdapter = new TicketAdapterRecycler(ticketList, this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ticketRecyclerView.setLayoutManager(linearLayoutManager);
        ticketRecyclerView.setAdapter(ticketAdapter);

        newTicket.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        checkOpen.setOnClickListener(this);
        checkOnHold.setOnClickListener(this);
        checkClosed.setOnClickListener(this);

        // Paired with the removal in onDestroyView.
        MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);

        ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
        ticketSupportTask.execute();

        return view;
    }

    // Applica il filtro per la visualizzazione del ticket. Gestisce anche il refresh delle liste
    private void filter() {
        List<Ticket> filtered = new ArrayList<>();

        // Default
        for (Ticket ticket : ticketList) {
            // Only CLOSE is excluded; for example, two open tickets and one closed ticket give two
            // rows.
            if (ticket.getTicketStatus() != TicketStatus.CLOSE)
                filtered.add(ticket);
        }

        // The cast holds because filtered is created as an ArrayList.
        ticketAdapter.filterList((ArrayList<Ticket>) filtered);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update() {
        // The product header needs both a current tool and arguments; otherwise only the plain
        // title is visible.
        if (currentTool != null && getArguments() != null) {
            this.bundle = getArguments();
            this.titleHeader.setText(getArguments().getString("title"));
            this.labelHeader.setText(getArguments().getString("label"));
            if ((imageId = getArguments().getInt("img")) != 0)
                Picasso.get().load(imageId).into(productImg);
            title.setVisibility(View.GONE);
            productImg.setVisibility(View.VISIBLE);
            titleHeader.setVisibility(View.VISIBLE);
            labelHeader.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the new-ticket button acts here; other views registered with this listener fall
        // through.
        if (view.getId() == R.id.new_ticket_button) {
            // Without permission, confirming the dialog launches the request and returns without
            // navigating. Otherwise an info dialog is shown. Navigation only happens on a later
            // click, once permission is granted.
            if (!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
                if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK){
                    String[] PERMISSIONS = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    requestPermissionLauncher.launch(PERMISSIONS);
                    return;
                }
                CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
            } else {
                // The bundle carries the header arguments and any "ticketId" left from an earlier
                // row click.
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_new_ticket, bundle);
            }

        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /* LIST LISTENER */
    @Override
    public void onListItemClick(int clickedItemIndex) {
        // The index is looked up in the shown, filtered list. An index outside it leaves
        // "ticketId" untouched. Navigation then uses whatever value the bundle already holds.
        if (ticketAdapter != null && ticketAdapter.getItemCount() > clickedItemIndex && clickedItemIndex > -1) {
            bundle.putString("ticketId", ticketAdapter.getItem(clickedItemIndex).getId());
        }

        // Same permission gate as the new-ticket button. The ticket id above is stored even when
        // navigation is withheld.
        if (!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
            if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK){
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                requestPermissionLauncher.launch(PERMISSIONS);
                return;
            }
            CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
        } else {
            MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_summary_ticket, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        MainContext.getInstance().getMainActivity().removeNotificationServiceListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the service's current profile tool when the fragment is destroyed.
        MainContext.getInstance().getMainServices().getProfileToolService().setCurrentProfileTool(null);
    }

    /* NOTIFICATION */
    @Override
    public void onNotificationChange(List<NotificationBean> notificationList) {

    }

    @Override
    public void onNotificationUserChange(List<NotificationBean> notificationList) {

    }

    @Override
    public void onNotificationToolsChange(List<NotificationBean> notificationList) {

    }

    @Override
    public void onNotificationCurrentToolChange(List<NotificationBean> notificationList) {

    }

    @Override
    public void onNotificationNotReadChange(Integer count) {

    }

    @Override
    public void onNotificationTicketChange(List<NotificationBean> notificationList) {
        // An empty list is ignored. Otherwise any running load is cancelled with interruption
        // allowed, and a fresh task replaces it.
        if (notificationList.size() > 0) {
            if (ticketSupportTask != null) {
                ticketSupportTask.cancel(true);
                ticketSupportTask = null;
            }

            ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
            ticketSupportTask.execute();
        }
    }

    /* TICKET SUPPORT LISTENER */
    @Override
    public void onLoadTicketList(List<Ticket> ticketList) {
        // The header is updated after the filter because its content depends on currentTool, which
        // the task may also have set.
        this.ticketList = ticketList;
        this.filter();
        this.update();
    }

    @Override
    public void onLoadCurrentTool(ToolModelView currentProfileTool) {
        // Changes only count when the tool differs. Both null, or the same tool id (for example A
        // then A), return early; A then B, or A then null, stores the new value and refreshes the
        // header.
        if (this.currentTool == null && currentProfileTool == null) {
            return;
        } else if (this.currentTool != null && currentProfileTool != null &&
                this.currentTool.getTool().getId().equals(currentProfileTool.getTool().getId())) {
            return;
        }

        this.currentTool = currentProfileTool;
        this.update();
    }
}
