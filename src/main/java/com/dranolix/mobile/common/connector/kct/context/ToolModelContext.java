/*
 * Declares tool model lookups as a KctContext. A model is found from a Tool or a code, or all
 * models are listed, and compatibility for association is checked the same two ways. Firmware and
 * database version queries take a Tool and declare no exception. A TokenProvider is supplied
 * through a setter.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.List;

public abstract interface ToolModelContext
  extends KctContext
{
  public abstract ToolModel getToolModel(Tool tool)
    throws KctException;

  public abstract ToolModel getToolModel(String code)
    throws KctException;

  public abstract List<ToolModel> getAllToolModels()
    throws KctException;

  /**
   * Like getToolModel, this accepts either a Tool or a model code.
   */
  public abstract boolean hasCompatibleModelToAssociate(Tool tool)
    throws KctException;

  public abstract boolean hasCompatibleModelToAssociate(String code)
    throws KctException;

  /**
   * These version queries return booleans and strings directly, with no checked exception
   * declared.
   */
  public abstract boolean hasFwVersion(Tool tool);

  public abstract boolean hasDbVersion(Tool tool);

  public abstract String getLastFwVersion(Tool tool);

  public abstract String getLastDbVersion(Tool tool);

  public abstract void setTokenProvider(TokenProvider tokenProvider);
}
