/*
 * Gives fixed tool-context answers without any network or token work: the feature status is built
 * from an empty string, and both accessory lookups return null.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

/**
 *
 * Class for mock methods to support {@link com.dranolix.mobile.common.connector.kct.tool.Tool} features.
 *
 */
public class ToolContextMock extends ToolContextBase {

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected ToolContextMock(final KctApiType api) {
        super(api);
    }

    @Override
    public ToolFeaturesStatus getToolFeaturesStatus(final Tool tool) throws KctUserException, KctToolException {
        // The same answer comes back for any tool, null included.
        return new ToolFeaturesStatus("");
    }

    @Override
    public List<Accessory> getToolAccesories(final Tool tool) throws KctUserException, KctToolException {
        // Callers get null here, whereas the real context answers missing input with an empty
        // list.
        return null;
    }

    @Override
    public List<Accessory> getToolAccesories(final ToolModelView toolModelView) throws KctToolException, KctUserException {
        // Returns null for any view, without looking at its tool.
        return null;
    }

}
