/*
 * Adds a code accessor to the name and property accessors inherited from Named.
 */
package com.dranolix.mobile.app.data.common.coded;

import com.dranolix.mobile.app.data.common.named.Named;

public interface Coded extends Named{
	public String getCode();
}
