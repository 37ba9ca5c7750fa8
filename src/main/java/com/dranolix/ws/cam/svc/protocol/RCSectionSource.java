/*
 * Supplies sections for operation, decoding and cutting, each built from an RCInputData and
 * wrapped in an RCReturn.
 */
package com.dranolix.ws.cam.svc.protocol;

public interface RCSectionSource {

	public abstract RCReturn getOperationSection(RCInputData inputData);

	public abstract RCReturn getDecodeSection(RCInputData inputData);
	
	public abstract RCReturn getCutSection(RCInputData inputData);

}
