package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

public abstract interface WholesalerContext
  extends KctContext
{
  public abstract Wholesaler getWholesaler(Tool tool)
    throws KctException;

  public abstract Wholesaler getWholesaler(ToolModelView toolModelView)
    throws KctException;
}
