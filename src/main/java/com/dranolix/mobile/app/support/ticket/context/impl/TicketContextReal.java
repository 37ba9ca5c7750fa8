/*
 * Wraps a remote support-ticket HTTP API for products, tickets, replies, comments, attachments and
 * contacts, and turns the results into the app's ticket model objects. Each network method builds
 * a fresh OkHttpClient from getHttpClient() and runs its request synchronously through
 * FirebasePerfOkHttpClient.execute, so the caller blocks until the server answers or a timeout
 * fires. Only a 200 response with a non-empty body counts as success in most methods; its body
 * goes to the matching Ticket*Parser, and other outcomes throw
 * SupportTicketException.responseError tagged with a TicketResponseType. The only state shared
 * between calls is the cached product list and its isCached flag. getTicketDiscussions sits on top
 * of getTicket, merging the ticket with its threads, comments and attachments into one date-sorted
 * list.
 */
package com.dranolix.mobile.app.support.ticket.context.impl;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketAttachmentParser;
import com.dranolix.mobile.app.support.ticket.TicketBuilder;
import com.dranolix.mobile.app.support.ticket.TicketComment;
import com.dranolix.mobile.app.support.ticket.TicketCommentBuilder;
import com.dranolix.mobile.app.support.ticket.TicketCommentParser;
import com.dranolix.mobile.app.support.ticket.TicketContact;
import com.dranolix.mobile.app.support.ticket.TicketContactBuilder;
import com.dranolix.mobile.app.support.ticket.TicketContactParser;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketParser;
import com.dranolix.mobile.app.support.ticket.TicketProduct;
import com.dranolix.mobile.app.support.ticket.TicketProductParser;
import com.dranolix.mobile.app.support.ticket.TicketReplayBuilder;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.app.support.ticket.TicketStatusType;
import com.dranolix.mobile.app.support.ticket.TicketThread;
import com.dranolix.mobile.app.support.ticket.TicketThreadParser;
import com.dranolix.mobile.app.support.ticket.TicketThreadStatus;
import com.dranolix.mobile.app.support.ticket.TicketUserUtil;
import com.dranolix.mobile.app.support.ticket.api.TicketApi;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Implements TicketContext against the live service; the rest of the app reaches the API only
 * through the interface methods, while URL building, headers and fixed identifiers stay private
 * here.
 */
public class TicketContextReal implements TicketContext {

    /**
     * Log tag passed to every KLog.d call; it is protected and non-final, so a subclass can
     * replace it and have its own name in the logs.
     */
    protected String TAG = "TicketContextReal";

    /**
     * Set from outside through setCached; getProducts reuses the stored product list only while
     * this is true and the list is non-empty.
     */
    private boolean isCached = false;

    /**
     * Product list from the last successful getProducts call. It is replaced wholesale on each
     * fetch, never merged, and the same list object is handed to callers.
     */
    private List<TicketProduct> ticketProducts = new ArrayList<>();


    /**
     * Only switches whether getProducts may reuse the stored list; the list itself is left
     * untouched, so setting true again after false brings back the previous products.
     */
    @Override
    public void setCached(boolean isCached) {
        this.isCached = isCached;
    }

    @Override
    public boolean isCached() {
        return isCached;
    }


    /**
     * Swaps in a new empty list instead of clearing the old one, so lists already returned to
     * callers keep their contents; isCached is left as it was, but the empty list alone forces the
     * next getProducts to refetch.
     */
    @Override
    public void invalidateCache() {
        this.ticketProducts = new ArrayList<>();
    }


    /**
     * Treats a null list as zero products, so the cache check in getProducts never throws on a
     * missing list.
     */
    private int countTicketProducts() {
        return this.ticketProducts != null ? this.ticketProducts.size() : 0;
    }


