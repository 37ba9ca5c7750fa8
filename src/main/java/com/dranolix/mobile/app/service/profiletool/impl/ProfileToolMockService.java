/*
 * Stands in for the profile-tool service without calling the connector in any method it overrides.
 * Its lookups and its link, unlink and update results are null, registration checks are false, and
 * the activation pin is the same "000000" default the business service uses. Methods it inherits
 * from the base class, such as the grouped view and the serial list, still build on these
 * overrides, and the id lookup still reaches the connector.
 */
package com.dranolix.mobile.app.service.profiletool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class ProfileToolMockService extends ProfileToolBaseService{

	protected ProfileToolMockService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		// Gives no service type, unlike the business service, which reports REAL.
		return null;
	}

	@Override
	public Tool getTool(String serialNumber) throws KctException {
		return null;
	}

	@Override
	public List<Tool> getTools() throws KctException {
		// Both getTools overloads return null, not an empty list.
		return null;
	}

	@Override
	public List<Tool> getTools(ToolFilter filter) throws KctException {
		return null;
	}

	@Override
	public ToolModelView getToolModelView(String serialNumber) throws KctException {
		return null;
	}

	@Override
	public List<ToolModelView> getToolModelsView() throws KctException {
		return null;
	}

	@Override
	public List<ToolModelView> getToolModelsView(ToolFilter filter) throws KctException {
		return null;
	}	

	@Override
	public String getActivationPin(List<Tool> toolSet) throws KctException{
		// Matches the business service's fallback, so the pin is the same whatever tools are
		// given.
		return "000000";
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(com.dranolix.mobile.common.connector.kct.tool.ToolModelView)
	 */
	@Override
	public boolean isRegistered(ToolModelView toolModelView) throws KctException {
		// Every tool counts as unregistered, whichever overload is used.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public boolean isRegistered(Tool tool) throws KctException {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(java.lang.String)
	 */
	@Override
	public boolean isRegistered(String serialNumber) throws KctException {
		return false;
	}

	@Override
	public UserResponse linkTool(Tool tool) throws KctException {
		// No UserResponse is produced for link, unlink or update, and the current profile view is
		// never touched.
		return null;
	}

	@Override
	public UserResponse linkTool(ToolModelView toolModelView) throws KctException {
		return null;
	}

	@Override
	public UserResponse unlinkTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public UserResponse unlinkTool(ToolModelView toolModelView) throws KctException {
		return null;
	}

	@Override
	public UserResponse updateTool(ToolModelView toolModelView) throws KctException {
		return null;
	}

	@Override
	public UserResponse updateTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public List<OtherTool> getOtherProducts(UserBean user) throws KctException {
		// Other-product lists are null for either bean type.
		return null;
	}

	@Override
	public List<OtherTool> getOtherProducts(UserProfileBean userProfile) throws KctException {
		return null;
	}

}
