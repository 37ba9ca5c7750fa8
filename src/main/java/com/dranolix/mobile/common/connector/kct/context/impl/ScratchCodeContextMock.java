/*
 * Scratch-code context that does no work: every burn overload returns null without any network
 * call. It also overrides the base's delegating overloads, so no call reaches the three-argument
 * burn, and it reports a null log tag.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class ScratchCodeContextMock extends ScratchCodeContextBase {

    /**
     * Constructor
     * @param apiType
     */
    protected ScratchCodeContextMock(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public ScratchCodeReturn burn(String toolModelCode, String serialNumber, String scratchCode) {
        return null;
    }

    @Override
    protected void invalidateCacheSpecific() {

    }

    @Override
    protected String getTAG() {
        // Returns null instead of the tag the base class defines.
        return null;
    }

    @Override
    public ScratchCodeReturn burn(Tool tool, String scratchCode) {
        return null;
    }

    @Override
    public ScratchCodeReturn burn(ToolModelView tool, String scratchCode) {
        return null;
    }
}
