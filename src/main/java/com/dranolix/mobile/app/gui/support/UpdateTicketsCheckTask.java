/*
 * Polls tickets in a background loop, for one tool's serial or for all tickets when no tool is
 * given. Each cycle compares the fetch against the previous list, calls UpdateTicketsListener from
 * inside doInBackground when needsUpdate says so, then sleeps. The loop ends when stop() clears
 * the flag or the thread is interrupted, and the result is null.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateTicketsCheckTask extends BackgroundAsyncTask<List<Ticket>, Void, TicketResponse> {

    /**
     * The 60000 ms sleep is 60 s between polls. stop() also takes effect only after the current
     * sleep ends, up to 60 s later.
     */
    private static final long UPDATE_TIME_OUT = 60000;

    private static final String TAG = "UpdateTicketsCheckTask";
    
    private UpdateTicketsListener listener;
    private Tool tool = null;
    private List<Ticket> tickets = null;
    private TicketService ticketService;

    /**
     * Volatile, so a stop() call from another thread is seen by the polling loop.
     */
    private volatile boolean running = true;
    
    public UpdateTicketsCheckTask(MainContext mainContext, Tool tool, UpdateTicketsListener listener) {
        super(mainContext);
        this.tool = tool;
        this.listener = listener;
        ticketService = getMainServices().getTicketService();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();        
    }
    
    /**
     * Ends polling at the loop's next check of the flag, after any sleep in progress.
     */
    public void stop() {
        running = false;
    }
    
    @Override
    protected TicketResponse doInBackground(List<Ticket>... params) {
        // A missing or null argument starts from an empty list as the comparison baseline.
        if (params == null || params.length == 0 || params[0] == null) {
            tickets = new ArrayList<Ticket>();
        } else {
            tickets = params[0];
        }
        
        // A null tool leaves serialCode null, and getTickets then fetches all tickets.
        String serialCode = null;
        if (tool != null) {
            serialCode = tool.getSerial();
        }

        try {
            // A UserServiceException from these lookups skips the loop entirely, so no polling
            // happens.
            UserBean currentUser = getMainServices().getUserService().getCurrentUser();
            getMainServices().getUserProfileService().getUserProfile(currentUser);
            getMainServices().getTicketService();
            KctLog.d(TAG, "START checking");
            while (running) {
                KctLog.d(TAG, "checking...");
                List<Ticket> newTeckets = getTickets(serialCode);
                if (needsUpdate(tickets, newTeckets)) {
                    // The listener is called on the polling thread, and the fetched list then
                    // becomes the new baseline.
                    listener.onReceiveTicketResponse(newTeckets);
                    tickets = newTeckets;
                }
                try {
                    Thread.sleep(UPDATE_TIME_OUT);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and leaves the loop instead of sleeping again.
                    Thread.currentThread().interrupt();
                    break;
                }
            } 
            KctLog.d(TAG, "STOP checking");
        } catch (UserServiceException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null serial selects all tickets; otherwise only that serial's tickets are fetched.
     */
    private List<Ticket> getTickets(String serialCode) {
        if (serialCode == null) {
            return ticketService.getAllTicketsList();
        }
        return ticketService.getToolTicketsBySerial(serialCode);
    }

    @Override
    protected void onPostExecute(TicketResponse ticketResponse) {
        super.onPostExecute(ticketResponse);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private boolean needsUpdate(List<Ticket> tickets, List<Ticket> newTeckets) {
        return false;
    }
}
