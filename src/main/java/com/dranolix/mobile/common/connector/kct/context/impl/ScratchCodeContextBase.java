/*
 * Shared base for scratch-code contexts: it supplies the log tag and turns a Tool or a
 * ToolModelView into the model code and serial that the abstract three-argument burn needs. It
 * keeps no cache of its own, so cache invalidation does nothing.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ScratchCodeContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctScratchCodeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public abstract class ScratchCodeContextBase extends KctContextBase implements ScratchCodeContext {
    /**
     * Also used by subclasses as the tag for their KctLog calls.
     */
    protected static final String TAG = "ScratchCodeContext";

    /***********************************************************************
     * Constructors
     ***********************************************************************/
    protected ScratchCodeContextBase(KctApiType apiType){
        super(apiType);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public ScratchCodeReturn burn (Tool tool, String scratchCode) throws KctScratchCodeException, KctUserException {
        // A Tool carries its model code directly in getModel().
        return this.burn(tool.getModel(), tool.getSerial(), scratchCode);
    }

    @Override
    public ScratchCodeReturn burn (ToolModelView tool, String scratchCode) throws KctScratchCodeException, KctUserException {
        // A view holds the model as an object, so its code is read through getToolModel().
        String toolModelCode = tool.getToolModel().getCode();
        String serialNumber = tool.getSerial();
        return this.burn(toolModelCode, serialNumber, scratchCode);
    }

    /**
     * No state is cached at this level, so there is nothing to clear.
     */
    @Override
    protected void invalidateCacheSpecific() {
        // Nothing to do
    }


}
