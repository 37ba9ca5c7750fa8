/*
 * Fetches key cutting data from a remote CAD web service through a generated CadApi client and
 * converts the returned DTOs into the SDK's own key and cut-data types. The constructor builds the
 * client for one base path. Later access tokens and headers are pushed into that client's
 * ApiClient, so they apply to every request made after they are set. getKeyData walks the key's
 * axes, spaces and depths into nested SdkwKeyData objects and copies the axis cut beans into an
 * array. setBittings sends a cut string and keeps only the status and image data. Both turn an
 * ApiException into a RemoteWsServiceException carrying the HTTP code, body, headers and message.
 */
package com.dranolix.remote.service.cad.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.remote.service.WsServiceBase;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.sdkw.SdkwKeyAxisCutBeanData;
import com.dranolix.sdkw.SdkwKeyCutData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.client.swagger.ApiClient;
import com.dranolix.ws.cad.client.swagger.ApiException;
import com.dranolix.ws.cad.client.swagger.api.CadApi;
import com.dranolix.ws.cad.client.swagger.model.AxisDTO;
import com.dranolix.ws.cad.client.swagger.model.DepthDTO;
import com.dranolix.ws.cad.client.swagger.model.KeyAxisCutBeanDataDTO;
import com.dranolix.ws.cad.client.swagger.model.KeyCutDataDTO;
import com.dranolix.ws.cad.client.swagger.model.KeyDTO;
import com.dranolix.ws.cad.client.swagger.model.KeyDataReturnDTO;
import com.dranolix.ws.cad.client.swagger.model.SpaceDTO;
import com.dranolix.ws.cad.svc.KeyDataReturn;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Implementation of the {@link com.dranolix.remote.service.cad.CadService} interface.<br>
 * Responsible for creating a WS client service and get the cad data from a web service.
 */
public class CadWsService extends WsServiceBase implements CadService {

    private final static String TAG = CadWsService.class.getSimpleName();

    private CadApi cadApi;

    public CadWsService(String basePath, Logable logger) {
        super(basePath, logger);
        // The client is built once here and reused by every request until destroy clears it.
        this.cadApi = createApiClient(basePath);
    }

    /**
     * Each ApiClient holds its own base path, token and default headers, so settings made through
     * cadApi affect only this service instance.
     */
    private CadApi createApiClient(String basePath) {
        ApiClient cadApiClient = new ApiClient();
        cadApiClient.setBasePath(basePath);
        CadApi cadApi = new CadApi();
        cadApi.setApiClient(cadApiClient);
        return cadApi;
    }

    /**
     * The token is stored both in the base class and in the generated client, which is the one
     * that attaches it to outgoing CAD requests.
     */
    public void setAccessToken(String token) {
        super.setAccessToken(token);
        cadApi.getApiClient().setAccessToken(token);
    }

    @Override
    public void setHeader(String headerName, String headerValue) {
        // The header is registered as a default on the ApiClient, so it is sent with every later
        // request through this client.
        cadApi.getApiClient().addDefaultHeader(headerName, headerValue);
    }

    @Override
    public void setMachineData(String machineData) {
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, cadApi is null, so the request and setter methods of this instance cannot be
        // used any more.
        this.cadApi = null;
    }

    private RCMachineVariant getRcMachineVariant(SdkwMachineVariant sdkwMachineVariant) {
         // Maps by constant name, so both enums must share the name. Enum.valueOf throws
         // IllegalArgumentException when no RCMachineVariant has that name, and the ApiException
         // handler does not catch it.
         return RCMachineVariant.valueOf(sdkwMachineVariant.name());
    }

