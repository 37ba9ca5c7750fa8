/*
 * Declares statistics operations on a tool as a KctContext: reading a ToolStatistics, or adding
 * Kol statistic items with hw, fw and app strings. Each method accepts a Tool or a ToolModelView
 * and may throw KctException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public abstract interface ToolStatisticsContext
  extends KctContext
{
  public abstract ToolStatistics getToolStatistics(Tool tool)
    throws KctException;

  public abstract ToolStatistics getToolStatistics(ToolModelView toolModelView)
    throws KctException;

  /**
   * The hw, fw and app strings go with the item list in one call, which returns a KctResponse.
   */
  public abstract KctResponse addKolToolStatistics(Tool tool, String hw, String fw, String app, List<ToolKolStatisticItem> items)
    throws KctException;

  public abstract KctResponse addKolToolStatistics(ToolModelView toolModelView, String hw, String fw, String app, List<ToolKolStatisticItem> items)
    throws KctException;
}
