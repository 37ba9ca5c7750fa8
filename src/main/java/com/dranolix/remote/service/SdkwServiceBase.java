/*
 * Base for remote services that run over an SDK client connection. isAvailable connects on demand
 * and reports the client's connected state. Subclasses pass each client result to checkReturnType,
 * which on MISSING_CONNECTION or GENERIC_ERROR retries the connection with a sleep between
 * attempts and returns the last result; other results come back unchanged. destroy disconnects the
 * client.
 */
package com.dranolix.remote.service;

import android.util.Log;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.sdkw.SdkwReturnType;

public abstract class SdkwServiceBase extends RemoteServiceBase implements SdkwService {
    private KLRemoteClientExtendedInterface client;

    /**
     * Loops test count <= this value with count starting at 0, so up to 6 connect attempts are
     * made per call.
     */
    private static final int MAX_ATTEMPTS_CONNECTION = 5;
    /**
     * Sleep in milliseconds between attempts; six attempts mean up to about 60 seconds of waiting
     * in either retry branch.
     */
    private long delay = 10000;


    public SdkwServiceBase(final KLRemoteClientExtendedInterface client, Logable logger) {
        super(logger);
        this.client = client;
    }

    public KLRemoteClientExtendedInterface getClient() {
        return client;
    }

    @Override
    public boolean isAvailable() {
        if (!getClient().isConnected()) {
            Log.d("SdkwService", "Service not connected. Connecting...");
            try {
                // Exceptions from connect are printed and swallowed, and the result is re-read
                // from isConnected, so a failed connect yields false rather than an exception.
                getClient().connect(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return getClient().isConnected();
    }

    /**
     *
     * Check the returnType and in case of MISSING CONNECTION or GENERIC_ERROR, try to reconnect
     *
     * @param returnType
     * @return the new returnType
     */
    protected SdkwReturnType checkReturnType(SdkwReturnType returnType){
        if(returnType == SdkwReturnType.MISSING_CONNECTION){
            int count = 0;
            Log.d("SdkwService", "MISSING CONNECTION RETRY TO CONNECT");
            try {
                // This branch drops the connection first and sleeps before each attempt, calling
                // connect without arguments.
                getClient().disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            while (returnType != SdkwReturnType.OK && count <= MAX_ATTEMPTS_CONNECTION
                    && !Thread.currentThread().isInterrupted()) {
                delay();
                Log.d("SdkwService", "Retry to connect attempt "+ count+" of "+MAX_ATTEMPTS_CONNECTION);
                count++;
                try {
                    // If connect throws, returnType keeps its previous value and the loop goes on
                    // until the attempts run out.
                    returnType = getClient().connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (returnType == SdkwReturnType.GENERIC_ERROR) {
            int count = 0;
            Log.d("SdkwService", "GENERIC ERROR CONNECTION RETRY TO CONNECT");
            while (returnType != SdkwReturnType.OK && count <= MAX_ATTEMPTS_CONNECTION
                    && !Thread.currentThread().isInterrupted()) {
                Log.d("SdkwService", "Retry to connect attempt "+ count+" of "+MAX_ATTEMPTS_CONNECTION);
                try {
                    // Unlike the branch above, no disconnect is made and the sleep follows each
                    // attempt, including the last.
                    returnType = getClient().connect(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                delay();
                count++;
            }
        }
        return returnType;
    }

    /**
     * Delay the execution
     */
    private void delay() {
        // An interrupt ends the wait early and keeps the flag set, which ends the caller's retry loop.
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void destroy() {
        // Unlike in checkReturnType, an exception from disconnect is not caught here.
        getClient().disconnect();
    }
}
