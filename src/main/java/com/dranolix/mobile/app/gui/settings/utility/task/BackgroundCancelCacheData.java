/*
 * Resets the data service cache off the main thread and then tells a listener the work has
 * finished. The screen orientation is locked before the work starts. The reset goes through the
 * current machine context's services, and onPostExecute calls back whatever the result was.
 */
package com.dranolix.mobile.app.gui.settings.utility.task;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;

public class BackgroundCancelCacheData extends BackgroundAsyncTask<Void, Void, Boolean> {

    private static final String TAG = "BackgroundCancelCacheData";
    private CancelCacheListener cancelCacheListener;


    public BackgroundCancelCacheData(MainContext injectedMainContext, CancelCacheListener cancelCacheListener) {
        super(injectedMainContext);
        this.cancelCacheListener = cancelCacheListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        MachineContext ctx = getMachineContext();
        if (ctx != null) {
            return ctx.getServices().getDataService().resetCache();
        } else {
            // Without a machine context nothing is reset and the result is null rather than false.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Called on every completion, including a null or false result. The listener receives no
        // result and must not be null.
        cancelCacheListener.onCacheCancelled();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    public interface CancelCacheListener {
        void onCacheCancelled();
    }
}
