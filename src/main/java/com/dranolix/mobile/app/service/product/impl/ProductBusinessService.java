/*
 * Answers product registration queries by turning a machine variant or connection type into KCT
 * model codes, fetching the matching tool models from the tool model service, and asking the
 * profile tool service for the registered tool views of each model. The device list and the yes/no
 * check are both built on the connection-type query. A single device is checked through the
 * profile tool service by serial number, or, for Wi-Fi, through the currently connected machine
 * remote. In the list queries a KctException is printed and swallowed, so callers get an empty or
 * partial list instead of an exception.
 */
package com.dranolix.mobile.app.service.product.impl;

import android.util.Log;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.mobile.app.machine.MachineConnectionMapping;
import com.dranolix.mobile.app.machine.MachineVariant;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.toolmodel.ToolModelService;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class ProductBusinessService extends ProductBaseService {

    public ProductBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }


    @Override
    public boolean isRegister(RemoteDeviceBean machine) throws KctException {
        Log.d("registration", "isRegistered");
        // Non-Wi-Fi devices are looked up by serial number; a KctException from this lookup
        // propagates to the caller.
        if (machine.getConnectionType() != RemoteDeviceConnectionType.WIFI) {
            return MainContext.getInstance().getServices().getProfileToolService().isRegistered(machine.getSerialNumber());
        } else if (machine.getConnectionType() == RemoteDeviceConnectionType.WIFI) {
            // Wi-Fi registration can only be asked of the live machine remote, so it needs a
            // current context that is connected; the cast requires that remote to be a
            // MachineRemoteSdkw, or a ClassCastException follows.
            MachineContext context = MainContext.getInstance().getCurrentMachineContext();
            if (context != null && context.getMachineRemote().isConnected()) {
                return ((MachineRemoteSdkw) context.getMachineRemote()).isRegistered();
            }
        }

        // Reached for a Wi-Fi device with no current context or a disconnected remote.
        return false;
    }

    @Override
    public List<ToolModelView> getProductsRegisteredByMachineVariant(String machineVariant) {
        MainContext mainContext = MainContext.getInstance();
        List<ToolModelView> toolModelViewList = new ArrayList<ToolModelView>();
        ToolModelService toolModelService = mainContext.getServices().getToolModelService();
        try {
            // machineVariant must be the exact name of an SdkwMachineVariant constant; otherwise
            // valueOf throws IllegalArgumentException, which the KctException handler does not
            // catch.
            ToolModel toolModel = toolModelService.getToolModel(MachineCodingAdapter.getKctModelCode(SdkwMachineVariant.valueOf(machineVariant)));
            if (toolModel != null) {
                ProfileToolService profileToolService = mainContext.getServices().getProfileToolService();
                ToolFilter toolFilter = new ToolFilter();
                toolFilter.setToolModel(toolModel);
                try {
                    // Replaces the empty list only on success, so a failed view lookup still
                    // returns the empty list.
                    toolModelViewList = profileToolService.getToolModelsView(toolFilter);

                } catch (KctException e) {
                    e.printStackTrace();
                }
            }
        } catch (KctException e) {
            e.printStackTrace();
        }
        return toolModelViewList;
    }

    @Override
    public List<ToolModelView> getProductsRegisteredByConnectionType(RemoteDeviceConnectionType connectionType) {
        // Maps the connection type to the variants that support it, then to their model codes, so
        // one query covers every model usable over that connection.
        List<String> modelsCode = MachineCodingAdapter.getKctModelCodes(
                MachineConnectionMapping.getVariantBySupportedConnection(connectionType));

        ToolModelService toolModelService = mainContext.getMainServices().getToolModelService();
        List<ToolModelView> uselessModelList = new ArrayList<ToolModelView>();

        try {
            // Each model is queried in its own try, so a failure for one model is skipped while
            // the others still add their views.
            List<ToolModel> toolModelList = toolModelService.getToolModel(modelsCode);
            if (toolModelList != null && toolModelList.size() > 0) {
                ProfileToolService profileToolService = mainContext.getServices().getProfileToolService();

                for (ToolModel toolModel : toolModelList) {
                    ToolFilter filter = new ToolFilter();
                    filter.setToolModel(toolModel);
                    try {
                        List<ToolModelView> toolModelViewList = profileToolService.getToolModelsView(filter);
                        if (toolModelViewList != null && toolModelViewList.size() > 0) {
                            uselessModelList.addAll(toolModelViewList);
                        }

                    } catch (KctException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (KctException e) {
            e.printStackTrace();
        }

        // Holds the views of all matched models combined; empty when no model code resolves or
        // every lookup fails.
        return uselessModelList;
    }

    @Override
    public List<RemoteDeviceBean> getRemoteDeviceRegisteredByConnectionType(RemoteDeviceConnectionType connectionType) {
        // Each registered view becomes one bean carrying the requested connection type, the tool's
        // serial, the variant name derived back from the model code, and the tool uid as MAC
        // address; two views give two beans.
        List<ToolModelView> toolModelViewList = getProductsRegisteredByConnectionType(connectionType);
        List<RemoteDeviceBean> resultList = new ArrayList<RemoteDeviceBean>();

        if (toolModelViewList != null && toolModelViewList.size() > 0) {
            for (ToolModelView toolModelView : toolModelViewList) {
                RemoteDeviceBean remoteDeviceBean = new RemoteDeviceBean(connectionType);
                remoteDeviceBean.setSerialNumber(toolModelView.getSerial());
                remoteDeviceBean.setMachineVariant(
                        MachineVariant.getSdkwMachineVariantFromKctModelCode(toolModelView.getToolModel().getCode()).name()
                );
                remoteDeviceBean.setMacAddress(
                        toolModelView.getTool().getUid()
                );
                resultList.add(remoteDeviceBean);
            }
        }

        return resultList;
    }

    @Override
    public boolean hasProductByConnectionTypeRegistered(RemoteDeviceConnectionType connectionType) {
        // Runs the full connection-type query, remote lookups included, and is true as soon as at
        // least one view comes back.
        List<ToolModelView> toolModelViewList = getProductsRegisteredByConnectionType(connectionType);
        if (toolModelViewList != null && toolModelViewList.size() > 0) {
            return true;
        }

        return false;
    }
}
