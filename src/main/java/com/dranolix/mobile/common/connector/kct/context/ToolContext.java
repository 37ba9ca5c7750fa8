/*
 * Declares tool queries as a KctContext: boolean checks on a Tool, conversion of tools into
 * ToolModelView objects, and lookups of accessories and feature status. It is given a
 * ToolModelContext through a setter.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public abstract interface ToolContext
  extends KctContext
{
  /**
   * The six boolean checks take only a Tool and declare no exception, so any failure has to be
   * handled inside the implementation.
   */
  public abstract boolean hasAgeInspection(Tool tool);

  public abstract boolean hasUsageInspection(Tool tool);

  public abstract boolean isTimeoutAliveExpired(Tool tool);

  public abstract boolean hasNewVersion(Tool tool);

  public abstract boolean hasNewFwVersion(Tool tool);

  public abstract boolean hasNewDbVersion(Tool tool);

  /**
   * Converts one Tool or a list of tools into model views, and may throw KctException.
   */
  public abstract ToolModelView getToolModelView(Tool tool)
    throws KctException;

  public abstract List<ToolModelView> getToolModelsView(List<Tool> tools)
    throws KctException;

  /**
   * Accessories and feature status may each be fetched from a Tool or a ToolModelView, and may
   * throw KctUserException or KctToolException.
   */
  public abstract List<Accessory> getToolAccesories(Tool tool)
    throws KctUserException, KctToolException;

  public abstract List<Accessory> getToolAccesories(ToolModelView toolModelView)
    throws KctToolException, KctUserException;

  public abstract ToolFeaturesStatus getToolFeaturesStatus(Tool tool)
    throws KctUserException, KctToolException;

  public abstract ToolFeaturesStatus getToolFeaturesStatus(ToolModelView toolModelView)
    throws KctUserException, KctToolException;

  /**
   * Wires in the ToolModelContext used by the implementation. The interface shows no getter for
   * it.
   */
  public abstract void setToolModelContext(ToolModelContext toolModelContext);
}
