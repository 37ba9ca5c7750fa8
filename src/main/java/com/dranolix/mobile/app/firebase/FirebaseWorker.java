/*
 * Runs as a WorkManager background job that only writes a debug line through KLog and then returns
 * success. Because it always reports success, WorkManager treats each run as complete and does not
 * retry it.
 */
package com.dranolix.mobile.app.firebase;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dranolix.mobile.app.log.KLog;

public class FirebaseWorker extends Worker {

    private static final String TAG = "FirebaseWorker";

    public FirebaseWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        KLog.d(TAG, "Performing long running task in scheduled job");
        return ListenableWorker.Result.success();
    }
}