    public KeyDataReturn getKeyData(int cardInstanceId, String imageDataOption, SdkwMachineVariant sdkwMachineVariant) throws RemoteServiceException {
        try {
            RCMachineVariant rcMachineVariant = getRcMachineVariant(sdkwMachineVariant);
            // The card id is sent as a decimal string, for example 42 becomes "42", and the
            // variant is sent by its constant name.
            KeyDataReturnDTO keyDataResponse = cadApi.getKeyData("" + cardInstanceId, imageDataOption, rcMachineVariant.name());

            SdkwKeyData.SdkwKeyDataKey sdkwKeyDataKey = null;
            SdkwKeyCutData sdkwKeyCutData = null;

            // Key and cut data are built only when the return type string is "OK". For any other
            // status both stay null, and the caller gets only the status and the image data.
            if (keyDataResponse.getReturnType().equals(SdkwReturnType.OK.name())) {
                SdkwKeyData sdkwKeyData = new SdkwKeyData();
                sdkwKeyDataKey = new SdkwKeyData.SdkwKeyDataKey();
                // key
                KeyDTO keyDTO = keyDataResponse.getKeyData();
                sdkwKeyDataKey.setAlignamentType(keyDTO.getAlignamentType());
                sdkwKeyDataKey.setKeyType(keyDTO.getKeyType());
                sdkwKeyDataKey.setStopType(keyDTO.getStopType());
                // card
                SdkwKeyData.SdkwKeyDataCard cardKey = new SdkwKeyData.SdkwKeyDataCard();
                // axes
                List<SdkwKeyData.SdkwKeyDataAxis> dataAxisList = new ArrayList<>();
                // Axes rejected by isValidAxisDTO are dropped, so dataAxisList can hold fewer
                // entries than the DTO's axis list.
                for (AxisDTO axisDTO : keyDTO.getAxes()) {
                    SdkwKeyData.SdkwKeyDataAxis sdkwKeyDataAxis = new SdkwKeyData.SdkwKeyDataAxis();
                    if (isValidAxisDTO(axisDTO)) {
                        sdkwKeyDataAxis.setSymbol(axisDTO.getSymbol());
                        List<SpaceDTO> spaceList = axisDTO.getSpaces();
                        // spaces
                        List<SdkwKeyData.SdkwKeyDataSpace> dataSpaceList = new ArrayList<>();
                        for (SpaceDTO spaceDTO : spaceList) {
                            SdkwKeyData.SdkwKeyDataSpace sdkwKeyDataSpace = new SdkwKeyData.SdkwKeyDataSpace();
                            sdkwKeyDataSpace.setSymbol(spaceDTO.getSymbol());
                            // Numeric fields are copied as doubles only when the server sent them.
                            // Absent ones are left unset on the space object.
                            if (spaceDTO.getBaseWidth() != null) {
                                sdkwKeyDataSpace.setBaseWidth(spaceDTO.getBaseWidth().doubleValue());
                            }
                            if (spaceDTO.getAngle() != null) {
                                sdkwKeyDataSpace.setAngle(spaceDTO.getAngle().doubleValue());
                            }
                            if (spaceDTO.getStopDistance() != null) {
                                sdkwKeyDataSpace.setStopDistance(spaceDTO.getStopDistance().doubleValue());
                            }
                            // current depths
                            SdkwKeyData.SdkwKeyDataDepth currentDepth = new SdkwKeyData.SdkwKeyDataDepth();
                            DepthDTO currentDepthDTO = spaceDTO.getDepth();
                            if (currentDepthDTO != null && currentDepthDTO.getSymbol() != null) {
                                // Only the first character of the symbol is kept, for example "A"
                                // becomes 'A' and "10" becomes '1'.
                                currentDepth.setSymbol(currentDepthDTO.getSymbol().charAt(0));
                                if (currentDepthDTO.getDepthDistance() != null) {
                                    currentDepth.setDepthDistance(currentDepthDTO.getDepthDistance().doubleValue());
                                }
                                if (currentDepthDTO.getRotation() != null) {
                                    currentDepth.setRotation(currentDepthDTO.getRotation().doubleValue());
                                }
                            }
                            // A current depth is always attached. When the DTO had no depth or no
                            // symbol, it is a fresh SdkwKeyDataDepth with nothing set.
                            sdkwKeyDataSpace.setCurrentDepth(currentDepth);
                            // domain depths
                            List<SdkwKeyData.SdkwKeyDataDepth> domainDepthList = new ArrayList<>();
                            // The domain lists the depths this space may take, in server order,
                            // and each one is converted like the current depth.
                            for (DepthDTO domainDept : spaceDTO.getDomain()) {
                                SdkwKeyData.SdkwKeyDataDepth depth = new SdkwKeyData.SdkwKeyDataDepth();
                                depth.setSymbol(domainDept.getSymbol().charAt(0));
                                if (domainDept.getDepthDistance() != null) {
                                    depth.setDepthDistance(domainDept.getDepthDistance().doubleValue());
                                }
                                if (domainDept.getRotation() != null) {
                                    depth.setRotation(domainDept.getRotation().doubleValue());
                                }
                                domainDepthList.add(depth);
                            }
                            sdkwKeyDataSpace.setDataAvailableDepthsList(domainDepthList);
                            dataSpaceList.add(sdkwKeyDataSpace);
                        }
                        sdkwKeyDataAxis.setDataSpacesList(dataSpaceList);
                        dataAxisList.add(sdkwKeyDataAxis);
                    }
                }
                cardKey.setDataAxisList(dataAxisList);

                sdkwKeyDataKey.setDataCard(cardKey);
                sdkwKeyData.setDataKey(sdkwKeyDataKey);
                // key cut data
                KeyCutDataDTO keyCutDataDTO = keyDataResponse.getKeyCutData();
                if (keyCutDataDTO != null) {
                    List<KeyAxisCutBeanDataDTO> keyAxisCutBeanDataDTOs = keyCutDataDTO.getAxisCutBeans();
                    // The array has the same length and order as the DTO list, so index i in both
                    // refers to the same axis cut bean.
                    SdkwKeyAxisCutBeanData[] sdkwKeyAxisCutBeanDatas = new SdkwKeyAxisCutBeanData[keyAxisCutBeanDataDTOs.size()];
                    for (int i = 0; i < keyAxisCutBeanDataDTOs.size(); i++) {
                        KeyAxisCutBeanDataDTO axisCutBeanDataDTO = keyAxisCutBeanDataDTOs.get(i);

                        sdkwKeyAxisCutBeanDatas[i] = new SdkwKeyAxisCutBeanData(
                                axisCutBeanDataDTO.getId(),
                                axisCutBeanDataDTO.getJawCode(),
                                axisCutBeanDataDTO.getJawSideCode(),
                                axisCutBeanDataDTO.getSideStopCode(),
                                axisCutBeanDataDTO.getToolCode(),
                                axisCutBeanDataDTO.getAvailableMaterials()
                        );
                    }
                    // If the response carries no key cut data, sdkwKeyCutData stays null even when
                    // the status is OK.
                    sdkwKeyCutData = new SdkwKeyCutData(sdkwKeyAxisCutBeanDatas);
                }
            }

            // SdkwReturnType.valueOf throws IllegalArgumentException if the returned string names
            // no constant. Image data is copied whatever the status.
            KeyDataReturn response = new KeyDataReturn(
                    SdkwReturnType.valueOf(keyDataResponse.getReturnType()),
                    sdkwKeyDataKey,
                    sdkwKeyCutData);
            response.setImageData(keyDataResponse.getImageData());
            return response;
        } catch (ApiException apiException) {
            // Only ApiException is converted: its code, body, headers and message are attached to
            // requestCadDataError, which is then thrown. Runtime exceptions from the mapping above
            // pass through unwrapped.
            throw RemoteWsServiceException.requestCadDataError.setExceptionDetails(
                    apiException.getCode(),
                    apiException.getResponseBody(),
                    apiException.getResponseHeaders(),
                    apiException.getMessage());
        }
    }

