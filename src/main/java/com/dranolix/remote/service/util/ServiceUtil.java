/*
 * Checks whether a web-service health endpoint reports itself up by sending one GET that carries a
 * bearer token, through OkHttp wrapped by Firebase performance tracing. A failed response raises a
 * specific RemoteWsServiceException for maintenance, 401 or 503. Other failures and I/O errors are
 * logged and give false.
 */
package com.dranolix.remote.service.util;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.exception.RemoteWsServiceException;

import java.io.IOException;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceUtil {

    public static boolean isWsServiceAvailable(String healthUrl, String bearerToken) throws RemoteWsServiceException {
        try {
            // A new client is built on each call, so no connection pool or settings carry over
            // between checks.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + bearerToken)
                    .url(healthUrl)
                    .build();
            // The try-with-resources closes the response, so the body must be peeked inside this
            // block.
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {

            if (!response.isSuccessful()) {
                int responseCode = response.code();
                // Maintenance is tested before the status code, so while the app-wide server
                // status is SERVER_IN_MAINTENANCE, every failing code, including 401 and 503, is
                // reported as maintenance.
                if (MainContext.getInstance().getMainServices().getKDTServerStatus() == KDTReturnType.SERVER_IN_MAINTENANCE) {
                    throw RemoteWsServiceException.serverInMaintenance.setExceptionDetails(response.code(), null, null, response.message());
                } else if (responseCode == HTTP_UNAUTHORIZED) {
                    throw RemoteWsServiceException.requestServiceUnauthorizedError.setExceptionDetails(responseCode, null, null, response.code() + "");
                } else if (responseCode == HTTP_UNAVAILABLE) {
                    throw RemoteWsServiceException.serviceNotAvailable.setExceptionDetails(responseCode, null, null, response.code() + "");
                } else {
                    // This IOException is caught by the outer catch, so codes such as 404 or 500
                    // end as a logged false rather than an exception.
                    throw new IOException("Unexpected code " + response);
                }
            }

            // The health endpoint reports availability as a JSON status "UP"
            String res = response.peekBody(2048).string();
            // The test is on substrings: a body such as {"status":"UP"} gives true, and so does
            // any body within the first 2048 bytes that contains both words anywhere.
            if (res.contains("status") && res.contains("UP")) {
                return true;
            } else {
                return false;
            }
            }
        } catch (IOException e) {
            LogListener.logMessage(Level.SEVERE, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

}
