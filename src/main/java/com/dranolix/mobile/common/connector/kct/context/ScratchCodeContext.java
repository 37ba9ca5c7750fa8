/*
 * Declares how a scratch code is burned for a tool, returning a ScratchCodeReturn. Each overload
 * may throw KctScratchCodeException or KctUserException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctScratchCodeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public abstract interface ScratchCodeContext
  extends KctContext
{
  public abstract ScratchCodeReturn burn(Tool tool, String scratchCode)
    throws KctScratchCodeException, KctUserException;

  public abstract ScratchCodeReturn burn(ToolModelView toolModelView, String scratchCode)
    throws KctScratchCodeException, KctUserException;

  /**
   * Takes the serial number and model code as plain text, for callers without a Tool or
   * ToolModelView object.
   */
  public abstract ScratchCodeReturn burn(String serialNumber, String modelCode, String scratchCode)
    throws KctScratchCodeException, KctUserException;
}
