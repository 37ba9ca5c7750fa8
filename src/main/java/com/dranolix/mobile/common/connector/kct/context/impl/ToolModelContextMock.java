package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for mock methods to support {@link com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel} features.
 *
 */
public class ToolModelContextMock extends ToolModelContextBase {

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected ToolModelContextMock(final KctApiType api) {
        super(api);
    }

    /**
     * Always an empty list, so every model lookup returns null, version lookups give "-", and a
     * tool context using this drops every tool from getToolModelsView.
     */
    @Override
    public List<ToolModel> getAllToolModels() {
        return new ArrayList<>();
    }
}