    /**
     * A new client with its own timeouts is built on every call rather than shared: 1 minute to
     * connect, 5 minutes to write (room for attachment uploads) and 2 minutes to read. Being
     * protected, a subclass can override it to supply a different client.
     */
    protected OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
    }


    /**
     * Serves the cached list when allowed; otherwise downloads the product catalogue, parses it
     * with TicketProductParser and stores it as the new cache before returning it.
     */
    @Override
    public List<TicketProduct> getProducts() throws SupportTicketException {

        // Both tests are needed: with isCached true but an empty list (for example right after
        // invalidateCache), control falls through to the network fetch.
        if (isCached() && countTicketProducts() > 0) {
            return this.ticketProducts;
        }
        // Emptying the cache before the request means a failed fetch leaves no products behind
        // rather than the previous list.
        invalidateCache();
        KLog.d(TAG, "getProducts");
        String response;

        OkHttpClient client = getHttpClient();

        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(TicketApi.getListProductsUrl())
                    .build();

            // Runs the call on the current thread; the Firebase wrapper executes the same OkHttp
            // call while recording network metrics.
            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            // Only 200 counts as success; any other status, such as 204 or 404, raises the
            // response error with the server's status message.
            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                // body().string() reads the whole body into memory and closes it, so the body can
                // be read only once.
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getProducts response:\n" + response);
                    // The parsed list becomes the cache and is returned by reference, so a caller
                    // that edits it changes what later cached calls return.
                    this.ticketProducts = TicketProductParser.parse(response);
                    return this.ticketProducts;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.LIST_PRODUCTS_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.LIST_PRODUCTS_ERROR));
            }
        } catch (IOException ex) {
            // For I/O failures only the exception message is attached; no TicketResponse is set on
            // this branch, unlike the two error branches above.
            throw SupportTicketException.responseError
                    .setExceptionDetails(ex.getMessage());
        }
    }

    /**
     * Delegates the lookup of productCode inside the given list to
     * TicketProductParser.getTicketProduct; no network call happens here.
     */
    @Override
    public TicketProduct getProduct(List<TicketProduct> ticketProducts, String productCode) {
        return TicketProductParser.getTicketProduct(ticketProducts, productCode);
    }

    /**
     * Goes through getProducts, so it costs a request unless the cache is enabled and filled, and
     * any SupportTicketException from that fetch propagates to the caller.
     */
    private TicketProduct getProduct(String productCode) throws SupportTicketException {
        List<TicketProduct> ticketProducts =  getProducts();
        return getProduct(ticketProducts, productCode);
    }

    /**
     * Creates a product-specific ticket. It resolves the product, turns the optional extra emails
     * into contact ids, builds the JSON with the product's first department, posts it and returns
     * an OK response holding the ticket parsed from the server reply.
     */
    @Override
    public TicketResponse submitNewTicket(String idContact,
                                          String firstName, String lastName, String company,
                                          String phone, String email,
                                          String productCode, String serialNumber, String message,
                                          List<String> otherEmails)
            throws SupportTicketException {

        // A failure while loading products is logged and turned into a NEW_TICKET_SUBMIT_ERROR
        // response instead of being rethrown.
        TicketProduct ticketProduct = null;
        try {
            ticketProduct = getProduct(productCode);
        } catch (SupportTicketException e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
        }
        // When productCode matches no product, the whole block is skipped and control reaches the
        // error response at the end of the method.
        if (ticketProduct != null) {
            String json;
            try {

                //get secondary contacts from emails
                List<String> secondaryContacts = new ArrayList<>();
                // Each extra email costs one contact search request; null or empty lists skip this
                // and send an empty secondaryContacts list.
                if (otherEmails != null && otherEmails.size() > 0) {
                    try {
                        // Contacts that are not found, or that have a null or empty id, are
                        // skipped. An exception stops the loop but keeps the ids gathered so far:
                        // for emails [a, b, c] where the lookup of b throws, only a's id is sent.
                        for (String otherEmail : otherEmails) {
                            TicketContact ticketContact = getTicketContact(null, null, otherEmail);
                            if (ticketContact != null && ticketContact.getId() != null && ! ticketContact.getId().isEmpty()) {
                                secondaryContacts.add(ticketContact.getId());
                            }
                        }
                    }
                    catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                }

                // Uses get(0) of the product's department ids, so the product must list at least
                // one department; an empty list throws IndexOutOfBoundsException, which the
                // JSONException handler below does not catch.
                json = TicketBuilder.buildJson(
                        idContact, ticketProduct.getDepartmentIds().get(0),
                        ticketProduct.getId(), ticketProduct.getProductName(),
                        firstName, lastName, company, email,
                        phone, serialNumber, message, secondaryContacts);

                KLog.d(TAG, "submitNewTicket");

                Ticket ticket;
                String response;

                OkHttpClient client = getHttpClient();

                String orgId = getOrgId();
                String authorizationToken = getAuthorizationToken();

                // The body is sent as UTF-8 JSON; the explicit Content-Type header below names the
                // same type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                try {

                    Request request = new Request.Builder()
                            .addHeader("Authorization", authorizationToken)
                            .addHeader("orgId", orgId)
                            .addHeader("Content-Type", "application/json")
                            .post(body)
                            .url(TicketApi.getTicketsUrl())
                            .build();

                    Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                    if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                        response = httpResponse.body().string();
                        if (!response.isEmpty()) {
                            KLog.d(TAG, "submitNewTicket response:\n" + response);
                            // The created ticket is parsed from the server reply rather than
                            // rebuilt from the arguments, so server-assigned fields such as the id
                            // come back to the caller.
                            ticket = TicketParser.parse(response);
                            TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                            ticketResponse.setTicket(ticket);
                            return ticketResponse;
                        } else {
                            throw SupportTicketException.responseError
                                    .setExceptionDetails(httpResponse.message())
                                    .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                        }
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }
                } catch (IOException ex) {
                    // Network failures are thrown with NEW_TICKET_SUBMIT_ERROR attached, while
                    // JSON building failures below are returned as a response instead; callers
                    // must handle both paths.
                    throw SupportTicketException.responseError
                            .setExceptionDetails(ex.getMessage())
                            .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
            }

        }
        // Reached only when the product lookup returned null.
        return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
    }

    /**
     * Creates a ticket that is not tied to a product: the department comes from
     * getGenericDepartmentId, the topic from ticketGenericType, and no secondary contacts are
     * passed (the final builder argument is null).
     */
    @Override
    public TicketResponse submitNewTicket(String idContact,
                                          String firstName, String lastName, String company,
                                          String phone, String email,
                                          TicketGenericType ticketGenericType, String message)
            throws SupportTicketException {

        String json;
        try {
            // A JSONException from the builder is turned into a returned error response by the
            // outer catch rather than thrown.
            json = TicketBuilder.buildJson(
                    idContact, getGenericDepartmentId(),
                    firstName, lastName,
                    company, email, phone,
                    ticketGenericType, message, null);

            KLog.d(TAG, "submitNewTicket");

            Ticket ticket;
            String response;

            OkHttpClient client = getHttpClient();

            String orgId = getOrgId();
            String authorizationToken = getAuthorizationToken();

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            try {

                Request request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .url(TicketApi.getTicketsUrl())
                        .build();

                Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                    response = httpResponse.body().string();
                    if (!response.isEmpty()) {
                        KLog.d(TAG, "submitNewTicket response:\n" + response);
                        // As with the product variant, the returned ticket is the server's parsed
                        // view of the new ticket.
                        ticket = TicketParser.parse(response);
                        TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                        ticketResponse.setTicket(ticket);
                        return ticketResponse;
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                }
            } catch (IOException ex) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ex.getMessage())
                        .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR);
        }
    }

    /**
     * Uploads one file as a multipart form to the ticket's attachment endpoint. The outer catch
     * turns any Exception raised inside, such as a failure while building the URL from the ticket,
     * into a NEW_TICKET_SUBMIT_ERROR response carrying the exception message.
     */
    @Override
    public TicketResponse submitAttachment(Ticket ticket, File attachmentFile) throws SupportTicketException {

        try {
            KLog.d(TAG, "submitAttachment");

            String response;

            // The ticket id is substituted into the URL template before the null-file check, so
            // the ticket is needed even when no file is given.
            String url = getUploadAttachmentUrl(ticket);
            KLog.d(TAG, "submitAttachment url: " + url);

            OkHttpClient client = getHttpClient();

            String orgId = getOrgId();
            String authorizationToken = getAuthorizationToken();

            try {

                // A null file is reported as ATTACHMENT_FILE_TYPE_NOT_VALID without any request
                // being sent.
                if (attachmentFile == null) {
                    return new TicketResponse(TicketResponseType.ATTACHMENT_FILE_TYPE_NOT_VALID);
                }

                MediaType mediaType = MediaType.parse("application/octet-stream");


                // One part named "file" with the file's own name and a generic binary type; the
                // request body reads the file from disk when the request is written.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", attachmentFile.getName(), RequestBody.create(mediaType, attachmentFile))
                        .build();

                Request request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .addHeader("content-type", "multipart/form-data")
                        .post(requestBody)
                        .url(url)
                        .build();

                Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                // The body of a successful upload is only logged, never parsed; any 200 with a
                // non-empty body is reported as OK with no ticket attached.
                if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                    response = httpResponse.body().string();
                    if (!response.isEmpty()) {
                        KLog.d(TAG, "submitAttachment response:\n" + response);

                        KLog.d(TAG, "createComment update status response:\n" + response);
                        return new TicketResponse(TicketResponseType.OK);
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));
                }
            } catch (IOException ex) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ex.getMessage())
                        .setTicketResponse(new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR));

            }
        } catch (Exception e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.NEW_TICKET_SUBMIT_ERROR).setMessage(e.getMessage());
        }
    }

    /**
     * Posts a reply to an existing ticket; the JSON carries the channel label from getChannel()
     * and the message text.
     */
    @Override
    public TicketResponse replayTicket(Ticket ticket, String message)
            throws SupportTicketException {

        String json;
        try {
            json = TicketReplayBuilder.buildJson(
                    getChannel(), message);

            // ticket.getId() is read here, outside the JSONException handler, so a null ticket
            // fails with a NullPointerException thrown out of the method.
            KLog.d(TAG, "replayTicket ticket id [" + ticket.getId() + "] content [" + message + "]");

            String response;

            OkHttpClient client = getHttpClient();

            String orgId = getOrgId();
            String authorizationToken = getAuthorizationToken();

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            try {

                Request request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .url(getSendReplayUrl(ticket))
                        .build();

                Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                    response = httpResponse.body().string();
                    if (!response.isEmpty()) {
                        KLog.d(TAG, "replayTicket response:\n" + response);

                        // The returned response holds the same Ticket object that was passed in;
                        // it is not refreshed from the server reply.
                        TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                        ticketResponse.setTicket(ticket);
                        return ticketResponse;
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));
                }
            } catch (IOException ex) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ex.getMessage())
                        .setTicketResponse(new TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.REPLAY_TICKET_ERROR);
        }
    }

    /**
     * Fetches one ticket with its related records embedded and, when withAllField is true, also
     * starts the thread, attachment and comment loaders and waits for them before returning.
     */
    @Override
    public Ticket getTicket(String idTicket, boolean withAllField) throws SupportTicketException {

        KLog.d(TAG, "getTicket by id [" + idTicket + "]");

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String urlGet = TicketApi.getTicketsUrl();

        // Ensures exactly one slash before the id: a base ending in "tickets" and id "42" become
        // "tickets/42?include=contacts,products,assignee,departments,team"; a base already ending
        // in "/" gets no second slash.
        if (!urlGet.endsWith("/")) {
            urlGet += "/";
        }
        urlGet += idTicket;

        urlGet += "?";
        urlGet += "include=contacts,products,assignee,departments,team";

        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(urlGet)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    Ticket ticket = TicketParser.parse(response);
                    if (withAllField) {

                        // Each task gets this context and the same Ticket instance, so whatever
                        // they load is tied to the object returned below.
                        TicketThreadsTask ticketThreadsTask = new TicketThreadsTask(this);
                        TicketAttachmentsTask ticketAttachmentsTask = new TicketAttachmentsTask(this);
                        TicketCommentsTask ticketCommentsTask = new TicketCommentsTask(this);

                        // All three run in parallel on AsyncTask's shared thread pool;
                        // executeOnExecutor marks each task RUNNING before it returns, so the
                        // polling loop below cannot exit before the tasks have started.
                        ticketThreadsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);
                        ticketAttachmentsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);
                        ticketCommentsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ticket);

                        // Polls every 200 ms until none of the tasks reports RUNNING, which blocks
                        // the calling thread for as long as the slowest loader takes.
                        while (ticketThreadsTask.getStatus() == AsyncTask.Status.RUNNING ||
                                ticketAttachmentsTask.getStatus() == AsyncTask.Status.RUNNING ||
                                ticketCommentsTask.getStatus() == AsyncTask.Status.RUNNING) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return ticket;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ERROR));
        }
    }

    /**
     * Lists the ticket's threads, then fetches each thread again on its own through
     * getTicketThread, so a ticket with 3 threads costs 4 requests. A failure on any single thread
     * propagates and discards the whole result.
     */
    @Override
    public List<TicketThread> getTicketThreads(Ticket ticket) throws SupportTicketException {

        KLog.d(TAG, "getTicketThreads by ticket id [" + ticket.getId() + "]");

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String url = getTicketThreadsUrl(ticket);
        KLog.d(TAG, "getTicketThreads url [" + url + "]");
        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketThreads response:\n" + response);
                    List<TicketThread> mTicketThreads = TicketThreadParser.parseTicketThreads(response);
                    List<TicketThread> resultTicketThreads = new ArrayList<>();
                    for (TicketThread ticketThread : mTicketThreads) {
                        // The list entries serve only as ids; the returned list holds the fully
                        // fetched threads in the same order as the listing.
                        resultTicketThreads.add(getTicketThread(ticket, ticketThread));
                    }
                    // Empties the parser's list once its entries have been replaced by the full
                    // versions; the returned list is a separate object.
                    mTicketThreads.clear();
                    return resultTicketThreads;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREADS_TICKET_ERROR));
        }
    }


    /**
     * Fetches one thread by combining the ticket id and thread id in the URL template; the thread
     * argument is used only for its id.
     */
    @Override
    public TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread)
            throws SupportTicketException {

        KLog.d(TAG, "getTicketThread by ticket id [" + ticket.getId() + "] and ticket thread id [" + ticketThread.getId() + "]");

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String urlGet = getTicketThreadUrl(ticket, ticketThread);
        KLog.d(TAG, "getTicketThread url [" + urlGet + "]");
        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(urlGet)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketThread response:\n" + response);
                    return TicketThreadParser.parseTicketThread(response);
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_THREAD_TICKET_ERROR));
        }
    }


    /**
     * Searches tickets by email. With withAllField, threads, attachments and comments are then
     * loaded one ticket at a time on the calling thread, so 5 tickets with 2 threads each cost 1 +
     * 5 × (3 + 1 + 1) = 26 requests.
     */
    @Override
    public List<Ticket> getTickets(String email, boolean withAllField) throws SupportTicketException {

        KLog.d(TAG, "getTickets with email [" + email + "]");

        List<Ticket> mTickets = new ArrayList<>();
        // A null email returns an empty list without contacting the server.
        if (email == null) {
            return mTickets;
        }

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        // The email is appended to the query string as given, with no URL encoding applied here.
        String url = getSearchTicketUrl(email);
        KLog.d(TAG, "getTickets by email url [" + url + "]");
        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTickets by email response:\n" + response);
                    mTickets = TicketParser.parseTickets(response);
                    if (withAllField) {
                        for (Ticket mTicket : mTickets) {
                            // Each of the three loads is wrapped separately, so a failure only
                            // logs and leaves that field as the parser set it, while the other
                            // loads and the remaining tickets still run.
                            try {
                                mTicket.setTicketThreads(getTicketThreads(mTicket));
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }
                            try {
                                mTicket.setTicketAttachments(getTicketAttachments(mTicket));
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }
                            try {
                                mTicket.setTicketComments(getTicketComments(mTicket));
                            } catch (SupportTicketException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return mTickets;
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKETS_ERROR));
        }
    }

    /**
     * Lists the attachment metadata of one ticket; file contents are downloaded separately through
     * getAttachmentComment.
     */
    @Override
    public List<TicketAttachment> getTicketAttachments(Ticket ticket) throws SupportTicketException {

        KLog.d(TAG, "getTicketAttachments with ticket id [" + ticket.getId() + "]");

        List<TicketAttachment> mTicketsAttachments = new ArrayList<>();

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String url = getAttachmentsUrl(ticket);
        KLog.d(TAG, "etTicketAttachments with ticket url [" + url + "]");

        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                // Even a ticket with no attachments must produce a non-empty JSON body here, since
                // an empty body is treated as an error.
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketAttachments by ticket response:\n" + response);
                    return TicketAttachmentParser.parseTicketAttachments(response);
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
        }
    }


    /**
     * Adds a comment and then sends a PATCH that sets the ticket status to OPEN. Both calls must
     * return 200 with a non-empty body for an OK result, so a failed status update throws even
     * though the comment has already been stored.
     */
    @Override
    public TicketResponse createTicketComment(Ticket ticket, String firstName, String lastName, String message) throws SupportTicketException {

        String json;
        try {
            json = TicketCommentBuilder.buildJson(
                    firstName, lastName, message);

            KLog.d(TAG, "createComment ticket id [" + ticket.getId() + "] content [" + message + "]");

            String response;

            OkHttpClient client = getHttpClient();

            String orgId = getOrgId();
            String authorizationToken = getAuthorizationToken();

            MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mTypeJson, json);

            try {

                Request request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .url(getCommentsUrl(ticket))
                        .build();

                Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                    response = httpResponse.body().string();
                    if (!response.isEmpty()) {
                        KLog.d(TAG, "createComment response:\n" + response);

                        // The status body is built with TicketStatusType.OPEN and
                        // TicketStatus.OPEN and reuses the same client, headers and media type as
                        // the comment request.
                        RequestBody bodyUpdateStatus = RequestBody.create(mTypeJson,
                                TicketBuilder.buildTicketStatusUpdateJson(
                                        TicketStatusType.OPEN, TicketStatus.OPEN));

                        // PATCH goes to the ticket's own URL from getTicketUpdateStatusUrl, not to
                        // the comments endpoint.
                        Request requestUpdateStatus = new Request.Builder()
                                .addHeader("Authorization", authorizationToken)
                                .addHeader("orgId", orgId)
                                .addHeader("Content-Type", "application/json")
                                .patch(bodyUpdateStatus)
                                .url(getTicketUpdateStatusUrl(ticket))
                                .build();

                        Response httpResponseUpdateStatus = FirebasePerfOkHttpClient.execute(client.newCall(requestUpdateStatus));

                        if (httpResponseUpdateStatus.code() == HttpURLConnection.HTTP_OK) {
                            response = httpResponseUpdateStatus.body().string();
                            if (!response.isEmpty()) {
                                KLog.d(TAG, "createComment update status response:\n" + response);

                                // As in replayTicket, the caller's Ticket object is returned
                                // unchanged.
                                TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                                ticketResponse.setTicket(ticket);
                                return ticketResponse;
                            } else {
                                throw SupportTicketException.responseError
                                        .setExceptionDetails(httpResponseUpdateStatus.message())
                                        .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                            }
                        } else {
                            throw SupportTicketException.responseError
                                    .setExceptionDetails(httpResponseUpdateStatus.message())
                                    .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                        }
                    } else {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                }
            } catch (IOException ex) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ex.getMessage())
                        .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));

            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR);
        }
    }


    /**
     * Posts a report comment built from reportContent; unlike createTicketComment, no status
     * update follows.
     */
    @Override
    public TicketResponse sendTicketReportComment(Ticket ticket, String reportContent) throws SupportTicketException {

        String json;
        try {
            json = TicketCommentBuilder.buildJsonTicketReport(reportContent);

            KLog.d(TAG, "sendTicketReportComment ticket id [" + ticket.getId() + "] content [" + reportContent + "]");

            OkHttpClient client = getHttpClient();

            String orgId = getOrgId();
            String authorizationToken = getAuthorizationToken();
            MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mTypeJson, json);

            try {

                Request request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .addHeader("Content-Type", "application/json")
                        .post(body)
                        .url(getCommentsUrl(ticket))
                        .build();

                Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

                if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                    // A 200 with a null body counts as success; only a non-null but empty body is
                    // rejected. The string() call consumes the body, which is fine because the
                    // content is not used afterwards.
                    if (httpResponse.body() != null && httpResponse.body().string().isEmpty()) {
                        throw SupportTicketException.responseError
                                .setExceptionDetails(httpResponse.message())
                                .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                    }

                    TicketResponse ticketResponse = new TicketResponse(TicketResponseType.OK);
                    ticketResponse.setTicket(ticket);
                    return ticketResponse;

                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
                }
            } catch (IOException ex) {
                throw SupportTicketException.responseError
                        .setExceptionDetails(ex.getMessage())
                        .setTicketResponse(new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new TicketResponse(TicketResponseType.COMMENT_TICKET_ERROR);
        }
    }

    /**
     * Downloads an attachment's content into cacheDir under the attachment's name and returns that
     * file. Authentication headers are added only when the attachment says it needs them.
     */
    @Override
    public File getAttachmentComment(TicketAttachment ticketAttachment, File cacheDir) throws SupportTicketException {

        KLog.d(TAG, "getAttachmentComment with ticket attachment [" + (ticketAttachment != null ? ticketAttachment.getId() : null) + "]");

        // Both checks run before any request, and either failure throws
        // GET_TICKET_ATTACHMENT_CONTENT_ERROR with no details attached.
        if (ticketAttachment == null || ticketAttachment.getHref() == null) {
            KLog.d(TAG, "getAttachmentComment with ticket attachment or href is null");
            throw SupportTicketException.responseError
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
        }

        if (cacheDir==null ) {
            KLog.d(TAG, "getAttachmentComment with ticket attachment or href is null");
            throw SupportTicketException.responseError
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
        }

        InputStream input = null;
        OutputStream output = null;
        try {

            String url = ticketAttachment.getHref();
            KLog.d(TAG, "getAttachmentComment with ticket attachment url [" + url + "]");

            OkHttpClient client = getHttpClient();

            Request request = null;

            // When authentication is needed, Authorization and orgId go with the request;
            // otherwise the href is fetched with no headers at all.
            if (ticketAttachment.isNeedsAuthentication()) {

                String orgId = getOrgId();
                String authorizationToken = getAuthorizationToken();

                request = new Request.Builder()
                        .addHeader("Authorization", authorizationToken)
                        .addHeader("orgId", orgId)
                        .get()
                        .url(url)
                        .build();
            } else {

                request = new Request.Builder()
                        .get()
                        .url(url)
                        .build();
            }

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                if (httpResponse.body() == null) {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
                }

                input = httpResponse.body().byteStream();
                BufferedInputStream reader = new BufferedInputStream(input);

                byte[] buffer = new byte[4096];
                int bytesRead = 0;

                // createNewFile returns false if the file already exists, and the FileOutputStream
                // below then truncates it, so a second download with the same name overwrites the
                // first.
                File f = new File(cacheDir, ticketAttachment.getName());
                f.createNewFile();

                // Crea un FileOutputStream per scrivere i dati nel file
                output = new FileOutputStream(f);

                // Copies in chunks of up to 4096 bytes; read returns -1 only at end of stream, and
                // each write uses the count actually read, so a short final chunk such as 1000 of
                // 4096 bytes is written exactly.
                while ((bytesRead = reader.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                output.close();
                input.close();

                return f;

            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENT_CONTENT_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_ATTACHMENTS_ERROR));
        } finally {
            // Closes the response stream on every path, including when an exception left it open;
            // a second close after the normal path is harmless for these streams.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Lists the ticket's comments from the comments endpoint, the same URL that
     * createTicketComment and sendTicketReportComment post to.
     */
    @Override
    public List<TicketComment> getTicketComments(Ticket ticket) throws SupportTicketException {

        KLog.d(TAG, "getTicketComments with ticket id [" + ticket.getId() + "]");

        List<TicketComment> mTicketComments = new ArrayList<>();

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String url = getCommentsUrl(ticket);
        KLog.d(TAG, "getTicketComments with ticket url [" + url + "]");

        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            // Starting from an empty string lets a null body fall through to the same
            // empty-response error instead of a NullPointerException.
            String response = "";

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                if (httpResponse.body() != null) {
                    response = httpResponse.body().string();
                }
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketComments by ticket response:\n" + response);
                    return TicketCommentParser.parseTicketComments(response);
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));
                }
            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_COMMENT_ERROR));
        }
    }


    /**
     * Kept for callers holding a Ticket; only its id is used and everything is reloaded through
     * the id-based overload below.
     */
    @Override
    @Deprecated
    public synchronized List<TicketDiscussion> getTicketDiscussions(Ticket ticket, String firstName, String lastName, String email) throws SupportTicketException {
        return getTicketDiscussions(ticket.getId(), firstName, lastName, email);
    }

    /**
     * Reloads the ticket with all fields, then builds the discussion: the adapted ticket first,
     * followed by its threads, comments and attachments sorted by date. Being synchronized, it
     * runs one build at a time per instance.
     */
    @Override
    public synchronized List<TicketDiscussion> getTicketDiscussions(String ticketId, String firstName, String lastName, String email) throws SupportTicketException {

        // A failure here propagates as SupportTicketException before any list is built.
        Ticket ticket = getTicket(ticketId, true);
        // The ticket itself is marked as the user's before being adapted into the first discussion
        // entry.
        ticket.setUser(true);

        List<TicketDiscussion> ticketDiscussions = new ArrayList<>();
        // filled concurrently by the tasks below
        List<TicketDiscussion> discussionList = Collections.synchronizedList(new ArrayList<>());

        Ticket newTicket = TicketUserUtil.adaptTicket(ticket, firstName, lastName, email);

        final String ticketNumber = newTicket.getTicketNumber();

        // When the adapted ticket has no content, the last thread is added here, still marked and
        // numbered. With threads [t0, t1, t2], t2 goes in now and the task below covers only t0
        // and t1; when content is present, the last thread is never added.
        if (newTicket.getContent() == null) {
            if (ticket.getTicketThreads().size() > 0) {
                TicketThread lastTicketThread = ticket.getTicketThreads().get(ticket.getTicketThreads().size() - 1);
                lastTicketThread.setUser(TicketUserUtil.isUserTicketThread(lastTicketThread, firstName, lastName, email));
                TicketThread newTicketThread = TicketUserUtil.adaptTicketThread(lastTicketThread, firstName, lastName, email);
                newTicketThread.setTicketNumber(ticketNumber);
                discussionList.add(newTicketThread);

            }
        }

        // One worker per available processor; with only three tasks, at most three threads do any
        // work.
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        List<Callable<Boolean>> tasks = new ArrayList<>();

        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The bound size() - 1 leaves out the last thread, which is handled by the content
                // check above. Threads whose status is not SUCCESS are skipped.
                for (int i = 0; i < ticket.getTicketThreads().size() - 1; i++) {
                    TicketThread ticketThread = ticket.getTicketThreads().get(i);
                    if (!(ticketThread.getTicketThreadStatus() == TicketThreadStatus.SUCCESS)) {
                        continue;
                    }
                    ticketThread.setUser(TicketUserUtil.isUserTicketThread(ticketThread, firstName, lastName, email));
                    TicketThread newTicketThread = TicketUserUtil.adaptTicketThread(ticketThread, firstName, lastName, email);
                    newTicketThread.setTicketNumber(ticketNumber);
                    discussionList.add(newTicketThread);
                }
                return true;
            }
        });

        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Every comment is marked, numbered and added, whatever its state.
                for (TicketComment ticketComment : ticket.getTicketComments()) {
                    ticketComment.setUser(TicketUserUtil.isUserTicketComment(ticketComment, firstName, lastName, email));
                    ticketComment.setTicketNumber(ticketNumber);
                    discussionList.add(ticketComment);
                }
                return true;
            }
        });


        tasks.add(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Every attachment is marked, numbered and added, like the comments.
                for (TicketAttachment ticketAttachment : ticket.getTicketAttachments()) {
                    ticketAttachment.setUser(TicketUserUtil.isUserTicketAttachment(ticketAttachment, firstName, lastName, email));
                    ticketAttachment.setTicketNumber(ticketNumber);
                    discussionList.add(ticketAttachment);
                }
                return true;
            }
        });

        try {
            // invokeAll waits for all three tasks to finish. Exceptions thrown inside a task are
            // stored in its Future, which is never read here, so a failing task only leaves its
            // items out.
            executor.invokeAll(tasks);

        } catch (InterruptedException e) {
            e.printStackTrace();

        } finally {
            // Shutting down in finally stops the pool from keeping threads alive once the tasks
            // are done.
            executor.shutdown();

        }
        try {
            // Sorts by getDate in ascending order. If sorting fails, for example on a null date,
            // the list keeps the order in which the tasks added items, which can differ from run
            // to run.
            discussionList.sort(Comparator.comparing(TicketDiscussion::getDate));
        }
        catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The adapted ticket always comes first, ahead of the sorted entries.
        ticketDiscussions.add(newTicket);
        ticketDiscussions.addAll(discussionList);
        discussionList.clear();
        return ticketDiscussions;
    }

    /**
     * Looks up a contact by email through the contact search endpoint and returns the first match,
     * or null when the search finds nothing.
     */
    @Override
    public TicketContact getTicketContact(String firstName, String lastName, String email) throws SupportTicketException {

        KLog.d(TAG, "getTicketContact [" + email + "]");

        List<TicketContact> mTicketContacts = new ArrayList<>();

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String url = getContactsSearchUrlByEmail(email);
        KLog.d(TAG, "getTicketContact with url [" + url + "]");

        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketContact response:\n" + response);
                    mTicketContacts = TicketContactParser.parseContacts(response);
                    // A null or empty parsed list yields null rather than an exception, so callers
                    // such as submitNewTicket must check for null.
                    if (mTicketContacts != null && mTicketContacts.size() > 0) {
                        return mTicketContacts.get(0);
                    }
                    else {
                        KLog.d(TAG, "getTicketContact no contact for email: " + email);
                        return null;
                    }
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
                }

            }
            else
            if (httpResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
        }
    }


    /**
     * Fetches one contact by id; as with the email search, a 204 returns null.
     */
    @Override
    public TicketContact getTicketContact(String contactId) throws SupportTicketException {

        KLog.d(TAG, "getTicketContact [" + contactId + "]");

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();
        MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");

        String url = getContactUrlByContactId(contactId);
        KLog.d(TAG, "getTicketContact with url [" + url + "]");

        try {

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "getTicketContact response:\n" + response);
                    return TicketContactParser.parseContact(response);
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
                }

            }
            else
            if (httpResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.GET_TICKET_CONTACT_ERROR));
        }
    }


    /**
     * Creates a contact from the given fields and returns the contact parsed from the server
     * reply, including its new id.
     */
    @Override
    public TicketContact createTicketContact(String firstName, String lastName, String country, String city, String company, String vatNumber, String phone, String mobile, String email) throws SupportTicketException {

        KLog.d(TAG, "createTicketContact [" + email + "]");

        OkHttpClient client = getHttpClient();
        String orgId = getOrgId();
        String authorizationToken = getAuthorizationToken();

        String url = getCreateContactsUrl();
        KLog.d(TAG, "createTicketContact with url [" + url + "]");

        try {

            String json = TicketContactBuilder.buildJsonTicketContact(firstName, lastName, country, city, company, vatNumber, phone, mobile, email);

            MediaType mTypeJson = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mTypeJson, json);

            Request request = new Request.Builder()
                    .addHeader("Authorization", authorizationToken)
                    .addHeader("orgId", orgId)
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .url(url)
                    .build();

            Response httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));

            String response;

            if (httpResponse.code() == HttpURLConnection.HTTP_OK) {
                response = httpResponse.body().string();
                if (!response.isEmpty()) {
                    KLog.d(TAG, "createTicketContact response:\n" + response);
                    return TicketContactParser.parseContact(response);
                } else {
                    throw SupportTicketException.responseError
                            .setExceptionDetails(httpResponse.message())
                            .setTicketResponse(new TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
                }

            } else {
                throw SupportTicketException.responseError
                        .setExceptionDetails(httpResponse.message())
                        .setTicketResponse(new TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
        } catch (JSONException e) {
            e.printStackTrace();
            throw SupportTicketException.responseError
                    .setExceptionDetails(e.getMessage())
                    .setTicketResponse(new TicketResponse(TicketResponseType.CREATE_TICKET_CONTACT_ERROR));
        }
    }


    /**
     * Adds the email as a plain query parameter, for example "?email=" followed by the address
     * exactly as passed in.
     */
    private String getSearchTicketUrl(String email) {
        return TicketApi.getSearchUrl() + "?email=" + email;
    }

    /**
     * The attachment and listing templates below all carry the marker XIDTICKET, which is replaced
     * by the ticket id. replaceAll reads its first argument as a regular expression, but the
     * marker has no special characters, so it matches literally.
     */
    private String getUploadAttachmentUrl(Ticket ticket) {
        return TicketApi.getUploadAttachmentUrl().replaceAll("XIDTICKET", ticket.getId());
    }

    private String getAttachmentsUrl(Ticket ticket) {
        return TicketApi.getAttachmentsUrl().replaceAll("XIDTICKET", ticket.getId());
    }

    private String getTicketThreadsUrl(Ticket ticket) {
        return TicketApi.getThreadsUrl().replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Replaces both markers, ticket first and then thread, so a template containing XIDTICKET and
     * XIDTHREAD ends up with both ids.
     */
    private String getTicketThreadUrl(Ticket ticket, TicketThread ticketThread) {
        return TicketApi.getThreadUrl().
                replaceAll("XIDTICKET", ticket.getId()).
                replaceAll("XIDTHREAD", ticketThread.getId());
    }

    private String getSendReplayUrl(Ticket ticket) {
        return TicketApi.getSendReplayUrl().replaceAll("XIDTICKET", ticket.getId());
    }

    private String getCommentsUrl(Ticket ticket) {
        return TicketApi.getCommentsUrl().replaceAll("XIDTICKET", ticket.getId());
    }

    /**
     * Always inserts a slash, unlike getTicket's URL, which checks for one first: a base ending in
     * "tickets" and id "42" give "tickets/42".
     */
    private String getTicketUpdateStatusUrl(Ticket ticket) {
        String url = TicketApi.getTicketsUrl();
        url += "/";
        url += ticket.getId();
        return url;
    }

    private String getContactsSearchUrlByEmail(String email) {
        return TicketApi.getContactsSearch() + "?email=" + email;
    }

    /**
     * Joins the contacts base and the id with a slash; the same base without an id serves as the
     * create endpoint below.
     */
    private String getContactUrlByContactId(String contactId) {
        String url = TicketApi.getContacts() + "/" + contactId;
        return url;
    }

    private String getCreateContactsUrl() {
        return TicketApi.getContacts();
    }

    /**
     * Returns a fixed constant that is sent as the Authorization header value on every
     * authenticated request.
     */
    private String getAuthorizationToken() {
        return "YOUR_AUTHORIZATION_TOKEN";
    }

    /**
     * Fixed channel label sent in every reply body built by replayTicket.
     */
    private String getChannel() {
        return "Mobile App";
    }

    /**
     * Fixed department id used only by the generic ticket submission.
     */
    private String getGenericDepartmentId() {
        return "YOUR_GENERIC_DEPARTMENT_ID";
    }

    /**
     * Fixed organisation id sent as the orgId header next to the authorization value.
     */
    private String getOrgId() {
        return "YOUR_ORG_ID";
    }

    /**
     * Returns a fixed contact id to callers; none of the methods here call it themselves.
     */
    @Override
    public String getDefaultContactId() {
        return "YOUR_DEFAULT_CONTACT_ID";
    }

}
