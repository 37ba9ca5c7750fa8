/*
 * Declares the operations the app uses on a user's profile tools: looking tools up by serial
 * number, filter or id, linking, unlinking and updating them, checking registration, and listing
 * other products. Results come in two shapes, the plain Tool and the ToolModelView that wraps one
 * for display, and most operations accept either. It also holds a current profile tool that
 * callers set and read, and a cache that invalidateCache clears.
 */
package com.dranolix.mobile.app.service.profiletool;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public interface ProfileToolService extends Service {

    public Tool getTool(String serialNumber) throws KctException;

    public List<Tool> getTools() throws KctException;

    public List<Tool> getTools(ToolFilter filter) throws KctException;

    public ToolModelView getToolModelView(String serialNumber) throws KctException;

    public List<ToolModelView> getToolModelsView() throws KctException;

    public List<ToolModelView> getToolModelsView(ToolFilter filter) throws KctException;

    public UserResponse linkTool(Tool tool) throws KctException;

    public UserResponse linkTool(ToolModelView toolModelView) throws KctException;

    public UserResponse unlinkTool(Tool tool) throws KctException;

    public UserResponse unlinkTool(ToolModelView toolModelView) throws KctException;

    public UserResponse updateTool(Tool tool) throws KctException;

    public UserResponse updateTool(ToolModelView toolModelView) throws KctException;

    /**
     * Yields one activation pin for a set of tools; both shown implementations fall back to the
     * literal "000000" when no tool in the list supplies one.
     */
    public String getActivationPin(List<Tool> toolSet) throws KctException;

    public void invalidateCache();

    List<String> getToolsSerialNumber() throws KctException;

    ToolModelView getToolModelsView(Long id) throws KctException;

    boolean isRegistered(ToolModelView toolModelView) throws KctException;

    boolean isRegistered(Tool tool) throws KctException;

    boolean isRegistered(String serialNumber) throws KctException;

    List<OtherTool> getOtherProducts(UserBean user) throws KctException;

    List<OtherTool> getOtherProducts(UserProfileBean userProfile) throws KctException;

    /**
     * @return the currentProfileTool
     */
    ToolModelView getCurrentProfileTool();


    /**
     * @param currentProfileTool the currentProfileTool to set
     */
    void setCurrentProfileTool(ToolModelView currentProfileTool);

    /**
     * Returns a grouped list in which a console and the tool linked to it appear as one entry; the
     * base implementation keeps it until invalidateCache is called.
     */
    List<ToolModelView> getToolModelsGroupView() throws KctException;

    /**
     * Returns the given view together with its associated tool view, if one exists.
     * @param toolModelView the view to look up
     * @return the view and its associated view, or an empty list for a null view or tool
     */
    List<ToolModelView> getToolModelsView(ToolModelView toolModelView) throws KctException;

    /**
     * Finds the view whose tool id equals the given view's linked tool id, or null when there is
     * none.
     */
    ToolModelView getAssociatedToolModelView(ToolModelView toolModelView) throws KctException;

}
