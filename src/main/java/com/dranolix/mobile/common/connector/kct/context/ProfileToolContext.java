/*
 * Declares tool operations tied to a user's profile. An implementation receives its
 * UserProfileContext and ToolContext through setters. Tools are checked, fetched, listed, linked,
 * unlinked and updated. Most lookups accept a Tool, a ToolModelView, a serial number or a numeric
 * id, and every operation except the two setters may throw KctException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public abstract interface ProfileToolContext
  extends KctContext
{
  /**
   * The two setters declare no exception and return nothing, so wiring collaborators cannot fail
   * through this interface.
   */
  public abstract void setUserProfileContext(UserProfileContext userProfileContext);

  public abstract void setToolContext(ToolContext toolContext);

  /**
   * Registration can be tested from a Tool, a ToolModelView or only a serial number.
   */
  public abstract boolean isRegistered(Tool tool)
    throws KctException;

  public abstract boolean isRegistered(ToolModelView toolModelView)
    throws KctException;

  public abstract boolean isRegistered(String serialNumber)
    throws KctException;

  /**
   * Takes a Tool and returns a Tool, so callers get back the implementation's copy of the same
   * tool.
   */
  public abstract Tool getTool(Tool tool)
    throws KctException;

  public abstract Tool getTool(String serialNumber)
    throws KctException;

  public abstract Tool getTool(Long toolId)
    throws KctException;

  public abstract ToolModelView getToolModelView(String serialNumber)
    throws KctException;

  public abstract ToolModelView getToolModelView(Long toolId)
    throws KctException;

  /**
   * Both listing methods share one ToolFilter, one returning ToolModelView items and the other
   * Tool items.
   */
  public abstract List<ToolModelView> getToolModelsView(ToolFilter filter)
    throws KctException;

  public abstract List<Tool> getTools(ToolFilter filter)
    throws KctException;

  /**
   * Other products can be listed from either a UserBean or its UserProfileBean.
   */
  public abstract List<OtherTool> getOtherProducts(UserBean user)
    throws KctException;

  public abstract List<OtherTool> getOtherProducts(UserProfileBean userProfile)
    throws KctException;

  public abstract KctResponse linkTool(Tool tool)
    throws KctException;

  public abstract KctResponse linkTool(ToolModelView toolModelView)
    throws KctException;

  /**
   * The withContent and excludeHiddenModels flags exist only on Tool overloads. No ToolModelView
   * form takes them for linking.
   */
  public abstract KctResponse linkTool(Tool tool, boolean withContent)
    throws KctException;

  public abstract KctResponse linkTool(Tool tool, boolean withContent, boolean excludeHiddenModels)
    throws KctException;

  /**
   * Unlinking has no flag overloads, unlike linkTool and updateTool.
   */
  public abstract KctResponse unlinkTool(Tool tool)
    throws KctException;

  public abstract KctResponse unlinkTool(ToolModelView toolModelView)
    throws KctException;

  public abstract KctResponse updateTool(Tool tool)
    throws KctException;

  /**
   * For updates, the withContent flag is offered for both Tool and ToolModelView.
   */
  public abstract KctResponse updateTool(Tool tool, boolean withContent)
    throws KctException;

  public abstract KctResponse updateTool(ToolModelView toolModelView)
    throws KctException;

  public abstract KctResponse updateTool(ToolModelView toolModelView, boolean withContent)
    throws KctException;
}
