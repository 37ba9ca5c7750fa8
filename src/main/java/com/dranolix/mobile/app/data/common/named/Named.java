/*
 * Contract for objects that expose a name and a property string.
 */
package com.dranolix.mobile.app.data.common.named;

public interface Named {
	public String getName();
	public String getProperty();
}
