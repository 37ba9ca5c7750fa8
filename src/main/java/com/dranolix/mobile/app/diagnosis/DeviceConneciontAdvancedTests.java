/*
 * Stress-tests connecting to one device by repeating a full machine-context setup a given number
 * of times on a worker thread. Each round tears down the current machine context in MainContext,
 * builds a new one for the device, reloads its services and checks the version. If the version
 * passes, an AsyncTask posted to the UI thread connects the cam service in the background while a
 * progress dialog shows. testMultiConnection must run first, because it stores the activity that
 * the task and dialog use. The worker thread and the tasks share the loop index and the connection
 * counter as fields.
 */
package com.dranolix.mobile.app.diagnosis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class DeviceConneciontAdvancedTests {

    private final RemoteDeviceBean deviceBean;
    /**
     * Counts the cam connect calls that returned without throwing, across all rounds; it is never
     * reset.
     */
    int success = 0;
    int i;
    private static boolean next;
    private Activity activity;

    public DeviceConneciontAdvancedTests(RemoteDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }



    /**
     * Returns at once. An nrConnections of zero or less runs no round, and a delayBetween of zero
     * or less adds no pause.
     */
    public void testMultiConnection(Activity activity, int nrConnections, long delayBetween){
        this.activity = activity;
        Log.d("cacciaBug", "Mutli connection to device [" + deviceBean + "] test start...");

        // The rounds run on a thread of their own, so the pauses between them do not hold the
        // calling (UI) thread.
        new Thread(() -> {
            for ( i = 0 ; i < nrConnections ; ++i ){
                Log.d("cacciaBug", "Connection number [" + i + "] of [" + nrConnections + "]");
                testConnection();
                // The previous round's background connection may still be running.
                delay(delayBetween);
            }
            Log.d("cacciaBug", "Mutli connection to device [" + deviceBean + "] test end");
        }).start();
    }

    private void delay(long delay){
        if( delay <= 0 ){
            return;
        }

        try {
            // An interrupt only ends the pause early, and the loop goes on to the next round.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private boolean testConnection()
    {
        // This local hides the success field. It turns false only when init fails; a bad version
        // or a service exception still returns true, and the worker thread ignores the result
        // anyway.
        boolean success = true;
        // destroy current machine
        MainContext.getInstance().destroyCurrentMachineContext();

        // init
        MachineContext ctx = new MachineContext(MainContext.getInstance(),deviceBean);
        // The context is registered as current before init, so getConnection, which reads the
        // current context, finds this one.
        MainContext.getInstance().setCurrentMachineContext(ctx);

        if ( ctx.initMachineRemote(deviceBean))
        {
            // get version
            try
            {
                ctx.getServices().reload();
                // controllo la versione
                boolean versionOk = ctx.getServices().checkVersion().isIsValid();
                if ( versionOk == false ){
                    Log.e("cacciaBug", "Mutli connection to device test error. Version not valid");
                } else {
                    // The cam connection starts only after the version passes. It runs on a
                    // background task, started on the UI thread, and is not awaited.
                    activity.runOnUiThread(() -> new BackgroundConnectionTestTask(deviceBean.getName()).execute());
                }
            }
            catch (MachineServicesException e)
            {
                e.printStackTrace();
                e.getProperty();
                Log.e("cacciaBug", "Mutli connection to device test error");
            }
        } else {
            success = false;
            Log.e("cacciaBug", "Mutli connection to device test error. Init machine error");
        }

        return success;
    }

    private RCElementResult getConnection()
    {
        Log.e("cacciaBug", "Connection attempt " + 1 + " of " + 5);
        RCElementResult result;
        try {
            // connect cam
            MachineContext machCtx = MainContext.getInstance().getCurrentMachineContext();
            // Any missing link gives a GENERIC_ERROR result instead of throwing.
            if ( machCtx == null || machCtx.getServices() == null || machCtx.getServices().getCamService() == null )
            {
                Log.d("cacciaBug", "MachineContext is NULL");
                result = new RCElementResult();
                result.setReturnType(SdkwReturnType.GENERIC_ERROR);
                return result;
            }
            CamService camService = machCtx.getServices().getCamService();

            Log.e("cacciaBug", "passo 1 ");
            result = camService.connect();
            // Counted whenever connect returns, whatever return type it reports.
            success++;
            Log.d("cacciaBug", "passo 2 connessione riuscita [" + success + "]");

        }catch (Exception e){
            e.printStackTrace();
            Log.e("cacciaBug", "errore di connessione");

            result = new RCElementResult();
            result.setReturnType(SdkwReturnType.GENERIC_ERROR);
            return result;
        }



        return result;
    }

// INNER TASKS

    private class BackgroundConnectionTestTask extends AsyncTask<Void, Void, RCElementResult> {

        private ProgressDialog dialog;
        String nameDevice;


        public BackgroundConnectionTestTask(String nameDevice) {
           this.nameDevice = nameDevice;
        }

        @Override
        protected void onPreExecute() {

            // No dialog is created for a finishing activity, so dialog stays null, which
            // onPostExecute checks.
            if( !activity.isFinishing()){
                try
                {
                    dialog=new ProgressDialog(activity);
                    dialog.dismiss();
                    dialog.setMessage("progress");
                    dialog.show();
                }
                catch (Exception e)
                {
                    Log.e("cacciaBug", "dialogShow: ",e);
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(RCElementResult result) {
            result.getReturnType();
            // the dialog is not created when the activity was already finishing
            if (dialog != null) {
                dialog.cancel();
                dialog.dismiss();
                dialog = null;
            }
            cancel(true);


        }

        @Override
        protected RCElementResult doInBackground(Void... params) {
            RCElementResult connectToCam = getConnection();

            return connectToCam;
        }
    }
}
