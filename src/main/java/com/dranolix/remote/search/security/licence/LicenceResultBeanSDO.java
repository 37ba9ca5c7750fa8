package com.dranolix.remote.search.security.licence;

import com.dranolix.mobile.app.data.commons.security.licence.PublishState;

import java.io.Serializable;

/**
 * Licence state shared by the search results: whether the row may be used, and its publish state.
 * A result that never got a usable flag counts as usable, as the adapters default it.
 */
public class LicenceResultBeanSDO implements Serializable {

	private boolean usable = true;
	private Integer publishStateId;

	public boolean isUsable() {
		return usable;
	}

	public void setUsable(boolean usable) {
		this.usable = usable;
	}

	public Integer getPublishStateId() {
		return publishStateId;
	}

	public void setPublishStateId(Integer publishStateId) {
		this.publishStateId = publishStateId;
	}

	/**
	 * A null or unknown id gives NotDefine.
	 */
	public PublishState getPublishState() {
		return PublishState.getById(publishStateId);
	}
}
