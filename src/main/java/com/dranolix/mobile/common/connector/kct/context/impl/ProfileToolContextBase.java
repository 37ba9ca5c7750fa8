/*
 * Caches a user's tools and their view models on top of a fetch that subclasses supply through
 * getToolsSpecific. getTools serves the stored list only while caching is on and the filter equals
 * lastFilter; otherwise it invalidates the cache and fetches again. Serial lookups scan the cached
 * list first and fall back to a fetch filtered by serial. View models are built from the tool list
 * by the ToolContext, which must be set through setToolContext before any view-model call.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileToolContextBase extends KctContextBase implements ProfileToolContext {
	protected static final String TAG = "ProfileToolContext";
	protected UserProfileContext userProfileContext;
	private ToolContext toolContext;
	/**
	 * The filter the cached tools belong to; getTools compares against it, setLastFilter sets it
	 * and invalidateCacheSpecific clears it.
	 */
	protected ToolFilter lastFilter;
	/**
	 * Reset to empty lists, not null, by invalidateCacheSpecific; the size checks treat an empty
	 * list as a cache miss.
	 */
	private List<Tool> tools;
	private List<ToolModelView> toolsModelView;

	protected ProfileToolContextBase(final KctApiType apiType) {
		super(apiType);
	}

	protected ToolFilter getLastFilter() {
		return lastFilter;
	}
	protected void setLastFilter(ToolFilter lastFilter) {
		this.lastFilter =lastFilter;
	}

	@Override
	public void setUserProfileContext(UserProfileContext context) {
		this.userProfileContext = context;
	}

	@Override
	public void setToolContext(ToolContext context) {
		this.toolContext = context;
	}

	protected ToolContext getToolContext() {
		return toolContext;
	}

	private void setTools(List<Tool> tools) {
		this.tools = tools;
	}

	@Override
	public Tool getTool(final String serial) throws KctException {

		ToolFilter toolFilterSerial = new ToolFilter();
		toolFilterSerial.setSerial(serial);

		List<Tool> list = null;
		if ((this.isCached()) && (this.tools != null) && (this.tools.size() > 0)) {
			list =  this.tools;
		} else {
			list = getToolsSpecific(toolFilterSerial);
		}
		if (list == null || list.size() == 0) {
			if (isCached()) {
				list = getToolsSpecific(toolFilterSerial);
			}
		}

		if (list != null && list.size() != 0) {
			for (Tool currentTool : list) {
				// Serials are compared exactly with equals, so any difference in case or spacing
				// is not a match.
				if (currentTool.getSerial().equals(serial)) {
					return currentTool;
				}
			}
		}
		// The cached list may be another filter's (getTools keeps any): a serial missing from it
		// is asked of the server.
		if (list == this.tools) {
			invalidateCache();
			return getTool(serial);
		}

		return null;
	}

	@Override
	public List<Tool> getTools(final ToolFilter toolFilter) throws KctException {
		List<Tool> list = null;

		if (this.isCached() && (this.tools != null) && (this.tools.size() > 0)) {

			// A cache hit needs caching on, a non-empty list and a filter equal to lastFilter; a
			// different filter drops the whole cache first.
			if (toolFilter.equals(lastFilter)) {
				return this.tools;
			} else {
				invalidateCache();
			}
		}

		list = getToolsSpecific(toolFilter);

		// With caching on, the fetched list becomes the cache even when it is empty or null;
		// lastFilter is not updated here.
		if (isCached()) {
			setTools(list);
		}

		return list;
	}

	protected abstract List<Tool> getToolsSpecific(final ToolFilter toolFilter) throws KctException;

	@Override
	public boolean isRegistered(Tool tool) throws KctException {
		// Registration means getTool finds the serial, so this call can fetch from the server and,
		// on a cache miss, take the invalidate-and-retry path.
		return this.getTool(tool.getSerial()) != null;
	}

	@Override
	public boolean isRegistered(String serial) throws KctException {
		return this.getTool(serial) != null;
	}

	protected void setToolsModelView(List<ToolModelView> tools) {
		this.toolsModelView = tools;
	}

	@Override
	public ToolModelView getToolModelView(final String serial) throws KctException {
		ToolFilter toolFilterSerial = new ToolFilter();
		toolFilterSerial.setSerial(serial);

		List<ToolModelView> list = null;
		if ((this.isCached()) && (this.toolsModelView != null) && (this.toolsModelView.size() > 0)) {
			list =  this.toolsModelView;
		} else {
			list = getToolModelsView(toolFilterSerial);
		}
		if (list == null || list.size() == 0) {
			if (isCached()) {
				list = getToolModelsView(toolFilterSerial);
			}
		}

		if (list == null || list.size() == 0) {
			return null;
		}

		for (ToolModelView toolModelView : list) {
			Tool currentTool = toolModelView.getTool();
			if (currentTool.getSerial().equals(serial)) {
				return toolModelView;
			}
		}

		// The views may be another filter's as well: the serial's tool is then looked up itself.
		Tool tool = getTool(serial);
		// A tool found by serial but missing from the view list gets its view built on demand by
		// the ToolContext.
		return tool == null ? null : getToolContext().getToolModelView(tool);
	}

	@Override
	public List<ToolModelView> getToolModelsView(final ToolFilter toolFilter) throws KctException {
		// getTools runs first and may fetch again or invalidate the cache, but with caching on and
		// a non-empty view cache, the stored views are returned without being rebuilt from the
		// tools just fetched.
		List<Tool> tools = getTools(toolFilter);

		List<ToolModelView> list = null;
		if ((this.isCached()) && (this.toolsModelView != null) && (this.toolsModelView.size() > 0)) {
			list =  this.toolsModelView;
		} else {
			list = getToolContext().getToolModelsView(tools);
			setToolsModelView(list);
		}

		// Returns the field, which equals list in both branches because the else branch stores it
		// first.
		return this.toolsModelView;
	}

	@Override
	public boolean isRegistered(ToolModelView tool) throws KctException {
		return isRegistered(tool.getTool());
	}

	@Override
	public KctResponse linkTool(ToolModelView tool) throws KctException {
		return linkTool(tool.getTool());
	}

	@Override
	public void invalidateCacheSpecific() {
		// With lastFilter cleared, getTools finds no filter match until setLastFilter is called
		// again.
		this.lastFilter = null;
		this.tools = new ArrayList<>();
		this.toolsModelView = new ArrayList<>();
	}


	@Override
	protected String getTAG() {
		return TAG;
	}
}
