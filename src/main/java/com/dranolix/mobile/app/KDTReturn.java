/*
 * Wraps an SDK result (status type and data inherited from SdkwReturn) with an app-level
 * KDTReturnType, an optional property string and, when built from one, the KctResponse it came
 * from. Constructors map SDK or KCT statuses onto the app type. Statuses that no constructor maps
 * leave the app type null, and getKdtReturnType fills it in on read where it can. setSdkwReturn
 * and getSdkwReturn move the SDK status and data between this object and a plain SdkwReturn.
 */
package com.dranolix.mobile.app;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * Lo statu code include l'informazione personalizzata kdt, mentre il campo data
 * viene riempito con la struttura dati ricavata da sdk.
 * 
 */
public class KDTReturn extends SdkwReturn {

	/**
	 * Extra string that goes with the app status; the connection-failure mapping sets it to a
	 * message key.
	 */
	private String property;
	private KDTReturnType kdtReturnType;
	/**
	 * Set only by the KctResponse constructor and null in every other case.
	 */
	private KctResponse kctResponse;

	public KDTReturn() {
		super();
	}

	/**
	 * kctResponse must be non-null because its type is read at once. Any response type other than
	 * OK becomes GENERIC_ERROR.
	 */
	public KDTReturn(KctResponse kctResponse) {
		super();
		this.kctResponse = kctResponse;

		if (kctResponse.getResponseType() == KctResponseType.OK) {
			kdtReturnType = KDTReturnType.OK;
		} else {
			kdtReturnType = KDTReturnType.GENERIC_ERROR;			
		}		
	}

	/**
	 * A null argument is stored as GENERIC_ERROR, so this constructor never leaves the app type
	 * null.
	 */
	public KDTReturn(KDTReturnType kdtReturnType) {
		super();
		if (kdtReturnType == null) {
			this.kdtReturnType = KDTReturnType.GENERIC_ERROR;
		} else {
			this.kdtReturnType = kdtReturnType;
		}
	}

	public KDTReturn(KDTReturnType kdtReturnType, String property) {
		super();
		this.kdtReturnType = kdtReturnType;
		this.property = property;
	}

	/**
	 * Copies the SDK status and data but leaves the app type null, so getKdtReturnType derives it
	 * later.
	 */
	public KDTReturn(SdkwReturn sdkwReturn) {
		super(sdkwReturn.getSdkwReturnType());
		this.setData(sdkwReturn.getData());
	}

	public KDTReturn(SdkwReturnType statusCode, KDTReturnType kdtStatusCode) {
		super(statusCode);
		this.kdtReturnType = kdtStatusCode;
	}

	public KDTReturn(SdkwReturnType statusCode, KDTReturnType kdtStatusCode, String property) {
		super(statusCode);
		this.kdtReturnType = kdtStatusCode;
		this.property = property;
	}

	/**
	 * Maps only three SDK statuses. ERROR_RC_CLIENT_CONNECT_FAILED also gets a property key. Any
	 * other status, such as NOT_YET_IMPLEMENTED, leaves both the app type and the property null.
	 */
	public KDTReturn(SdkwReturnType sdkwStatusCodes) {
		super(sdkwStatusCodes);

		if (sdkwStatusCodes == SdkwReturnType.OK) {
			this.setKdtReturnType(KDTReturnType.OK);
		}

		if (sdkwStatusCodes == SdkwReturnType.GENERIC_ERROR) {
			this.setKdtReturnType(KDTReturnType.GENERIC_ERROR);
		}

		if (sdkwStatusCodes == SdkwReturnType.ERROR_RC_CLIENT_CONNECT_FAILED) {
			this.setKdtReturnType(KDTReturnType.CONNECTION_ERROR);
			this.setProperty("application.app.device.connectionMachineError");
		}
	}

	public KDTReturn(SdkwReturnType sdkwReturnCode, String data) {
		super(sdkwReturnCode, data);
		if (sdkwReturnCode == SdkwReturnType.OK) {
			this.setKdtReturnType(KDTReturnType.OK);
		}
		if (sdkwReturnCode == SdkwReturnType.GENERIC_ERROR) {
			this.setKdtReturnType(KDTReturnType.GENERIC_ERROR);
		}
	}	

	/**
	 * When the app type is null, an SDK status of OK or GENERIC_ERROR is mapped and stored. Any
	 * other status still returns null, and the check runs again on the next call.
	 */
	public KDTReturnType getKdtReturnType() {
		if (kdtReturnType == null) {
			if (this.getSdkwReturnType() == SdkwReturnType.OK) {
				this.setKdtReturnType(KDTReturnType.OK);
			}
			if (this.getSdkwReturnType() == SdkwReturnType.GENERIC_ERROR) {
				this.setKdtReturnType(KDTReturnType.GENERIC_ERROR);
			}
		}
		return kdtReturnType;
	}

	public void setKdtReturnType(KDTReturnType kdtReturnType) {
		this.kdtReturnType = kdtReturnType;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setSdkwReturn(SdkwReturn sdkwReturn) {
		this.setSdkwReturnType(sdkwReturn.getSdkwReturnType());
		this.setData(sdkwReturn.getData());
	}

	/**
	 * Builds a new object on each call, so setting the returned object's status does not change
	 * this one.
	 */
	public SdkwReturn getSdkwReturn() {
		SdkwReturn sdkwReturn = new SdkwReturn(this.getSdkwReturnType(), this.getData());
		return sdkwReturn;
	}

	public KctResponse getKctResponse() {
		return kctResponse;
	}	

	@Override
	public String toString() {
		return "KDTReturn{" + "kdtReturnType=" + kdtReturnType + ", property='" + property + '\'' + "} " + super.toString();
	}
}
