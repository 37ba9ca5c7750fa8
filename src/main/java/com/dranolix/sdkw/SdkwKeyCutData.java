/*
 * Serializable wrapper around an array of per-axis cut setups; the constructor stores the given
 * array reference and the getter returns that same reference.
 */
package com.dranolix.sdkw;

import java.io.Serializable;

public class SdkwKeyCutData implements Serializable {
	
	private SdkwKeyAxisCutBeanData[] axisCutBeans;

	public SdkwKeyCutData(SdkwKeyAxisCutBeanData[] axisCutBeans) {
		this.axisCutBeans = axisCutBeans;
	}

	public SdkwKeyAxisCutBeanData[] getAxisCutBeans() {
		return axisCutBeans;
	}

}
