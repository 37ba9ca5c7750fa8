/*
 * Serial-number key-data task under another name. It adds no behaviour, so it reads the card
 * instance id from the given result and logs under the parent's tag.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

public class BackgroundGetKeyDataByCylinderTask extends BackgroundGetKeyDataBySerialNumberTask{
	public BackgroundGetKeyDataByCylinderTask(MainContext mainContext,
			SerialNumberResultSDO serialNumberResult,
			BackgroundSetKeyDataListener listener) 
	{
		super(mainContext, serialNumberResult, listener);
	}
}
