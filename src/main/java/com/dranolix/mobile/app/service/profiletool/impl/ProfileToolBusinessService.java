/*
 * Carries out the profile-tool operations against the connector's profile-tool context: every
 * lookup, registration check and product list is a direct delegation, and link, unlink and update
 * results are wrapped in a UserResponse. The unfiltered list methods pass a fresh ToolFilter to
 * their filtered overloads. A successful update also puts the returned tool into the current
 * profile view. The activation pin is picked locally from the given tools, without calling the
 * context.
 */
package com.dranolix.mobile.app.service.profiletool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class ProfileToolBusinessService extends ProfileToolBaseService{

	protected ProfileToolBusinessService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		// Reports REAL even when the factory built it for TEST.
		return ServiceType.REAL;
	}

	@Override
	public Tool getTool(String serialNumber) throws KctException {		
		return kctConnector.getProfileToolContext().getTool(serialNumber);
	}

	@Override
	public List<Tool> getTools() throws KctException {
		// A new default ToolFilter stands for no filtering, so both overloads end in the context's
		// single getTools(filter) call.
		return getTools(new ToolFilter());
	}

	@Override
	public List<Tool> getTools(ToolFilter filter) throws KctException {		
    	return kctConnector.getProfileToolContext().getTools(filter);
    }

	@Override
	public ToolModelView getToolModelView(String serialNumber) throws KctException {
		return kctConnector.getProfileToolContext().getToolModelView(serialNumber);
	}

	@Override
	public List<ToolModelView> getToolModelsView() throws KctException {
		return getToolModelsView(new ToolFilter());
	}

	@Override
	public List<ToolModelView> getToolModelsView(ToolFilter filter) throws KctException {
		return kctConnector.getProfileToolContext().getToolModelsView(filter);
	}

	@Override
	public UserResponse linkTool(Tool tool) throws KctException {
		KctResponse kctResponse = kctConnector.getProfileToolContext().linkTool(tool);
		// The raw connector response becomes a UserResponse; a KctException from the context
		// propagates unchanged.
		return new UserResponse(kctResponse);
	}

	@Override
	public UserResponse linkTool(ToolModelView toolModelView) throws KctException  {
		// Only the wrapped tool is sent for linking, while unlinkTool and updateTool pass the
		// whole view to the context.
		KctResponse kctResponse = kctConnector.getProfileToolContext().linkTool(toolModelView.getTool());
		return new UserResponse(kctResponse);
	}

	@Override
	public UserResponse unlinkTool(Tool tool) throws KctException {
		KctResponse kctResponse = kctConnector.getProfileToolContext().unlinkTool(tool);
		return new UserResponse(kctResponse);
	}

	@Override
	public UserResponse unlinkTool(ToolModelView toolModelView) throws KctException {
		KctResponse kctResponse = kctConnector.getProfileToolContext().unlinkTool(toolModelView);
		return new UserResponse(kctResponse);
	}

	@Override
	public UserResponse updateTool(Tool tool) throws KctException {
		KctResponse kctResponse = kctConnector.getProfileToolContext().updateTool(tool);
		// The current view's tool is replaced only on an OK response, and only if a current view
		// was set; any other response type leaves it unchanged and is still returned wrapped.
		if(kctResponse.getResponseType()== KctResponseType.OK)
			setCurrentProfileTool(kctResponse.getTool());
		return new UserResponse(kctResponse);
	}

	@Override
	public UserResponse updateTool(ToolModelView toolModelView) throws KctException {
		KctResponse kctResponse = kctConnector.getProfileToolContext().updateTool(toolModelView);
		if(kctResponse.getResponseType()== KctResponseType.OK)
			setCurrentProfileTool(kctResponse.getTool());
		return new UserResponse(kctResponse);
	}

	@Override
	public String getActivationPin(List<Tool> toolSet) throws KctException {
	    // This default is returned when the list is empty or no tool reports an activation pin.
	    String activationPin = "000000";
	    
	    // The first tool in list order that has a pin wins; any later pins are ignored.
	    for(Tool tool:toolSet){            
	        if(tool.hasActivationPin())
	        {	        	
	        	return tool.getActivation_pin();
	        }
	    }
		return activationPin;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(com.dranolix.mobile.common.connector.kct.tool.ToolModelView)
	 */
	@Override
	public boolean isRegistered(ToolModelView toolModelView)
			throws KctException {
		// The context decides registration for all three overloads; nothing is cached in this
		// class.
		return kctConnector.getProfileToolContext().isRegistered(toolModelView);
	}
	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public boolean isRegistered(Tool tool) throws KctException{
		return kctConnector.getProfileToolContext().isRegistered(tool);
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.app.service.profiletool.ProfileToolService#isRegistered(java.lang.String)
	 */
	@Override
	public boolean isRegistered(String serialNumber) throws KctException {
		return kctConnector.getProfileToolContext().isRegistered(serialNumber);
	}

    @Override
    public List<OtherTool> getOtherProducts(UserBean user) throws KctException{
        // Both overloads hand the user or profile bean to the context unchanged.
        return kctConnector.getProfileToolContext().getOtherProducts(user);
    }

    @Override
    public List<OtherTool> getOtherProducts(UserProfileBean userProfile) throws KctException{
        return kctConnector.getProfileToolContext().getOtherProducts(userProfile);
    }

}