    /**
     * Returns false only when the axis has a first space whose current depth symbol is exactly
     * "#". Every other case yields true, including a null axis, a null or empty space list, or a
     * missing depth or symbol. For example, a first depth "#" gives false and the axis is skipped,
     * while "3" gives true.
     */
    private boolean isValidAxisDTO(AxisDTO axisDTO) {
        return (axisDTO == null)
                || (axisDTO.getSpaces() == null)
                || (axisDTO.getSpaces().size() <= 0)
                || (axisDTO.getSpaces().get(0).getDepth() == null)
                || (axisDTO.getSpaces().get(0).getDepth().getSymbol() == null)
                || (!axisDTO.getSpaces().get(0).getDepth().getSymbol().equals("#"));
    }

    /**
     * Sends the cut string for the card. Any key data in the response is not mapped; the result
     * carries only the return type and image data.
     */
    public KeyDataReturn setBittings(int cardInstanceId, String cutString, String imageDataOption, SdkwMachineVariant sdkwMachineVariant) throws RemoteServiceException {
        try {
            RCMachineVariant rcMachineVariant = getRcMachineVariant(sdkwMachineVariant);
            KeyDataReturnDTO keyDataResponse = cadApi.setBittings("" + cardInstanceId, cutString, imageDataOption, rcMachineVariant.name());
            KeyDataReturn response = new KeyDataReturn(
                    SdkwReturnType.valueOf(keyDataResponse.getReturnType()),
                    null,
                    null);
            response.setImageData(keyDataResponse.getImageData());
            return response;
        } catch (ApiException apiException) {
            // A warning is logged before the ApiException is converted, in the same way as in
            // getKeyData.
            LogListener.logMessage(Level.WARNING, "set bittings error");
            throw RemoteWsServiceException.requestCadDataError.setExceptionDetails(
                    apiException.getCode(),
                    apiException.getResponseBody(),
                    apiException.getResponseHeaders(),
                    apiException.getMessage());
        }
    }

    @Override
    protected String getTAG() {
        // The tag is the simple class name, "CadWsService".
        return TAG;
    }

}
