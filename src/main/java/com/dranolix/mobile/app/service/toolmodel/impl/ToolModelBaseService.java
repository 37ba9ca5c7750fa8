/*
 * Shared base for the tool model services. It keeps the KctConnector given at construction and
 * sends the list and tool lookups to the connector's tool model context. Each subclass supplies
 * the single-code lookup, and the batch lookup below is built on it.
 */
package com.dranolix.mobile.app.service.toolmodel.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.toolmodel.ToolModelService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ToolModelBaseService extends ServiceBase implements ToolModelService {

    private final static String TAG = "ToolModelService";
    protected KctConnector kctConnector;

    protected ToolModelBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.kctConnector = kctConnector;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }


    @Override
    public List<ToolModel> getAllToolModels() throws KctException {
        return kctConnector.getToolModelContext().getAllToolModels();
    }


    @Override
    public ToolModel getToolModel(Tool tool) throws KctException {
        return kctConnector.getToolModelContext().getToolModel(tool);
    }

    @Override
    public List<ToolModel> getToolModel(List<String> toolModelCodes) throws KctException {
        // Builds a new list. A null input gives an empty list, and each code whose lookup returns
        // null is skipped, so the result can be shorter than the input; for codes A, B, C where B
        // has no model, the result holds two entries.
        List<ToolModel> toolModels = new ArrayList<>();
        if (toolModelCodes != null) {
            for (String toolModelCode : toolModelCodes) {
                ToolModel toolModel = getToolModel(toolModelCode);
                if (toolModel != null) toolModels.add(toolModel);
            }
        }
        return toolModels;
    }

    @Override
    public void deleteSavedData() {
    }

}
