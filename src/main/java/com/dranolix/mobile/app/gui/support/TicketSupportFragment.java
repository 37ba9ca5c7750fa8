/*
 * Shows the support tickets for the current tool, or all tickets, with status filter chips and an
 * optional product header. onCreateView inflates and caches the view once. onResume builds the
 * adapter and starts a TicketSupportTask, which calls back onLoadCurrentTool and then
 * onLoadTicketList. ticketList holds everything loaded, and filter derives shownTicketList from
 * it, so filter needs the adapter that onResume creates. A ticket notification cancels the running
 * task and starts a fresh load.
 */
package com.dranolix.mobile.app.gui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dranolix.mobile.app.gui.support.adapter.TicketAdapterRecycler;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TicketSupportFragment extends FragmentCommon implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, TicketAdapterRecycler.ListItemClickListener, TicketSupportListener,
        AppNotificationServiceListener {

    /**
     * The running load task; onNotificationTicketChange keeps it here so it can cancel it before
     * starting another.
     */
    private TicketSupportTask ticketSupportTask;
    private TicketAdapterRecycler ticketAdapter;
    private Bundle bundle;
    /**
     * The view is cached so that later onCreateView calls hand back the same hierarchy instead of
     * inflating a new one.
     */
    private View view;
    private ImageView productImg;
    private TextView titleHeader;
    private TextView labelHeader;
    private TextView title;
    /**
     * A value of 0 means there is no image, and Picasso is not called.
     */
    private int imageId;
    private RecyclerView ticketRecyclerView;
    private AppCompatButton newTicket;
    private Chip checkAll;
    private Chip checkOpen;
    private Chip checkOnHold;
    private Chip checkClosed;

    /**
     * Set by onLoadCurrentTool; update shows the product header only while this is non-null.
     */
    private ToolModelView currentTool;
    /**
     * The full list from the last load, unfiltered.
     */
    private List<Ticket> ticketList = new ArrayList<>();
    /**
     * The list the adapter currently displays; onListItemClick looks up click positions here, not
     * in ticketList.
     */
    private List<Ticket> shownTicketList = new ArrayList<>();
    /**
     * A null filter means all statuses; onLoadTicketList reapplies it so the chosen filter
     * survives a reload.
     */
    private TicketStatus lastTicketStatusFilter = null;

    public TicketSupportFragment() {
        super(FragmentAssetEnum.SUPPORT_TIKETS.getAssetId(), true, true);
    }

    public static TicketSupportFragment newInstance() {
        return new TicketSupportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the filter each time the view is requested, so the next load shows every status.
        lastTicketStatusFilter = null;
        if (view != null) {
            // The cached view is detached from the container before being returned.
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

        // The product header appears only when the arguments carry both "title" and "label";
        // otherwise only the generic title is visible.
        if (getArguments()!= null && getArguments().containsKey("title") && getArguments().containsKey("label")) {
            bundle = getArguments();
            titleHeader.setText(getArguments().getString("title"));
            labelHeader.setText(getArguments().getString("label"));
            // getInt yields 0 when "img" is absent, which skips the image load below.
            imageId = getArguments().getInt("img");
            if (imageId != 0) {
                Picasso.get().load(imageId).into(productImg);
            }
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }

        newTicket.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        checkOpen.setOnClickListener(this);
        checkOnHold.setOnClickListener(this);
        checkClosed.setOnClickListener(this);
        
        // This registration lets onNotificationTicketChange trigger a reload; onDestroyView removes it.
        MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);
        
        return view;
    }

    /**
     * Builds a new list rather than editing ticketList, comparing status by identity;
     * ticketAdapter must already exist, so this works only after onResume. Example: with
     * ticketList [OPEN, CLOSE, OPEN], filter(OPEN) shows two tickets, and clicking index 1 opens
     * the third loaded ticket.
     */
    private void filter(TicketStatus ticketStatusFilter) {
        lastTicketStatusFilter = ticketStatusFilter;
        ArrayList<Ticket> filterList = new ArrayList<Ticket>();
        if (ticketStatusFilter == null) {
            filterList.addAll(ticketList);
        } else {
            for (Ticket ticket : ticketList) {
                if (ticket.getTicketStatus() == ticketStatusFilter) {
                    filterList.add(ticket);
                }
            }
        }        
        shownTicketList = filterList;
        ticketAdapter.filterList(filterList);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Until the first filter call, the shown list is the same object as ticketList. A new
        // adapter and task are created on every resume.
        shownTicketList = ticketList;
        ticketAdapter = new TicketAdapterRecycler(ticketList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ticketRecyclerView.setLayoutManager(layoutManager);
        ticketRecyclerView.setAdapter(ticketAdapter);                
        ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
        ticketSupportTask.execute();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        MainContext.getInstance().getMainActivity().removeNotificationServiceListener(this);
        super.onDestroyView();
    }

    @Override
    public void update() {
        // The header depends on a loaded tool plus arguments. Unlike onCreateView, this does not
        // check that "title" and "label" are present.
        if (currentTool != null && getArguments() != null) {
            bundle = getArguments();
            productImg.setVisibility(View.VISIBLE);
            titleHeader.setVisibility(View.VISIBLE);
            labelHeader.setVisibility(View.VISIBLE);
            titleHeader.setText(getArguments().getString("title"));
            labelHeader.setText(getArguments().getString("label"));
            imageId = getArguments().getInt("img");
            if (imageId != 0) {
                Picasso.get().load(imageId).into(productImg);
            }
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The new-ticket button navigates away, each chip applies its status filter, and any other
        // id falls back to showing all tickets.
        switch (v.getId()) {
            case R.id.new_ticket_button:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_new_ticket);
                break;
            case R.id.check_all:
                filter(null);
                break;
            case R.id.check_open:
                filter(TicketStatus.OPEN);
                break;
            case R.id.check_on_hold:
                filter(TicketStatus.ON_HOLD);
                break;
            case R.id.check_closed:
                filter(TicketStatus.CLOSE);
                break;
            default:
                filter(null);
                break;
        }
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        Bundle bundle = getBundle();
        // For an index outside the shown list, the summary screen still opens but gets no "ticketId".
        if (shownTicketList != null && shownTicketList.size()>clickedItemIndex && clickedItemIndex> -1) {
            bundle.putString("ticketId", shownTicketList.get(clickedItemIndex).getId());
        }
        MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_summary_ticket, bundle);
    }

    @Override
    public void onLoadTicketList(List<Ticket> ticketList) {
        this.ticketList = ticketList;
        filter(lastTicketStatusFilter);        
        update();          
    }

    @Override
    public void onLoadCurrentTool(ToolModelView newCurrentTool) {
        // update runs only when the tool actually changes: null to null or same id to same id is
        // ignored. Example: tool A then A does nothing, while A then null hides the header.
        if (currentTool == null && newCurrentTool == null) {
            return;
        } else if (currentTool != null && newCurrentTool != null && currentTool.getTool().getId().equals(newCurrentTool.getTool().getId())) {
            return;
        }
        this.currentTool = newCurrentTool;
        update();
    }
    
    /**
     * Of the notification callbacks, only onNotificationTicketChange acts; the others are left
     * empty.
     */
    @Override
    public void onNotificationNotReadChange(Integer count) {
        
    }
        
    @Override
    public void onNotificationUserChange(List<NotificationBean> notificationBeans) {
        
    }

    @Override
    public void onNotificationToolsChange(List<NotificationBean> notificationBeans) {
        
    }

    @Override
    public void onNotificationCurrentToolChange(List<NotificationBean> notificationBeans) {
        
    }

    @Override
    public void onNotificationChange(List<NotificationBean> notificationBeans) {

    }

    @Override
    public void onNotificationTicketChange(List<NotificationBean> notificationBeans) {
        // An empty notification list triggers nothing. Otherwise any earlier task is cancelled
        // before a new one is started, so only one load is tracked.
        if (notificationBeans.size()>0) {
            if (ticketSupportTask != null) {
                ticketSupportTask.cancel(true);
                ticketSupportTask = null;
            }
            ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
            ticketSupportTask.execute();
        }
    }
}
