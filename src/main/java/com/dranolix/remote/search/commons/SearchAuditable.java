/*
 * Requires implementers to describe themselves as one String through getAuditDetail.
 */
package com.dranolix.remote.search.commons;

public interface SearchAuditable {
	public String getAuditDetail();
}
