/*
 * Turns an SDK return whose data holds comma-separated jaw entries into a list of JawInfoBeanSDO,
 * each entry being colon-separated fields; malformed entries are dropped rather than failing the
 * whole parse.
 */
package com.dranolix.mobile.app.operation.calibration.adapter;

import com.dranolix.mobile.app.operation.calibration.JawInfoBeanSDO;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class JawInfoBeanAdapter {
	private static final String JAW_DATA_SPLIT_CHAR = ":";
	private static final String JAWS_SPLIT_CHAR = ",";

	/**
	 * Returns an empty list, never null, when the return type is not OK or the data is null or
	 * empty; "J1:L:true,bad,J2:R" yields one bean, because "bad" has no colon and "J2:R" has only
	 * two fields.
	 */
	public static List<JawInfoBeanSDO> adapt(SdkwReturn sdkwReturn) {
		List<JawInfoBeanSDO> result = new ArrayList<JawInfoBeanSDO>();
		if (sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
			if (sdkwReturn.getData()!=null && !sdkwReturn.getData().isEmpty()) {
				String[] sJaws = sdkwReturn.getData().split(JAWS_SPLIT_CHAR);
				if (sJaws.length > 0) {
					for (String sJaw : sJaws) {
						JawInfoBeanSDO jawInfoBean = adaptJaw(sJaw);
						if (jawInfoBean!=null) {
							result.add(jawInfoBean);
						}
					}
				}
			}
		}
		return result;
	}

	private static JawInfoBeanSDO adaptJaw(String sJaw) {
		if (sJaw!=null && sJaw.contains(JAW_DATA_SPLIT_CHAR)) {
			String[] sBeanItems = sJaw.split(JAW_DATA_SPLIT_CHAR);
			if (sBeanItems.length >= 3) {
				try {
					return new JawInfoBeanSDO(sBeanItems[0], sBeanItems[1], Boolean.parseBoolean(sBeanItems[2]));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
