/*
 * Runs the device's certification movement test off the UI thread behind a waiting message, then
 * hands a pass or fail flag to a listener. onPreExecute locks the screen orientation and shows the
 * waiting dialog. doInBackground calls testMovementsForCertification and turns any exception into
 * false. onPostExecute closes the waiting dialog before notifying the listener.
 */
package com.dranolix.mobile.app.gui.diagnosis.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.util.TranslationUtil;

public class BackgroundCertificationTestTask extends BackgroundAsyncTask<Void, Void, Boolean> {

    private DeviceTest deviceTest;
    CertificationTestListener certificationTestListener;

    public BackgroundCertificationTestTask(MainContext mainContext, final DeviceTest test,
                                           final CertificationTestListener certificationTestListener) {
        super(mainContext);
        this.deviceTest = test;
        this.certificationTestListener = certificationTestListener;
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
        // Any exception, runtime ones included, is caught here, so the listener always receives a
        // plain true or false.
        try {
            testReturn = deviceTest.testMovementsForCertification();
        } catch (Exception e) {
            e.printStackTrace();
            testReturn = false;
        }

        return testReturn;

    }

    @Override
    protected void onPostExecute(Boolean testReturn) {
        super.onPostExecute(testReturn);
        MainContext.getInstance().getMainActivity().closeWaiting();
        // The waiting dialog is already closed when the listener runs.
        certificationTestListener.onCertificationTestFinish(testReturn);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String getTAG() {
        return null;
    }

    /**
     * Implemented by the screen that starts the task; it receives the boolean produced in
     * doInBackground, on the UI thread.
     */
    public interface CertificationTestListener {

        void onCertificationTestFinish(boolean sucess);

    }
}
