/*
 * Runs the device's assembly movement test ("Linea" test) off the UI thread behind a waiting
 * message, then reports a boolean to a listener. onPreExecute locks orientation and shows the
 * waiting dialog. doInBackground calls testMovementsForAssembly and maps any exception to false.
 * onPostExecute notifies the listener first and closes the waiting dialog afterwards.
 */
package com.dranolix.mobile.app.gui.diagnosis.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.util.TranslationUtil;

public class BackgroundLineaTestTask extends BackgroundAsyncTask<Void, Void, Boolean> {

    private DeviceTest deviceTest;
    LineaTestListener lineaTestListener;

    public BackgroundLineaTestTask(MainContext mainContext, final DeviceTest test, final LineaTestListener lineaTestListener) {
        super(mainContext);
        this.deviceTest = test;
        this.lineaTestListener = lineaTestListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
        MainContext.getInstance().getMainActivity().showWaiting("",
                TranslationUtil.getStringByMessageId("diagnosis.machineTesting.testInProgress"), false, null);
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        boolean testReturn;
        try {
            // A thrown exception is printed and reported as false rather than propagated.
            testReturn = deviceTest.testMovementsForAssembly();
        } catch (Exception e) {
            e.printStackTrace();
            testReturn = false;
        }

        return testReturn;
    }

    @Override
    protected void onPostExecute(Boolean testReturn) {
        super.onPostExecute(testReturn);
        // Unlike the certification task, the listener runs while the waiting dialog is still
        // shown, and closeWaiting follows it.
        this.lineaTestListener.onLineaTestFinish(testReturn);

        MainContext.getInstance().getMainActivity().closeWaiting();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String getTAG() {
        return null;
    }

    public interface LineaTestListener {
        void onLineaTestFinish(boolean status);
    }
}
