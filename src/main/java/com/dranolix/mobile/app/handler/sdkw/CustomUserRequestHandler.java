/*
 * Turns sdkw user requests into dialogs on the main activity and returns the dialog's result to
 * the library. The message starts with the request code and a line break; when data is a String[],
 * its entries follow, one per line. For example, code "a" with data {"x","y"} gives "a\nx\ny". The
 * request type picks the dialog type, and the same code and data are passed on with the message.
 */
package com.dranolix.mobile.app.handler.sdkw;

import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.sdkw.SdkwUserRequestReturn;
import com.dranolix.sdkw.SdkwUserRequestType;

public class CustomUserRequestHandler implements SdkwUserRequestHandler {

    @Override
    public SdkwUserRequestReturn handleRequest(SdkwUserRequestType userRequestType, String code, Object data) {
        SdkwUserRequestReturn returns = null;
        String message = code+"\n";
        if (data instanceof String[]){
            String arr[] = (String[])data;
            for (int i = 0; i < arr.length; i++){
                if (i>0) message = message+"\n";
                message = message+arr[i].toString();
            }
        }
        Log.d("UserRequestHandler", "handleRequest: "+message);
        MainKDTActivity mainActivity = MainContext.getInstance().getMainActivity();
        switch (userRequestType) {
            case DIALOG_OK: {
                // For this code the dialog receives "cbr.calibration.saved" as its code, while the
                // message text still starts with the original code.
                if (code.equals("cutting.calibrationCompleted")){
                    returns = mainActivity.showDialog(CustomMessageDialogType.OK,"",message,"cbr.calibration.saved",data);
                }else returns = mainActivity.showDialog(CustomMessageDialogType.OK,"",message,code,data);
                break;
            }
            case DIALOG_OK_CANCEL: {
                returns = mainActivity.showDialog(CustomMessageDialogType.OK_CANCEL,"",message,code,data);
                break;
            }
            case DIALOG_YES_NO: {
                returns = mainActivity.showDialog(CustomMessageDialogType.YES_NO,"",message,code,data);
                break;
            }
            case DIALOG_YES_NO_CANCEL: {
                returns = mainActivity.showDialog(CustomMessageDialogType.YES_NO_CANCEL,"",message,code,data);
                break;
            }
            // Request types not listed are only printed, and null is returned to the library.
            default:{
                System.err.println("Unmanaged Request: "+userRequestType+":"+code );
                break;
            }
        }
        return returns;
    }

}
