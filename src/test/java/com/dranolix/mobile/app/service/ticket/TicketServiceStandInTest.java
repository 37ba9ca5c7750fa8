/*
 * Runs the ticket service against the services KctTestApp.start brings up, signed in with the demo
 * user before every test. The tests open and comment a ticket, format a ticket's time, read back
 * two attachments that share a name, and check that the polling task survives a failed fetch.
 * Loading a discussion needs the main looper, so discussionOf runs it on a worker thread while the
 * test thread idles the looper. The polling test swaps the services' ticket service for a proxy
 * that fails the first getTicket call.
 */
package com.dranolix.mobile.app.service.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.support.ReceiveTicketResponseCheckTask;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.ticket.TicketUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class TicketServiceStandInTest {

    /**
     * Holds the started app's services; tests reach the ticket, user and profile services through
     * it.
     */
    private MainServices services;

    @Before
    public void setUp() throws Exception {
        services = KctTestApp.start();
        // Every test here reads the user's profile, which needs a signed-in user.
        services.getUserService().signin(KctTestApp.demoUser(), false);
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    @Test
    public void ticketIsOpenedAndAnswered() throws Exception {
        TicketService tickets = services.getTicketService();
        // This profile is passed to each ticket call as the ticket's owner.
        UserProfileBean profile = services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser());

        TicketResponse opened = tickets.submitNewGenericTicket(profile, TicketGenericType.GENERIC, "The app does not start");
        assertEquals(TicketResponseType.OK, opened.getTicketResponseType());
        // the contact made for the ticket keeps its custom fields
        assertEquals("Demo Keys Ltd", tickets.getTicketContact(profile).getCompanyName());
        Ticket ticket = opened.getTicket();
        // The ticket number is filled in from the server's answer to the submit.
        assertNotNull(ticket.getTicketNumber());
        // Exactly one generic ticket, the one just opened, so the list starts the test empty for
        // this user.
        assertEquals(1, tickets.getGenericTicketsList().size());

        assertEquals(TicketResponseType.OK, tickets.createTicketComment(profile, ticket, "It starts now").getTicketResponseType());

        List<TicketDiscussion> discussion = discussionOf(tickets, profile, ticket.getId());
        boolean answered = false;
        for (TicketDiscussion entry : discussion) {
            // The |= keeps answered true once any entry is a user comment ending in the text;
            // endsWith rather than equals lets the content carry text before the comment.
            answered |= entry.isComment() && entry.isUser() && entry.getContent().endsWith("It starts now");
        }
        assertTrue(answered);
    }

    /** A ticket's time in the list: its date, then its time, each whole, on 5 January 2026 at 14:30. */
    @Test
    public void ticketTimeShowsTheWholeDateAndTime() {
        // The result holds the date and the time separated by a newline, so split gives two parts:
        // "1/5/26" (month/day/two-digit year) and a 12-hour time, where 14:30 becomes 2:30 PM.
        String[] shown = TicketUtil.getDateCompleteChat("2026-01-05T14:30:00").split("\n");
        assertEquals("1/5/26", shown[0]);
        // Checking only the prefix and the suffix leaves the separator before "PM" free; shown[1]
        // is the failure message, so a mismatch prints the actual text.
        assertTrue(shown[1], shown[1].startsWith("2:30") && shown[1].endsWith("PM"));
    }

    @Test
    public void sameNamedAttachmentsOfTwoTicketsOpenTheirOwnContent() throws Exception {
        TicketService tickets = services.getTicketService();
        UserProfileBean profile = services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser());

        // Each call opens its own ticket with its own log.txt; the two different contents fail the
        // test if the second read returns the first file.
        assertEquals("first log", attachedContent(tickets, profile, "first log"));
        assertEquals("second log", attachedContent(tickets, profile, "second log"));
    }

    /** A round of the ticket polling whose fetch fails leaves the polling on: a later answer still arrives. */
    @Test
    public void ticketPollingGoesOnAfterAFailedFetch() throws Exception {
        TicketService tickets = services.getTicketService();
        UserProfileBean profile = services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser());
        // Opened through the real service, before the swap below.
        Ticket ticket = tickets.submitNewGenericTicket(profile, TicketGenericType.GENERIC, "The app does not start").getTicket();
        // as the screen saw it before the last answer
        ticket.setModifiedTime("2000-01-01T00:00:00.000Z");
        // Flips to true on the first intercepted getTicket call and stays true.
        AtomicBoolean failed = new AtomicBoolean();
        // Replaces the private field ticketService of services with a dynamic proxy, so code that
        // asks services for the ticket service gets this proxy from here on.
        ReflectionHelpers.setField(services, "ticketService", Proxy.newProxyInstance(TicketService.class.getClassLoader(),
                new Class<?>[] {TicketService.class}, (proxy, method, args) -> {
                    // compareAndSet lets only the first getTicket call throw; every later call
                    // goes through to the real service.
                    if (method.getName().equals("getTicket") && failed.compareAndSet(false, true)) {
                        // The exception carries a GET_TICKET_ERROR response, the shape of a failed
                        // fetch.
                        throw SupportTicketException.responseError.setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ERROR));
                    }
                    try {
                        return method.invoke(tickets, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper, so callers see the real service's own
                        // exception.
                        throw e.getCause();
                    }
                }));

        AtomicReference<List<TicketDiscussion>> received = new AtomicReference<>();
        // The task's callback stores the discussion it delivers; received stays null until then.
        ReceiveTicketResponseCheckTask polling = new ReceiveTicketResponseCheckTask(MainContext.getInstance(), received::set);
        // On the thread pool the fetch runs off the main thread, while its result is delivered
        // when the main looper is idled below.
        polling.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);
        // At most 250 rounds of 20 ms, about 5 seconds, ending early once a discussion arrives.
        for (int i = 0; i < 250 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Stopped before the asserts, so a failing assert does not leave the polling running.
        polling.stop();
        // failed shows the error round really happened; a non-null received shows a later round
        // still delivered a discussion.
        assertTrue(failed.get());
        assertNotNull(received.get());
    }

    /** Opens a new ticket, attaches a file named log.txt holding the text and reads it back. */
    private static String attachedContent(TicketService tickets, UserProfileBean profile, String text) throws Exception {
        Ticket ticket = tickets.submitNewGenericTicket(profile, TicketGenericType.GENERIC, "Log attached").getTicket();
        // A fresh temporary directory for each call lets both attachments be named log.txt without
        // one file overwriting the other.
        File log = new File(Files.createTempDirectory("ticket").toFile(), "log.txt");
        Files.write(log.toPath(), text.getBytes(StandardCharsets.UTF_8));
        assertEquals(TicketResponseType.OK, tickets.submitAttachment(ticket, log).getTicketResponseType());

        for (TicketDiscussion entry : discussionOf(tickets, profile, ticket.getId())) {
            // The ticket has a single attachment, so the first attachment entry is the one just
            // submitted.
            if (entry.isAttachment()) {
                File file = tickets.getAttachmentContent((TicketAttachment) entry);
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        // fail throws AssertionError; the return after it only satisfies the compiler.
        fail("the attachment is not in the discussion");
        return null;
    }

    /**
     * The discussion loads threads, comments and attachments in AsyncTasks and waits for them, so
     * it runs off the main thread while this one lets the main looper finish the tasks.
     */
    private static List<TicketDiscussion> discussionOf(TicketService tickets, UserProfileBean profile, String ticketId) throws Exception {
        // getTicketDiscussions waits for its AsyncTasks, so it must not block the thread that
        // idles the main looper.
        FutureTask<List<TicketDiscussion>> task = new FutureTask<>(() -> tickets.getTicketDiscussions(profile, ticketId));
        new Thread(task).start();
        // At most 500 rounds of 20 ms, about 10 seconds, for the worker to finish.
        for (int i = 0; i < 500 && !task.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Blocks if the worker is still running; an exception it threw comes back wrapped in
        // ExecutionException.
        return task.get();
    }
}
