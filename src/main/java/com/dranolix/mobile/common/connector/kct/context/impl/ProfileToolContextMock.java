/*
 * Defines each profile tool operation to return null with no request made, while the caching and
 * lookup logic inherited from ProfileToolContextBase still runs over the null tool list.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class ProfileToolContextMock extends ProfileToolContextBase {

	/**
	 * The api type is only passed on to the base class.
	 */
	protected ProfileToolContextMock(KctApiType apiType) {
		super(apiType);
	}

	/**
	 * A null fetch result passes through getTools unchanged and, with caching on, is stored as the
	 * tool list.
	 */
	@Override
	protected List<Tool> getToolsSpecific(ToolFilter toolFilter) throws KctException {
		return null;
	}

	/**
	 * Both getOtherProducts forms return null rather than an empty list, so callers must check for
	 * null.
	 */
	@Override
	public List<OtherTool> getOtherProducts(UserProfileBean profileUser) throws KctUserException {
		return null;
	}

	@Override
	public List<OtherTool> getOtherProducts(UserBean currentUser) throws KctUserException {
		return null;
	}

	/**
	 * The id and Tool lookups return null, which callers of the base class read as not found.
	 */
	@Override
	public Tool getTool(Long toolId) throws KctException {
		return null;
	}

	@Override
	public Tool getTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public ToolModelView getToolModelView(Long toolId) throws KctException {
		return null;
	}

	/**
	 * The base linkTool(ToolModelView) delegates here, so it also yields null.
	 */
	@Override
	public KctResponse linkTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public KctResponse linkTool(Tool tool, boolean withContent) throws KctException {
		return null;
	}

	@Override
	public KctResponse linkTool(Tool tool, boolean withContent, boolean excludeHiddenModels) throws KctException {
		return null;
	}

	/**
	 * The unlink and update calls return null instead of a KctResponse, so no response type can be
	 * read from them.
	 */
	@Override
	public KctResponse unlinkTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public KctResponse unlinkTool(ToolModelView tool) throws KctException {
		return null;
	}

	@Override
	public KctResponse updateTool(Tool tool) throws KctException {
		return null;
	}

	@Override
	public KctResponse updateTool(Tool tool, boolean withContent) throws KctException {
		return null;
	}

	@Override
	public KctResponse updateTool(ToolModelView tool) throws KctException {
		return null;
	}

	@Override
	public KctResponse updateTool(ToolModelView tool, boolean withContent) throws KctException {
		return null;
	}

}
