/*
 * Base for search screens that hold their results in a CustomArrayAdapter and track the chosen row
 * by its index; getSelectedRow and getDefaultRow read both of these, and subclasses supply rows
 * through loadModel.
 */
package com.dranolix.mobile.app.data.search;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.common.CustomArrayAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

public abstract class DefaultSearch<Result> implements SearchBase {

	
	/**
	 * Adapter position of the chosen row; null means nothing is selected.
	 */
	private Integer selectedRowId = null;


	
	protected int getRegionId()
	{
		return MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getRegionId();
	}
	
	public final Integer getSelectedrowId() {
		return selectedRowId;
	}

	public final void setSelectedRowId(Integer selectedRowId) {
		this.selectedRowId = selectedRowId;
	}

	public Result getSelectedRow() 
	{
		if (arrayAdapter != null && selectedRowId != null)
		{
			return arrayAdapter.getItem(selectedRowId);
		}
		return null;
	}

	private CustomArrayAdapter<Result> arrayAdapter;
	
	public CustomArrayAdapter<Result> getArrayAdapter() {
		return arrayAdapter;
	}

	public void setArrayAdapter(CustomArrayAdapter arrayAdapter) {
		this.arrayAdapter = arrayAdapter;
	}

	/**
	 * With no selection it falls back to the first item, but when onlyOneResultAvailable is true
	 * it does so only if the adapter holds exactly one row, so three rows give null. The adapter
	 * must be set first, because this path reads it without a null check.
	 */
	public final Result getDefaultRow(boolean onlyOneResultAvailable) {
		if (getSelectedRow() == null) { 
			List<Result> model = arrayAdapter.getItems();
			if ((model != null) && (model.size() > 0)) {
				if (onlyOneResultAvailable) {
					if (1 == arrayAdapter.getSize())
						return model.get(0);
				} else
					return model.get(0);
			}
			return null;
		}
		return getSelectedRow();
	}
	
	protected abstract List<Result> loadModel() throws ApiException, RemoteServiceException;
	public abstract String resultToString(Result result);
}
