/*
 * CadService over the SDK client. Each call first makes the card instance the client's current
 * key; setBittings then applies the bittings; both then request key data with a JSON payload.
 * getKeyData also strips axes whose first depth symbol is '#'. Any non-OK step yields a
 * KeyDataReturn holding only that return type. Both calls end by passing the last return type to
 * checkReturnType, which can block while retrying the connection.
 */
package com.dranolix.remote.service.cad.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.service.SdkwServiceBase;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CadSdkwService extends SdkwServiceBase implements CadService {
    private static final String TAG = "CadSdkwService";

    public CadSdkwService(final KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    @Override
    public KeyDataReturn getKeyData(int cardInstanceId, String showImage, SdkwMachineVariant sdkwMachineVariant) throws RemoteSdkwServiceException {
        KeyDataReturn keyDataReturn;
        SdkwReturnType sdkwReturn = getClient().loadCurrentKey(cardInstanceId);
        // Key data is requested only when loading succeeds; otherwise the key data and third field
        // are null.
        if (sdkwReturn == SdkwReturnType.OK) {
            try {
                JSONObject jsonDataObject = new JSONObject();
                // For card 7 and showImage "Y" the payload is
                // {"cardInstanceId":7,"showImage":"Y"}; with org.json, a null showImage leaves its
                // key out.
                jsonDataObject.put("cardInstanceId", cardInstanceId);
                jsonDataObject.put("showImage", showImage);
                keyDataReturn = getClient().getKeyData(jsonDataObject.toString());
                keyDataReturn = adapt(keyDataReturn);
                sdkwReturn = keyDataReturn.getReturnType();
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON build failure becomes requestCadDataError and skips checkReturnType.
                throw RemoteSdkwServiceException.requestCadDataError;
            }
        } else {
            keyDataReturn = new KeyDataReturn(sdkwReturn, null, null);
        }
        // May sleep through up to six reconnect attempts before returning.
        sdkwReturn = checkReturnType(sdkwReturn);
        return keyDataReturn;
    }

    /**
     * Remove the axes with an invalid depth
     *
     * @param keyDataReturn
     * @return
     */
    private KeyDataReturn adapt(KeyDataReturn keyDataReturn) {
        // Only OK results are filtered, and they must carry a key with a data card. For example,
        // axes [A with first depth '#', B with first depth '3', C with no spaces] become [B, C].
        if (keyDataReturn.getReturnType() == SdkwReturnType.OK) {
            List<SdkwKeyData.SdkwKeyDataAxis> finalfDataAxisList = new ArrayList<>();

            List<SdkwKeyData.SdkwKeyDataAxis> dataAxisList = keyDataReturn.getKeyDataKey().getDataCard().getDataAxisList();
            for (int i = 0; i < dataAxisList.size(); i++) {
                if (isValidAxis(dataAxisList.get(i))) {
                    finalfDataAxisList.add(dataAxisList.get(i));
                }
            }
            keyDataReturn.getKeyDataKey().getDataCard().setDataAxisList(finalfDataAxisList);
        }
        return keyDataReturn;
    }

    private boolean isValidAxis(SdkwKeyData.SdkwKeyDataAxis axis) {
        // Only the first data space is checked; a null axis, missing or empty spaces, or a missing
        // depth or symbol counts as valid.
        if (axis != null && axis.getDataSpacesList() != null && axis.getDataSpacesList().size() > 0
                && axis.getDataSpacesList().get(0).getCurrentDepth() != null
                && axis.getDataSpacesList().get(0).getCurrentDepth().getSymbol() != null
        ) {
            // The char literal is boxed to Character, so equals matches only a Character '#'.
            return !axis.getDataSpacesList().get(0).getCurrentDepth().getSymbol().equals('#');
        }
        return true;
    }

    @Override
    public KeyDataReturn setBittings(int cardInstanceId, String bittings, String showImage, SdkwMachineVariant sdkwMachineVariant) throws RemoteSdkwServiceException {
        KeyDataReturn keyDataReturn;
        SdkwReturnType sdkwReturn = getClient().loadCurrentKey(cardInstanceId);
        if (sdkwReturn == SdkwReturnType.OK) {
            // Each of the three steps runs only if the previous one returned OK.
            sdkwReturn = getClient().setBittings(bittings);
            if (sdkwReturn == SdkwReturnType.OK) {
                try {
                    JSONObject jsonDataObject = new JSONObject();
                    jsonDataObject.put("cardInstanceId", cardInstanceId);
                    jsonDataObject.put("showImage", showImage);
                    jsonDataObject.put("bittings", bittings);
                    // Unlike getKeyData, the result is not passed through adapt, so axes with a
                    // '#' depth stay in the list.
                    keyDataReturn = getClient().getKeyData(jsonDataObject.toString());
                    sdkwReturn = keyDataReturn.getReturnType();
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw RemoteSdkwServiceException.requestCadDataError;
                }
            } else {
                keyDataReturn = new KeyDataReturn(sdkwReturn, null, null);
            }
        } else {
            keyDataReturn = new KeyDataReturn(sdkwReturn, null, null);
        }
        sdkwReturn = checkReturnType(sdkwReturn);
        return keyDataReturn;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
