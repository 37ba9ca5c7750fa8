/*
 * Fragment screen that runs two advanced machine tests: switching the spindle on or off through
 * the machine's DeviceTest, and a connection-hold check started from the bt_test button. Each test
 * asks the user to confirm first. The spindle path flips the local active flag only when the
 * device call reports success. The connection check runs as a TestBT task: it shows a countdown
 * dialog, connects if needed, then watches the link off the UI thread for up to 60 seconds and
 * reports OK only if it never dropped. Screen orientation is locked on creation and at task start,
 * and unlocked in several teardown callbacks and when the task ends.
 */
package com.dranolix.mobile.app.gui.diagnosis.machine.advanced;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.machine.device.test.DeviceTest;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MachineAdvancedtest extends FragmentCommon implements View.OnClickListener{

    /**
     * Records the spindle state last set from this screen. It starts false and changes only after
     * a successful testSpindleActive call, and it is never read back from the machine.
     */
    private boolean active =false;

    public MachineAdvancedtest() {
        super("MachineAdvancedTest", false, true);
    }

    public static MachineAdvancedtest newInstance() {
        return new MachineAdvancedtest();}



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("DeviceInputs", "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("DeviceInputs", "onStop: ");
        MainContext.unLockCurrentOrientation();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainContext.lockCurrentOrientation();
        Log.d("DeviceInputs", "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_advanced_test, container, false);
        MainContext.getInstance().getMainActivity().enableToolbarMenu(true);
        // Locked here as well as in onCreate because onDestroyView unlocks, and the view can be
        // rebuilt without onCreate running again.
        MainContext.lockCurrentOrientation();
        Button spindle_active = (Button) view.findViewById(R.id.spindle_active);
        Button ble = (Button) view.findViewById(R.id.bt_test);
       spindle_active.setOnClickListener(this);
       ble.setOnClickListener(this);

        updateHeader();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back navigation from this screen goes to the diagnosis menu asset.
        this.setBackAssetId(FragmentAssetEnum.diagnosisMenu.getAssetId());
    }
    @Override
    public void onDetach() {
        super.onDetach();
        MainContext.unLockCurrentOrientation();

    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean act) {
        this.active = act;
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {

       MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("diagnosis.machineTesting.header.title"));
    }

    @Override
    public void onClick(View v) {

        // Fetched before the switch and outside the try, so a failure anywhere in this getter
        // chain escapes onClick, even for bt_test, which never uses it.
        DeviceTest devicetest = this.getMainContext().getCurrentMachineContext().getMachineRemote().getDeviceTest();

        switch (v.getId()) {
            case R.id.spindle_active:
                // The prompt follows the recorded state: with active true the user is asked to
                // turn the cutter motor off, otherwise to turn it on.
                String text = this.active ?"diagnosis.machineTesting.cutterMotor.turnOff"
                        :"diagnosis.machineTesting.cutterMotor.turnOn_M994";
                if  (CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, this.getContext(), "", TranslationUtil.getStringByMessageId(text)) == CustomMessageDialogReturn.YES_OR_OK ) {
                    try {
                        // Requests the opposite of the recorded state. When the device returns
                        // false, the testKo error is shown and active keeps its value; an
                        // exception is only printed and also leaves active unchanged.
                        if (this.active == true) {
                            if  (devicetest.testSpindleActive(false)) {
                                setActive(false);
                            } else {
                                CustomMessageDialog.showError(this.getContext(), "", TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testKo"));
                            }
                        }else {
                            if  (devicetest.testSpindleActive(true)) {
                                setActive(true);
                            } else {
                                CustomMessageDialog.showError(this.getContext(), "", TranslationUtil.getStringByMessageId("diagnosis.netShareClientTest.testKo"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            break;

            case R.id.bt_test:

                MainContext.getInstance().getServices().getBluetoothService().getCurrentBluetoothDevice();

                // The task starts only when the OK_CANCEL prompt returns YES_OR_OK.
                if ( CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, this.getContext(), "",TranslationUtil.getStringByMessageId("Start"))==CustomMessageDialogReturn.YES_OR_OK ) {

                    new TestBT().execute();

                }
                break;
        }
    }
    /**
     * onPreExecute runs on the UI thread and shows the dialog and connects, doInBackground watches
     * the link, and onPostExecute dismisses the dialog and shows the outcome.
     */
    private class TestBT extends AsyncTask<Void, Void, KDTReturn> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute. Its cancel button has a null
         * listener, so it only closes the dialog and does not cancel the task.
         */
        private AlertDialog progressDialog;

        public TestBT() {}



        @Override
        protected void onPreExecute() {
            MainContext.lockCurrentOrientation();
            progressDialog = new AlertDialog.Builder(MachineAdvancedtest.this.getContext())
                    .setTitle("Test Bluetooth")
                    .setMessage("Wait: ")
                    .setNeutralButton(android.R.string.cancel, null)
                    .create();

            progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                // The dialog closes itself after 20 s while the background check can run for 60 s,
                // so the result usually arrives after the dialog has gone.
                private final int AUTO_DISMISS_MILLIS = 20000;


                @Override
                public void onShow(final DialogInterface dialog) {
                    // Counts down in the dialog message and dismisses it when time runs out
                    new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
                        // Ticks every 100 ms and shows whole seconds rounded down, so 19950 ms
                        // left displays "Wait: 19".
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ((AlertDialog) dialog).setMessage(String.format(Locale.getDefault(), "%s","Wait: "+ TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));

                        }

                        @Override
                        public void onFinish() {
                            // The dialog may already be closed by its cancel button or by
                            // onPostExecute before the timer ends.
                            if (((AlertDialog) dialog).isShowing()) {
                                dialog.dismiss();


                            }
                        }
                    }.start();
                }
            });
            progressDialog.show();
            // If isConnected is still false when doInBackground first checks, the loop never runs,
            // time stays 60000, and the result is the connect-failed error.
            if (!MainContext.getInstance().getCurrentMachineContext().isConnected()){
                MainContext.getInstance().getCurrentMachineContext().getMachineRemote().connect();
            }
        }

        @Override
        protected KDTReturn doInBackground(Void... voids) {
            // Succeeds only if the connection stays up for the whole period
            int time =60000;
            // Each pass sleeps 1 s and takes 1000 off time, so an unbroken link gives 60 passes.
            // An interrupted sleep skips the decrement, so that pass does not count.
            while (MainContext.getInstance().getCurrentMachineContext().isConnected() && time >0 ) {
                try {
                    Thread.sleep(1000);
                    time = time -1000;
                } catch (InterruptedException e) {
                }

            }
            // Only a loop that ran down to 0 reaches OK. If the link drops after 12 passes, time
            // is 48000 and the result is ERROR_RC_CLIENT_CONNECT_FAILED.
            if (time < 1) {
                return new KDTReturn(SdkwReturnType.OK);
            } else {
                return new KDTReturn(SdkwReturnType.ERROR_RC_CLIENT_CONNECT_FAILED);
            }
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(KDTReturn result) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }

           // The OK and error dialogs use the message keys "Success" and "Test Failed".
           if (result.getSdkwReturnType() == SdkwReturnType.OK) {
               CustomMessageDialog.showDialog(CustomMessageDialogType.OK, MachineAdvancedtest.this.getContext(), "", TranslationUtil.getStringByMessageId("Success"));

           }
             else {
                 CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MachineAdvancedtest.this.getContext(), "", TranslationUtil.getStringByMessageId("Test Failed"));

        }
    // Releases the lock taken in onPreExecute once the result has been shown.
    MainContext.unLockCurrentOrientation();

}

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Releases the orientation lock if the task is cancelled, since onPostExecute does not
            // run in that case.
            MainContext.unLockCurrentOrientation();
        }
}
}
