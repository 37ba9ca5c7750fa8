package com.dranolix.mobile.app.database;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.Service;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.keystore.AndroidKeyStoreStandIn;

/**
 * Shared setup of the local database tests: the key store stand-in and the app's MainContext, and a
 * way to run service calls off the main thread, since Room refuses queries on it (the app runs them
 * in background tasks).
 */
public final class DbTestSupport {

    private DbTestSupport() {
    }

    public static MainContext mainContext() {
        AndroidKeyStoreStandIn.install();
        return MainContext.getInstance(RuntimeEnvironment.getApplication());
    }

    public static <T> T inBackground(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }

    /** Inits the service as after login, off the main thread since its init opens the database. */
    public static <S extends Service> S initInBackground(S service) throws Exception {
        return inBackground(() -> {
            service.init(true);
            return service;
        });
    }
}
