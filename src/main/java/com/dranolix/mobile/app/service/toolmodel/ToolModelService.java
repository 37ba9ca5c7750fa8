/*
 * Declares the lookups a tool model service offers: all models, one model found from a tool or a
 * code, and a batch of models from a list of codes. Each lookup may throw KctException.
 */
package com.dranolix.mobile.app.service.toolmodel;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.List;

public interface ToolModelService extends Service {

    List<ToolModel> getAllToolModels() throws KctException;

    ToolModel getToolModel(Tool tool) throws KctException;
    ToolModel getToolModel(String toolModelCode) throws KctException;
    List<ToolModel> getToolModel(List<String> toolModelCodes) throws KctException;

}
