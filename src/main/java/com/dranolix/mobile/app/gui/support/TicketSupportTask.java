/*
 * Loads support tickets off the UI thread and hands them to a TicketSupportListener. With a
 * current profile tool, it fetches that tool's tickets plus any associated tool's tickets;
 * otherwise it fetches all tickets. onPreExecute gets the services and shows a waiting dialog,
 * doInBackground fills the fields, and onPostExecute delivers them newest first and closes the
 * dialog. doInBackground relies on the services that onPreExecute stores.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TicketSupportTask extends BackgroundAsyncTask<Void, Void, TicketResponse> {

    private static final String TAG = "TicketSupportTask";

    private TicketSupportListener listener;
    private TicketService ticketService;
    private ProfileToolService profileToolServices;
    /**
     * Written in doInBackground and read in onPostExecute, so results pass between phases through
     * these fields.
     */
    private ToolModelView currentTool = null;

    private List<Ticket> ticketList = null;
    
    public TicketSupportTask(MainContext mainContext, TicketSupportListener listener) {
        super(mainContext);
        this.listener = listener;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Services are fetched here, before doInBackground uses them.
        profileToolServices = getMainServices().getProfileToolService();
        ticketService = getMainServices().getTicketService();
        showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, null);
    }

    @Override
    protected TicketResponse doInBackground(Void... voids) {
        // A null tool selects the all-tickets branch below.
        currentTool = profileToolServices.getCurrentProfileTool();           
        if (currentTool != null) {
            ticketList =  ticketService.getToolTicketsBySerial(currentTool.getSerial());
            // A null result becomes an empty list so that addAll and sort below can operate on it.
            if (ticketList == null) {
                ticketList = new ArrayList<Ticket>();
            }
            // Tickets of the associated tool go into the same list and are sorted together.
            // Example: 3 own tickets plus 2 associated gives 5, ordered by creation time.
            if (currentTool.getTool() != null && currentTool.getTool().hasAssociatedTool()) {
                try {
                    ToolModelView associatedToolModelView = profileToolServices.getAssociatedToolModelView(currentTool);
                    if (associatedToolModelView != null) {
                        List<Ticket> ticketListAssociatedTool = ticketService.getToolTicketsBySerial(associatedToolModelView.getSerial());
                        if (ticketListAssociatedTool != null && ticketListAssociatedTool.size() > 0) {
                            ticketList.addAll(ticketListAssociatedTool);
                        }
                    }
                } catch (KctException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ticketList =  ticketService.getAllTicketsList();
        }
        if (ticketList == null) {
            ticketList = new ArrayList<Ticket>();
        }
        // Sorts in descending order of server creation time, so the newest ticket comes first.
        ticketList.sort(Comparator.comparing(TicketDiscussion::getCreateTimeFromServer).reversed());
        return new TicketResponse(TicketResponseType.OK);
    }

    @Override
    protected void onPostExecute(TicketResponse ticketResponse) {
        super.onPostExecute(ticketResponse);
        if (ticketResponse.getTicketResponseType() == TicketResponseType.OK) {
            // The tool is delivered before the list, so currentTool is already set when
            // onLoadTicketList refreshes the header.
            if (currentTool != null) {
                listener.onLoadCurrentTool(currentTool);
            }
            // An empty result also reaches the listener, so the fragment drops the list it
            // already shows.
            if (ticketList != null) {
                listener.onLoadTicketList(ticketList);
            }            
        }
        closeWaiting();
    }

    @Override
    protected void onCancelled() {
        // Closes the dialog opened in onPreExecute when the task is cancelled.
        closeWaiting();
        super.onCancelled();
    }
}
